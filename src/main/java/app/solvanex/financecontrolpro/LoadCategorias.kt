/*
 * Loads categories for the movement form and keeps its category widgets in step with the database.
 * The categories flow from the database's RegistrosDao is collected; each emitted list is copied
 * into the shared ListadoCategorias reference, then AddMovimiento.setupCategorias is launched on
 * the main thread with that reference and all the passed widgets and state.
 */
package app.solvanex.financecontrolpro

import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Suspends while the flow is collected and returns only if the categories flow completes.
 */
suspend fun loadCategorias(
    addMovimiento: AddMovimiento,
    ListadoCategorias: Ref.ObjectRef<ArrayList<Categoria>>,
    Array_categorias: Ref.ObjectRef<CategoriasArrayAdapter?>,
    spinner_categorias: Spinner,
    CatGroup: MaterialButtonToggleGroup,
    toggle_transf: MaterialButtonToggleGroup,
    radio_gasto: MaterialButton,
    GastoIngreso: Ref.ObjectRef<String>,
    radio_ingreso: MaterialButton,
    radio_transf: MaterialButton,
    titul_selec_cuentas: TextView,
    titul_selec_cuentas2: TextView,
    spinner_cuentas2: Spinner,
    titul_selec_categorias: TextView,
    switch_presupuesto: CheckBox
) {
    val dao = addMovimiento.database.RegistrosDao()
    val categorias = dao.getCategorias()
    categorias.collect(object : FlowCollector<List<Categoria>> {
        override suspend fun emit(value: List<Categoria>) {
            // A fresh ArrayList is stored so later changes to this list do not touch the emitted
            // list.
            ListadoCategorias.element = ArrayList(value)
            // Widget updates run on the main thread; emit does not wait for setupCategorias to
            // finish before the next emission.
            CoroutineScope(Dispatchers.Main).launch {
                addMovimiento.setupCategorias(
                    ListadoCategorias,
                    Array_categorias,
                    spinner_categorias,
                    CatGroup,
                    toggle_transf,
                    radio_gasto,
                    GastoIngreso,
                    radio_ingreso,
                    radio_transf,
                    titul_selec_cuentas,
                    titul_selec_cuentas2,
                    spinner_cuentas2,
                    titul_selec_categorias,
                    switch_presupuesto
                )
            }
        }
    })
}
