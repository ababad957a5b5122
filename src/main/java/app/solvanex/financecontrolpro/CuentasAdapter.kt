/*
 * Binds each Cuenta of the given list to a row with its name, type, formatted initial amount, and
 * its icon on its color. Each row's button opens a popup menu that shows AddCuenta or DeleteCuenta
 * for that row's account through the hosting activity's fragment manager.
 */
package app.solvanex.financecontrolpro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.databinding.AdapterCuentasBinding

// Listado de cuentas de AdminCuentas; el botón de cada fila abre editar / eliminar
class CuentasAdapter(private val context: Context, private val dataset: List<Cuenta>) :
    RecyclerView.Adapter<CuentasAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: AdapterCuentasBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind and replaces the previous one, so a
         * recycled row acts on the account it now shows.
         */
        fun edit_cuenta(item: Cuenta) {
            binding.editCuenta.setOnClickListener {
                val boton_menu = PopupMenu(binding.root.context, binding.editCuenta)
                boton_menu.inflate(R.menu.edit_menu)
                boton_menu.setOnMenuItemClickListener {
                    // The row's context is the activity that holds the RecyclerView.
                    val manager = (binding.root.context as FragmentActivity).supportFragmentManager
                    when (it.itemId) {
                        R.id.boton_editar -> AddCuenta(item).show(manager, "NoticeDialogFragment")
                        R.id.boton_eliminar -> DeleteCuenta(item).show(manager, "NoticeDialogFragment")
                    }
                    // Returning true consumes the menu click.
                    true
                }
                boton_menu.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(AdapterCuentasBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataset[position]
        holder.binding.NombCuenta.text = item.cuenta_descr
        holder.binding.TipoCuenta.text = item.cuenta_tipo
        // Uses the app-wide currency format, so the amount follows the shared formatter.
        holder.binding.ImporteInicial.text = FinanceApplication.formatomoneda.format(item.importe_inicial)
        // The icon and color keys are matched at index 0 and give the resource at index 1. first()
        // throws when a key is missing.
        holder.binding.Icono.setImageResource(FinanceApplication.list_iconos.filter { it[0] == item.cuenta_icono }.first()[1])
        val color = ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0] == item.cuenta_color }.first()[1])
        holder.binding.Icono.setBackgroundColor(color)
        holder.binding.IconoCircular.setCardBackgroundColor(color)
        // Selecting the name view lets a marquee-ellipsized TextView scroll a long name.
        holder.binding.NombCuenta.isSelected = true
        holder.edit_cuenta(item)
    }
}
