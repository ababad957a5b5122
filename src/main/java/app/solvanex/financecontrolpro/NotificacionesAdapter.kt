package app.solvanex.financecontrolpro

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Binds each Notificaciones_enriq row. Visto holds "N" for unseen and "S" for seen, and the delete
 * button writes "X", which marks the row as deleted.
 */
class NotificacionesAdapter(
    private val context: Context,
    private val dataset: List<Notificaciones_enriq>
) : RecyclerView.Adapter<NotificacionesAdapter.ItemViewHolder>() {

    // Provides a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class ItemViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        val Tipo_notificacion : TextView = view.findViewById(R.id.Tipo_notificacion)
        val NombCategoria : TextView = view.findViewById(R.id.NombCategoria)
        val Fecha : TextView = view.findViewById(R.id.Fecha)
        val Visto : ImageView = view.findViewById(R.id.visto)
        /**
         * Holders are recycled, so onBindViewHolder overwrites this on every bind. The "S" default
         * means a click on a holder that was never bound triggers no update.
         */
        var ind_visto : String = "S"
        val elemento : ConstraintLayout = view.findViewById(R.id.Notificaciones_adapter)
        val database = FinanceRoomDatabase.getDatabase(view.context)
        // to delete the notificacion
        private val button_delete: ImageButton = view.findViewById(R.id.boton_eliminar)
        /**
         * Called on every bind. It replaces the previous listener, so the button always acts on
         * the item bound last.
         */
        fun delete_notificacion(item: Notificacion){
            button_delete.setOnClickListener {
                //set the visto as 'X' which will mark it as deleted
                CoroutineScope(Dispatchers.IO).launch{
                    // The update runs off the main thread. This adapter neither removes the row
                    // from dataset nor notifies a change, so the row stays on screen until a new
                    // list is supplied.
                    database.RegistrosDao().update_notificaciones(item.copy(visto = "X"))
                }
            }
        }
        // to go into the notificacion
        fun abrir_notificacion(titulo: String,subtitulo:String,texto:String, fecha: String,
                               icono : Int, color : Int,  item: Notificaciones_enriq){
            // Reassigned on every bind, so the dialog always shows the texts of the item bound
            // last.
            elemento.setOnClickListener {
                 val notificacion = DetailNotificacion(
                     titulo,subtitulo,texto,fecha,icono,color
                )
                //show the pop up
                val fragmentManager = (view.context as FragmentActivity).supportFragmentManager
                notificacion.show(fragmentManager, "NoticeDialogFragment")

                // update the visto field
                if (ind_visto == "N"){
                    // The flag flips before the write, so repeated taps on the same bound row
                    // issue only one update. The row's bold styling and unseen icon change only
                    // after it is bound again.
                    ind_visto = "S"
                    CoroutineScope(Dispatchers.IO).launch{
                        // Rebuilds the stored Notificacion from the enriched fields with visto set
                        // to "S". The argument order must match the one used for the delete call
                        // below.
                        database.RegistrosDao().update_notificaciones(Notificacion(item.elemento,item.tipo, item.subtipo , item.periodo,item.detalle,item.fecha,"S",item.tip_elem))
                    }
                }
            }
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        /* the LayoutInflater is designed to Inflate (aka convert) XML data into actual widgets (aka views)*/
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_notificaciones, parent, false)
        return ItemViewHolder(adapterLayout)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Each bind looks up its row by position, so dataset must not change size without the
        // adapter being notified.
        val item = dataset[position]

        //set the background color for the notification that isnt seen yet
        if (item.visto == "N"){
            holder.elemento.setBackgroundColor(ContextCompat.getColor(context, R.color.notif_novistas))
            // set title as bold
            holder.NombCategoria.setTypeface(null, Typeface.BOLD)

        }else{
            holder.elemento.setBackgroundColor( ContextCompat.getColor(context, R.color.dia_surface))
            // set title as not bold
            holder.NombCategoria.setTypeface(null, Typeface.NORMAL)
        }

        // assigns the value 1900-01-01 to empty periods
        val periodo_validar = if (item.periodo == "") "1900-01-01" else item.periodo
        // Create a variable to stores the value of a date in the database, that string is stored as yyyy-MM-dd
        val fecha_valida = LocalDate.parse(periodo_validar, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // replace the date with the format configure by the user
        val fecha_periodo = fecha_valida.format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha))

        // texts for detail
        val detalle_valor :String=
            when (item.detalle) {
                "Mensual" ->{
                    context.getString(R.string.valor_interno_mensual_s).lowercase()
                }
                "Quincenal" ->{
                    context.getString(R.string.valor_interno_quincenal_s).lowercase()
                }
                "Semanal" ->{
                    context.getString(R.string.valor_interno_semanal_s).lowercase()
                }
                "Anual" ->{
                    context.getString(R.string.valor_interno_anual_s).lowercase()
                }
                else -> item.detalle.lowercase()
            }

        // set up the variables for category name (CategoryName) and the type of alert (tipo_notificacion)
        //initialization of local variables
        var tipo_notificacion = ""
        // These defaults hold for any tipo or subtipo not listed below. Such a row gets the
        // generic header, an empty name, empty text, the pending icon and grey.
        var CategoryName = ""
        var detalle = ""
        var icono_defecto = R.drawable.cat_icon_pending_48px //icon
        var color_icono_defecto = R.color.grey
        var icono = icono_defecto
        var color = color_icono_defecto

        // Every branch assigns all five fields, so values from a previous item never leak into a
        // recycled holder.
        when (item.tipo) {
            "Gasto" -> {
                    when (item.subtipo){
                        "Sup80" -> {
                            // text for alerts when there is spent more the 80% of budget
                            tipo_notificacion = context.getString(R.string.notificaciones_cab_gasto_sup80)
                            CategoryName = item.elemento_descr
                            detalle = context.getString(R.string.notificaciones_text_gasto_sup80,item.elemento_descr,detalle_valor,fecha_periodo)
                            // Each list entry pairs a stored key at index 0 with a resource id at
                            // index 1. first throws NoSuchElementException when no entry matches
                            // item.icono or item.color, and that aborts the bind.
                            icono = FinanceApplication.list_iconos.first { it[0] == item.icono }[1]
                            color = FinanceApplication.list_colores.first { it[0] == item.color }[1]
                        }
                        "Sup100" -> {
                            // text for alerts when there is spent more the 100% of budget
                            tipo_notificacion = context.getString(R.string.notificaciones_cab_gasto_sup100)
                            CategoryName = item.elemento_descr
                            detalle = context.getString(R.string.notificaciones_text_gasto_sup100,item.elemento_descr,detalle_valor,fecha_periodo)
                            icono = FinanceApplication.list_iconos.first { it[0] == item.icono }[1]
                            color = FinanceApplication.list_colores.first { it[0] == item.color }[1]
                        }
                        else ->  {
                            tipo_notificacion = context.getString(R.string.notificaciones_cab_otros)
                            CategoryName = ""
                            detalle = ""
                            icono = icono_defecto
                            color = color_icono_defecto
                        }
                    }
            }
            "Presupuesto" -> {
                    when (item.subtipo){
                        "Sup100" -> {
                            // text for alerts when there is spent more the 100% of budget
                            tipo_notificacion = context.getString(R.string.notificaciones_cab_presupuesto_sup100)
                            CategoryName = item.elemento_descr
                            // Budget alerts show only the name, with no period or frequency.
                            detalle = context.getString(R.string.notificaciones_text_presupuesto_sup100,item.elemento_descr)
                            icono = FinanceApplication.list_iconos.first { it[0] == item.icono }[1]
                            color = FinanceApplication.list_colores.first { it[0] == item.color }[1]
                        }

                        else -> {
                            tipo_notificacion = context.getString(R.string.notificaciones_cab_otros)
                            CategoryName = ""
                            detalle = ""
                            icono = icono_defecto
                            color = color_icono_defecto
                        }
                    }
            }
            "Automatico" -> {
                when (item.subtipo){
                    "Auto" -> {
                        tipo_notificacion = context.getString(R.string.notificaciones_cab_automatico_auto)
                        CategoryName = item.elemento_descr
                        detalle = context.getString(R.string.notificaciones_text_automatico_auto,item.elemento_descr,fecha_periodo)
                        icono = FinanceApplication.list_iconos.first { it[0] == item.icono }[1]
                        color = FinanceApplication.list_colores.first { it[0] == item.color }[1]
                    }
                    else ->  {
                        tipo_notificacion = context.getString(R.string.notificaciones_cab_otros)
                        CategoryName = ""
                        detalle = ""
                        icono = icono_defecto
                        color = color_icono_defecto
                    }
                }
            }
            "Ahorro" -> {
                    when (item.subtipo){
                        "NoSup" -> {
                            tipo_notificacion = context.getString(R.string.notificaciones_cab_ahorro_nosup)
                            // Savings alerts ignore the item's own icon and color and use a fixed
                            // face and color for each outcome. The frequency text is upper-cased
                            // here but lower-cased in the detail text.
                            CategoryName = context.getString(R.string.notificaciones_subcab_ahorro, detalle_valor.uppercase())
                            detalle = context.getString(R.string.notificaciones_text_ahorro_nosup, detalle_valor, fecha_periodo)
                            icono = R.drawable.ic_9802_face_frown
                            color = R.color.icons_amarillo_1
                    }
                        "Sup" -> {
                            tipo_notificacion = context.getString(R.string.notificaciones_cab_ahorro_sup)
                            CategoryName = context.getString(R.string.notificaciones_subcab_ahorro, detalle_valor.uppercase())
                            detalle = context.getString(R.string.notificaciones_text_ahorro_sup, detalle_valor, fecha_periodo)
                            icono = R.drawable.ic_9801_face_grin_stars
                            color = R.color.icons_verde_2
                           }
                        else ->  {
                            tipo_notificacion = context.getString(R.string.notificaciones_cab_otros)
                            CategoryName = ""
                            detalle = ""
                            icono = icono_defecto
                            color = color_icono_defecto
                        }
                    }
            }
            "Cuenta" -> {
                when (item.subtipo){
                    "Negat" -> {
                        // text for alerts when the account balance is negative
                        tipo_notificacion = context.getString(R.string.notificaciones_cab_cuenta_negat)
                        CategoryName = item.elemento_descr
                        detalle = context.getString(R.string.notificaciones_text_cuenta_negat,item.elemento_descr)
                        icono = FinanceApplication.list_iconos.first { it[0] == item.icono }[1]
                        color = FinanceApplication.list_colores.first { it[0] == item.color }[1]
                    }
                    else ->  {
                        tipo_notificacion = context.getString(R.string.notificaciones_cab_otros)
                        CategoryName = ""
                        detalle = ""
                        // Unlike the other fallback branches, this one still looks up the item's
                        // icon and color, so an unmatched key throws here too.
                        icono = FinanceApplication.list_iconos.first { it[0] == item.icono }[1]
                        color = FinanceApplication.list_colores.first { it[0] == item.color }[1]
                    }
                }
            }
            else ->  {
                tipo_notificacion = context.getString(R.string.notificaciones_cab_otros)
                CategoryName = ""
                detalle = ""
                icono = icono_defecto
                color = color_icono_defecto
            }
        }

        holder.Tipo_notificacion.text = tipo_notificacion
        holder.NombCategoria.text = CategoryName

        // Create a variable to stores the value of a date in the database, that string is stored as yyyy-MM-dd HH:mm:ss
        val fecha_noticia = LocalDate.parse(item.fecha, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // replace the date with the format configure by the user
        val fecha_periodo_not = fecha_noticia.format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha))
        // The stored time of day is parsed but dropped, so only the date is shown, in the user's
        // configured format.
        holder.Fecha.text = fecha_periodo_not
        /* to check the seen/unseen status*/
        if (item.visto == "S") {
            holder.Visto.setImageResource(R.drawable.icon_seen_custom)
            //set not bold
            holder.Tipo_notificacion.setTypeface(null, Typeface.NORMAL)
            //italic
            holder.NombCategoria.setTypeface(null, Typeface.ITALIC)
            //set not bold
            holder.Fecha.setTypeface(null, Typeface.NORMAL)

        } else {
            holder.Visto.setImageResource(R.drawable.icon_unseen_custom)
            //set bold
            holder.Tipo_notificacion.setTypeface(null, Typeface.BOLD)
            //italic and bold
            holder.NombCategoria.setTypeface(null, Typeface.BOLD_ITALIC)
            //set bold
            holder.Fecha.setTypeface(null, Typeface.BOLD)
        }
        //to access this value within the abrir notificacion
        holder.ind_visto = item.visto

        // Passes the current visto unchanged. The delete listener copies it and replaces visto
        // with "X".
        holder.delete_notificacion(Notificacion(item.elemento,item.tipo, item.subtipo , item.periodo,item.detalle,item.fecha,item.visto,item.tip_elem))
        //send the data to build the pop up
        holder.abrir_notificacion(tipo_notificacion,CategoryName,detalle,item.fecha, icono,color, item)

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataset.size

}
