/*
 * Turns a choice on the budget spinner into a budget id, stores it in the shared presupuestoSelec
 * holder and asks DetalleFragment to refresh the view using every current filter.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.Presupuesto
import kotlin.jvm.internal.Ref

class PresupuestoItemSelectedListener(
    val presupuestoSelec : Ref.LongRef,
    val listaPresupuestos: Ref.ObjectRef<java.util.ArrayList<Presupuesto>>,
    val detalleFragment: DetalleFragment,
    val fechaSelec: Ref.ObjectRef<String>,
    val tipoSelec: Ref.ObjectRef<String>,
    val categoriaSelec: Ref.LongRef,
    val cuentaSelec: Ref.LongRef,
    val recyclerView: RecyclerView,
    val rootView: View
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // No filtering here: position must index listaPresupuestos in the order the spinner shows,
        // or the wrong id is stored or the lookup throws.
        presupuestoSelec.element = listaPresupuestos.element[position].id
        detalleFragment.actualiza_vista(
            fechaSelec,
            tipoSelec,
            categoriaSelec,
            cuentaSelec,
            presupuestoSelec,
            recyclerView,
            rootView
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
