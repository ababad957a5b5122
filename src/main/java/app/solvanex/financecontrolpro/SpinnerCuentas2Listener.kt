/*
 * Reacts to selection changes in the second account spinner. When both spinners hold the same item
 * and that item is not 0, the first spinner is reset to position 0.
 */
package app.solvanex.financecontrolpro

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

class SpinnerCuentas2Listener (
    private val spinnerCuentas: Spinner,
    private val spinnerCuentas2: Spinner
) :AdapterView.OnItemSelectedListener {

    /**
     * Last handled position; starting at 0, an initial callback for position 0 does nothing.
     */
    private var spinnerCuentas2CurrentSelection = 0


    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (spinnerCuentas2CurrentSelection != position) {
            // The same account cannot be chosen in both spinners
            if ((spinnerCuentas.selectedItem == spinnerCuentas2.selectedItem) && (spinnerCuentas2.selectedItem != 0)) {
                spinnerCuentas.setSelection(
                    (0)
                )
            }

            spinnerCuentas2CurrentSelection = position
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
