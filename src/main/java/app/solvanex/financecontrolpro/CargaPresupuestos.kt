/*
 * Loads budgets from the database flow into the budget spinner. On each emission the list is
 * filtered and stored in the shared ref. Then, on movimiento's lifecycleScope, a placeholder is
 * put first, a new PresupuestosArrayAdapter over that list is set on the spinner, and the
 * movement's budget is reselected. Since collect suspends, invoke does not return while the flow
 * keeps emitting.
 */
package app.solvanex.financecontrolpro

import android.widget.Spinner

import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CargaPresupuestos(private val movimiento: AddMovimiento,
                        private val listadoPresupuestos: Ref.ObjectRef<ArrayList<Presupuesto>>,
                        private val arrayPresupuestos: Ref.ObjectRef<PresupuestosArrayAdapter?>,
                        private val spinnerPresupuestos: Spinner) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val presupuestos: Flow<List<Presupuesto>> =
            movimiento.database.RegistrosDao().getPresupuestos("All")

        presupuestos.collect { presupuestos ->
            // Non-archived budgets, plus the archived one already assigned to the movement being edited
            val presupuestos_noArchivados: List<Presupuesto> = presupuestos.filter {
                // && binds tighter than ||, so an archived budget passes only when all three later
                // conditions hold: matching id, nonzero movement id, nonzero movement budget.
                it.ind_archivado == "N"
                        || (it.id == movimiento.input_movimiento.presupuesto) && (movimiento.input_movimiento.id != 0L) && (movimiento.input_movimiento.presupuesto != 0L)
            }
            // filter yields a read-only List, so it is copied into a fresh ArrayList that can take
            // the placeholder; each emission replaces the ref's list.
            listadoPresupuestos.element = arrayListOf<Presupuesto>().apply {
                addAll(presupuestos_noArchivados)
            }

            movimiento.lifecycleScope.launch {
                // Placeholder first entry: "no value" when there are no budgets, otherwise a selection prompt
                if (listadoPresupuestos.element!!.size == 0) {
                    // Inserting at index 0 shifts real budgets down one, so [A, B] shows as
                    // [placeholder, A, B] with A at position 1.
                    listadoPresupuestos.element!!.add(
                        (0),
                        Presupuesto(
                            id = 0,
                            presupuesto_descr = movimiento.getString(R.string.adapter_first_element_no_value),
                            presupuesto_icono = FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }.first()[0],
                            presupuesto_color = FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }.first()[0],
                            imp_presupuesto = 0.00,
                            ind_archivado = "N",
                        )
                    )
                } else {
                    listadoPresupuestos.element!!.add(
                        (0),
                        Presupuesto(
                            id = 0,
                            presupuesto_descr = movimiento.getString(R.string.adapter_first_element_presupuesto),
                            presupuesto_icono = FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }.first()[0],
                            presupuesto_color = FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }.first()[0],
                            imp_presupuesto = 0.00,
                            ind_archivado = "N",
                        )
                    )
                }

                arrayPresupuestos.element = PresupuestosArrayAdapter(
                    context = movimiento.requireActivity(),
                    layoutResource = R.layout.adapter_selec_pres,
                    presupuestos = listadoPresupuestos.element!!
                )

                spinnerPresupuestos.adapter = arrayPresupuestos.element

                // New movements or ones without a budget stay on position 0, the placeholder;
                // otherwise the budget with that id is looked up and the adapter gives its
                // position.
                if ((movimiento.input_movimiento.id != 0L) && (movimiento.input_movimiento.presupuesto != 0L)) {
                    spinnerPresupuestos.setSelection(
                        arrayPresupuestos.element!!.getPosition(
                            listadoPresupuestos.element!!
                                .filter { it.id == movimiento.input_movimiento.presupuesto }[0]
                        )
                    )
                }

            }
        }
    }
}
