/*
 * Recomputes the data for ResumenFragment's current drill-down level. It picks the spinner options
 * for that level and queries the amounts by month or by year, through the ViewModel at level 0 and
 * the DAO below it. For the category levels it also fills the parallel name and color lists. Each
 * level builds on the one above: level 1 filters by the level-0 type, level 2 by the types from
 * levels 0 and 1, and level 3 narrows the category list left by level 2 to the selected category.
 * Results go into the caller's shared lists and holders, and the chart refresh is then launched on
 * the view lifecycle scope.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.CategoriaColor
import app.solvanex.financecontrolpro.Element_graf
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

/**
 * Queries run on the caller's thread; actualizaVista calls this inside Dispatchers.IO.
 * listaTiposSpinner, listaTiposGraph and colores must each have an entry at index nivel, as the
 * four-entry lists built in onCreateView do for levels 0 to 3.
 */
fun actualizaVistaDatos(
    fragment: ResumenFragment,
    listaTiposSpinner: MutableList<MutableList<String>>,
    datosGraph: Ref.ObjectRef<List<Element_graf>>,
    listaTiposGraph: MutableList<MutableList<String>>,
    colores: MutableList<MutableList<Int>>,
    categoriaColor: Ref.ObjectRef<List<CategoriaColor>>,
    recyclerView: RecyclerView,
    vistaTodo: View,
    txtVistaError: TextView
) {
    // If aniomes is neither "M" nor "A", no query runs at any level and datosGraph keeps its
    // previous value.
    if (fragment.nivel == 0) {
        // The pie view leaves Resultado out of the spinner options; the bar view offers all three
        // types.
        if (fragment.vista == "Pie") {
            listaTiposSpinner[fragment.nivel] = mutableListOf(
                "Detalle...",
                "Gasto",
                "Ingreso"
            )
        } else {
            listaTiposSpinner[fragment.nivel] = mutableListOf(
                "Detalle...",
                "Gasto",
                "Ingreso",
                "Resultado"
            )
        }
        if (fragment.aniomes == "M") {
            datosGraph.element = fragment.regVM.getGastoIngresoMensual(
                fragment.mes_selec,
                fragment.anio_selec,
                fragment.numelem_selec
            )
        }
        if (fragment.aniomes == "A") datosGraph.element = fragment.regVM.getGastoIngresoAnual(
            fragment.anio_selec,
            fragment.numelem_selec
        )
    }

    // At level 1 the level-0 choice is in tipos_selec[0]. The monthly branch indexes it directly
    // and the annual branch uses nivel - 1, which is the same slot.
    if (fragment.nivel == 1) {
        if (fragment.aniomes == "M") {
            // For Resultado the query takes no type, and the spinner offers no option besides
            // detail and going back up.
            if (fragment.tipos_selec[0] == "Resultado") {
                listaTiposSpinner[fragment.nivel] = mutableListOf(
                    "Detalle...",
                    "Subir nivel"
                )
                datosGraph.element =
                    fragment.database.RegistrosDao().GetResultadoMeses(
                        fragment.mes_selec,
                        fragment.anio_selec,
                        fragment.numelem_selec
                    )
            } else {
                listaTiposSpinner[fragment.nivel] = mutableListOf(
                    "Detalle...",
                    "Subir nivel",
                    "Fijo",
                    "Variable",
                    "Total"
                )
                // Passes the level-0 type, for example Gasto, so that its Fijo and Variable
                // amounts are returned.
                datosGraph.element =
                    fragment.database.RegistrosDao().GetFijoVarMeses(
                        fragment.tipos_selec[fragment.nivel - 1],
                        fragment.mes_selec,
                        fragment.anio_selec,
                        fragment.numelem_selec
                    )
            }
        }
        if (fragment.aniomes == "A") {
            if (fragment.tipos_selec[fragment.nivel - 1] == "Resultado") {
                listaTiposSpinner[fragment.nivel] = mutableListOf(
                    "Detalle...",
                    "Subir nivel"
                )
                datosGraph.element =
                    fragment.database.RegistrosDao().GetResultadoAnios(
                        fragment.anio_selec,
                        fragment.numelem_selec
                    )
            } else {
                listaTiposSpinner[fragment.nivel] = mutableListOf(
                    "Detalle...",
                    "Subir nivel",
                    "Fijo",
                    "Variable",
                    "Total"
                )
                datosGraph.element =
                    fragment.database.RegistrosDao().GetFijoVarAnios(
                        fragment.tipos_selec[fragment.nivel - 1],
                        fragment.anio_selec,
                        fragment.numelem_selec
                    )
            }
        }
    }

    // Level 2 lists categories for the two types chosen above, for example tipos_selec starting
    // with Gasto, Fijo. The name and color lists for this level are emptied first because the loop
    // below appends to them.
    if (fragment.nivel == 2) {
        listaTiposSpinner[fragment.nivel] = mutableListOf("Detalle...", "Subir nivel")
        listaTiposGraph[fragment.nivel].clear()
        colores[fragment.nivel].clear()
        if (fragment.aniomes == "M") {
            datosGraph.element =
                fragment.database.RegistrosDao().GetCategoriasMeses(
                    fragment.tipos_selec[fragment.nivel - 2],
                    fragment.tipos_selec[fragment.nivel - 1],
                    fragment.mes_selec,
                    fragment.anio_selec,
                    fragment.numelem_selec
                )
            categoriaColor.element =
                fragment.database.RegistrosDao().GetCategoriasMesesColor(
                    fragment.tipos_selec[fragment.nivel - 2],
                    fragment.tipos_selec[fragment.nivel - 1],
                    fragment.mes_selec,
                    fragment.anio_selec,
                    fragment.numelem_selec
                ).map {
                    // Each stored color is replaced by the second item of the first list_colores
                    // row whose first item equals it. first() throws NoSuchElementException when
                    // no row matches.
                    CategoriaColor(
                        it.categoria,
                        FinanceApplication.list_colores.filter { cl -> cl[0] == it.color }
                            .first()[1]
                    )
                }
        }
        if (fragment.aniomes == "A") {
            datosGraph.element =
                fragment.database.RegistrosDao().GetCategoriasAnios(
                    fragment.tipos_selec[fragment.nivel - 2],
                    fragment.tipos_selec[fragment.nivel - 1],
                    fragment.anio_selec,
                    fragment.numelem_selec
                )
            categoriaColor.element =
                fragment.database.RegistrosDao().GetCategoriasAnioColor(
                    fragment.tipos_selec[fragment.nivel - 2],
                    fragment.tipos_selec[fragment.nivel - 1],
                    fragment.anio_selec,
                    fragment.numelem_selec
                ).map {
                    CategoriaColor(
                        it.categoria,
                        FinanceApplication.list_colores.filter { cl -> cl[0] == it.color }
                            .first()[1]
                    )
                }
        }
        // An empty result becomes one unnamed white entry, so this level's names and colors are
        // never empty.
        if (categoriaColor.element.isEmpty()) {
            categoriaColor.element = listOf(CategoriaColor("", R.color.white))
        }
        listaTiposGraph[fragment.nivel] = mutableListOf()
        // Appending names and colors together keeps listaTiposGraph[nivel] and colores[nivel]
        // aligned by index. In the bar view the names also follow the two fixed spinner options,
        // giving for two categories Detalle..., Subir nivel, first name, second name.
        categoriaColor.element.forEach {
            listaTiposGraph[fragment.nivel].add(it.categoria)
            colores[fragment.nivel].add(it.color)
            if (fragment.vista == "Bar") {
                listaTiposSpinner[fragment.nivel].add(it.categoria)
            }
        }
    }

    // Level 3 reuses categoriaColor as left by the level-2 call and keeps only the category in
    // tipos_selec[2]. Level 2 must therefore have been loaded with the same holder, or element[0]
    // below throws on an empty list.
    if (fragment.nivel == 3) {
        listaTiposGraph[fragment.nivel].clear()
        colores[fragment.nivel].clear()
        if (fragment.aniomes == "M") {
            datosGraph.element =
                fragment.database.RegistrosDao().GetCategoriaMeses(
                    fragment.tipos_selec[fragment.nivel - 3],
                    fragment.tipos_selec[fragment.nivel - 2],
                    fragment.tipos_selec[fragment.nivel - 1],
                    fragment.mes_selec,
                    fragment.anio_selec,
                    fragment.numelem_selec
                )
            categoriaColor.element = categoriaColor.element.filter { cl -> cl.categoria == fragment.tipos_selec[fragment.nivel - 1] }
        }
        if (fragment.aniomes == "A") {
            datosGraph.element =
                fragment.database.RegistrosDao().GetCategoriaAnios(
                    fragment.tipos_selec[fragment.nivel - 3],
                    fragment.tipos_selec[fragment.nivel - 2],
                    fragment.tipos_selec[fragment.nivel - 1],
                    fragment.anio_selec,
                    fragment.numelem_selec
                )
            categoriaColor.element = categoriaColor.element.filter { cl -> cl.categoria == fragment.tipos_selec[fragment.nivel - 1] }
        }
        // Only the first match is used, so this level always has exactly one name and one color.
        colores[fragment.nivel].add(categoriaColor.element[0].color)
        listaTiposGraph[fragment.nivel].add(categoriaColor.element[0].categoria)
    }

    // lifecycleScope runs on the main dispatcher, so the chart is redrawn on the main thread. The
    // coroutine is cancelled if the view is destroyed first.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        actualizaVistaGrafico(
            fragment,
            listaTiposGraph,
            datosGraph,
            colores,
            recyclerView,
            vistaTodo,
            listaTiposSpinner,
            txtVistaError
        )
    }
}
