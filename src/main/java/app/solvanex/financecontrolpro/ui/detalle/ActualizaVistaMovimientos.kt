/*
 * Loads the movements that match the current date, type, category, account and budget filters and
 * shows them in a RecyclerView. Each emitted list is stored in the fragment's listadoMovimientos.
 * The adapter is then swapped on the view lifecycle scope, with a placeholder adapter used when
 * the list is empty.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.R
import app.solvanex.financecontrolpro.ui.limites.VacioAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun DetalleFragment.actualizaVistaMovimientos(
    fecha_selec: Ref.ObjectRef<String>,
    tipo_selec: Ref.ObjectRef<String>,
    categoria_selec: Ref.LongRef,
    cuenta_selec: Ref.LongRef,
    presupuesto_selec: Ref.LongRef,
    recyclerView: RecyclerView,
    view: View,
) {
    // The filter values are read once, when the query starts, so later changes to the Ref holders
    // do not affect this query.
    database.RegistrosDao().getMovimientosEnri(
        fecha_selec.element,
        tipo_selec.element,
        categoria_selec.element,
        cuenta_selec.element,
        presupuesto_selec.element
    ).collect { movimientos ->
        listadoMovimientos = movimientos

        // Adapter changes run on the view lifecycle scope, and each emission replaces the whole
        // adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            if (listadoMovimientos.isEmpty()) {
                // Adaptador para pantalla VACIA
                recyclerView.adapter = VacioAdapter(
                    view.context,
                    listOf(getString(R.string.hardcore_str_movimientos)),
                    listOf(getString(R.string.vacio_adapter_subtext_movimientos))
                )
            } else {
                recyclerView.adapter = DetalleAdapter(view.context, listadoMovimientos)
            }
        }
    }
}
