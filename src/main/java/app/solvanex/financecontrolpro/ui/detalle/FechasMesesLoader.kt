/*
 * Keeps the month spinner in step with the months that have records: each emission of the DAO's
 * month flow rebuilds listaFecha with the current month first, then sets a new adapter in the
 * fragment's view scope and reselects the stored month; load stays suspended while the flow is
 * collected.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R
import app.solvanex.financecontrolpro.ui.resumen.SpinnerAdapter_custom
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FechasMesesLoader(
    val detalleFragment: DetalleFragment,
    val listaFecha: MutableList<String>,
    val current: LocalDate,
    val formatter: DateTimeFormatter,
    val spinnerFecha: Spinner,
    val fechaSelec: Ref.ObjectRef<String>,) {
    suspend fun load() {

        val currentMonthName = current.format(formatter).toString()

        detalleFragment.database.RegistrosDao().getMesesTotalFlow().collect {
            it -> listaFecha.clear()

            // The current month is compared as a formatted string, so formatter must yield the
            // same year-month form the DAO returns.
            listaFecha.add(currentMonthName)  //primero añado el mes actual
            listaFecha.addAll(
                it.filter { it != current.format(formatter) }
            ) //añado el resto sin repetir el mes actual


            //spinner con el selector de mes
            detalleFragment.viewLifecycleOwner.lifecycleScope.launch {

                spinnerFecha.adapter = SpinnerAdapter_custom(detalleFragment.requireActivity(),
                    R.layout.adapter_home_fecha,
                    listaFecha.map {
                        // Entries are year-month strings; appending "-01" lets them parse as full
                        // dates before being shown in the short date format.
                        DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc).format(
                            LocalDate.parse(
                                "${it}-01",
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            )
                        )
                    }.toList())

                // Restores the previously chosen month, falling back to index 0, the current
                // month, when it is no longer listed.
                spinnerFecha.setSelection(if (listaFecha.indexOf(fechaSelec.element) == -1) 0 else listaFecha.indexOf(
                    fechaSelec.element))
            }

        }

    }

}
