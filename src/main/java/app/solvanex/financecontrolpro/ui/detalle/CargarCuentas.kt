/*
 * Keeps an account spinner in step with the database. Each list the accounts flow emits is copied
 * into the shared reference and given a placeholder account with id 0 at index 0. The list is then
 * set, unfiltered, as the spinner's adapter on the view's lifecycle scope.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.widget.Spinner

import androidx.lifecycle.lifecycleScope

import app.solvanex.financecontrolpro.Cuenta
import app.solvanex.financecontrolpro.CuentasArrayAdapter
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R

import java.util.ArrayList

import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

class CargarCuentas(
    private val fragment: DetalleFragment,
    private val listaCuentas: Ref.ObjectRef<ArrayList<Cuenta>>,
    private val spinnerCuenta: Spinner
) {
    suspend fun cargar() {
        // collect suspends while the flow emits, and each emission replaces listaCuentas.element
        // with a new list, so the caller's reference always holds the latest accounts.
        fragment.database.RegistrosDao().getCuentas().collect { cuentas ->
            listaCuentas.element = ArrayList(cuentas)
            //Añadir el primer elemento para que por defecto salga indicado "Cuenta"
            if (listaCuentas.element.size == 0) {
                // With no stored accounts the placeholder also shows the no-value text, and
                // otherwise that field is blank. first() throws if no icon or colour pair matches.
                listaCuentas.element.add(
                    0,
                    Cuenta(
                        0,
                        fragment.getString(R.string.adapter_first_element_cuenta),
                        fragment.getString(R.string.adapter_first_element_no_value),
                        FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }
                            .first()[0],
                        FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }
                            .first()[0],
                        0.0
                    )
                )
            } else {
                listaCuentas.element.add(
                    0,
                    Cuenta(
                        0,
                        fragment.getString(R.string.adapter_first_element_cuenta),
                        "",
                        FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }
                            .first()[0],
                        FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }
                            .first()[0],
                        0.0
                    )
                )
            }
            // The adapter gets the whole list, placeholder included, so position 0 is always the
            // placeholder.
            val adapter = CuentasArrayAdapter(
                fragment.requireActivity(),
                R.layout.adapter_selec_cuen,
                listaCuentas.element
            )
            // Launched on the view lifecycle scope, so the assignment is dropped once the view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                spinnerCuenta.adapter = adapter
            }
        }
    }
}
