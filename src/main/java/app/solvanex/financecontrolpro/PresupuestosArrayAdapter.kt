package app.solvanex.financecontrolpro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

// Spinner adapter that shows each budget with its icon and color
class PresupuestosArrayAdapter(
    context: Context,
    private val layoutResource: Int,  // Layout for each item
    private val presupuestos: List<Presupuesto>  // List of budgets
) : ArrayAdapter<Presupuesto>(context, layoutResource, presupuestos) {

    /**
     * The closed spinner and its open list both use this one builder, so each budget looks the
     * same in both.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    // Inflate each item's layout
    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup): View {
        // When the spinner hands back a recycled row it is reused. attachToRoot is false because
        // the spinner attaches the row itself.
        val view: View = convertView ?: LayoutInflater.from(context)
            .inflate(layoutResource, parent, false)



        val textNombCat = view.findViewById<TextView>(R.id.NombPresupuesto)
        // Set name for each item
        textNombCat.text = presupuestos[position].presupuesto_descr

        // Set icono for each
        var resourceIdIcon = view.findViewById<ImageView>(R.id.Icono)
        // Each list_iconos entry pairs the stored icon key at index 0 with a drawable at index 1.
        // first() throws NoSuchElementException when no entry matches the budget's key.
        val resourceIcon = FinanceApplication.list_iconos.filter { it[0] == presupuestos[position].presupuesto_icono }.first()[1]
        resourceIdIcon.setImageResource(resourceIcon)

        // Set icon color for each
        resourceIdIcon = view.findViewById<ImageView>(R.id.Icono)
        // list_colores follows the same key/resource pairing. A color key with no match throws
        // here too.
        val resourceColor = FinanceApplication.list_colores.filter { it[0] == presupuestos[position].presupuesto_color }.first()[1]
        resourceIdIcon.setBackgroundColor(ContextCompat.getColor(context,resourceColor))

        // Set carcview background color for each
        var resourceIdBackground = view.findViewById<CardView>(R.id.IconoCircular)
        val resourceColorBack = FinanceApplication.list_colores.filter { it[0] == presupuestos[position].presupuesto_color }.first()[1]
        resourceIdBackground.setCardBackgroundColor(ContextCompat.getColor(context,resourceColorBack))

        // For select "value" item in spinner the text color must be diferente
        if (presupuestos[position].id == 0L) {
            textNombCat.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_grey))
        } else {
            textNombCat.setTextColor(ContextCompat.getColor(getContext(), R.color.black))
        }
        return view
    }
}
