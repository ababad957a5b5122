/*
 * Sets the given budget adapter on the spinner, and ejecutar never suspends, so callers must run
 * it on the main thread.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.widget.Spinner

import app.solvanex.financecontrolpro.PresupuestosArrayAdapter

class PresupuestosSpinnerSetter(
    private val spinnerPresupuesto: Spinner,
    private val presupuestosAdapter: PresupuestosArrayAdapter
) {

    suspend fun ejecutar() {
        spinnerPresupuesto.adapter = presupuestosAdapter
    }
}
