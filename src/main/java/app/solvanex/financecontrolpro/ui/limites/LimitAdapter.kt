/*
 * Binds Limites rows into cards that show a category name, spent and limit amounts, a period label
 * and a progress bar, in one of two modes chosen by tipo. "Gasto" rows use the category's icon and
 * colour and open a DetailMovimientos dialog on click. When vista is "Actual" they also get an
 * edit button that loads the category on IO and then opens AddCategoria on Main. "Ahorro" rows use
 * a fixed green money icon and hide both the edit button and the period label. The bar colour
 * comes from consumo_porc read as a percentage, with thresholds that differ per mode.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.AddCategoria
import app.solvanex.financecontrolpro.DetailMovimientos
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.FinanceRoomDatabase
import app.solvanex.financecontrolpro.Limites
import app.solvanex.financecontrolpro.R
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The dataset is only read by position, while tipo and vista are compared against exact strings,
 * so any other value skips the matching branch.
 */
class LimitAdapter(private val context: Context, private val dataset: List<Limites>, private val tipo: String, private val vista: String) :
    RecyclerView.Adapter<LimitAdapter.ItemViewHolder>() {

    /**
     * Views are looked up once, when the holder is created, and the same holder is reused for
     * other rows on later binds.
     */
    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Overwritten with the row's id on each bind.
         */
        var val_ID: Long=0
        val valor_categoria:TextView=view.findViewById(R.id.NombCategoria)
        val valor_lim_men:TextView=view.findViewById(R.id.Limite)
        val valor_tipo_lim:TextView=view.findViewById(R.id.TipoLimite)
        val barra_progreso: ProgressBar =view.findViewById(R.id.progressBar)
        val valor_icono: ImageView=view.findViewById(R.id.Icono)
        val valor_circulo: CardView =view.findViewById(R.id.IconoCircular)
        val elemento: ConstraintLayout =view.findViewById(R.id.Limites_adapter)
        var button_edit:ImageButton=view.findViewById(R.id.edit_limite)
        val database = FinanceRoomDatabase.getDatabase(itemView.context)

        //Abro el movimiento al pulsar en l objeto con info de detalle
        fun abrir_detalle(id: Long, Fecha:String){
            // The listener is replaced on each bind, so a recycled card opens the id and date of
            // the row it currently shows, with "Limite" as the first dialog argument.
            elemento.setOnClickListener{
                val detalleDialog = DetailMovimientos("Limite",id, Fecha)
                detalleDialog.show(((view.context) as FragmentActivity).supportFragmentManager, "NoticeDialogFragment")
            }
        }

        //Configuro el botón de editar el límite
        fun edit_limite( ID: Long){
            button_edit.setOnClickListener{
                // The category is read off the main thread, and the dialog is then shown from a
                // Main coroutine because fragment transactions need the UI thread.
                CoroutineScope(Dispatchers.IO).launch {
                    var categoria=database.RegistrosDao().getCategoria(ID)
                    CoroutineScope(Dispatchers.Main).launch {
                        val  detalleDialog=AddCategoria ( categoria,  "S")
                        detalleDialog.show(((view.context) as FragmentActivity).supportFragmentManager, "NoticeDialogFragment")
                    }
                }
            }
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_limites, parent, false)

        return ItemViewHolder(adapterLayout)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

       val item = dataset[position]
        holder.val_ID=item.id

        holder.valor_categoria.text = item.categoria_descr
        // Spending is clamped at zero before formatting, e.g. consumo -5.0 with imp_lim 200.0
        // shows the formatted 0 / 200.
        holder.valor_lim_men.text = FinanceApplication.formatomoneda.format(max(item.consumo,0.0)) + "/" + (FinanceApplication.formatomoneda.format(item.imp_lim))
        // Maps the stored period value to a localized uppercase label, and any unknown value gives
        // empty text.
        holder.valor_tipo_lim.text = when (item.categoria_tp_lim) {
            "Mensual" -> {
                context.getString(R.string.valor_interno_mensual_s).uppercase()
            }
            "Quincenal" -> {
                context.getString(R.string.valor_interno_quincenal_s).uppercase()
            }
            "Semanal" -> {
                context.getString(R.string.valor_interno_semanal_s).uppercase()
            }
            "Anual" -> {
                context.getString(R.string.valor_interno_anual_s).uppercase()
            }
            else -> {
                ""} }
        // The fraction is turned into a truncated percent, e.g. consumo_porc 0.857 gives progress
        // 85.
        holder.barra_progreso.progress= ((item.consumo_porc*100).toInt())

        //Configuro el marco del item
        holder.valor_categoria.isSelected=true  ///para texto que no encaja
        if (tipo=="Gasto") {
            if (vista=="Actual") {
                holder.edit_limite(item.id)
            } else {
                holder.button_edit.visibility=View.GONE
            }
            holder.abrir_detalle(item.id, item.fecha)
            //Hago invisible e valor del tipo del limite si el anterior tiene el mismo tipo
            if (position==0) {
                holder.valor_tipo_lim.visibility=View.VISIBLE
            } else if (item.categoria_tp_lim!=dataset[position-1].categoria_tp_lim) {
                holder.valor_tipo_lim.visibility=View.VISIBLE
            } else {
                holder.valor_tipo_lim.visibility=View.GONE
            }
            // Each list entry pairs a key at index 0 with a resource at index 1, and first()
            // throws NoSuchElementException when no entry matches the row's icon or colour key.
            holder.valor_icono.setImageResource(FinanceApplication.list_iconos.filter { it[0]== item.categoria_icono}.first()[1])
            holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0]== item.categoria_color}.first()[1]))
            holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0]== item.categoria_color}.first()[1]))
            //Cambio color barra de progreso en función del consumo
            if ((item.consumo_porc*100).toInt() <80) {
                holder.barra_progreso.progressTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(ContextCompat.getColor(context, R.color.blue_200))) }
            else if ((item.consumo_porc*100).toInt()<100) {
                holder.barra_progreso.progressTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(ContextCompat.getColor(context, R.color.yellow))) }
            else if ((item.consumo_porc*100).toInt()>=100) {
                holder.barra_progreso.progressTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(ContextCompat.getColor(context, R.color.red))) } }

        // This is a separate if rather than an else, so a tipo other than "Gasto" or "Ahorro" only
        // gets the shared text and progress values.
        if (tipo=="Ahorro") {
            holder.button_edit.visibility=View.GONE
            holder.valor_tipo_lim.visibility=View.GONE
            holder.valor_icono.setImageResource(R.drawable.ic_0101_money_bills)
            holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
            holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green))
            // For savings the colours are reversed in meaning: under 20 percent is yellow, 20 to
            // 99 is blue, and reaching 100 or more is green.
            if ((item.consumo_porc*100).toInt() <20) {
                holder.barra_progreso.progressTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(ContextCompat.getColor(context, R.color.yellow))) }
            else if ((item.consumo_porc*100).toInt()<100) {
                holder.barra_progreso.progressTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(ContextCompat.getColor(context, R.color.blue_200))) }
            else if ((item.consumo_porc*100).toInt()>=100) {
                holder.barra_progreso.progressTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(ContextCompat.getColor(context, R.color.green))) } }


    }

    override fun getItemCount() = dataset.size

}
