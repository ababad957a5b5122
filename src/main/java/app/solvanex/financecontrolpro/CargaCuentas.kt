package app.solvanex.financecontrolpro

import android.widget.Spinner

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CargaCuentas
    (private val movimiento: AddMovimiento,
     private val listadoCuentas: Ref.ObjectRef<ArrayList<Cuenta>>,
     private val arrayCuentas: Ref.ObjectRef<CuentasArrayAdapter?>,
     private val spinnerCuentas: Spinner,
     private val arrayCuentas2: Ref.ObjectRef<CuentasArrayAdapter?>,
     private val spinnerCuentas2: Spinner
) {

    // Suspends for as long as the flow keeps emitting; every new account list goes to
    // AddMovimientoCuentasCollector along with both spinners and their adapter refs.
    suspend operator fun invoke(scope: CoroutineScope) {
        val cuentas: Flow<List<Cuenta>> =
            movimiento.database.RegistrosDao().getCuentas()

        cuentas.collect(AddMovimientoCuentasCollector(listadoCuentas, movimiento,
            arrayCuentas, spinnerCuentas, arrayCuentas2, spinnerCuentas2))

    }

}
