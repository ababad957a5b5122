/*
 * Attaches the given CategoriasArrayAdapter to the category spinner when load runs; nothing else
 * is loaded.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.widget.Spinner
import app.solvanex.financecontrolpro.CategoriasArrayAdapter

class CategoriasSpinnerSetter(
    val spinnerCategoria: Spinner,
    val categoriasAdapter: CategoriasArrayAdapter,
) {
    suspend fun load() {

        spinnerCategoria.adapter = categoriasAdapter
    }
}
