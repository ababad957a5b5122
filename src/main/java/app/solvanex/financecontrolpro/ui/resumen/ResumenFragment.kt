/*
 * Hosts the summary chart screen. onCreateView binds the views and fixes the starting selection:
 * pie view, level 0, monthly, current month and year, one period. It also builds the per-level
 * lists that are shared with the button listener and the loading coroutines, then starts the first
 * load with cargarFechas on the IO dispatcher. After the first resume, onResume redraws the last
 * chart from input_grafico and colores_input. contenedor_datos turns a flat list of amounts into
 * fixed-length series, one per type, with a zero for each period that has no data.
 */
package app.solvanex.financecontrolpro.ui.resumen

import app.solvanex.financecontrolpro.Element_graf
import app.solvanex.financecontrolpro.FinanceApplication

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.CategoriaColor
import app.solvanex.financecontrolpro.FinanceRoomDatabase
import app.solvanex.financecontrolpro.MainActivity
import app.solvanex.financecontrolpro.R
import app.solvanex.financecontrolpro.RegistrosViewModel

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

import java.time.LocalDateTime

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Builds one series per type with the last numelem periods up to Fech_max (amount 0.0),
// then copies in the amounts from Datos that match period and type.
fun contenedor_datos(Tipos: List<String>, numelem: Int, MesesAnios:String, Fech_max:String, Datos:List<Element_graf>): MutableList<MutableList<Element_graf>> {

    // Holds one inner list per entry of Tipos, in the same order; each inner list is a time
    // series, oldest period first.
    var grafica = mutableListOf<MutableList<Element_graf>>()

    val formatterFecha = DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc)

    // Annual mode expects Fech_max as yyyy. Any mode other than "A" or "M", or an empty Tipos,
    // returns an empty list, and numelem of 0 or less gives empty series.
    if (MesesAnios == "A") {
        Tipos.forEachIndexed { index, s ->
            grafica.add(mutableListOf())
            for (numval in 0 until numelem) {
                // The offset -numelem+numval+1 runs from -(numelem-1) up to 0. With numelem 3 it
                // is -2, -1, 0, so the series covers the two years before Fech_max and Fech_max
                // itself, each starting at 0.0.
                grafica[index].add( Element_graf(s, LocalDate.parse("$Fech_max-01-01",DateTimeFormatter.ofPattern("yyyy-MM-dd")).plusYears((-numelem+numval+1).toLong()).format(
                    DateTimeFormatter.ofPattern("yyyy")),0.0))
            }
        }
        // Each slot is checked against all of Datos and takes the amount whose period key and type
        // both match. With duplicates the last match wins; entries outside the window or of types
        // not in Tipos are ignored.
        grafica.forEach { serie ->
            for (i in 0 until serie.size) {
                Datos.forEach { dato ->
                    if (serie[i].mesAnio == dato.mesAnio && serie[i].tipo == dato.tipo) {
                        serie[i].importe = dato.importe
                    }
                }
            }
        }
    }
    else if (MesesAnios == "M") {
        Tipos.forEachIndexed { index, s ->
            grafica.add(mutableListOf())
            for (numval in 0 until numelem) {
                // Monthly mode expects Fech_max as yyyy-MM and adds -01 so it can be parsed. With
                // numelem 6 the offsets -5 to 0 give the six months ending at Fech_max, keyed as
                // yyyy-MM to match Datos.
                grafica[index].add( Element_graf(s, LocalDate.parse("$Fech_max-01",DateTimeFormatter.ofPattern("yyyy-MM-dd")).plusMonths((-numelem+numval+1).toLong()).format(
                    DateTimeFormatter.ofPattern("yyyy-MM")),0.0))
            }
        }
        grafica.forEach { serie ->
            for (i in 0 until serie.size) {
                Datos.forEach { dato ->
                    if (serie[i].mesAnio == dato.mesAnio && serie[i].tipo == dato.tipo) {
                        serie[i].importe = dato.importe
                    }
                }
                // This must follow the matching loop for the slot, because Datos is compared
                // against the yyyy-MM key that this line overwrites with the formatofecha_reduc
                // form.
                serie[i].mesAnio = formatterFecha.format(YearMonth.parse(serie[i].mesAnio,DateTimeFormatter.ofPattern("yyyy-MM")).atDay(1))
            }
        }
    }
    // toMutableList returns a new outer list holding the same inner series.
    return grafica.toMutableList()
}

