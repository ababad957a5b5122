package app.solvanex.financecontrolpro

import android.content.Context

// Spinner adapter that shows each category with its icon and color
class CategoriasArrayAdapter(context: Context, layoutResource: Int, categorias: List<Categoria>) :
    IconoArrayAdapter<Categoria>(context, layoutResource, categorias, R.id.NombCategoria, R.id.Tipo_cat) {

    override fun fila(item: Categoria) =
        Fila(item.id, item.categoria_descr, item.categoria_tipo, item.categoria_icono, item.categoria_color)
}
