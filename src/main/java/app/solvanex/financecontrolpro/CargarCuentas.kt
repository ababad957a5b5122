package app.solvanex.financecontrolpro

import android.widget.Spinner

import kotlin.jvm.internal.Ref

/**
 * Runs once per emission of getCuentas(); each new account list rebuilds both spinners, and the
 * call suspends while the flow is collected.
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
    periodico.database.RegistrosDao().getCuentas().collect{
        listadoCuentas.element = it as ArrayList<Cuenta>
        // Desvincular listener
        spinnerCuentas.onItemSelectedListener = null
        // Listeners stay detached until the adapters and saved selections are set, then are
        // reattached at the end.
        spinnerCuentas2.onItemSelectedListener = null

        // Rellenar adaptadores
        arrayCuentas.element = CuentasArrayAdapter(periodico.ContextMain, listadoCuentas.element, false)

        arrayCuentas.element.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerCuentas.adapter = arrayCuentas.element

        arrayCuentas2.element = CuentasArrayAdapter(periodico.ContextMain, listadoCuentas.element, true)

        arrayCuentas2.element.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerCuentas2.adapter = arrayCuentas2.element

        // Restores the entry's stored accounts, looked up by their string form.
        spinnerCuentas.setSelection(arrayCuentas.element.getCurrentPosition(periodico.input_periodico.cuentaPpal.toString()))
        spinnerCuentas2.setSelection(arrayCuentas2.element.getCurrentPosition(periodico.input_periodico.cuentaDes.toString()))

        // Vincular listener
        spinnerCuentas.onItemSelectedListener = periodico.spinnerCuentasListener
        spinnerCuentas2.onItemSelectedListener = periodico.spinnerCuentas2Listener
    }
}
