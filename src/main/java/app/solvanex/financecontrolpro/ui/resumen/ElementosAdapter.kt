package app.solvanex.financecontrolpro.ui.resumen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.Element_graf
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R

import kotlin.math.roundToInt

class ElementosAdapter (
        private val context: Context,
        private val dataset: List<List<Element_graf>>,
        private val colores: List<Int>,
        private val num_tipo: String,
        private val nivel: Int,
        private val tipos_selec: List<String>
) : RecyclerView.Adapter<ElementosAdapter.ItemViewHolder>() {

    // LA CLASE ITEMVIEWHOLDER CONTIENE LA VISTA DE CADA ELEMENTO EN EL ADAPATADOR DE LA RECYCLERVIEW;
    // LOS ELEMENTOS SON LOS TEXTVIEW, LA IMAGEN, ETC.
    class ItemViewHolder (view: View): RecyclerView.ViewHolder(view) {
        val valor_elemento: TextView = view.findViewById(R.id.NombElemento)
        val valor_numero: TextView = view.findViewById(R.id.Numero)
        val valor_icono: ImageView = view.findViewById(R.id.Icono)
        val valor_card: CardView = view.findViewById(R.id.IconoCircular)
    }

    /**
     * ESTA FUNCION CREA UNA NUEVA VISTA (INVOCADA POR EL LAYOUT MANAGER)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_elemgrafico, parent, false)

        return ItemViewHolder(adapterLayout)
    }

    /**
     * ESTA FUNCION REMPLAZA EL CONTENIDO DE CADA VISTA (INVOCADA POR EL LAYOUT MANAGER)
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // AQUI VA EL CALCULO DE LA SUMA DE TODOS LOS ELEMENTOS DE CADA UNA DE LAS ESTRUCTURAS GRAFICAS
        // (SOLO SE SUMAN LOS IMPORTES POSITIVOS DEL PRIMER ELEMENTO DE CADA ESTRUCTURA).
        var ImporteTotal = 0.0
        // The total is recomputed on every bind from the first element of each list, with negative
        // amounts counted as zero. Every inner list must be non-empty. Amounts 30, -10 and 70 give
        // a total of 100.
        for (elem in dataset) {
            ImporteTotal += Math.max((elem[0].importe), 0.0)
        }

        val item = dataset[position]

        // A colour of zero selects the transparent resource. colores needs one entry per row.
        var color = colores[position]
        if (color == 0)
            color = R.color.transparent

        // . ENCABEZA EL NOMBRE DE CADA ELEMENTO.
        holder.valor_elemento.isSelected = true
        holder.valor_elemento.text = "${position + 1}. ${item[0].tipo}"

        // . ENCABEZA EL SALDO O PORCENTAJE DE CADA ELEMENTO.
        holder.valor_numero.setTextColor(ContextCompat.getColor(context, R.color.dia_onBackground))
        // The text colour is reset just above because a recycled holder may still be red. Amounts
        // are rounded to cents before the sign test, so -0.004 counts as zero and shows no "(*)".
        when(num_tipo) {
            "Pie1"
                -> holder.valor_numero.text = FinanceApplication.formatomoneda.format(item[0].importe)
            "Pie2"
                -> if ((item[0].importe * 100.0).roundToInt() / 100.0 < 0.0) {
                        holder.valor_numero.text = "(*)"
                        holder.valor_numero.setTextColor(ContextCompat.getColor(context, R.color.red))
                    } else {
                        // The share is the clamped amount over the total, so 30 of 100 is
                        // formatted as 0.3.
                        holder.valor_numero.text = FinanceApplication.formatoporcentaje.format(Math.max(item[0].importe.toFloat(), 0.0f) / ImporteTotal.toFloat())
                    }
            "Bar1"
                -> if ((nivel == 2) || (nivel == 1 && tipos_selec[0] != "Resultado")) {
                        // Any element of the list that is below zero after rounding marks the row.
                        // tipos_selec is only read when nivel is 1, and must then be non-empty.
                        val hayNeg = item.filter { (it.importe * 100.0).roundToInt() / 100.0 < 0.0 }
                        if (hayNeg.isNotEmpty()) {
                            holder.valor_numero.text = "(*)"
                            holder.valor_numero.setTextColor(ContextCompat.getColor(context, R.color.red))
                        } else
                            holder.valor_numero.text = ""
                } else {
                    // The text is cleared explicitly so a recycled holder loses its previous text.
                    holder.valor_numero.text = ""
                    }
            "Bar2"
                -> holder.valor_numero.text = ""
        }

        // . CAMBIA EL COLOR DE LOS CIRCULOS SEGUN EL COLOR ESTABLECIDO PARA CADA UNO.
        holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, color))
        holder.valor_icono.setColorFilter(ContextCompat.getColor(context, color))
        holder.valor_card.setCardBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * ESTA FUNCION OBTIENE EL TAMAÑO DEL CONJUNTO DE DATOS (INVOCADA POR EL LAYOUT MANAGER)
     */
    override fun getItemCount() = dataset.size
}
