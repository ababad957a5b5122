/*
 * Binds each Categoria of the given list to a row showing its name, its type joined with
 * fixed/variable, its icon on its color, and, only for categories with a limit period, the limit
 * amount and period. Each row's button opens a popup menu that shows AddCategoria or
 * DeleteCategoria for that row's category on the hosting activity's fragment manager. Icon and
 * color are looked up in FinanceApplication's key-to-resource pairs.
 */
package app.solvanex.financecontrolpro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.databinding.AdapterCategoriasBinding

// Listado de categorías de AdminCategorias; el botón de cada fila abre editar / eliminar
class CategoriasAdapter(private val context: Context, private val dataset: List<Categoria>) :
    RecyclerView.Adapter<CategoriasAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: AdapterCategoriasBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind and replaces the previous one, so a
         * recycled row opens the menu for the category it now shows.
         */
        fun edit_categoria(item: Categoria) {
            binding.editCategoria.setOnClickListener {
                val boton_menu = PopupMenu(binding.root.context, binding.editCategoria)
                boton_menu.inflate(R.menu.edit_menu)
                boton_menu.setOnMenuItemClickListener {
                    // The row's context is the activity that holds the RecyclerView.
                    val manager = (binding.root.context as FragmentActivity).supportFragmentManager
                    when (it.itemId) {
                        R.id.boton_editar -> AddCategoria(item).show(manager, "NoticeDialogFragment")
                        R.id.boton_eliminar -> DeleteCategoria(item).show(manager, "NoticeDialogFragment")
                    }
                    // Returning true marks the menu click as handled, including for ids neither
                    // branch matches.
                    true
                }
                boton_menu.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(AdapterCategoriasBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataset[position]
        holder.binding.NombCategoria.text = item.categoria_descr
        holder.binding.TipoCat.text = item.categoria_tipo + " - " + item.categoria_fijvar
        // The stored key is matched against index 0 and the resource at index 1 is used. first()
        // throws NoSuchElementException when no pair has that key.
        holder.binding.Icono.setImageResource(FinanceApplication.list_iconos.filter { it[0] == item.categoria_icono }.first()[1])
        val color = ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0] == item.categoria_color }.first()[1])
        holder.binding.Icono.setBackgroundColor(color)
        holder.binding.IconoCircular.setCardBackgroundColor(color)
        // The limit line only shows for categories with a limit period.
        val visible = if (item.categoria_tp_lim == "") View.GONE else View.VISIBLE
        holder.binding.TextLimite.visibility = visible
        holder.binding.Limite.visibility = visible
        holder.binding.TipoLim.visibility = visible
        // The amount is formatted even when the limit views are hidden.
        holder.binding.Limite.text = FinanceApplication.formatomoneda.format(item.imp_lim)
        // The stored values "Mensual", "Quincenal" and "Semanal" map to localized, uppercased
        // strings. Any other value, including "", shows as empty.
        holder.binding.TipoLim.text = when (item.categoria_tp_lim) {
            "Mensual" -> context.getString(R.string.valor_interno_mensual_s).uppercase()
            "Quincenal" -> context.getString(R.string.valor_interno_quincenal_s).uppercase()
            "Semanal" -> context.getString(R.string.valor_interno_semanal_s).uppercase()
            else -> ""
        }
        // Selecting the name view is what lets a marquee-ellipsized TextView scroll a long name.
        holder.binding.NombCategoria.isSelected = true
        holder.edit_categoria(item)
    }
}
