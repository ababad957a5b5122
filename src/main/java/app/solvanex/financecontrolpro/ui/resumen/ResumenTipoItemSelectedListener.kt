/*
 * Moves up or down the summary's type hierarchy from the type spinner. It keeps the fragment's
 * nivel and its tipos_selec path in step before each redraw.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.CategoriaColor
import app.solvanex.financecontrolpro.Element_graf

import kotlin.jvm.internal.Ref

class ResumenTipoItemSelectedListener(
    private val listaTiposSpinner: MutableList<MutableList<String>>,
    private val fragment: ResumenFragment,
    private val datosGraph: Ref.ObjectRef<List<Element_graf>>,
    private val listaTiposGraph: MutableList<MutableList<String>>,
    private val colores: MutableList<MutableList<Int>>,
    private val categoriaColor: Ref.ObjectRef<List<CategoriaColor>>,
    private val recyclerView: RecyclerView,
    private val root: View,
    private val textoError: TextView
) : AdapterView.OnItemSelectedListener {
    
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // "Detalle..." is ignored: no state changes and no redraw.
        if (listaTiposSpinner[fragment.nivel][position] != "Detalle...") {
            if (listaTiposSpinner[fragment.nivel][position] == "Subir nivel") {
                // The order matters: nivel drops first, and then the choice at the new, higher
                // level is cleared so it can be picked again. From nivel 2 this leaves nivel 1 and
                // tipos_selec[1] empty.
                fragment.nivel = fragment.nivel - 1
                fragment.tipos_selec[fragment.nivel] = ""
                fragment.actualiza_vista(listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError)
            } else {
                // The pick is stored at the current level before going one level deeper. From
                // nivel 0, choosing a type writes tipos_selec[0] and leaves nivel at 1.
                fragment.tipos_selec[fragment.nivel] = listaTiposSpinner[fragment.nivel][position]
                fragment.nivel = fragment.nivel + 1
                fragment.actualiza_vista(listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
