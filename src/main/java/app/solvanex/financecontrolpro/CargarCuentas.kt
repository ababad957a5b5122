package app.solvanex.financecontrolpro

import android.widget.Spinner

import kotlin.jvm.internal.Ref

/**
 * Each emission of getCuentas() rebuilds both spinners (CuentasFlowCollector), and the call
 * suspends while the flow is collected.
 */
suspend fun cargarCuentas(
    periodico: AddPeriodico,
    listadoCuentas: Ref.ObjectRef<ArrayList<Cuenta>>,
    arrayCuentas: Ref.ObjectRef<CuentasArrayAdapter>,
    spinnerCuentas: Spinner,
    arrayCuentas2: Ref.ObjectRef<CuentasArrayAdapter>,
    spinnerCuentas2: Spinner
){
    // Cargar cuentas
    periodico.database.RegistrosDao().getCuentas().collect(
        CuentasFlowCollector(listadoCuentas, periodico, arrayCuentas, spinnerCuentas, arrayCuentas2, spinnerCuentas2)
    )
}
