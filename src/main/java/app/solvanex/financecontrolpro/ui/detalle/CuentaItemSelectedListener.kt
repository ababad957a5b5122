/*
 * Turns a choice on the account spinner into an account id, stores it in the shared cuentaSelec
 * holder and has DetalleFragment redraw the view with all current filters.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.Cuenta
import kotlin.jvm.internal.Ref

class CuentaItemSelectedListener(
    val cuentaSelec: Ref.LongRef,
    val listaCuentas: Ref.ObjectRef<java.util.ArrayList<Cuenta>>,
    val detalleFragment: DetalleFragment,
    val fechaSelec: Ref.ObjectRef<String>,
    val tipoSelec: Ref.ObjectRef<String>,
    val categoriaSelec: Ref.LongRef,
    val presupuestoSelec: Ref.LongRef,
    val recyclerView: RecyclerView,
    val rootView: View,): AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes listaCuentas directly, with no filtering, so the spinner's items must
        // be in the same order as this list.
        cuentaSelec.element = listaCuentas.element.get(position).id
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
