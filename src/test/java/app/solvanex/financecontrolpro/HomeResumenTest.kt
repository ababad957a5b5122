/*
 * Robolectric tests of the Home and Resumen tabs, of the bar chart views drawn on a recording
 * Canvas, and of the DAO queries behind the period charts. open() seeds a fixed set of movements
 * across this month, last month and 14 months back, then shows the chosen tab. Checks read amounts
 * from the rows the lists have laid out, formatted by money(). For Resumen, draws() takes the last
 * child added to resumen.canvas as the new chart, waits until it is laid out with the expected
 * totals per series, then draws it into a bitmap. The last two tests build the charts and call the
 * DAO directly, without an activity.
 */
package app.solvanex.financecontrolpro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.ui.home.HomeFragment
import app.solvanex.financecontrolpro.ui.resumen.ResumenFragment
import app.solvanex.financecontrolpro.ui.resumen.grafBarrasAnidado
import app.solvanex.financecontrolpro.ui.resumen.grafBarrasParalelo
import app.solvanex.financecontrolpro.ui.resumen.grafBarrasSimple
import app.solvanex.financecontrolpro.ui.resumen.grafCircularSimple
import app.solvanex.financecontrolpro.ui.resumen.grafLineasSimple
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeResumenTest {
    private val hoy = LocalDate.now()
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Ids kept from open(), so the Home test can add more movements later.
     */
    private var comida = 0L; private var banco = 0L

    /** This month: comida 30 and alquiler 500 (Banco), sueldo 1000; last month comida 20; 14 months ago sueldo 800. */
    private fun open(tab: Int): Fragment {
        Fixture.setupDone()
        comida = Fixture.categoria("Comida"); val alquiler = Fixture.categoria("Alquiler", fijvar = "Fijo")
        val sueldo = Fixture.categoria("Sueldo", "Ingreso", fijvar = "Fijo")
        banco = Fixture.cuenta("Banco")
        Fixture.movimiento(hoy.toString(), comida, 30.0, banco)
        Fixture.movimiento(hoy.toString(), alquiler, 500.0, banco)
        Fixture.movimiento(hoy.toString(), sueldo, 1000.0, banco)
        Fixture.movimiento(hoy.minusMonths(1).toString(), comida, 20.0, banco)
        Fixture.movimiento(hoy.minusMonths(14).toString(), sueldo, 800.0, banco)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        // A longer settle than the default, since these tabs load several queries on start.
        return Fixture.shownTab(activity, 200)
    }

    /** The amount shown on the first row of the list whose name is nombre, or null. */
    private fun shown(recycler: RecyclerView, nombre: String, name: Int = R.id.Nombre_elemento, amount: Int = R.id.Importe): String? =
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(name).text.toString() == nombre }?.findViewById<TextView>(amount)?.text?.toString()

    /**
     * The sign is dropped, so amounts compare without it; for example, a Resultado of 1000 - 530 =
     * 470 compares as money(470.0).
     */
    private fun money(x: Double) = FinanceApplication.formatomoneda.format(abs(x))

    @Test
    fun homeShowsMonthAndYearByLevel() {
        val home = open(R.id.navigation_home) as HomeFragment
        val recycler = home.requireView().findViewById<RecyclerView>(R.id.RecyclerHomeResumen)
        // The level names appear upper-cased on Home, so the string resources are upper-cased to
        // match.
        val gastos = activity.getString(R.string.valor_interno_gasto_p).uppercase()
        val ingresos = activity.getString(R.string.valor_interno_ingreso_p).uppercase()
        val resultado = activity.getString(R.string.valor_interno_resultado_s).uppercase()
        fun showsTotals(gasto: Double, ingreso: Double) = Fixture.waitFor {
            shown(recycler, gastos) == money(gasto) && shown(recycler, ingresos) == money(ingreso) &&
                shown(recycler, resultado) == money(ingreso - gasto)
        }
        // This month: expenses 30 + 500 = 530, income 1000, result 470.
        showsTotals(530.0, 1000.0)
        assertEquals(money(30.0), shown(recycler, "Comida"))

        // A Gastos row opens its fixed / variable rows
        val fijoVar = home.ListadoImportes.indices.filter { home.ListadoImportes[it].nivel == 12L && home.ListadoImportes[it].categoria_tipo == "Gasto" }
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // makes the !! fail.
        fun nameVisibility(pos: Int) = recycler.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.Nombre_elemento).visibility
        assertTrue(fijoVar.size == 2 && fijoVar.all { nameVisibility(it) == View.GONE })
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.Nombre_elemento).text.toString() == gastos }.performClick()
        Fixture.waitFor { fijoVar.all { nameVisibility(it) == View.VISIBLE } }

        val anioMes = home.requireView().findViewById<Spinner>(R.id.AnioMes)
        val periodo = home.requireView().findViewById<Spinner>(R.id.Periodo)
        anioMes.setSelection(1)  // Mensual, Anual
        Fixture.settle(100)
        // In Anual mode, last month's 20 counts only when it falls in the same year, as it does
        // not in January.
        showsTotals(530.0 + if (hoy.minusMonths(1).year == hoy.year) 20.0 else 0.0, 1000.0)
        // lista_fechas holds year strings; the year 14 months back holds only the 800 income.
        periodo.setSelection(home.lista_fechas.indexOf(hoy.minusMonths(14).year.toString()))
        Fixture.settle(100)
        showsTotals(0.0, 800.0)
        // Pausing and resuming must keep the chosen year, and its totals, on screen.
        controller.pause().resume()   // the chosen year stays chosen
        Fixture.settle(100)
        assertEquals(home.lista_fechas.indexOf(hoy.minusMonths(14).year.toString()), periodo.selectedItemPosition)
        showsTotals(0.0, 800.0)

        // A movement added through Home in the period shown updates that period's figures, and only those
        home.requireView().findViewById<View>(R.id.button_add_movi).performClick()
        // The AddMovimiento dialog is found by its tag and counts as ready once both spinners have
        // adapters.
        Fixture.waitFor { (home.parentFragmentManager.findFragmentByTag("NoticeDialogFragment") as? AddMovimiento)?.view
            ?.let { v -> listOf(R.id.spinner_categorias, R.id.spinner_cuentas).all { v.findViewById<Spinner>(it).adapter != null } } == true }
        val dialogo = home.parentFragmentManager.findFragmentByTag("NoticeDialogFragment") as AddMovimiento
        // The date is typed in formatofecha, which Fixture.reset sets to dd-MM-yyyy, 14 months
        // back, in the period shown.
        dialogo.requireView().findViewById<TextView>(R.id.Fecha).text =
            hoy.minusMonths(14).format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha))
        dialogo.requireView().findViewById<TextView>(R.id.Importe).text = "65.4"
        // Position 1 in each spinner is a first real entry; the totals below show the category
        // counts as an expense.
        dialogo.requireView().findViewById<Spinner>(R.id.spinner_categorias).setSelection(1)
        dialogo.requireView().findViewById<Spinner>(R.id.spinner_cuentas).setSelection(1)
        dialogo.requireView().findViewById<View>(R.id.button_aceptar).performClick()
        // Only the period shown updates the list: its figures reach the new total and stay there. Earlier
        // periods' figures arriving last is a race, so each further change of the movements runs it again
        fun staysAt(gasto: Double) {
            // The totals are reached, then checked again after a pause, so figures from another
            // period arriving late would show up.
            showsTotals(gasto, 800.0)
            Fixture.settle(200)
            assertEquals(listOf(money(gasto), money(800.0)), listOf(gastos, ingresos).map { shown(recycler, it) })
        }
        staysAt(65.4)
        (1..4).forEach { Fixture.movimiento(hoy.minusMonths(14).toString(), comida, 1.0, banco); staysAt(65.4 + it) }
    }

    /**
     * Set by the Resumen test before select, click and draws use it.
     */
    private lateinit var resumen: ResumenFragment

    private fun select(spinner: Int, position: Int) {
        resumen.requireView().findViewById<Spinner>(spinner).setSelection(position)
    }

    private fun click(button: Int) {
        resumen.requireView().findViewById<View>(button).performClick()
    }

    /**
     * Serie_raw of each chart kind; null for any other view, which makes draws() fail through its
     * !!.
     */
    private fun series(chart: View): List<List<Element_graf>>? = when (chart) {
        is grafBarrasSimple -> chart.Serie_raw; is grafBarrasAnidado -> chart.Serie_raw; is grafBarrasParalelo -> chart.Serie_raw
        is grafCircularSimple -> chart.Serie_raw; is grafLineasSimple -> chart.Serie_raw; else -> null
    }

    /** After action, a new chart of this kind is added, laid out, holding these totals per series, and draws. */
    private fun draws(kind: Class<out View>, vararg totals: Pair<String, Double>, action: (() -> Unit)? = null) {
        val canvas = resumen.canvas
        // Without an action, the chart already present at start-up counts as the new one.
        val before = if (action == null) 0 else canvas.childCount
        action?.invoke()
        Fixture.waitFor {
            val chart = canvas.getChildAt(canvas.childCount - 1)
            // Maps each series to the tipo of its first element and the sum of its amounts; with
            // no totals given, the chart must hold no series at all.
            canvas.childCount > before && kind.isInstance(chart) && chart.width > 0 && chart.height > 0 &&
                series(chart)!!.associate { it[0].tipo to it.sumOf { e -> e.importe } } == totals.toMap()
        }
        Fixture.settle(300)   // updates still in flight (start-up loads several) land before the next step
        val chart = canvas.getChildAt(canvas.childCount - 1)
        // Drawing into a bitmap the size of the chart runs its drawing code, so an exception there
        // fails the test.
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun resumenDrawsEachChartByTypeRangeAndDate() {
        resumen = open(R.id.navigation_resumen) as ResumenFragment
        val elementos = resumen.requireView().findViewById<RecyclerView>(R.id.RecyclerGrafico)
        val texto_error = resumen.requireView().findViewById<View>(R.id.texto_error)
        // Last month's 20 counts in this year's figures only when it falls in the same year.
        val m1 = if (hoy.minusMonths(1).year == hoy.year) 20.0 else 0.0
        // Mensual, this month, pie view: Gasto / Ingreso, then Gasto -> Fijo / Variable, then Total -> its categories
        draws(grafBarrasSimple::class.java, "Gasto" to 530.0, "Ingreso" to 1000.0)
        // List entries are named with a rank prefix, "1. " for the first.
        assertEquals(money(530.0), shown(elementos, "1. Gasto", R.id.NombElemento, R.id.Numero))
        draws(grafBarrasSimple::class.java, "Fijo" to 500.0, "Variable" to 30.0) { select(R.id.spinner_tipo, 1) }
        draws(grafCircularSimple::class.java, "Fijo" to 500.0, "Variable" to 30.0) { click(R.id.botongraph2) }
        draws(grafCircularSimple::class.java, "Alquiler" to 500.0, "Comida" to 30.0) { select(R.id.spinner_tipo, 4) }
        draws(grafBarrasSimple::class.java, "Alquiler" to 500.0, "Comida" to 30.0) { click(R.id.botongraph1) }
        // The rank of Alquiler and Comida is not fixed here, so each name is tried with prefix 1
        // and 2.
        assertEquals(listOf(money(500.0), money(30.0)), listOf("Alquiler", "Comida").map { c ->
            (1..2).firstNotNullOf { shown(elementos, "$it. $c", R.id.NombElemento, R.id.Numero) } })
        // Por meses, last 6 months, bar view: stacked categories, lines, then up to Gasto / Ingreso and down to Resultado
        draws(grafBarrasAnidado::class.java, "Alquiler" to 500.0, "Comida" to 50.0) { select(R.id.spinner_tramo, 2) }
        draws(grafLineasSimple::class.java, "Alquiler" to 500.0, "Comida" to 50.0) { click(R.id.botongraph2) }
        draws(grafLineasSimple::class.java, "Fijo" to 500.0, "Variable" to 50.0) { select(R.id.spinner_tipo, 1) }
        // Expenses in the window are 500 + 50 = 550.
        draws(grafLineasSimple::class.java, "Gasto" to 550.0, "Ingreso" to 1000.0) { select(R.id.spinner_tipo, 1) }
        draws(grafBarrasParalelo::class.java, "Gasto" to 550.0, "Ingreso" to 1000.0) { click(R.id.botongraph1) }
        // Result over the window: 1000 - 550 = 450.
        draws(grafBarrasAnidado::class.java, "Resultado" to 450.0) { select(R.id.spinner_tipo, 3) }
        // Anual: this year, then the year of the old income; Por años: last 5 years
        draws(grafBarrasSimple::class.java, "Gasto" to 530.0 + m1, "Ingreso" to 1000.0) { select(R.id.spinner_tramo, 1) }
        // The year 14 months back holds only the 800 income.
        draws(grafBarrasSimple::class.java, "Ingreso" to 800.0) {
            select(R.id.spinner_fecha, resumen.lista_fecha["Anual"]!!.indexOf(hoy.minusMonths(14).year.toString())) }
        // Over the last five years, income is 1000 + 800 = 1800 and expenses are 550.
        draws(grafBarrasParalelo::class.java, "Gasto" to 550.0, "Ingreso" to 1800.0) { select(R.id.spinner_tramo, 3) }
        // Mensual, the old month: no expenses there, so Gasto has nothing to draw or list
        select(R.id.spinner_tramo, 0)
        // Lets the switch back to Mensual land before its date list is used.
        Fixture.settle(200)
        draws(grafBarrasSimple::class.java, "Ingreso" to 800.0) {
            // Mensual entries are "yyyy-MM", taken as the first seven characters of the ISO date.
            select(R.id.spinner_fecha, resumen.lista_fecha["Mensual"]!!.indexOf(hoy.minusMonths(14).toString().substring(0, 7))) }
        // With no expenses in that month, the chart holds no series and the list has no rows, yet
        // no error text shows.
        draws(grafBarrasSimple::class.java) { select(R.id.spinner_tipo, 1) }
        assertEquals(0, elementos.adapter!!.itemCount)
        assertEquals(View.GONE, texto_error.visibility)
        // A negative amount cannot be drawn as a pie slice: texto_error and a (*) in the list tell so
        Fixture.movimiento(hoy.minusMonths(14).toString(), comida, -10.0, banco)
        draws(grafCircularSimple::class.java) { click(R.id.botongraph2) }
        assertEquals(View.VISIBLE, texto_error.visibility)
        // The pie cannot draw the negative share, so its list entry shows "(*)" instead of an
        // amount.
        assertEquals("(*)", shown(elementos, "1. Variable", R.id.NombElemento, R.id.Numero))
    }

    /** A canvas that keeps the texts drawn and the top and bottom of each rect. */
    private class Recorder(bitmap: Bitmap) : Canvas(bitmap) {
        /**
         * Only drawText and drawRect are recorded; every other drawing call runs as on a normal
         * Canvas.
         */
        val texts = mutableListOf<String>(); val ys = mutableListOf<Float>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
        override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) { ys += listOf(top, bottom) }
    }

    @Test
    fun barChartsScaleHoldsTheBarsAndLabelsTheirGridlines() {
        Fixture.reset()
        // Each amount becomes a series of its own, holding a single element.
        fun series(vararg importes: Double) = importes.map { mutableListOf(Element_graf("x", "2024-01", it)) }.toMutableList()
        // Draws the chart onto a 400 x 300 Recorder and returns it, so its texts and rect edges
        // can be read.
        fun drawn(chart: View) = Recorder(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)).also { chart.draw(it) }
        fun labels(vararg v: Double) = v.map { FinanceApplication.formatomoneda.format(it) }
        // With a negative amount the labels still read each gridline, from the top one down to the minimum
        assertEquals(labels(400.0, 140.0, -120.0, -380.0, -640.0, -900.0),
            drawn(grafBarrasSimple(Fixture.app(), series(300.0, -850.0), listOf(0, 0), 400, 300)).texts)
        // Only the last six texts are compared, the gridline labels; they span 4000 down to -2000
        // in steps of 1200.
        assertEquals(labels(4000.0, 2800.0, 1600.0, 400.0, -800.0, -2000.0),
            drawn(grafBarrasParalelo(Fixture.app(), series(3450.0, -1200.0), listOf(R.color.grey, R.color.grey), 400, 300)).texts.takeLast(6))
        // A stacked bar whose segments nearly or fully cancel out still draws inside the view
        for (importes in listOf(doubleArrayOf(1000.0, -900.0), doubleArrayOf(500.0, -500.0)))
            // Every recorded top and bottom must lie within the 300-pixel height for both
            // near-cancelling and fully cancelling segments.
            assertTrue(drawn(grafBarrasAnidado(Fixture.app(), series(*importes), listOf(0, 0), 400, 300)).ys.all { it in 0f..300f })
    }

    @Test
    fun chartWindowsEndAtTheChosenPeriod() {
        val dao = Fixture.setupDone()
        val comida = Fixture.categoria("Comida"); val alquiler = Fixture.categoria("Alquiler", fijvar = "Fijo")
        val sueldo = Fixture.categoria("Sueldo", "Ingreso", fijvar = "Fijo")
        val banco = Fixture.cuenta("Banco")
        // 2023-11-30 falls before the three months ending 2024-02, and 2024-03-01 falls after
        // them.
        Fixture.movimiento("2023-11-30", comida, 5.0, banco)    // before the 3 months ending 2024-02
        Fixture.movimiento("2023-12-01", comida, 10.0, banco)
        Fixture.movimiento("2024-01-15", sueldo, 900.0, banco)
        Fixture.movimiento("2024-02-29", alquiler, 500.0, banco)
        Fixture.movimiento("2024-03-01", comida, 7.0, banco)    // after them
        fun List<Element_graf>.txt() = map { "${it.tipo} ${it.mesAnio} ${it.importe}" }.sorted()
        // Window Dec 2023 to Feb 2024, expenses only: the income of January and the dates outside
        // the window are left out, while the leap day 2024-02-29 counts.
        assertEquals(listOf("Gasto 2023-12 10.0", "Gasto 2024-02 500.0"), dao.GetGastoIngresoMeses("Gasto", "02", "2024", 3).txt())
        assertEquals(listOf("Fijo 2024-02 500.0", "Variable 2023-12 10.0"), dao.GetFijoVarMeses("Gasto", "02", "2024", 3).txt())
        assertEquals(listOf("Alquiler 2024-02 500.0", "Comida 2023-12 10.0"), dao.GetCategoriasMeses("Gasto", "Total", "02", "2024", 3).txt())
        assertEquals(listOf("Comida 2023-12 10.0"), dao.GetCategoriaMeses("Gasto", "Variable", "Comida", "02", "2024", 3).txt())
        // Monthly results: December -10, January +900, February -500.
        assertEquals(listOf("Resultado 2023-12 -10.0", "Resultado 2024-01 900.0", "Resultado 2024-02 -500.0"),
            dao.GetResultadoMeses("02", "2024", 3).txt())
        // A one-year window ending 2024: 500 + 7 = 507 of expenses.
        assertEquals(listOf("Gasto 2024 507.0"), dao.GetGastoIngresoAnios("Gasto", "2024", 1).txt())
        // A two-year window of Variable Comida: 2023 is 5 + 10 = 15, and 2024 is 7.
        assertEquals(listOf("Comida 2023 15.0", "Comida 2024 7.0"), dao.GetCategoriasAnios("Gasto", "Variable", "2024", 2).txt())
        // 2023: -5 - 10 = -15; 2024: 900 - 500 - 7 = 393.
        assertEquals(listOf("Resultado 2023 -15.0", "Resultado 2024 393.0"), dao.GetResultadoAnios("2024", 2).txt())
    }
}
