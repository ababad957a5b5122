/*
 * Reacts to selection changes in the first account spinner. When both spinners hold the same item
 * and that item is not 0, the second spinner is reset to position 0.
 */
package app.solvanex.financecontrolpro

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

class SpinnerCuentasListener (
    private val spinnerCuentas: Spinner,
    private val spinnerCuentas2: Spinner
) :AdapterView.OnItemSelectedListener {

    /**
     * Last handled position; a repeated callback for it, or an initial one for 0, does nothing.
     */
    private var spinnerCuentasCurrentSelection = 0


    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (spinnerCuentasCurrentSelection != position) {
            // The same account cannot be chosen in both spinners
            if ((spinnerCuentas.selectedItem == spinnerCuentas2.selectedItem) && (spinnerCuentas.selectedItem != 0)) {
                spinnerCuentas2.setSelection(
                    (0)
                )
            }

            spinnerCuentasCurrentSelection = position
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
