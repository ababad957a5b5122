/*
 * Forwards a tap on the save button of the add-periodic form to AddPeriodico.onSaveClicked,
 * together with the form's inputs, spinners and the tapped view. The adapter holders are passed as
 * Ref.ObjectRef objects rather than as adapters, so an adapter that setUpCategorias swaps in after
 * this listener is built can still be reached through the same holder.
 */
package app.solvanex.financecontrolpro

import android.view.View
import android.widget.Spinner

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import kotlin.jvm.internal.Ref

class AddPeriodicoOnClickListener(
                            private val textInput: TextInputEditText,
                            private val periodico: AddPeriodico,
                            private val arrayCategorias: Ref.ObjectRef< CategoriasArrayAdapter>,
                            private val spinnerCategorias: Spinner,
                            private val anchorView: View,
                            private val radioLiquid: MaterialButton,
                            private val arrayCuentas: Ref.ObjectRef< CuentasArrayAdapter>,
                            private val spinnerCuentas: Spinner,
                            private val arrayCuentas2: Ref.ObjectRef< CuentasArrayAdapter>,
                            private val spinnerCuentas2: Spinner,
                            private val importeText: TextInputEditText,
                            private val spinnerTipoRep: Spinner) : View.OnClickListener {

    override fun onClick(view: View) {
        // Arguments keep the constructor order, with the clicked view added last.
        AddPeriodico.onSaveClicked(
            textInput,
            periodico,
            arrayCategorias,
            spinnerCategorias,
            anchorView,
            radioLiquid,
            arrayCuentas,
            spinnerCuentas,
            arrayCuentas2,
            spinnerCuentas2,
            importeText,
            spinnerTipoRep,
            view
        )    }
}
