package app.solvanex.financecontrolpro

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import kotlin.jvm.internal.Ref

class SpinnerCuentas2Listener(
    private val spinnerCuentas2CurrentSelection: Ref.IntRef,
    private val spinnerCuentas: Spinner,
    private val spinnerCuentas2: Spinner
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Acts only on a position change, tracked in the shared IntRef.
        if (spinnerCuentas2CurrentSelection.element != position) {
            // The same item in both spinners moves the first one to position 0, mirroring the
            // other listener.
            if (spinnerCuentas.selectedItem == spinnerCuentas2.selectedItem && spinnerCuentas2.selectedItem != 0) spinnerCuentas.setSelection(0)
            spinnerCuentas2CurrentSelection.element = position
        }
    }
}
