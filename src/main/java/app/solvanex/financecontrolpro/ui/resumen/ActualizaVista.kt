/*
 * Runs actualizaVistaDatos for ResumenFragment on the IO dispatcher, passing every argument
 * through unchanged, and suspends until it returns.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.CategoriaColor
import app.solvanex.financecontrolpro.Element_graf

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun actualizaVista(
    fragment: ResumenFragment,
    listaTiposSpinner: MutableList<MutableList<String>>,
    datosGraph: Ref.ObjectRef<List<Element_graf>>,
    listaTiposGraph: MutableList<MutableList<String>>,
    colores: MutableList<MutableList<Int>>,
    categoriaColor: Ref.ObjectRef<List<CategoriaColor>>,
    recyclerView: RecyclerView,
    vistaTodo: View,
    txtVistaError: TextView
) {
    // actualizaVistaDatos runs its database queries on the thread that calls it, so this switch
    // keeps those reads off the main thread. It then relaunches the chart refresh on the view's
    // lifecycle scope.
    withContext(Dispatchers.IO) {
        actualizaVistaDatos(
            fragment,
            listaTiposSpinner,
            datosGraph,
            listaTiposGraph,
            colores,
            categoriaColor,
            recyclerView,
            vistaTodo,
            txtVistaError
        )
    }
}