/**
 * Keeps the current chart selection in public fields that actualizaVistaDatos reads directly.
 * onCreateView sets every lateinit field except input_grafico, colores_input, cadena_resumen and
 * guion.
 */
class ResumenFragment : Fragment() {

    /**
     * Copied from canvas once in onCreateView and used by most chart branches in onResume. The
     * circular and nested bar branches read canvas.width and canvas.height when they draw instead.
     */
    var canvasheigth = 0
    var canvaswidth = 0
    lateinit var cadena_resumen: String
    /**
     * Series to draw, one inner list per type, parallel by index with colores_input. Both must be
     * assigned before any onResume after the first, because that redraw reads them.
     */
    lateinit var input_grafico: MutableList<MutableList<Element_graf>>
    /**
     * Either "Pie" or "Bar". It chooses the spinner options in actualizaVistaDatos and the chart
     * family in onResume.
     */
    lateinit var vista: String
    /**
     * Drill-down depth from 0 to 3. It indexes the per-level lists, and level n reads tipos_selec
     * slots 0 to n-1.
     */
    var nivel: Int = 0
    lateinit var tipos_selec: MutableList<String>
    lateinit var tramo_selec: String
    /**
     * "M" selects monthly queries and "A" annual ones; actualizaVistaDatos runs no query for any
     * other value.
     */
    lateinit var aniomes: String
    lateinit var mes_selec: String
    lateinit var anio_selec: String
    lateinit var guion: String
    var numelem_selec: Int = 0
    /**
     * Holds 1 or 2, set by handleClick from the button pressed, and picks between the two chart
     * kinds in onResume.
     */
    var grafic_selec: Int = 0
    lateinit var canvas: FrameLayout
    lateinit var spinner_tramo: Spinner
    lateinit var spinner_fecha: Spinner
    lateinit var spinner_tipo: Spinner
    lateinit var texto_resumen: TextView
    lateinit var botongraph1: MaterialButton
    lateinit var botongraph2: MaterialButton
    lateinit var botonestipograf: MaterialButtonToggleGroup
    lateinit var fecha_formated: String
    lateinit var formatter: DateTimeFormatter
    lateinit var lista_tramo : List<String>
    /**
     * Date spinner entries per tramo. The keys match lista_tramo, which onResume relies on when it
     * unwraps the lookup with !!.
     */
    lateinit var lista_fecha : Map<String, MutableList<String>>
    lateinit var colores_input: List<Int>
    /**
     * True from view creation until the first onResume, which only clears it; later resumes redraw
     * the chart.
     */
    var carga_inicial : Boolean = true

    lateinit var database: FinanceRoomDatabase
    lateinit var regVM: RegistrosViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        carga_inicial = true
        (activity as MainActivity).setActionBarTitle(getString(R.string.bottom_nav_graficos))
        val root = inflater.inflate(R.layout.fragment_resumen, container, false)

