/*
 * Feeds each account list from the flow into actualizarCuentas. The list is stored in the shared
 * holder, and then both spinners are rebuilt in a coroutine on the fragment's lifecycleScope.
 */
package app.solvanex.financecontrolpro

import android.widget.Spinner

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import androidx.lifecycle.lifecycleScope

class CuentasFlowCollector(
    val ListadoCuentas: Ref.ObjectRef<ArrayList<Cuenta>>,
    val addPeriodico: AddPeriodico,
    val Array_cuentas: Ref.ObjectRef<CuentasArrayAdapter>,
    val spinner_cuentas: Spinner,
    val Array_cuentas2: Ref.ObjectRef<CuentasArrayAdapter>,
    val spinner_cuentas2: Spinner
) : FlowCollector<List<Cuenta>> {
    override suspend fun emit(value: List<Cuenta>) {
        ListadoCuentas.element = ArrayList(value)
        // actualizarCuentas adds its placeholder to this fresh copy, so each emission gets exactly
        // one placeholder.
        addPeriodico.lifecycleScope.launch {
            actualizarCuentas(
                ListadoCuentas,
                addPeriodico,
                Array_cuentas,
                spinner_cuentas,
                Array_cuentas2,
                spinner_cuentas2
            )
        }
    }
}
