/*
 * Subscribes to the category query from the Room DAO and passes each emitted list to a
 * CategoriasFlowCollector. The collector receives every view it needs to rebuild the category
 * selection. Flow.collect suspends until the flow completes, so this function keeps running for as
 * long as the query keeps emitting. The caller must launch it in a coroutine that is allowed to
 * stay suspended.
 */
package app.solvanex.financecontrolpro

import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.internal.Ref

/**
 * Passing Ref holders lets the collector replace the list and adapter objects, and the caller
 * still sees the new values.
 */
suspend fun cargarCategorias(
    addPeriodico: AddPeriodico,
    ListadoCategorias: Ref.ObjectRef<ArrayList<Categoria>>,
    Array_categorias: Ref.ObjectRef<CategoriasArrayAdapter>,
    spinner_categorias: Spinner,
    CatGroup: MaterialButtonToggleGroup,
    toggle_transf: MaterialButtonToggleGroup,
    radio_gasto: MaterialButton,
    radio_ingreso: MaterialButton,
    radio_transf: MaterialButton,
    radio_liquid: MaterialButton,
    titul_selec_cuentas: TextView,
    titul_selec_cuentas2: TextView,
    spinner_cuentas2: Spinner,
    titul_selec_categorias: TextView,
    lay_importe: TextInputLayout
) {
    // Cargar valores de Categorias a partir de Room (si los hay) y actualizar spinner_categorias
    addPeriodico.database.RegistrosDao().getCategorias()
        .collect(
            CategoriasFlowCollector(
                ListadoCategorias,
                addPeriodico,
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
        )
}
