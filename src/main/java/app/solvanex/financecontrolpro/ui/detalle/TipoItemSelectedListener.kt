/*
 * Handles selections in the movement type spinner. Each selection stores the chosen type and shows
 * or hides the category spinner. It then rebuilds the category adapter for that type and has the
 * fragment refresh the list from the shared filter holders.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.Categoria
import app.solvanex.financecontrolpro.CategoriasArrayAdapter
import app.solvanex.financecontrolpro.R
import kotlin.jvm.internal.Ref

class TipoItemSelectedListener(
    private val tipo_selec: Ref.ObjectRef<String>,
    private val lista_tipos: List<String>,
    private val spinner_categoria: Spinner,
    private val categoria_selec: Ref.LongRef,
    private val fragment: DetalleFragment,
    private val lista_categorias: Ref.ObjectRef<ArrayList<Categoria>>,
    private val fecha_selec: Ref.ObjectRef<String>,
    private val cuenta_selec: Ref.LongRef,
    private val presupuesto_selec: Ref.LongRef,
    private val recyclerView: RecyclerView,
    private val view: View
): AdapterView.OnItemSelectedListener {


    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        tipo_selec.element = lista_tipos[position]

        // Only types other than "All" and "Traspaso" allow filtering by category; for these two
        // the category spinner is hidden.
        if (tipo_selec.element != "All" && tipo_selec.element != "Traspaso") {
            //Habilitar Spinner Categoría
            spinner_categoria.visibility = View.VISIBLE
        } else {
            //Deshabilitar Spinner Categoría
            spinner_categoria.visibility = View.GONE
            // The category holder is set to 0, the id kept first by the filter below.
            spinner_categoria.setSelection(0)
            categoria_selec.element = 0
        }

        // The filter keeps the id-0 entry plus categories whose categoria_tipo equals the type,
        // and every category when the type is "All". For example, ids 0, 5 (type A) and 7 (type B)
        // with type A leave 0 and 5. The adapter is rebuilt even while the spinner is hidden.
        spinner_categoria.adapter = CategoriasArrayAdapter(
            fragment.requireActivity(), R.layout.adapter_selec_cat, lista_categorias.element!!
                .filter { it.id == 0L || it.categoria_tipo == tipo_selec.element || tipo_selec.element == "All" })

        // The refresh runs after the category holder may have been reset, so the new query uses
        // the cleared category.
        fragment.actualiza_vista(
            fecha_selec,
            tipo_selec,
            categoria_selec,
            cuenta_selec,
            presupuesto_selec,
            recyclerView,
            this.view
        )
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
