/*
 * Handles selections in the date spinner. Each selection stores the chosen entry of lista_fecha in
 * the shared fecha_selec holder, then asks the fragment to refresh using all five filter holders.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

// Spinner
class FechaItemSelectedListener(
    private val fecha_selec: Ref.ObjectRef<String>,
    private val lista_fecha: List<String>,
    private val fragment: DetalleFragment,
    private val tipo_selec: Ref.ObjectRef<String>,
    private val categoria_selec: Ref.LongRef,
    private val cuenta_selec: Ref.LongRef,
    private val presupuesto_selec: Ref.LongRef,
    private val recyclerView: RecyclerView,
    private val view: View
): AdapterView.OnItemSelectedListener {


    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // position indexes lista_fecha directly, so the list must follow the spinner's item order.
        fecha_selec.element = lista_fecha[position]

        // this.view is the view given to the constructor, not the item view parameter, which may
        // be null.
        fragment.actualiza_vista(
            fecha_selec,
            tipo_selec,
            categoria_selec,
            cuenta_selec,
            presupuesto_selec,
            recyclerView,
            this.view
        )
    }

    /**
     * Clearing the selection leaves fecha_selec unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
