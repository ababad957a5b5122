package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the limits and the savings views for the selected date, type and view in the view's
 * lifecycle scope.
 */
fun LimitesFragment.actualizaVista(
    fechaSelec: Ref.ObjectRef<String>,
    tipoSelec: Ref.ObjectRef<String>,
    recyclerView: RecyclerView,
    rootView: View,
    vista: Ref.ObjectRef<String>,
    recyclerViewAhorro: RecyclerView,
) {
    // The loads of the previous selection stop, or their next emission would overwrite this one.
    trabajosVista.forEach { it.cancel() }
    trabajosVista = listOf(viewLifecycleOwner.lifecycleScope.launch {
        actualizaVistaLimites(fechaSelec.element, tipoSelec.element, recyclerView, rootView, vista.element)
    }, viewLifecycleOwner.lifecycleScope.launch {
        actualizaVistaAhorroIo(this@actualizaVista, fechaSelec, tipoSelec, recyclerViewAhorro, rootView, vista)
    })
}

/**
 * Actualiza la vista de ahorro ejecutando el trabajo en el dispatcher de IO.
 */
suspend fun actualizaVistaAhorroIo(
    fragment: LimitesFragment,
    fechaSelec: Ref.ObjectRef<String>,
    tipoSelec: Ref.ObjectRef<String>,
    recyclerViewAhorro: RecyclerView,
    view: View,
    vista: Ref.ObjectRef<String>,
) {
    // Suspends until actualizaVistaAhorro returns; all of that work runs on the IO dispatcher, not
    // the caller's thread.
    withContext(Dispatchers.IO) {
        fragment.actualizaVistaAhorro(fechaSelec.element, tipoSelec.element, recyclerViewAhorro, view, vista.element)
    }
}
