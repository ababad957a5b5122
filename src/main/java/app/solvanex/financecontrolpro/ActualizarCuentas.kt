/*
 * Puts a placeholder entry at the front of the shared account list and builds both account
 * spinners from that one list. If input_periodico has a nonzero id, it also selects that entry's
 * two accounts. The placeholder's text depends on whether the list was empty on entry. Both
 * adapters must exist before either setSelection call, because positions come from the adapters.
 */
package app.solvanex.financecontrolpro

import android.widget.Spinner

import kotlin.jvm.internal.Ref

suspend fun actualizarCuentas(
    ListadoCuentas: Ref.ObjectRef<ArrayList<Cuenta>>, addPeriodico: AddPeriodico,
    Array_cuentas: Ref.ObjectRef<CuentasArrayAdapter>,
    spinner_cuentas: Spinner ,
    Array_cuentas2: Ref.ObjectRef<CuentasArrayAdapter>,
    spinner_cuentas2: Spinner
    ) {
        //Añadir primer elemento al listado de cuentas para inicializar el adaptador de cuentas (CuentasArrayAdapter) con un texto informativo

        // Si no hay cuentas, el primer elemento indica que no hay valores
        if (ListadoCuentas.element!!.size == 0) {
            // Empty list: the placeholder becomes the only element, so each spinner shows just the
            // no-value text.
            ListadoCuentas.element!!.add(
                0, Cuenta(
                    0, addPeriodico.getString(
                        R.string.adapter_first_element_no_value
                    ),
                    "",
                    FinanceApplication.list_iconos.filter { e -> e[1] == R.drawable.cat_icon_pending_48px }.first()[0],
                    FinanceApplication.list_colores.filter { e -> e[1] == R.color.disabled_grey }.first()[0],
                    0.0
                )
            )
        } else {
            // The placeholder has id 0 and is inserted at index 0, which shifts every real account
            // down one place. For example, three accounts become four items, and the first real
            // account moves to position 1.
            ListadoCuentas.element!!.add(
                0, Cuenta(
                    0, addPeriodico.getString(
                        R.string.adapter_first_element_cuenta
                    ),
                    "",
                    FinanceApplication.list_iconos.filter { e -> e[1] == R.drawable.cat_icon_pending_48px }.first()[0],
                    FinanceApplication.list_colores.filter { e -> e[1] == R.color.disabled_grey }.first()[0],
                    0.0
                )
            )
        }

        // Both adapters wrap the same list object, so they show the same items in the same order.
        Array_cuentas.element =
            CuentasArrayAdapter(
                addPeriodico.requireActivity(),
                R.layout.adapter_selec_cuen,
                ListadoCuentas.element!!
            )
        spinner_cuentas.adapter = Array_cuentas.element

        Array_cuentas2.element =
            CuentasArrayAdapter(
                addPeriodico.requireActivity(),
                R.layout.adapter_selec_cuen,
                ListadoCuentas.element!!
            )
        spinner_cuentas2.adapter = Array_cuentas2.element

        //Seleccionar las cuentas del periódico existente

        if (addPeriodico.input_periodico.id != 0L) {

            // The first account whose id matches is used, and [0] throws if no account matches. A
            // stored account id of 0 would match the placeholder.
            spinner_cuentas.setSelection(
                Array_cuentas.element!!.getPosition(
                    ListadoCuentas.element!!.filter { e -> e.id == addPeriodico.input_periodico.cuenta }[0]
                )
            )

            spinner_cuentas2.setSelection(
                Array_cuentas2.element!!.getPosition(
                    ListadoCuentas.element!!.filter { e -> e.id == addPeriodico.input_periodico.cuentaneteo }[0]
                )
            )
        }
}
