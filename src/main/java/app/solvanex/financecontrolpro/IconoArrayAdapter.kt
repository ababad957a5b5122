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

// Spinner adapter that shows each item with its name, type, icon and color (adapter_selec_cat,
// adapter_selec_cuen); the closed spinner and its open list use the same row.
abstract class IconoArrayAdapter<T>(
    context: Context,
    private val layoutResource: Int,  // Layout for each item
    private val items: List<T>,
    private val idNombre: Int,  // TextView of the name in the layout
    private val idTipo: Int  // TextView of the type in the layout
) : ArrayAdapter<T>(context, layoutResource, items) {

    class Fila(val id: Long, val nombre: String, val tipo: String, val icono: Int, val color: Int)

    protected abstract fun fila(item: T): Fila

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup): View {
        // When the spinner hands back a recycled row it is reused. attachToRoot is false because
        // the spinner attaches the row itself.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        val fila = fila(items[position])

        val textNomb = view.findViewById<TextView>(idNombre)
        textNomb.text = fila.nombre
        view.findViewById<TextView>(idTipo).text = fila.tipo

        // list_iconos and list_colores pair the stored key at index 0 with a resource at index 1;
        // first() throws NoSuchElementException when no entry matches the stored key.
        val icono = view.findViewById<ImageView>(R.id.Icono)
        icono.setImageResource(FinanceApplication.list_iconos.first { it[0] == fila.icono }[1])
        val color = ContextCompat.getColor(context, FinanceApplication.list_colores.first { it[0] == fila.color }[1])
        icono.setBackgroundColor(color)
        view.findViewById<CardView>(R.id.IconoCircular).setCardBackgroundColor(color)

        // The id-0 "select a value" item shows in grey
        textNomb.setTextColor(ContextCompat.getColor(context, if (fila.id == 0L) R.color.disabled_grey else R.color.black))
        return view
    }
}
