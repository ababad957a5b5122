/*
 * Watches the stored date lists for the "Semanal" limit type and caches each emitted list in the
 * shared date map under "Semanal". When that type is the current selection, it asks the fragment
 * to rebuild its dropdowns and lists. Because the Ref holders are shared, the check reads
 * whichever type is selected at the moment each list arrives.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActualizaListasSemanal(
    private val fragment: LimitesFragment,
    private val Lista_fechas: MutableMap<String, List<String>>,
    private val tipo_selec: Ref.ObjectRef<String>,
    private val spinner_tipo: Spinner,
    private val Lista_tipos: Ref.ObjectRef<List<String>>,
    private val spinner_fecha: Spinner,
    private val formatofecha_estandar: DateTimeFormatter,
    private val fecha_selec: Ref.ObjectRef<String>,
    private val recyclerView: RecyclerView,
    private val view: View,
    private val vista: Ref.ObjectRef<String>,
    private val recyclerViewAhorro: RecyclerView
) {

    suspend fun actualiza() {
        withContext(Dispatchers.IO) {
            fragment.database.RegistrosDao().GetFechasLimites("Semanal")
                .collect {
                    // The map is written before the check, so actualizaDesplegables sees the new
                    // dates; when another type is selected, the list is only stored.
                    Lista_fechas.put("Semanal", it)
                    if (tipo_selec.element == "Semanal") {
                        fragment.actualizaDesplegables(spinner_tipo,
                            Lista_tipos,
                            spinner_fecha,
                            tipo_selec,
                            Lista_fechas,
                            formatofecha_estandar,
                            fecha_selec,
                            recyclerView,
                            view,
                            vista,
                            recyclerViewAhorro)
                    }
                }
        }
    }
}
