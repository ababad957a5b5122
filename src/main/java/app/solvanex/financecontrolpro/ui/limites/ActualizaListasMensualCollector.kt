/*
 * Takes each monthly list of date strings from a flow and stores it under "Mensual" in the
 * Lista_fechas map. Only while the selected type is "Mensual" does it pass the spinners, lists,
 * selections and RecyclerViews to fragment.actualizaDesplegables.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView

import java.time.format.DateTimeFormatter

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class ActualizaListasMensualCollector(private val Lista_fechas: MutableMap<String, List<String>>, private val tipo_selec: Ref.ObjectRef<String>, private val fragment: LimitesFragment, private val spinner_tipo: Spinner, private val Lista_tipos: Ref.ObjectRef<List<String>>, private val spinner_fecha: Spinner, private val formatofecha_estandar: DateTimeFormatter, private val fecha_selec: Ref.ObjectRef<String>, private val recyclerView: RecyclerView, private val view: View, private val vista: Ref.ObjectRef<String>, private val recyclerViewAhorro: RecyclerView) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {

        // Each emission replaces the previous monthly list instead of appending to it, so an empty
        // emission leaves an empty list under "Mensual".
        Lista_fechas["Mensual"] = value
        // The Ref cell is read at each emission, so a type change made after collection began is
        // taken into account.
        if(tipo_selec.element == "Mensual") {
            fragment.actualizaDesplegables(
                spinner_tipo,
                Lista_tipos,
                spinner_fecha,
                tipo_selec,
                Lista_fechas,
                formatofecha_estandar,
                fecha_selec,
                recyclerView,
                view,
                vista,
                recyclerViewAhorro
            )
        }
    }
}
