package app.solvanex.financecontrolpro

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import kotlin.jvm.internal.Ref

class SpinnerCuentasListener(
    private val spinnerCuentasCurrentSelection: Ref.IntRef,
    private val spinnerCuentas: Spinner,
    private val spinnerCuentas2: Spinner
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Acts only on a position change, tracked in the shared IntRef.
        if (spinnerCuentasCurrentSelection.element != position) {
            // The same item in both spinners moves the second one to position 0.
            if (spinnerCuentas.selectedItem == spinnerCuentas2.selectedItem && spinnerCuentas.selectedItem != 0) spinnerCuentas2.setSelection(0)
            spinnerCuentasCurrentSelection.element = position
        }
    }
}
