/*
 * Turns each category list from the flow into a UI refresh. The list is stored in the shared
 * holder, then setUpCategorias on AddPeriodico runs on the main thread with the stored views. The
 * holder is written before the UI job is queued. If two lists arrive before the first job runs,
 * both jobs read the newer list.
 */
package app.solvanex.financecontrolpro

import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects category lists and rebuilds the category views from each emission, holding every view
 * that setUpCategorias needs.
 */
class CategoriasFlowCollector(
    val ListadoCategorias: Ref.ObjectRef<ArrayList<Categoria>>, val addPeriodico: AddPeriodico,
    val Array_categorias: Ref.ObjectRef<CategoriasArrayAdapter>,
    val spinner_categorias: Spinner,
    val CatGroup: MaterialButtonToggleGroup,
    val toggle_transf: MaterialButtonToggleGroup,
    val radio_gasto: MaterialButton,
    val radio_ingreso: MaterialButton,
    val radio_transf: MaterialButton,
    val radio_liquid: MaterialButton,
    val titul_selec_cuentas: TextView,
    val titul_selec_cuentas2: TextView,
    val spinner_cuentas2: Spinner ,
    val titul_selec_categorias: TextView,
    val lay_importe: TextInputLayout
) : FlowCollector<List<Categoria>> {
    /**
     * Runs on the collecting coroutine. It returns as soon as the UI job is queued and does not
     * wait for setUpCategorias.
     */
    override suspend fun emit(value: List<Categoria>) {
        // Copies the emission into a new mutable ArrayList that is separate from the List object
        // the flow emitted.
        ListadoCategorias.element = ArrayList(value)
        // setUpCategorias touches views, so it is moved onto the main dispatcher here.
        CoroutineScope(Dispatchers.Main).launch {
            addPeriodico.setUpCategorias(
                ListadoCategorias,
                Array_categorias,
                spinner_categorias,
                CatGroup,
                toggle_transf,
                radio_gasto,
                radio_ingreso,
                radio_transf,
                radio_liquid,
                titul_selec_cuentas,
                titul_selec_cuentas2,
                spinner_cuentas2,
                titul_selec_categorias,
                lay_importe
            )
        }
    }
}
