/*
 * Turns a pick in the date spinner into the period fields that ResumenFragment reads when it
 * redraws: numelem_selec, mes_selec and anio_selec. The position indexes the raw list
 * lista_fecha[tramo_selec], not the relabelled text the spinner shows. This works because
 * ResumenTramoItemSelectedListener builds the adapter by mapping that same list in order. The
 * relative options "6 meses" and "5 años" are tested before tramo_selec, so they win whatever
 * range is active. Each handled case ends by calling actualiza_vista with the shared containers
 * this listener holds.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.CategoriaColor
import app.solvanex.financecontrolpro.Element_graf

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own; every constructor argument is passed unchanged to actualiza_vista.
 */
class ResumenFechaItemSelectedListener(
    private val fragment: ResumenFragment,
    private val listaTiposSpinner: MutableList<MutableList<String>>,
    private val datosGraph: Ref.ObjectRef<List<Element_graf>>,
    private val listaTiposGraph: MutableList<MutableList<String>>,
    private val colores: MutableList<MutableList<Int>>,
    private val categoriaColor: Ref.ObjectRef<List<CategoriaColor>>,
    private val recyclerView: RecyclerView,
    private val root: View,
    private val textoError: TextView
) : AdapterView.OnItemSelectedListener {
    /**
     * Each lookup uses !!, so this throws if lista_fecha has no entry for tramo_selec. A pick
     * under "Por años" other than "5 años" matches no branch, so the state is left as it is and no
     * redraw happens.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // "6 meses" y "5 años" toman como referencia la fecha actual
        if (fragment.lista_fecha[fragment.tramo_selec]!![position] == "6 meses") {
            // The six-month view is based on today: fecha_formated is parsed with the fragment's
            // formatter, and mes_selec and anio_selec get its two-digit month and four-digit year.
            fragment.numelem_selec = 6
            fragment.mes_selec = DateTimeFormatter.ofPattern("MM")
                .format(
                    LocalDate.parse(fragment.fecha_formated, fragment.formatter)
                )
            fragment.anio_selec = DateTimeFormatter.ofPattern("yyyy")
                .format(
                    LocalDate.parse(fragment.fecha_formated, fragment.formatter)
                )
            fragment.actualiza_vista(listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError)
        } else if (fragment.lista_fecha[fragment.tramo_selec]!![position] == "5 años") {
            fragment.numelem_selec = 5
            // The five-year window empties mes_selec and keeps only the current year.
            fragment.mes_selec = ""
            fragment.anio_selec = DateTimeFormatter.ofPattern("yyyy")
                .format(
                    LocalDate.parse(fragment.fecha_formated, fragment.formatter)
                )
            fragment.actualiza_vista(listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError)
        } else if (fragment.tramo_selec == "Mensual") {
            // Entries here are "yyyy-MM" text. YearMonth parses them and atDay(1) turns them into
            // a LocalDate that can be formatted, so the month part becomes mes_selec (two digits)
            // and the year part becomes anio_selec.
            fragment.numelem_selec = 1
            fragment.mes_selec = DateTimeFormatter.ofPattern("MM")
                .format(
                    YearMonth.parse(
                        fragment.lista_fecha[fragment.tramo_selec]!![position],
                        DateTimeFormatter.ofPattern("yyyy-MM")
                    ).atDay(1)
                )
            fragment.anio_selec = DateTimeFormatter.ofPattern("yyyy")
                .format(
                    YearMonth.parse(
                        fragment.lista_fecha[fragment.tramo_selec]!![position],
                        DateTimeFormatter.ofPattern("yyyy-MM")
                    ).atDay(1)
                )
            fragment.actualiza_vista(listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError)
        } else if (fragment.tramo_selec == "Anual") {
            // Annual entries are plain year strings, used directly as anio_selec with no month.
            fragment.numelem_selec = 1
            fragment.mes_selec = ""
            fragment.anio_selec = fragment.lista_fecha[fragment.tramo_selec]!![position]
            fragment.actualiza_vista(listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError)
        } else if (fragment.tramo_selec == "Por meses") {
            // A year picked under "Por meses" gives twelve elements, with mes_selec fixed at "12"
            // and anio_selec set to the picked year.
            fragment.numelem_selec = 12
            fragment.mes_selec = "12"
            fragment.anio_selec = fragment.lista_fecha[fragment.tramo_selec]!![position]
            fragment.actualiza_vista(listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError)
        }
    }
    /**
     * Nothing to reset when the selection is cleared.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
