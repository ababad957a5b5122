/*
 * Supplies a Spinner with string rows from one layout, where each row's R.id.NombTipo TextView
 * shows its list entry. Both getView and getDropDownView go through createViewFromResource, which
 * reuses convertView or else inflates layoutResource. getView then hides that view, so the closed
 * spinner shows no selected row while the open drop-down lists every entry. Entries equal to
 * "Detalle..." or "Detail..." are drawn grey, all others black.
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

class SpinnerAdapterIcon(context: Context, layoutResource: Int, lista: List<String>) :
    ArrayAdapter<String>(context, layoutResource, lista) {
    private val layoutResource: Int = layoutResource
    private val lista: List<String> = lista


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(position, convertView, parent)
        view.visibility = View.GONE  // Oculto la vista seleccionada al cerrarse el spinner
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)

    }

    private fun createViewFromResource(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View = convertView
            ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        // Both branches set a colour because a reused convertView keeps the colour of whatever row
        // it showed last.
        if ((lista[position] != "Detalle...") && (lista[position] != "Detail...")) {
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
