/*
 * Saves a movement entered in the add screen, either updating the stored record or inserting a new
 * one, then raises notifications for the date, category, accounts and budget involved.
 */
package app.solvanex.financecontrolpro

import android.view.View

import kotlin.jvm.internal.Ref

suspend fun saveMovimiento(
    movimiento: AddMovimiento,
    inputFecha: String,
    impMovimiento: String,
    detalle: String,
    categoria: Long,
    cuenta: Long,
    presupuesto: Long,
    cuenta2: Long,
    pending: String,
    view: View,
    gastoIngreso: Ref.ObjectRef<String>
) {
    val dao = movimiento.database.RegistrosDao()
    // The view model wraps this DAO and is used only on the insert path; the update path calls the
    // database's DAO directly.
    val viewmodel: RegistrosViewModel = RegistrosViewModel(dao)

    // An existing movement is updated in place unless it is being copied
    if (movimiento.input_movimiento.id != 0L && movimiento.input_copy != "S") {
        movimiento.database.RegistrosDao().update_mov(
            Movimiento(
                movimiento.input_movimiento.id, inputFecha, categoria,
                detalle, impMovimiento.toDouble(), cuenta,
                presupuesto, cuenta2, "", pending
            )
        )
    } else {
        viewmodel.addMovimiento(
            inputFecha, impMovimiento, detalle, categoria,
            cuenta, presupuesto, cuenta2, "", pending
        )
    }

    // Runs after either branch and reads the expense/income flag from the shared Ref at call time.
    GeneraNotificaciones(
        view.context,
        inputFecha, categoria, cuenta, cuenta2, presupuesto, gastoIngreso.element, ""
    )
}
