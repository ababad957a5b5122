/*
 * Supplies a Spinner with string rows from one layout, filling the R.id.NombTipo TextView of each
 * row with its list entry. The closed spinner (getView) and the open drop-down (getDropDownView)
 * both use createViewFromResource, so the selected row looks like any drop-down row. That method
 * reuses convertView when one is given and only otherwise inflates layoutResource.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.solvanex.financecontrolpro.R

class SpinnerAdapter_custom(context: Context, layoutResource: Int, lista: List<String>) :
    ArrayAdapter<String>(context, layoutResource, lista) {
    private val layoutResource: Int = layoutResource
    private val lista: List<String> = lista

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        return createViewFromResource(position, convertView, parent)

    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)

    }

    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView
            ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        // "Detalle..." and "Detail..." turn grey, every other entry black; both branches set a
        // colour so a reused view drops its previous one.
        if ((lista[position]!= "Detalle...") && (lista[position]!= "Detail...")) {
            view.findViewById<TextView>(R.id.NombTipo)
                .setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            view.findViewById<TextView>(R.id.NombTipo)
                .setTextColor(ContextCompat.getColor(context, R.color.disabled_grey))
        }
        view.findViewById<TextView>(R.id.NombTipo).text = lista[position]
        return view
    }
}
