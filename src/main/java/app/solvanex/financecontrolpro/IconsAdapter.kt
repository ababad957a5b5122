/*
 * Shows each drawable resource id of the list as a selectable tile. Tapping a tile passes that
 * resource id to onSelect. It uses the same row layout as the color selector.
 */
package app.solvanex.financecontrolpro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.databinding.AdapterIconsBinding

// Selector de iconos: cada elemento es un recurso drawable; al pulsarlo se devuelve ese recurso
class IconsAdapter(private val context: Context, private val dataset: List<Int>, private val onSelect: (Int) -> Unit) :
    RecyclerView.Adapter<IconsAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: AdapterIconsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(AdapterIconsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataset[position]
        // The item is used directly as a drawable resource id.
        holder.binding.seleccionableIcono.setImageResource(item)
        // The listener is replaced on each bind, so a recycled tile reports the icon it now shows.
        holder.binding.seleccionableIcono.setOnClickListener { onSelect(item) }
    }
}
