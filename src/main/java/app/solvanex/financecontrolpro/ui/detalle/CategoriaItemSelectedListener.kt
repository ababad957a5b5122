/*
 * Turns a choice on the category spinner into a category id, writes it into the shared
 * categoriaSelec holder and has DetalleFragment rebuild the view with the current date, type,
 * account and budget filters.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.Categoria
import kotlin.jvm.internal.Ref

class CategoriaItemSelectedListener(
    val categoriaSelec : Ref.LongRef,
    val listaCategorias: Ref.ObjectRef<java.util.ArrayList<Categoria>>,
    val tipoSelec: Ref.ObjectRef<String>,
    val detalleFragment: DetalleFragment,
    val fechaSelec: Ref.ObjectRef<String>,
    val cuentaSelec: Ref.LongRef,
    val presupuestoSelec: Ref.LongRef,
    val recyclerView: RecyclerView,
    val rootView: View): AdapterView.OnItemSelectedListener{

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // la posición se refiere a la lista filtrada por tipo que muestra el spinner
        val listacategorias_filtrado : ArrayList<Categoria> = arrayListOf()
        listaCategorias.element.forEach {
            // Kept: the id 0 entry in every case, plus categories whose type equals tipoSelec, or
            // every category when tipoSelec is "All".
            if(     it.id == 0L ||
                it.categoria_tipo == tipoSelec.element || tipoSelec.element == "All") listacategorias_filtrado.add(it)

        }
        // get throws if position is beyond the filtered list, so this filter must match the
        // spinner's items.
        categoriaSelec.element = listacategorias_filtrado.get(position).id
        detalleFragment.actualiza_vista(fechaSelec, tipoSelec, categoriaSelec, cuentaSelec, presupuestoSelec, recyclerView, rootView)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
