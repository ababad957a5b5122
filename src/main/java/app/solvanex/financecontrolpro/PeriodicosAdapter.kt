/*
 * Shows the stored recurring movements as cards in a RecyclerView, with an edit button on each
 * card. onCreateViewHolder inflates a card layout and wraps it in an ItemViewHolder.
 * onBindViewHolder fills that holder's views from one Periodicos_enriq row. It then rebuilds a
 * plain Periodico from the row and hands it to the holder. The holder's button menu opens the
 * AddPeriodico dialog or, after a confirmation, deletes the record through the Room DAO.
 */
package app.solvanex.financecontrolpro

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class needs API 26 because it parses and formats dates with java.time.
 */
@RequiresApi(Build.VERSION_CODES.O)
class PeriodicosAdapter(private val context: Context, private val dataset: List<Periodicos_enriq>) :
    RecyclerView.Adapter<PeriodicosAdapter.ItemViewHolder>() {

    /**
     * The holder looks up its child views once, when it is built, and reuses them for every row it
     * is rebound to.
     */
    class ItemViewHolder(private val view: View, private val dataset: List<Periodicos_enriq>) :
        RecyclerView.ViewHolder(view) {
        /**
         * Reset to the bound row's id on each bind.
         */
        var val_ID: Long = 0
        val valor_detalle: TextView = view.findViewById(R.id.Detalle)
        val valor_categoria: TextView = view.findViewById(R.id.Categoria)
        val valor_importe: TextView = view.findViewById(R.id.Importe)
        val valor_fecha: TextView = view.findViewById(R.id.Fecha)
        val valor_icono: ImageView = view.findViewById(R.id.Icono)
        val valor_circulo: CardView = view.findViewById(R.id.IconoCircular)
        val valor_cuenta: TextView = view.findViewById(R.id.Cuenta)
        val valor_repeti: TextView = view.findViewById(R.id.Repeticion)
        var button_edit = view.findViewById<ImageButton>(R.id.edit_periodico)

        @RequiresApi(Build.VERSION_CODES.O)
        fun edit_periodico(item: Periodico) {
            button_edit.setOnClickListener {
                val boton_menu = PopupMenu(view.context, button_edit)
                boton_menu.inflate(R.menu.edit_menu)
                boton_menu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.boton_editar -> {
                            val dialog = AddPeriodico(item)
                            // The cast throws ClassCastException unless the list is hosted in a
                            // FragmentActivity, because the dialog needs its fragment manager.
                            val manager = (view.context as FragmentActivity).supportFragmentManager
                            dialog.show(manager, "NoticeDialogFragment")
                        }

                        R.id.boton_eliminar -> {
                            MaterialAlertDialogBuilder(view.context)
                                .setTitle("¡ATENCIÓN!")
                                .setMessage("Está a punto de eliminar un movimiento automático. Esto no eliminará los movimientos ya generados. ¿Está seguro?")
                                .setPositiveButton("Sí") { _, _ ->
                                    val db = FinanceRoomDatabase.getDatabase(view.context)
                                    // The delete runs on the IO dispatcher, off the main thread.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // Only the Periodico passed to this bind is deleted;
                                        // nothing in this adapter changes its own dataset
                                        // afterwards.
                                        db.RegistrosDao().delete_peri(item)
                                    }
                                }
                                .setNegativeButton("No") { _, _ -> }
                                .show()
                        }
                    }
                    // Returning true marks every menu click as handled, including ids that match
                    // neither branch.
                    true
                }
                boton_menu.show()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val item = dataset[position]

        holder.val_ID = item.id
        holder.valor_detalle.text = item.detalle
        holder.valor_categoria.text = item.categoria
        // A row flagged "S" in liquidacion shows the literal "Liquid." in place of a formatted
        // amount.
        holder.valor_importe.text =
            if (item.liquidacion == "S") "Liquid."
            else FinanceApplication.formatomoneda.format(item.imp_movimiento)
        // fecha_inicio must be ISO yyyy-MM-dd text; any other shape makes LocalDate.parse throw.
        // The date is then re-rendered in the app-wide pattern.
        holder.valor_fecha.text =
            DateTimeFormatter.ofPattern(FinanceApplication.formatofecha).format(
                LocalDate.parse(
                    item.fecha_inicio,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )
            )
        // Each entry pairs a key at index 0 with a resource id at index 1. first() throws
        // NoSuchElementException when no entry matches the stored key.
        holder.valor_icono.setImageResource(FinanceApplication.list_iconos.filter { it[0] == item.icono }.first()[1])
        holder.valor_icono.setBackgroundColor(
            ContextCompat.getColor(context,
                FinanceApplication.list_colores.filter { it[0] == item.color }.first()[1]
            )
        )
        // The same colour lookup as the icon background runs again here, so both views always get
        // the same colour.
        holder.valor_circulo.setCardBackgroundColor(
            ContextCompat.getColor(context,
                FinanceApplication.list_colores.filter { it[0] == item.color }.first()[1]
            )
        )
        // The plural form is chosen by num_repeticion converted to Int; for example, 3 with "Mes"
        // selects the many/other form of the month string. Any tip_repeticion other than the three
        // listed leaves the text empty.
        holder.valor_repeti.text = when (item.tip_repeticion) {
            "Dia" -> context.resources.getQuantityString(
                R.plurals.periodicos_adapter_serepite_dia,
                item.num_repeticion.toInt(),
                item.num_repeticion.toInt()
            )
            "Semana" -> context.resources.getQuantityString(
                R.plurals.periodicos_adapter_serepite_semana,
                item.num_repeticion.toInt(),
                item.num_repeticion.toInt()
            )
            "Mes" -> context.resources.getQuantityString(
                R.plurals.periodicos_adapter_serepite_mes,
                item.num_repeticion.toInt(),
                item.num_repeticion.toInt()
            )
            else -> ""
        }

        // An id_cuenneteo of 0 means there is no second account, so only the main account is
        // shown. Otherwise both names are joined by the arrow string.
        holder.valor_cuenta.text =
            if (item.id_cuenneteo != 0L) item.cuenta + context.getString(R.string.hardcode_str_flecha) + item.cuentaneteo
            else item.cuenta

        // The arguments follow Periodico's constructor order, so the edit dialog and the delete
        // call receive the same fields the row holds.
        holder.edit_periodico(
            Periodico(
                item.id,
                item.id_cat,
                item.detalle,
                item.imp_movimiento,
                item.id_cuen,
                item.id_presu,
                item.id_cuenneteo,
                item.fecha_inicio,
                item.tip_repeticion,
                item.num_repeticion,
                item.fec_ultrep,
                item.liquidacion
            )
        )
    }

    /**
     * The count comes from the list given at construction, so it changes only if that same list
     * object changes.
     */
    override fun getItemCount() = dataset.size

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val adapterLayout =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_periodicos, parent, false)
        return ItemViewHolder(adapterLayout, dataset)
    }
}
