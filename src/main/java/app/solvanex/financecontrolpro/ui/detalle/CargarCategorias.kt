/*
 * Keeps a category spinner in step with the database. Each list the categories flow emits is
 * copied into the shared reference and given a placeholder entry at index 0. The list is then
 * filtered by the selected type and handed to CategoriasSpinnerSetter on the view's lifecycle
 * scope.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.widget.Spinner

import androidx.lifecycle.lifecycleScope

import app.solvanex.financecontrolpro.Categoria
import app.solvanex.financecontrolpro.CategoriasArrayAdapter
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R

import java.util.ArrayList

import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

/**
 * Both Ref holders are shared with the caller, so the caller sees each new list, and a change to
 * tipoSelec takes effect at the next emission.
 */
class CargarCategorias(
    private val fragment: DetalleFragment,
    private val listaCategorias: Ref.ObjectRef<ArrayList<Categoria>>,
    private val tipoSelec: Ref.ObjectRef<String>,
    private val spinnerCategoria: Spinner
) {
    suspend fun cargar() {
        // collect suspends for as long as the flow emits, so cargar does not return while it is
        // active, and every emission rebuilds the adapter.
        fragment.database.RegistrosDao().getCategorias().collect { categorias ->
            listaCategorias.element = ArrayList(categorias)
            //Añadir el primer elemento para que por defecto salga indicado "Categoria"
            if (listaCategorias.element.size == 0) {
                // Icon and colour come from the first pair whose second element equals the
                // resource, and first() throws if no pair matches. With no stored categories the
                // placeholder also shows "- -" and the no-value text.
                listaCategorias.element.add(
                    0,
                    Categoria(
                        0,
                        fragment.getString(R.string.adapter_first_element_categoria),
                        FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }
                            .first()[0],
                        FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }
                            .first()[0],
                        "- -",
                        fragment.getString(R.string.adapter_first_element_no_value),
                        "",
                        0.0
                    )
                )
            } else {
                // With existing categories the placeholder keeps only its label, and those fields
                // stay blank.
                listaCategorias.element.add(
                    0,
                    Categoria(
                        0,
                        fragment.getString(R.string.adapter_first_element_categoria),
                        FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }
                            .first()[0],
                        FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }
                            .first()[0],
                        "",
                        "",
                        "",
                        0.0
                    )
                )
            }
            // Keeps entries with id 0, entries whose type equals tipoSelec, or every entry when it
            // is "All". For example, three rows with one matching type give two items: the
            // placeholder and that row.
            val adapter = CategoriasArrayAdapter(
                fragment.requireActivity(),
                R.layout.adapter_selec_cat,
                listaCategorias.element.filter { item ->
                    item.id == 0L || item.categoria_tipo == tipoSelec.element || tipoSelec.element == "All"
                }
            )

            // Runs on the view lifecycle scope, so the setter is cancelled together with the view.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                CategoriasSpinnerSetter(spinnerCategoria, adapter).load()
            }
        }
    }
}
