/*
 * Forwards clicks to ResumenFragment.handleClick together with the fragment's shared chart, list
 * and view references, so one handler serves every view this listener is attached to.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.CategoriaColor
import app.solvanex.financecontrolpro.Element_graf

import kotlin.jvm.internal.Ref

class ResumenFragmentOnClickListener(
    private val fragment: ResumenFragment,
    private val listaTiposSpinner: MutableList<MutableList<String>>,
    private val datosGraph: Ref.ObjectRef<List<Element_graf>>,
    private val listaTiposGraph: MutableList<MutableList<String>>,
    private val colores: MutableList<MutableList<Int>>,
    private val categoriaColor: Ref.ObjectRef<List<CategoriaColor>>,
    private val recyclerView: RecyclerView,
    private val root: View,
    private val textoError: TextView
) : View.OnClickListener {
    
    /**
     * The clicked view is passed last so handleClick can tell which view fired.
     */
    override fun onClick(view: View) {
        fragment.handleClick(listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError, view)
    }
}
