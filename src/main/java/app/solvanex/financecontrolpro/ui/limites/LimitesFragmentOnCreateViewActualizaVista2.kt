package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Actualiza la vista de límites ejecutando el trabajo en el dispatcher de IO.
 */
suspend fun actualizaVista2(
    fragment: LimitesFragment,
    fechaSelec: Ref.ObjectRef<String>,
    tipoSelec: Ref.ObjectRef<String>,
    recyclerViewAhorro: RecyclerView,
    view: View,
    vista: Ref.ObjectRef<String>,
) {
    // Suspends until actualizaVistaDatos returns; all of that work runs on the IO dispatcher, not
    // the caller's thread.
    withContext(Dispatchers.IO) {
        actualizaVistaDatos(fragment, fechaSelec, tipoSelec, recyclerViewAhorro, view, vista)
    }
}
