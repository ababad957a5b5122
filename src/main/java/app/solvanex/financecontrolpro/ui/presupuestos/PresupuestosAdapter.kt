/*
 * Lists budgets as cards showing the name, consumed and total amounts, a progress bar, and an icon
 * and colour looked up from shared tables. onBindViewHolder fills the views and then attaches the
 * click handlers. Tapping the card opens DetailMovimientos for the budget id. The edit button
 * opens a popup whose menu depends on whether the budget is archived. Archive and activate write a
 * copy of the budget with the flag changed to the database on the IO dispatcher, and edit and
 * delete open dialogs with the same copy. Every dialog needs the view's context to be a
 * FragmentActivity.
 */
package app.solvanex.financecontrolpro.ui.presupuestos

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.AddPresupuesto
import app.solvanex.financecontrolpro.DeletePresupuesto
import app.solvanex.financecontrolpro.DetailMovimientos
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.FinanceRoomDatabase
import app.solvanex.financecontrolpro.Presupuesto
import app.solvanex.financecontrolpro.PresupuestoImpor
import app.solvanex.financecontrolpro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max

class PresupuestosAdapter(private val context: Context, private val dataset:List<PresupuestoImpor>) : RecyclerView.Adapter<PresupuestosAdapter.ItemViewHolder>() {
    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view){
        val valor_presupuesto: TextView =view.findViewById(R.id.NombPresupuesto)
        val valor_consumido: TextView = view.findViewById(R.id.Consumido)
        val barra_progreso: ProgressBar = view.findViewById(R.id.progressBar)
        val valor_icono: ImageView = view.findViewById(R.id.Icono)
        val valor_circulo: CardView = view.findViewById(R.id.IconoCircular)
        val elemento: ConstraintLayout = view.findViewById(R.id.Presupuestos_adapter)
        var button_edit: ImageButton = view.findViewById(R.id.edit_presupuesto)
        var val_ID: Long = 0L

        /**
         * The card's listener is replaced on each bind, so a recycled holder opens the detail of
         * the budget it now shows rather than an earlier one.
         */
        fun abrir_detalle(id: Long) {
            elemento.setOnClickListener{
                val dialogo=DetailMovimientos("Presupuesto", id, "")
                dialogo.show((view.context as FragmentActivity).supportFragmentManager, "NoticeDialogFragment")
            }
        }
        /**
         * The listener captures the item bound last. The menu resource is chosen on each click
         * from ind_archivado: "N" gets the current-budget menu, and any other value gets the
         * archived one.
         */
        fun edit_pres(item: PresupuestoImpor){
            button_edit.setOnClickListener {
                val popup = PopupMenu(view.context, button_edit)
                if (item.ind_archivado=="N"){
                    popup.inflate(R.menu.edit_menu_pres_vig)
                }else{
                    popup.inflate(R.menu.edit_menu_pres_arch)
                }

                popup.setOnMenuItemClickListener { menuItem: MenuItem ->
                    when (menuItem.itemId) {
                        R.id.boton_activar->{
                            // The update runs in a new scope tied to no lifecycle, so it goes on
                            // even if the list is closed. The row is rewritten with every field
                            // copied from the item and only the archive flag set to "N".
                            CoroutineScope(Dispatchers.IO).launch {
                                val database = FinanceRoomDatabase.getDatabase(view.context)
                                database.RegistrosDao().update_pres(Presupuesto(item.id,item.presupuesto_descr,item.presupuesto_icono,item.presupuesto_color, item.imp_presupuesto,"N"))
                            }

                        }
                        // Archiving mirrors activation and differs only in writing "S" as the
                        // flag.
                        R.id.boton_archivar->{
                            CoroutineScope(Dispatchers.IO).launch {
                                val database = FinanceRoomDatabase.getDatabase(view.context)
                                database.RegistrosDao().update_pres(Presupuesto(item.id,item.presupuesto_descr,item.presupuesto_icono,item.presupuesto_color, item.imp_presupuesto,"S"))
                            }

                        }
                        // Edit and delete hand the dialog a Presupuesto rebuilt from the displayed
                        // item, so any change those dialogs make starts from the values bound
                        // here.
                        R.id.boton_editar ->{
                            AddPresupuesto(
                                Presupuesto(
                                    item.id,
                                    item.presupuesto_descr,
                                    item.presupuesto_icono,
                                    item.presupuesto_color,
                                    item.imp_presupuesto,
                                    item.ind_archivado
                                )
                            ).show((view.context as FragmentActivity).supportFragmentManager, "NoticeDialogFragment")
                        }
                        R.id.boton_eliminar->{
                            DeletePresupuesto(
                                Presupuesto(
                                    item.id,
                                    item.presupuesto_descr,
                                    item.presupuesto_icono,
                                    item.presupuesto_color,
                                    item.imp_presupuesto,
                                    item.ind_archivado
                                )
                            ).show((view.context as FragmentActivity).supportFragmentManager, "NoticeDialogFragment")
                        }
                    }
                    // Returning true reports every menu click as handled, including ids the when
                    // above does not match.
                    true

                }
                popup.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_presupuesto, parent, false)

        return ItemViewHolder(adapterLayout)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataset[position]
        holder.val_ID=item.id
        holder.valor_presupuesto.text = item.presupuesto_descr
        // Negative consumption is shown as zero. For example, -15.0 consumed of 100.0 shows the
        // formatted 0 and 100 separated by a slash. Both amounts pass through the shared currency
        // formatter.
        holder.valor_consumido.text = FinanceApplication.formatomoneda.format((max(item.imp_consumido,0.0))) + "/" + FinanceApplication.formatomoneda.format(
            item.imp_presupuesto)

        // consumo_porc is treated as a fraction and scaled by 100, then truncated by toInt. For
        // example, 0.456 becomes a progress of 45.
        holder.barra_progreso.progress=(item.consumo_porc*100).toInt()
        // Each lookup row holds a key at index 0 and a resource id at index 1. first() throws if
        // no row matches the item's icon or colour key, so an unknown key stops the bind.
        holder.valor_icono.setImageResource(FinanceApplication.list_iconos.filter { o -> o.get(0) == item.presupuesto_icono }.first().get(1))
        holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context,FinanceApplication.list_colores.filter { o -> o.get(0) == item.presupuesto_color }.first().get(1)))
        holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context,FinanceApplication.list_colores.filter { o -> o.get(0) == item.presupuesto_color }.first().get(1)))
        // Both listeners are set after the views are filled and use this item's id and fields,
        // which keeps recycled rows from acting on stale data.
        holder.abrir_detalle(item.id)
        holder.valor_presupuesto.isSelected=true
        holder.edit_pres(item)

    }
}
