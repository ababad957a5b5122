/*
 * Keeps the type spinner in step with the database: each list of limit types from GetTiposLimites
 * is stored in the shared holder and the spinners are rebuilt.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LimitesFragment.actualizaListas(
    listaTipos : Ref.ObjectRef<List<String>>,
    spinnerTipo : Spinner,
    spinnerFecha : Spinner,
    tipoSelec : Ref.ObjectRef<String>,
    listaFechas : MutableMap<String,List<String>>,
    formatofechaEstandar : DateTimeFormatter,
    fechaSelec : Ref.ObjectRef<String>,
    recyclerView : RecyclerView,
    rootView : View,
    vista : Ref.ObjectRef<String>,
    recyclerViewAhorro : RecyclerView,
) {
    // Collection runs on IO and suspends the caller for as long as the flow keeps emitting.
    // actualizaDesplegables switches back to Main for the UI work itself.
    withContext(Dispatchers.IO) {
        database.RegistrosDao().GetTiposLimites().collect {
            listaTipos.element = it
            actualizaDesplegables (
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
                recyclerViewAhorro)
        }
    }
}
