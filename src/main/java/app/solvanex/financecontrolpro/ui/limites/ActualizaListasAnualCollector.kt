/*
 * Collects the yearly date list: each emission replaces the "Anual" entry of the shared date map,
 * and the spinners are rebuilt only while the year type is selected.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ActualizaListasAnualCollector (
    private val listaFechas: MutableMap<String, List<String>>,
    private val tipoSelec: Ref.ObjectRef<String>,
    private val fragment: LimitesFragment,
    private val spinnerTipo: Spinner,
    private val listaTipos : Ref.ObjectRef<List<String>>,
    private val spinnerFecha: Spinner,
    private val formatofechaEstandar: DateTimeFormatter,
    private val fechaSelec: Ref.ObjectRef<String>,
    private val recyclerView: RecyclerView,
    private val rootView : View,
    private val vista: Ref.ObjectRef<String>,
    private val recyclerViewAhorro : RecyclerView,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // Storing before the rebuild means the rebuild, and any later date selection, sees the new
        // list.
        listaFechas["Anual"] = value
        // With another type selected, the spinners are left alone. The stored list stays in the
        // map for the date listener's lookup once "Anual" is chosen.
        if (tipoSelec.element == "Anual") {
            fragment.actualizaDesplegables(
                spinnerTipo,
                listaTipos,
                spinnerFecha,
                tipoSelec,
                listaFechas,
                formatofechaEstandar,
                fechaSelec,
                recyclerView,
                rootView,
                vista,
                recyclerViewAhorro
            )
        }
    }
}
