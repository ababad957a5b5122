package app.solvanex.financecontrolpro

import android.widget.Spinner

import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * FlowCollector that processes accounts and sets up the spinners.
 */
internal class AddMovimientoCuentasCollector(
    private val ListadoCuentas: Ref.ObjectRef<ArrayList<Cuenta>>,
    private val addMovimiento: AddMovimiento,
    private val Array_cuentas: Ref.ObjectRef<CuentasArrayAdapter?>,
    private val spinner_cuentas: Spinner,
    private val Array_cuentas2: Ref.ObjectRef<CuentasArrayAdapter?>,
    private val spinner_cuentas2: Spinner
) : FlowCollector<List<Cuenta>> {
    
    /**
     * Runs on every emission and rebuilds both spinners. Both adapters wrap the same list, so any
     * change to it shows in both.
     */
    override suspend fun emit(value: List<Cuenta>) {
        // This is a copy, so the placeholder inserted below never alters the emitted list.
        ListadoCuentas.element = ArrayList(value)
        // Pasamos al hilo principal mediante el lifecycleScope del fragmento
        addMovimiento.lifecycleScope.launch {
            // Agregamos el primer elemento al array, este es el elemento por defecto del array
            if (ListadoCuentas.element!!.size == 0) {
                // Index 0 always holds a placeholder with id 0L, which shifts real accounts down
                // by one. For example, three accounts give four rows, with the first account at
                // position 1. The icon and colour lookups throw if no entry matches.
                ListadoCuentas.element!!.add(
                    0,
                    Cuenta(
                        0L,
                        addMovimiento.getString(R.string.adapter_first_element_no_value),
                        "",
                        FinanceApplication.list_iconos.filter{it[1]==R.drawable.cat_icon_pending_48px}.first()[0],
                        FinanceApplication.list_colores.filter{it[1]==R.color.disabled_grey}.first()[0],
                        0.0,
                    )
                )
            } else {
                ListadoCuentas.element!!.add(
                    0,
                    Cuenta(
                        0L,
                        addMovimiento.getString(R.string.adapter_first_element_cuenta),
                        "",
                        FinanceApplication.list_iconos.filter{it[1]==R.drawable.cat_icon_pending_48px}.first()[0],
                        FinanceApplication.list_colores.filter{it[1]==R.color.disabled_grey}.first()[0],
                        0.0,
                    )
                )
            }
            
            // Generamos el array adaptador para las cuentas.
            Array_cuentas.element =
                CuentasArrayAdapter(
                    addMovimiento.requireActivity(),
                    R.layout.adapter_selec_cuen,
                    ListadoCuentas.element!!
                )
            //Asociamos el Array adaptador a la lista de la UI
            spinner_cuentas.adapter = Array_cuentas.element
            
            // Generamos el array adaptador L2 para las cuentas.
            Array_cuentas2.element =
                CuentasArrayAdapter(
                    addMovimiento.requireActivity(),
                    R.layout.adapter_selec_cuen,
                    ListadoCuentas.element!!
                )
            //Asociamos el Array adaptador L2 a la lista de la UI
            spinner_cuentas2.adapter = Array_cuentas2.element
            
            // Si ya hay movimiento entonces ajustamos el spinner que muestra las cuentas
            if (addMovimiento.input_movimiento.id != 0L) { //Aca se encuentra el Movimiento
                // An id of 0L marks a new movement, which stays on the placeholder. The [0] lookup
                // throws if the stored account is not in the list, and a cuentaneteo of 0L matches
                // the placeholder.
                spinner_cuentas.setSelection(
                    Array_cuentas.element!!.getPosition(ListadoCuentas.element!!
                        .filter{it.id==addMovimiento.input_movimiento.cuenta}[0]))
                spinner_cuentas2.setSelection(
                    Array_cuentas2.element!!.getPosition(ListadoCuentas.element!!
                        .filter{it.id==addMovimiento.input_movimiento.cuentaneteo}[0]))
            }
        }
    }
}
