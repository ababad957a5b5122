/*
 * Turns the add-movement save button into a View.OnClickListener. The constructor captures the
 * form widgets, the adapter references and the owning AddMovimiento. Each click passes them,
 * together with the clicked view, to AddMovimiento.handleSaveClick.
 */
package app.solvanex.financecontrolpro

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import kotlin.jvm.internal.Ref

/**
 * Adapters and the expense/income flag are held as Ref.ObjectRef. handleSaveClick therefore sees
 * whatever the screen has stored in them when the click happens, not what they held when this
 * listener was created.
 */
class AddMovimientoSaveClickListener(
    private val amountInput: TextInputEditText,
    private val categoryRef: Ref.ObjectRef<CategoriasArrayAdapter?>,
    private val categorySpinner: Spinner,
    private val ownerView: View,
    private val accountRef: Ref.ObjectRef<CuentasArrayAdapter?>,
    private val accountSpinner: Spinner,
    private val budgetRef: Ref.ObjectRef<PresupuestosArrayAdapter?>,
    private val budgetSpinner: Spinner,
    private val account2Ref: Ref.ObjectRef<CuentasArrayAdapter?>,
    private val account2Spinner: Spinner,
    private val pendingBox: CheckBox,
    private val movimiento: AddMovimiento,
    private val radioTransf: MaterialButton,
    private val gastoIngresoRef: Ref.ObjectRef<String>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // No work happens here. The clicked view goes last, separate from ownerView, so the
        // handler receives both.
        AddMovimiento.handleSaveClick(
            amountInput,
            categoryRef,
            categorySpinner,
            ownerView,
            accountRef,
            accountSpinner,
            budgetRef,
            budgetSpinner,
            account2Ref,
            account2Spinner,
            pendingBox,
            movimiento,
            radioTransf,
            gastoIngresoRef,
            view,
        )
    }
}
