/*
 * Fills the budget spinner from the DAO's budget list, requested with the "All" filter. On each
 * emission the list in lista_presupuestos is replaced and a placeholder budget with id 0 is
 * inserted at index 0. The spinner is hidden when no real budgets exist. The list is wrapped in a
 * PresupuestosArrayAdapter and attached through PresupuestosSpinnerSetter on the view lifecycle
 * scope.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.view.View
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.Presupuesto
import app.solvanex.financecontrolpro.PresupuestosArrayAdapter
import app.solvanex.financecontrolpro.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun DetalleFragment.cargarPresupuestos(
    lista_presupuestos: Ref.ObjectRef<ArrayList<Presupuesto>>,
    spinner_presupuesto: Spinner
) {
    database.RegistrosDao().getPresupuestos("All").collect { presups ->
        lista_presupuestos.element = ArrayList(presups)

        // With no budgets the spinner is hidden, but the list still gets the placeholder, so the
        // adapter always has at least one entry.
        if (lista_presupuestos.element!!.size == 0) {
            spinner_presupuesto.visibility = View.GONE
            // The placeholder takes element 0 of the first icon entry whose element 1 is the
            // pending icon, and likewise for the disabled grey colour; first() throws if no entry
            // matches.
            lista_presupuestos.element!!.add(0, Presupuesto(
                0, getString(R.string.adapter_first_element_presupuesto),
                FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }.first()[0],
                FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }.first()[0], 0.0, "N"
            ))
        } else {
            spinner_presupuesto.visibility = View.VISIBLE

            // Index 0 always holds the id-0 placeholder, so three budgets become a four-item list.
            lista_presupuestos.element!!.add(0, Presupuesto(
                0, getString(R.string.adapter_first_element_presupuesto),
                FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }.first()[0],
                FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }.first()[0], 0.0, "N"
            ))

        }

        val presupuestoAdapter = PresupuestosArrayAdapter(requireActivity(), R.layout.adapter_selec_pres, lista_presupuestos.element!!)

        // Agregar el Adapter del Spinner al fragmento
        viewLifecycleOwner.lifecycleScope.launch {
            PresupuestosSpinnerSetter(spinner_presupuesto, presupuestoAdapter).ejecutar()
        }
    }
}
