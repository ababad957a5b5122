/*
 * Binds a list of enriched movement records to list rows, showing a date header, a coloured
 * amount, an icon, the account and the budget. Each bind copies the record's base fields into a
 * Movimiento and hands it to the holder. The holder's edit button opens a popup that can
 * duplicate, edit or delete that movement. Deletion runs on an IO coroutine and then calls
 * GeneraNotificaciones with the movement's fields. Header visibility compares each row with the
 * one before it, so the order of the dataset decides where headers appear.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.AddMovimiento
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.FinanceRoomDatabase
import app.solvanex.financecontrolpro.GeneraNotificaciones
import app.solvanex.financecontrolpro.Movimiento
import app.solvanex.financecontrolpro.Movimientos_enriq
import app.solvanex.financecontrolpro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetalleAdapter(
    private val context: Context,
    private val dataset: List<Movimientos_enriq>
) : RecyclerView.Adapter<DetalleAdapter.ItemViewHolder>() {

    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Holds the id of the row currently bound; onBindViewHolder overwrites it on every bind.
         */
        var val_ID:Long = 0

        val valor_detalle: TextView = view.findViewById(R.id.Detalle)
        val valor_categoria: TextView = view.findViewById(R.id.Categoria)
        val valor_importe: TextView = view.findViewById(R.id.Importe)
        val valor_fecha : TextView = view.findViewById(R.id.Fecha)
        val valor_icono: ImageView = view.findViewById(R.id.Icono)
        val valor_circulo:CardView = view.findViewById(R.id.IconoCircular)
        val valor_cuenta:TextView = view.findViewById(R.id.Cuenta)
        val valor_presupuesto: TextView = view.findViewById(R.id.Presupuesto)

        var button_edit: ImageButton = view.findViewById(R.id.edit_movimiento)

        /**
         * Each call replaces the button's click listener, so a recycled holder always acts on the
         * item from its latest bind and never on an earlier one.
         */
        fun edit_mov(item: Movimiento, tip_movi: String){
            button_edit.setOnClickListener{


                val popupMenu = PopupMenu(view.context, button_edit)
                popupMenu.inflate(R.menu.edit_menu_movi)
                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId) {

                        R.id.boton_duplicar -> {
                            // Duplicating passes "S" as a second argument, while editing passes
                            // the movement alone; both open the same dialog class.
                            val ventana_duplicar = AddMovimiento(item,"S")
                            // The cast requires the row's context to be a FragmentActivity; any
                            // other context throws ClassCastException here.
                            ventana_duplicar.show((view.context as FragmentActivity).supportFragmentManager,"NoticeDialogFragment")
                        }
                        R.id.boton_editar -> {
                            val ventana_editar = AddMovimiento(item)
                            ventana_editar.show((view.context as FragmentActivity).supportFragmentManager,"NoticeDialogFragment")
                        }
                        R.id.boton_eliminar -> {
                            MaterialAlertDialogBuilder(view.context)
                                .setTitle(view.context.getString(R.string.dialog_msg_atencion))
                                .setMessage(view.context.getString(R.string.dialog_msg_elimina_movimiento))
                                .setPositiveButton(view.context.getString(R.string.dialog_option_si)){_,_->
                                    val database = FinanceRoomDatabase.getDatabase(view.context)
                                    // The delete runs off the main thread. GeneraNotificaciones is
                                    // called in the same coroutine, so it starts only after
                                    // delete_mov returns.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        database.RegistrosDao().delete_mov(item)
                                        GeneraNotificaciones(view.context,item.fecha,item.categoria,item.cuenta,
                                            item.cuentaneteo,item.presupuesto,tip_movi,"")
                                    }
                                }
                                .setNegativeButton(view.context.getString(R.string.dialog_option_no)){_,_->

                                }
                                .show()

                        }
                    }
                    // Returning true marks every menu click as handled, including an id that
                    // matches no branch.
                    true
                }
                popupMenu.show()
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_movimientos, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataset[position]
        // Date header: first row, a date change between non-pending rows, or the first non-pending row after pending ones
        if (position == 0) {
            holder.valor_fecha.visibility = View.VISIBLE
        } else if ((item.fecha != dataset[position-1].fecha && item.pendiente != "S" && dataset[position-1].pendiente != "S")
            || (item.pendiente != "S" && dataset[position-1].pendiente == "S")){
            holder.valor_fecha.visibility = View.VISIBLE
        }else{
            holder.valor_fecha.visibility = View.GONE
        }

        // Amounts are rounded to cents before the sign test, so 0.004 becomes 0.0 and gets the
        // neutral colour. A positive Gasto or a negative Ingreso is coloured negative; the reverse
        // is coloured positive. Any other tip_movi is neutral.
        if ((item.tip_movi == "Gasto" && (item.imp_movimiento * 100.0).roundToInt() / 100.0 > 0.0) || (item.tip_movi == "Ingreso" && (item.imp_movimiento * 100.0).roundToInt() / 100.0 < 0.0))
            holder.valor_importe.setTextColor(ContextCompat.getColor(context, R.color.color_importenegativo))
        else if ((item.tip_movi == "Gasto" && (item.imp_movimiento * 100.0).roundToInt() / 100.0 < 0.0) || (item.tip_movi == "Ingreso" && (item.imp_movimiento * 100.0).roundToInt() / 100.0 > 0.0))
            holder.valor_importe.setTextColor(ContextCompat.getColor(context, R.color.color_importepositivo))
        else
            holder.valor_importe.setTextColor(ContextCompat.getColor(context, R.color.color_importeneutro))

        holder.val_ID = item.id
        holder.valor_detalle.text = (if (item.automatico == "A") "(A) " else "") + item.detalle
        holder.valor_categoria.text = item.categoria
        // Only the absolute value is printed, so the sign is shown by colour alone.
        holder.valor_importe.text = FinanceApplication.formatomoneda.format(abs(item.imp_movimiento))

        holder.valor_fecha.text = when (item.pendiente == "S"){
            true -> context.getString(R.string.valor_interno_pendiente_p).uppercase()
            // Stored dates must be yyyy-MM-dd, or LocalDate.parse throws. They are re-rendered
            // with the app-wide date pattern.
            false -> DateTimeFormatter.ofPattern(FinanceApplication.formatofecha).format(LocalDate.parse(item.fecha, DateTimeFormatter.ofPattern("yyyy-MM-dd")))
        }
        // The icon and colour lookups take element [1] of the first pair whose [0] matches.
        // first() throws NoSuchElementException when no pair matches.
        holder.valor_icono.setImageResource(FinanceApplication.list_iconos.filter { it[0] == item.icono }.first()[1])
        holder.valor_icono.setBackgroundColor(
            ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0] == item.color }.first()[1]))
        holder.valor_circulo.setCardBackgroundColor(
            ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0] == item.color }.first()[1]))
        // An id_presu of 0 means no budget. The text is cleared so that a recycled row does not
        // keep the previous row's budget label.
        if (item.id_presu != 0L) {
            holder.valor_presupuesto.text = item.presupuesto
            holder.valor_presupuesto.setTextColor(ContextCompat.getColor(context,FinanceApplication.list_colores.filter { it[0] == item.presu_color }.first()[1]))
        } else {
            holder.valor_presupuesto.text = ""
        }

        // A non-zero id_cuenneteo shows the source account and the netting account joined by the
        // arrow string.
        holder.valor_cuenta.text = when (item.id_cuenneteo){
            0L -> {item.cuenta}
            else -> {item.cuenta + context.getString(R.string.hardcode_str_flecha) + item.cuentaneteo}
        }
        holder.valor_cuenta.isSelected = true

        // The popup actions work on this Movimiento, built from the record's ids and base fields,
        // and not on the display record.
        val movimiento = Movimiento(
            item.id, item.fecha, item.id_cat, item.detalle, item.imp_movimiento, item.id_cuen,
            item.id_presu, item.id_cuenneteo, item.automatico, item.pendiente
        )

        holder.edit_mov(movimiento,item.tip_movi)
    }

    override fun getItemCount() = dataset.size
}