        // Database and ViewModel
        database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)
        // A new RegistrosViewModel wraps the DAO on every view creation.
        regVM = RegistrosViewModel(database.RegistrosDao())

        canvas = root.findViewById(R.id.canvas)
        spinner_tramo = root.findViewById(R.id.spinner_tramo)
        spinner_fecha = root.findViewById(R.id.spinner_fecha)
        spinner_tipo = root.findViewById(R.id.spinner_tipo)
        texto_resumen = root.findViewById(R.id.texto_resumen)
        botongraph1 = root.findViewById(R.id.botongraph1)
        botongraph2 = root.findViewById(R.id.botongraph2)
        botonestipograf = root.findViewById(R.id.botonestipograf)
        val texto_error = root.findViewById<TextView>(R.id.texto_error)

        canvasheigth = canvas.height
        canvaswidth = canvas.width
        // Converts dp to pixels: on a density-2.0 screen the dropdown shifts 112 px left and 104
        // px down.
        spinner_tipo.setDropDownHorizontalOffset((resources.displayMetrics.density * -56).toInt());
        spinner_tipo.setDropDownVerticalOffset((resources.displayMetrics.density * 52).toInt());
        texto_resumen.isSelected = true

        //Initial Selected items value
        val todayDate = LocalDateTime.now().toLocalDate()
        formatter = DateTimeFormatter.ofPattern(FinanceApplication.formatofecha)
        // Today is formatted and then parsed back with the same formatter to get month and year,
        // so formatofecha must hold a full date for LocalDate.parse to succeed.
        fecha_formated = todayDate.format(formatter)
        vista = "Pie"
        nivel = 0
        // One slot for each level that can be chosen before reaching level 3.
        tipos_selec = mutableListOf("", "", "")
        numelem_selec = 1
        tramo_selec = "Mensual"
        aniomes = "M"
        mes_selec = DateTimeFormatter.ofPattern("MM").format(LocalDate.parse(fecha_formated, formatter))
        anio_selec = DateTimeFormatter.ofPattern("yyyy").format(LocalDate.parse(fecha_formated, formatter))
        grafic_selec = 1

        // Series names per level, passed on as listaTiposGraph. Levels 2 and 3 start empty and
        // actualizaVistaDatos fills them with category names.
        val tipos_input = mutableListOf<MutableList<String>>()
        tipos_input.add(mutableListOf("Gasto", "Ingreso"))
        tipos_input.add(mutableListOf("Fijo", "Variable", "Resultado"))
        tipos_input.add(mutableListOf())
        tipos_input.add(mutableListOf())

        // Spinner options per level, passed on as listaTiposSpinner. actualizaVistaDatos replaces
        // the current level's entry each time it runs.
        val tabla_nombre = mutableListOf<MutableList<String>>()
        tabla_nombre.add(mutableListOf("Detalle...", "Gasto", "Ingreso", "Resultado"))
        tabla_nombre.add(mutableListOf("Detalle...", "Subir nivel", "Fijo", "Variable", "Total"))
        tabla_nombre.add(mutableListOf("Detalle...", "Subir nivel"))
        tabla_nombre.add(mutableListOf("Detalle...", "Subir nivel"))

        lista_tramo = listOf("Mensual", "Anual", "Por meses", "Por años")
        lista_fecha = mapOf(
            "Mensual" to mutableListOf(DateTimeFormatter.ofPattern("yyyy-MM").format(LocalDate.parse(fecha_formated, formatter))),
            "Anual" to mutableListOf(DateTimeFormatter.ofPattern("yyyy").format(LocalDate.parse(fecha_formated, formatter))),
            "Por meses" to mutableListOf("6 meses", DateTimeFormatter.ofPattern("yyyy").format(LocalDate.parse(fecha_formated, formatter))),
            "Por años" to mutableListOf("5 años"))
        // Ref.ObjectRef lets the coroutines swap the whole list while the listener and the
        // fragment keep the same holder.
        val listaDatosIniciales = Ref.ObjectRef<List<Element_graf>>().apply { element = listOf() }
        // Color resource ids per level. actualizaVistaDatos clears levels 2 and 3 and refills them
        // from category colors.
        val colores_elementos = mutableListOf<MutableList<Int>>()
        colores_elementos.add(mutableListOf(R.color.yellow, R.color.blue_200, R.color.green, R.color.red))
        colores_elementos.add(mutableListOf(R.color.blue_700, R.color.teal_700, R.color.red, R.color.blue_900, R.color.teal_900))
        colores_elementos.add(mutableListOf(R.color.blue_700, R.color.teal_700, R.color.red, R.color.blue_900, R.color.teal_900))
        colores_elementos.add(mutableListOf())
        val listaCategorias = Ref.ObjectRef<List<CategoriaColor>>().apply { element = listOf() }

        val RecyclerGrafico = root.findViewById<RecyclerView>(R.id.RecyclerGrafico)
        val layoutManagerGra = GridLayoutManager(getContext(), 2)
        RecyclerGrafico.layoutManager = layoutManagerGra

        // One listener serves both chart buttons. It gets the shared lists and holders in the same
        // order that actualiza_vista takes them.
        val botonesListener = ResumenFragmentOnClickListener(this, tabla_nombre, listaDatosIniciales, tipos_input, colores_elementos, listaCategorias, RecyclerGrafico, root, texto_error)
        botongraph1.setOnClickListener(botonesListener)
        botongraph2.setOnClickListener(botonesListener)

        // The first load runs on the IO dispatcher inside the view's lifecycle scope, so it stops
        // if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {  // Coroutine Iniciar gráficos
            withContext(Dispatchers.IO) {
                cargarFechas(this@ResumenFragment, tabla_nombre,listaDatosIniciales,tipos_input, colores_elementos, listaCategorias, RecyclerGrafico, root, texto_error)
            }
        }
        return root
    }

    // Launched in viewLifecycleOwner's scope, so it is cancelled when the view is destroyed. The
    // lists are the ones built in onCreateView, shared with the listeners.
    fun actualiza_vista(listaTiposSpinner: MutableList<MutableList<String>>, datosGraph: Ref.ObjectRef<List<Element_graf>>, listaTiposGraph: MutableList<MutableList<String>>, colores: MutableList<MutableList<Int>>, categoriaColor: Ref.ObjectRef<List<CategoriaColor>>, recyclerView: RecyclerView, root: View, textoError: TextView) {
        viewLifecycleOwner.lifecycleScope.launch {  // Coroutine Actualiza gráficos
            actualizaVista(this@ResumenFragment, listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError)
        }
    }

    fun handleClick(listaTiposSpinner: MutableList<MutableList<String>>, datosGraph: Ref.ObjectRef<List<Element_graf>>, listaTiposGraph: MutableList<MutableList<String>>, colores: MutableList<MutableList<Int>>, categoriaColor: Ref.ObjectRef<List<CategoriaColor>>, recyclerView: RecyclerView, root: View, textoError: TextView, view: View) {
        // botongraph2 selects chart kind 2 and any other view selects kind 1; the data is then
        // reloaded with the shared lists.
        grafic_selec = if (view.id == R.id.botongraph2) 2 else 1
        actualiza_vista(listaTiposSpinner, datosGraph, listaTiposGraph, colores, categoriaColor, recyclerView, root, textoError)
    }

    override fun onResume() {
        super.onResume()
        // The first resume after view creation only clears the flag. Later resumes rebuild the
        // date spinner for the current tramo and draw the last chart again into canvas.
        if (carga_inicial) {
            carga_inicial = false
        } else {

            val guideline = requireView().findViewById<androidx.constraintlayout.widget.Guideline>(R.id.guideline)
            guideline.setGuidelinePercent(0.8f)  // Establecer el porcentaje de la guía
            if (tramo_selec == "Mensual") {
                // Monthly entries are yyyy-MM. Adding -01 makes a full date that is then shown in
                // the formatofecha_reduc format.
                spinner_fecha.adapter =  SpinnerAdapter_custom(requireActivity(), R.layout.adapter_graf_tipo, (lista_fecha.get(tramo_selec)!!.map{DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc).format(LocalDate.parse(it+"-01",DateTimeFormatter.ofPattern("yyyy-MM-dd")))}).toList())
            }
            if (tramo_selec == "Por meses") {
                spinner_fecha.adapter =  SpinnerAdapter_custom(requireActivity(), R.layout.adapter_graf_tipo, lista_fecha.get(tramo_selec)!!.toList())
            }
            if (tramo_selec == "Anual" || tramo_selec == "Por años") {
                spinner_fecha.adapter =  SpinnerAdapter_custom(requireActivity(), R.layout.adapter_graf_tipo, lista_fecha.get(tramo_selec)!!.toList())
            }

            // input_grafico and colores_input are parallel by index, so each branch filters both
            // with the same predicate to keep them aligned. For example, with 3 series where the
            // second is all zeros, both lists drop index 1, leaving 2 series and 2 colors.
            when (vista) {
                "Pie" -> if (nivel == 0) {
                             // At pie level 0 every series with at least one non-zero amount is
                             // drawn as simple bars, with its color. A vista other than "Pie" or
                             // "Bar" draws nothing.
                             canvas.addView(
                                    grafBarrasSimple(
                                        context,
                                        input_grafico.filter { it.filter{it.importe != 0.0}.isNotEmpty() }.toMutableList(),
                                        colores_input.mapIndexedNotNull { index, any -> if (input_grafico[index].filter { it.importe != 0.0 }.isNotEmpty()) any else null },
                                        canvaswidth,
                                        canvasheigth
                                    )
                                )
                         } else {
                             if (grafic_selec == 1) {
                                 canvas.addView(
                                     grafBarrasSimple(
                                         context,
                                         input_grafico.filter { it.filter { it.importe != 0.0 }.isNotEmpty() }.toMutableList(),
                                         colores_input.mapIndexedNotNull { index, any -> if (input_grafico[index].filter { it.importe != 0.0 }.isNotEmpty()) any else null },
                                         canvaswidth,
                                         canvasheigth
                                     )
                                 )
                             } else {
                                 // The circular chart keeps only series with at least one positive
                                 // amount, so series that are all zero or negative are dropped
                                 // along with their colors.
                                 canvas.addView(
                                     grafCircularSimple(
                                         context,
                                         input_grafico.filter { it.filter { it.importe > 0 }.isNotEmpty() }.toMutableList(),
                                         colores_input.mapIndexedNotNull { index, any -> if (input_grafico[index].filter { it.importe > 0 }.isNotEmpty()) any else null },
                                         canvas.width,
                                         canvas.height
                                     )
                                 )
                             }
                         }
                "Bar" -> if (nivel == 0) {
                            if (grafic_selec == 1) {
                                 // Parallel bars keep the Gasto and Ingreso series even when every
                                 // amount is zero. it[0] needs each series to have at least one
                                 // element.
                                 canvas.addView( grafBarrasParalelo(
                                                context, input_grafico.filter {
                                                    it[0].tipo == "Gasto" ||
                                                            it[0].tipo == "Ingreso"
                                                }.toMutableList(), colores_input.filterIndexed { index, any ->
                                                    input_grafico[index][0].tipo == "Gasto" || input_grafico[index][0].tipo == "Ingreso"
                                                }, canvaswidth,canvasheigth ) )
                            } else {
                                // A series is drawn as a line only when it is Gasto or Ingreso and
                                // has at least one non-zero amount.
                                canvas.addView(
                                    grafLineasSimple(
                                        context,
                                        input_grafico.filter {
                                            (it[0].tipo == "Gasto" ||
                                                    it[0].tipo == "Ingreso") && it.filter { it.importe != 0.0 }.isNotEmpty()
                                        }.toMutableList(),
                                        colores_input.filterIndexed { index, any ->
                                            (input_grafico[index][0].tipo == "Gasto" ||
                                                    input_grafico[index][0].tipo == "Ingreso") && input_grafico[index].filter { it.importe != 0.0 }.isNotEmpty()
                                        },
                                        canvaswidth,
                                        canvasheigth
                                    )
                                )
                             }
                         } else {
                            if (grafic_selec == 1) {
                                // At level 3 any non-zero amount keeps a series, negative ones
                                // included; at levels 1 and 2 only series with a positive amount
                                // are kept.
                                if (nivel == 3) {
                                    canvas.addView(
                                        grafBarrasAnidado(
                                            context,
                                            input_grafico.filter { it.filter { it.importe != 0.0}.isNotEmpty()}.toMutableList(),
                                            colores_input.filterIndexed { index, any -> input_grafico[index].filter { it.importe != 0.0}.isNotEmpty()},
                                            canvas.width,
                                            canvas.height
                                        )
                                    )
                                } else {
                                    canvas.addView(
                                        grafBarrasAnidado(
                                            context,
                                            input_grafico.filter { it.filter { it.importe > 0.0}.isNotEmpty()}.toMutableList(),
                                            colores_input.filterIndexed { index, any -> input_grafico[index].filter { it.importe > 0.0}.isNotEmpty()},
                                            canvas.width,
                                            canvas.height
                                        )
                                    )
                                }
                            } else {
                                // Lines at levels 1 to 3 keep every series with a non-zero amount,
                                // whatever its type.
                                canvas.addView(
                                    grafLineasSimple(
                                        context,
                                        input_grafico.filter { it.filter { it.importe != 0.0}.isNotEmpty()}.toMutableList(),
                                        colores_input.filterIndexed { index, any -> input_grafico[index].filter { it.importe != 0.0}.isNotEmpty()},
                                        canvaswidth,
                                        canvasheigth
                                    )
                                )
                            }
                         }
            }
        }
    }

}
