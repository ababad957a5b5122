/*
 * Reacts to the time-range spinner by resetting the chart controls and reloading the date spinner
 * with that range's options. Each branch checks graph button 1 and unchecks button 2, and sets
 * grafic_selec to 1. It chooses "Pie" for Mensual and Anual and "Bar" for Por meses and Por años.
 * It then stores aniomes and tramo_selec. ResumenFechaItemSelectedListener later reads
 * lista_fecha[tramo_selec] by position, so each adapter is built from that same list, only
 * relabelled. The branches are separate ifs, but the labels differ, so at most one runs.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.view.View
import android.widget.AdapterView

import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ResumenTramoItemSelectedListener(private val fragment: ResumenFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (fragment.lista_tramo[position] == "Mensual") {
            fragment.botonestipograf.check(R.id.botongraph1)
            fragment.botonestipograf.uncheck(R.id.botongraph2)
            fragment.grafic_selec = 1
            // Pie ranges cap the type depth: nivel 3 steps back to 2 and clears that level's
            // choice.
            if ((fragment.nivel == 3)) {
                fragment.nivel--
                fragment.tipos_selec[fragment.nivel] = ""
            }
            // Under "Resultado", level 1 steps back to 0 and clears tipos_selec[0]. This test runs
            // after the one above but cannot chain with it, because a drop from 3 only reaches 2.
            if ((fragment.tipos_selec[0] == "Resultado") && (fragment.nivel == 1)) {
                fragment.nivel--
                fragment.tipos_selec[fragment.nivel] = ""
            }
            // Below, "-01" is appended to each stored month only so LocalDate can parse it before
            // the reduced format is applied. The mapped list keeps the stored order.
            fragment.vista = "Pie"
            // Los meses se guardan como "yyyy-MM" y se muestran con el formato reducido
            fragment.spinner_fecha.adapter = SpinnerAdapter_custom(
                fragment.requireActivity(),
                R.layout.adapter_graf_tipo,
                fragment.lista_fecha[fragment.lista_tramo[position]]!!.map { fecha -> DateTimeFormatter
                    .ofPattern(FinanceApplication.formatofecha_reduc)
                    .format(LocalDate.parse("$fecha-01",
                        DateTimeFormatter.ofPattern("yyyy-MM-dd"))) }.toList())
            fragment.aniomes = "M"
            // tramo_selec must name the same list the adapter was just built from, or date
            // positions would index the wrong list.
            fragment.tramo_selec = fragment.lista_tramo[position]
        }
        if (fragment.lista_tramo[position] == "Anual") {
            fragment.botonestipograf.check(R.id.botongraph1)
            fragment.botonestipograf.uncheck(R.id.botongraph2)
            fragment.grafic_selec = 1
            if ((fragment.nivel == 3)) {
                fragment.nivel--
                fragment.tipos_selec[fragment.nivel] = ""
            }
            if ((fragment.tipos_selec[0] == "Resultado") && (fragment.nivel == 1)) {
                fragment.nivel--
                fragment.tipos_selec[fragment.nivel] = ""
            }
            fragment.vista = "Pie"

                // Years are shown as stored, so the spinner labels and the lista_fecha entries
                // match one to one.
                fragment.spinner_fecha.adapter = SpinnerAdapter_custom(
                    fragment.requireActivity(),
                    R.layout.adapter_graf_tipo,
                    fragment.lista_fecha[fragment.lista_tramo[position]]!!.toList()
                )
            fragment.aniomes = "A"
            fragment.tramo_selec = fragment.lista_tramo[position]
        }
        // There is no depth trimming here or under "Por años": the Bar ranges keep nivel and
        // tipos_selec as they are.
        if (fragment.lista_tramo[position] == "Por meses") {
            fragment.botonestipograf.check(R.id.botongraph1)
            fragment.botonestipograf.uncheck(R.id.botongraph2)
            fragment.grafic_selec = 1
            fragment.vista = "Bar"
            // La opción interna "6 meses" se muestra con su texto traducido
            fragment.spinner_fecha.adapter = SpinnerAdapter_custom(
                fragment.requireActivity(),
                R.layout.adapter_graf_tipo,
                fragment.lista_fecha[fragment.lista_tramo[position]]!!.map { opcion -> if (opcion == "6 meses"){fragment.getString(R.string.valor_interno_6_meses)}else{opcion} }.toList()
            )
            // Only the label is translated. The raw "6 meses" stays in lista_fecha, and that raw
            // value is what the date listener compares against.
            fragment.aniomes = "M"
            fragment.tramo_selec = fragment.lista_tramo[position]
        }
        if (fragment.lista_tramo[position] == "Por años") {
            fragment.botonestipograf.check(R.id.botongraph1)
            fragment.botonestipograf.uncheck(R.id.botongraph2)
            fragment.grafic_selec = 1
            fragment.vista = "Bar"
            // La opción interna "5 años" se muestra con su texto traducido
            fragment.spinner_fecha.adapter = SpinnerAdapter_custom(
                fragment.requireActivity(),
                R.layout.adapter_graf_tipo,
                fragment.lista_fecha[fragment.lista_tramo[position]]!!.map { opcion -> if (opcion == "5 años"){fragment.getString(R.string.valor_interno_5_anios)}else{opcion} }.toList()
            )
            // aniomes is "A" for Anual and Por años and "M" for Mensual and Por meses.
            fragment.aniomes = "A"
            fragment.tramo_selec = fragment.lista_tramo[position]
        }
    }
    /**
     * Nothing to undo when no range is selected.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
