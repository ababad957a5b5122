/*
 * Shows one row per entry of dataset, each row an uppercased "nothing to show" message formatted
 * with that entry, plus an optional subtitle taken from dataset2 at the same position. The row
 * count comes from dataset alone, so dataset2 must be at least as long or binding throws an index
 * error.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.R

class VacioAdapter(private val context: Context, private val dataset:List<String>,private val dataset2:List<String>) : RecyclerView.Adapter<VacioAdapter.ItemViewHolder>()  {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_vacio, parent, false)
        return ItemViewHolder(adapterLayout)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: VacioAdapter.ItemViewHolder, position: Int) {
        val item_vacio = dataset[position]
        val sub_item = dataset2[position]
        holder.valor_texto.text= context.getString(R.string.vacio_adapter_cadena_no_hay_elementos_que_mostrar,item_vacio).uppercase()
        // An empty subtitle is hidden with GONE so it takes no space. The VISIBLE branch is needed
        // because a recycled holder may still carry GONE from an earlier empty row.
        if (sub_item==""){
            holder.valor_subtexto.visibility=View.GONE
        }
        else{
            holder.valor_subtexto.visibility=View.VISIBLE
            holder.valor_subtexto.text=sub_item
        }

        }
    class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val valor_texto: TextView = view.findViewById(R.id.Texto)
        val valor_subtexto: TextView=view.findViewById(R.id.SubTexto)
    }

}
