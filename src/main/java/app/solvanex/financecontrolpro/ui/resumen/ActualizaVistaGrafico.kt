/*
 * Rebuilds the summary screen's chart area from the fragment's current state: it derives the
 * series for the selected level and period, then picks a chart view from the view mode and the
 * selected chart type, filters out empty series with their colours, and adds that view to the
 * canvas. The same pass writes the breadcrumb header, rewrites element types into display strings
 * for the legend adapter, rebuilds the type spinner and toggles the negative-values warning. The
 * fragment fields `nivel`, `vista`, `grafic_selec` and `tipos_selec` must be set before calling.
 * `input_grafico`, `colores_input`, `cadena_resumen` and `grafic_selec` are written here and read
 * later in the same call.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.Element_graf
import app.solvanex.financecontrolpro.R
import kotlin.jvm.internal.Ref

/**
 * `datosGraph` is read through its `element` field. `listaTiposGraph`, `colores` and
 * `listaTiposSpinner` are indexed by `nivel`, so each needs an entry for every level the fragment
 * can reach.
 */
internal fun actualizaVistaGrafico(fragment: ResumenFragment, listaTiposGraph: MutableList<MutableList<String>>, datosGraph: Ref.ObjectRef<List<Element_graf>>, colores: MutableList<MutableList<Int>>, recyclerView: RecyclerView, parentView: View, listaTiposSpinner: MutableList<MutableList<String>>, textoError: TextView) {

    // The period key is the year alone when no month is selected, and year, dash, month otherwise.
    fragment.guion = if (fragment.mes_selec == "") {""} else {"-"}
    // Each inner list of `input_grafico` is one series, and the first element's `tipo` names it.
    // Every colour filter below relies on `colores_input[i]` pairing with `input_grafico[i]`.
    fragment.input_grafico = contenedor_datos(listaTiposGraph[fragment.nivel],fragment.numelem_selec,fragment.aniomes,fragment.anio_selec+fragment.guion+fragment.mes_selec,datosGraph.element)

    //preparo los colores de barras/pie
    fragment.colores_input = emptyList()

    //preparo la variable que se pasara a recyclerview
    var listaGraficos = mutableListOf<MutableList<Element_graf>>()

    //en funcion de: modo de grafica 'vista' y nivel + tipo ('grafic_selec') selecciono los grafico correspondiente
    if (fragment.vista ==  "Pie") {
        //graficos 'circulo'===============================================================
        fragment.botongraph2.icon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.resumen_pie_chart_48px)

        //seteo los colores
        if (fragment.nivel == 1 && fragment.tipos_selec[0] == "Resultado") {
            // A Resultado breakdown gets one zero colour per series, for example three series give
            // [0,0,0]. With no series the range 0..-1 is empty, so the slice is empty too.
            fragment.colores_input = listOf(0,0,0,0,0).slice(0..fragment.input_grafico.size - 1)
        }else{
            // This takes the first n colours of the level's palette, one per series.
            fragment.colores_input = colores[fragment.nivel].slice(0..fragment.input_grafico.size - 1)
        }

        // Level 0 has no circular variant, so the selection is forced back to the first chart
        // type.
        if (fragment.nivel == 0){
            fragment.botonestipograf.check(R.id.botongraph1)
            fragment.botonestipograf.uncheck(R.id.botongraph2)
            fragment.botongraph2.isEnabled = false
            fragment.grafic_selec = 1
            // Series and colours are filtered with the same predicate on the original index to
            // keep them paired. For example, series [0,0],[5,0],[0,0] leave only the second series
            // and colour index 1.
            fragment.canvas.addView(grafBarrasSimple(fragment.context, fragment.input_grafico.filter { it.any { s -> s.importe != 0.0 } }.toMutableList(), fragment.colores_input.filterIndexed { index, _ -> fragment.input_grafico[index].any { it.importe != 0.0 } }, fragment.canvas.width, fragment.canvas.height))
        }else{
            // A level-1 Resultado breakdown locks the toggle onto the first button. Other
            // breakdowns at levels above 0 can switch.
            if (fragment.nivel == 1 && fragment.tipos_selec[0] == "Resultado"){
                //gr1 grafico -> nivel  1 + tipo = resultado
                fragment.botonestipograf.check(R.id.botongraph1)
                fragment.botonestipograf.uncheck(R.id.botongraph2)
                fragment.botongraph2.isEnabled = false
            }else{
                fragment.botongraph2.isEnabled = true
            }

            //elimino columnas vacias
            if (fragment.grafic_selec == 1){
                // Simple bars drop only all-zero series. The circular chart in the else branch
                // keeps only series with some positive amount, since a negative slice cannot be
                // drawn.
                fragment.canvas.addView(grafBarrasSimple(fragment.context, fragment.input_grafico.filter { it.any { s -> s.importe != 0.0 } }.toMutableList(), fragment.colores_input.filterIndexed { index, _ -> fragment.input_grafico[index].any { it.importe != 0.0 } }, fragment.canvas.width, fragment.canvas.height))

            } else {
                //gr2 grafico
                fragment.canvas.addView(grafCircularSimple(fragment.context, fragment.input_grafico.filter { it.any { s -> s.importe > 0.0 } }.toMutableList(), fragment.colores_input.filterIndexed { index, _ -> fragment.input_grafico[index].any { it.importe > 0.0 } }, fragment.canvas.width, fragment.canvas.height))
            }
        }

        // The legend gets the unfiltered series so it stays index-aligned with `colores_input`.
        // Empty series are removed later, when the adapter is built.
        listaGraficos = fragment.input_grafico.toMutableList()
        //graficos 'circulo'===============================================================
    } else if (fragment.vista ==  "Bar") {
        //graficos 'barras'================================================================
        fragment.botongraph2.icon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.resumen_line_chart_48px)

        //seteo los colores
        if (fragment.nivel == 1 && fragment.tipos_selec[0] == "Resultado") {
            fragment.colores_input = listOf(0,0,0,0,0).slice(0..fragment.input_grafico.size - 1)
        }else{
            fragment.colores_input = colores[fragment.nivel].slice(0..fragment.input_grafico.size - 1)
        }

        // At level 0, bar mode shows only the Gasto and Ingreso series.
        if (fragment.nivel == 0) {

            //conservo solo los datos basicos, las barras van juntas
            fragment.botongraph2.isEnabled = true

            // Parallel bars select series by the `tipo` of their first element. This assumes every
            // series is non-empty.
            if (fragment.grafic_selec == 1) {
                //creo el componente y lo aplico al canvas
                fragment.canvas.addView(grafBarrasParalelo(fragment.context, fragment.input_grafico.filter { it[0].tipo == "Gasto" || it[0].tipo == "Ingreso" }.toMutableList(), fragment.colores_input.filterIndexed { index, _ -> fragment.input_grafico[index][0].tipo in listOf("Gasto", "Ingreso").toMutableList() }, fragment.canvas.width, fragment.canvas.height))
            }else {
                // The line chart also drops Gasto/Ingreso series whose amounts are all zero.
                fragment.canvas.addView(grafLineasSimple(fragment.context, fragment.input_grafico.filter { (it[0].tipo == "Gasto" || it[0].tipo == "Ingreso") && it.any { s -> s.importe != 0.0 } }.toMutableList(), fragment.colores_input.filterIndexed { index, _ -> fragment.input_grafico[index][0].tipo in listOf("Gasto", "Ingreso") && fragment.input_grafico[index].any { s -> s.importe != 0.0 } }, fragment.canvas.width, fragment.canvas.height))
            }

            //conservo solo gasto e ingreso, tambien en los colores
            listaGraficos = fragment.input_grafico.filter { it[0].tipo == "Gasto" || it[0].tipo == "Ingreso" }.toMutableList()
            // Colours are narrowed with the same predicate so they still pair with
            // `listaGraficos`. The index still refers to `input_grafico`, because `colores_input`
            // was sliced to that length.
            fragment.colores_input = fragment.colores_input.filterIndexed { index, _ -> fragment.input_grafico[index][0].tipo in listOf("Gasto", "Ingreso").toMutableList() }

        }else{
            //los otros niveles las barras estan apiladas
            fragment.botongraph2.isEnabled = true

            // Above level 0, the first chart type stacks the series.
            if (fragment.grafic_selec == 1){

                //dependiendo la seleccion del nivel y tipo se grafican las columnas
                if (fragment.nivel == 3 || (fragment.nivel == 1 && fragment.tipos_selec[0] == "Resultado")) {
                    //bar1
                    fragment.canvas.addView(grafBarrasAnidado(fragment.context, fragment.input_grafico.filter {it.any { s -> s.importe != 0.0 } }.toMutableList(), fragment.colores_input.filterIndexed { index, _ -> fragment.input_grafico[index].any { it.importe != 0.0 } }, fragment.canvas.width, fragment.canvas.height))
                } else {
                    // Other stacked breakdowns keep only series with a positive amount. Level 3
                    // and Resultado keep any non-zero series, negatives included.
                    fragment.canvas.addView(grafBarrasAnidado(fragment.context, fragment.input_grafico.filter {it.any { s -> s.importe > 0.0 } }.toMutableList(), fragment.colores_input.filterIndexed { index, _ -> fragment.input_grafico[index].any { it.importe > 0.0 } }, fragment.canvas.width, fragment.canvas.height))
                }

                // The legend again receives every series, and zero filtering happens at adapter
                // creation.
                listaGraficos = fragment.input_grafico.toMutableList()
            }else{
                //bar2
                fragment.canvas.addView(grafLineasSimple(fragment.context, fragment.input_grafico.filter { it.any { s -> s.importe != 0.0 } }.toMutableList(),fragment.colores_input.filterIndexed { index, _ -> fragment.input_grafico[index].any { it.importe != 0.0 } }, fragment.canvas.width, fragment.canvas.height))
                // The line variant keeps all series for the legend as well.
                listaGraficos = fragment.input_grafico.toMutableList()
            }

        }
        //graficos 'barras'================================================================
    }

    //formacion de la descripcion del grafico  BUTTON

    //se traduce cada tipo a la informacion que representa
    if (fragment.nivel == 0) {
        // Level 0 shows a fixed general heading instead of a breadcrumb.
        fragment.cadena_resumen = fragment.getString(R.string.fragment_resumen_cabeceragraph_general).uppercase()
    } else {
        // The breadcrumb is rebuilt from scratch on each call, so it must be cleared before
        // appending.
        fragment.cadena_resumen = ""

        //dependiendo del nivel o de los tipos cojo unos strings u otros y los dejo en su forma mas visual. Se trata de hacer el texto mas legible para el usuario, dejarlo mas evidente
        val tipos_traducidos: MutableList<String> =
            fragment.tipos_selec.mapIndexed { index, z ->
                if (z == "") {
                    ""
                } else {
                    // Only the first two selected types are internal values that have
                    // translations. Deeper entries are names shown as stored.
                    if (index == 0 || index == 1) {
                        // Unknown values fall through unchanged.
                        when (z) {
                            "Resultado" -> fragment.getString(R.string.valor_interno_resultado_s)
                            "Gasto" -> fragment.getString(R.string.valor_interno_gasto_s)
                            "Ingreso" -> fragment.getString(R.string.valor_interno_ingreso_s)
                            "Fijo" -> fragment.getString(R.string.valor_interno_fijo_s)
                            "Variable" -> fragment.getString(R.string.valor_interno_variable_s)
                            "Total" -> fragment.getString(R.string.valor_interno_total_s)
                            else -> z
                        }
                    } else {
                        // Entries from the third position on are used verbatim.
                        z
                    }
                }
            }.toMutableList()

        // Non-empty types are joined with the arrow string. For example, ["Gasto","Fijo",""]
        // becomes the translated Gasto, the arrow, then the translated Fijo, all upper-cased.
        tipos_traducidos.forEach {
            if (it != "") {
                // The first piece has no leading arrow.
                if (fragment.cadena_resumen == "") {
                    fragment.cadena_resumen = (it).uppercase()
                } else {
                    // The whole accumulated string is upper-cased again at each step, so the
                    // result is fully upper-case.
                    fragment.cadena_resumen =
                        ((fragment.cadena_resumen) + fragment.getString(R.string.hardcode_str_flecha) + it).uppercase()
                }
            }
        }
    }

    //lo paso a la vista del boton
    fragment.texto_resumen.text = fragment.cadena_resumen
    //formacion de la descripcion del grafico  BUTTON

    //las leyendan van en otra vista, utilizo la logica de un recyclerview, para ello es necesario que este en un format concreto
    listaGraficos.forEach {
        // `tipo` is overwritten in place. `listaGraficos` holds the same element objects as
        // `input_grafico`, so both now carry display text. The raw-type filters above have already
        // run.
        it.forEach {s->
            if (fragment.nivel == 0 || fragment.nivel == 1) {
                // Translation happens only at levels 0 and 1, where types are internal values.
                // Types not listed, such as Total, keep their raw value.
                when (s.tipo) {
                    "Gasto" -> s.tipo = fragment.getString(R.string.valor_interno_gasto_s)
                    "Ingreso" -> s.tipo = fragment.getString(R.string.valor_interno_ingreso_s)
                    "Fijo" -> s.tipo = fragment.getString(R.string.valor_interno_fijo_s)
                    "Variable" -> s.tipo = fragment.getString(R.string.valor_interno_variable_s)
                    "Resultado" -> s.tipo = fragment.getString(R.string.valor_interno_resultado_s)
                }
            }
        }
    }
    //Creo el recyclerview
    recyclerView.adapter = ElementosAdapter(parentView.context, listaGraficos.filter { it.any { s -> s.importe != 0.0 } }, fragment.colores_input.filterIndexed { index, _ -> listaGraficos[index].any { it.importe != 0.0 } }, fragment.vista + fragment.grafic_selec, fragment.nivel, fragment.tipos_selec)

    //inicializo el spinner de categorias a partir de un objeto traducior

    val items: List<String> = listaTiposSpinner[fragment.nivel].filter { it != "" }.mapIndexed { index, s ->
        if (index == 0){
            // The first non-empty spinner entry becomes the detail action, whatever its value.
            fragment.getString(R.string.hardcore_str_detail)
        }else if (fragment.nivel != 0 && index == 1){
            // Above level 0, the second entry becomes the go-up-one-level action.
            fragment.getString(R.string.hardcore_str_subir_nivel)
        }else{
            // Translation is applied only at levels 0 and 1, matching the legend.
            if (fragment.nivel == 0 || fragment.nivel == 1) {
                when (s) {
                    "Gasto" -> fragment.getString(R.string.valor_interno_gasto_s)
                    "Ingreso" -> fragment.getString(R.string.valor_interno_ingreso_s)
                    "Fijo" -> fragment.getString(R.string.valor_interno_fijo_s)
                    "Variable" -> fragment.getString(R.string.valor_interno_variable_s)
                    "Resultado" -> fragment.getString(R.string.valor_interno_resultado_s)
                    "Total" -> fragment.getString(R.string.valor_interno_total_s)
                    else -> s
                }
            }else{
                // Deeper levels show category names unchanged.
                s
            }
        }
    }

    //Creo nuevo adaptador para mostrar el spinner
    fragment.spinner_tipo.adapter = SpinnerAdapterIcon(fragment.requireActivity(), R.layout.adapter_graf_tipo, items)

    //si hay negativos se los aviso al usuario
    if (listaGraficos.any {
            // `&&` binds tighter than `||`, so this reads as: Pie2, or Bar1 at level 2, or Bar1 at
            // level 1 with a non-Resultado breakdown. These are the charts that filter with `>
            // 0.0` and therefore hide negative amounts.
            it.any { s ->
                s.importe < 0.0 && (fragment.vista + fragment.grafic_selec == "Pie2" || fragment.vista + fragment.grafic_selec == "Bar1" && (fragment.nivel == 2 || (fragment.nivel == 1 && fragment.tipos_selec[0] != "Resultado")))
            }
        }) {
        // This warns that some negative amounts are not drawn in the current chart.
        textoError.visibility = View.VISIBLE
    } else {
        // The warning is hidden when nothing was dropped for being negative.
        textoError.visibility = View.GONE
    }
}
