/*
 * Keeps the period-type choice and the date spinner in step on the limits screen. When a type is
 * picked, it stores that type in the shared holder and fills the date spinner with that type's
 * dates, parsed with the given formatter and reformatted for display.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R
import app.solvanex.financecontrolpro.ui.resumen.SpinnerAdapter_custom
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref

class DesplegableSelectionListener(
    val tipoSelec: Ref.ObjectRef<String>,
    val listaTipos: Ref.ObjectRef<List<String>>,
    val spinnerFecha: Spinner,
    val fragment: LimitesFragment,
    val listaFechas: Map<String, List<String>>,
    val formatter: DateTimeFormatter
): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner position indexes listaTipos directly, so the spinner's items must be in the
        // same order as that list.
        tipoSelec.element = listaTipos.element[position]

        spinnerFecha.adapter = SpinnerAdapter_custom(
            fragment.requireActivity(),
            R.layout.adapter_graf_tipo,
            listaFechas[tipoSelec.element]!!.map {
                // Quincenal dates that fall on the month's final day get the suffix ": 1/2", and
                // any other day gets ": 2/2". Types not named here, such as Semanal, use the full
                // date pattern.
                when (tipoSelec.element) {
                    "Mensual" -> LocalDate.parse(it, formatter).format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc))
                    "Quincenal" -> LocalDate.parse(it, formatter).format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc)) +
                            if (LocalDate.parse(it, formatter).dayOfMonth == YearMonth.from(LocalDate.parse(it, formatter)).lengthOfMonth()) ": 1/2" else ": 2/2"
                    "Anual" -> LocalDate.parse(it, formatter).format(DateTimeFormatter.ofPattern("yyyy"))
                    else -> LocalDate.parse(it, formatter).format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha))
                }
            }.toList()
        )
    }

    /**
     * Leaves tipoSelec and the date spinner as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
