/*
 * Drives the limits tab of MainActivity under Robolectric and checks the rows it shows, the
 * dialogs its rows open and the savings goals saved from EditAhorro. Data comes from Fixture
 * categories, accounts and movements. Helpers always look up views through the current fragment,
 * because controller.recreate() replaces both the activity and the fragment, and tab() must be
 * called again after each recreation. The second test queries the DAO directly with fixed 2024
 * dates to pin period end dates, date lists and savings sums.
 */
package app.solvanex.financecontrolpro

import android.view.View
import android.widget.Button
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.ui.limites.LimitAdapter
import app.solvanex.financecontrolpro.ui.limites.LimitesFragment
import app.solvanex.financecontrolpro.ui.limites.VacioAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LimitesTest {
    /**
     * Both fields are reassigned after each recreation, since the old instances are discarded.
     */
    private lateinit var activity: MainActivity
    private lateinit var fragment: LimitesFragment

    /**
     * Expected amounts use the app's own money format, so the asserted text matches whatever the
     * locale formats.
     */
    private fun m(x: Double) = FinanceApplication.formatomoneda.format(x)

    /**
     * Creates a holder with view type 0 and binds position pos through the adapter directly, so
     * rows can be read without the RecyclerView laying out children. Each call builds a fresh
     * holder.
     */
    private fun holder(rv: Int, pos: Int): LimitAdapter.ItemViewHolder {
        val recycler = fragment.requireView().findViewById<RecyclerView>(rv)
        val adapter = recycler.adapter as LimitAdapter
        return adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, pos) }
    }

    /** Each row as "name spent/limit progress", or empty when the list holds no LimitAdapter. */
    private fun rows(rv: Int): List<String> {
        val adapter = fragment.requireView().findViewById<RecyclerView>(rv).adapter as? LimitAdapter ?: return emptyList()
        return (0 until adapter.itemCount).map { holder(rv, it) }
            .map { "${it.valor_categoria.text} ${it.valor_lim_men.text} ${it.barra_progreso.progress}" }
    }

    private fun spinner(id: Int) = fragment.requireView().findViewById<Spinner>(id)

    /**
     * T is reified so it can serve in the "is" check and in filterIsInstance. After a recreation
     * the last matching fragment is taken, so the newest instance is returned.
     */
    private inline fun <reified T> dialog(): T = Fixture.waitFor { activity.supportFragmentManager.fragments.any { it is T } }
        .let { activity.supportFragmentManager.fragments.filterIsInstance<T>().last() }

    /** Opens EditAhorro and waits until it has loaded the goals. */
    private fun editAhorro(): EditAhorro {
        fragment.requireView().findViewById<View>(R.id.edit_limiteahorro).performClick()
        val edit = dialog<EditAhorro>()
        // Clicking accept before its listener is attached would do nothing.
        Fixture.waitFor { edit.view != null && shadowOf(edit.requireView().findViewById<Button>(R.id.button_aceptar)).onClickListener != null }
        return edit
    }

    /** Takes the activity's limits tab, on opening and after a recreation. */
    private fun tab() {
        // The cast throws if the shown tab is not a LimitesFragment.
        fragment = Fixture.shownTab(activity) as LimitesFragment
    }

    @Test
    fun limitsAndSavingsCurrentAndHistory() {
        // Movements dated today fall in the current period of every limit type.
        val hoy = LocalDate.now()
        val dao = Fixture.setupDone()
        val comida = Fixture.categoria("Comida", tpLim = "Mensual", impLim = 200.0)
        val ocio = Fixture.categoria("Ocio", tpLim = "Quincenal", impLim = 100.0)
        val bus = Fixture.categoria("Bus", tpLim = "Semanal", impLim = 50.0)
        val sueldo = Fixture.categoria("Sueldo", "Ingreso")
        val banco = Fixture.cuenta("Banco")
        // Spending per limit: Comida 50 of 200 gives 25, Ocio 80 of 100 gives 80, and Bus 60 of 50
        // gives 120, which the bar caps at 100.
        for ((cat, importe) in listOf(comida to 50.0, ocio to 80.0, bus to 60.0, sueldo to 1000.0))
            Fixture.movimiento(hoy.toString(), cat, importe, banco)
        // This movement is last month's, so it appears only in the history, under the second date.
        Fixture.movimiento(hoy.minusMonths(1).toString(), comida, 150.0, banco)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_limites
        tab()

        // Current view: every limit of its own period with spent / limit and share (the bar stops at 100).
        Fixture.waitFor { rows(R.id.RecyclerCategorias) == listOf("Comida ${m(50.0)}/${m(200.0)} 25",
            "Ocio ${m(80.0)}/${m(100.0)} 80", "Bus ${m(60.0)}/${m(50.0)} 100") }
        // No savings goal has been entered yet, so the savings list holds the empty adapter.
        assertEquals(VacioAdapter::class.java, fragment.requireView().findViewById<RecyclerView>(R.id.RecyclerAhorro).adapter!!::class.java)

        // A row opens the movements of its period; its edit button opens the category.
        holder(R.id.RecyclerCategorias, 0).elemento.performClick()
        dialog<DetailMovimientos>()
        controller.recreate()   // a rotation brings the dialog back with its category and period
        activity = controller.get()
        tab()
        val detail = dialog<DetailMovimientos>()
        // The restored dialog keeps its type "Limite" and the Comida id.
        assertEquals(listOf("Limite", comida), listOf(detail.input_tipo, detail.input_ID))
        Fixture.waitFor { detail.view?.findViewById<RecyclerView>(R.id.RecyclerDetalleMovimientos)?.adapter is DetalleAdapterFecha }
        // Only the current period's 50 is listed, not last month's 150.
        assertEquals(listOf(50.0), detail.ListadoMovimientos.map { it.imp_movimiento })
        holder(R.id.RecyclerCategorias, 0).button_edit.performClick()
        assertEquals(comida, dialog<AddCategoria>().input_categoria.id)

        // History: monthly by default, newest month first; the date and type spinners change the rows.
        Fixture.waitFor { spinner(R.id.spinner_tipo_lim).adapter?.count == 4 }
        fragment.requireView().findViewById<View>(R.id.radio_historico).performClick()
        // History opens on Mensual and the newest month, where only Comida is Mensual: 50 of 200.
        Fixture.waitFor { rows(R.id.RecyclerCategorias) == listOf("Comida ${m(50.0)}/${m(200.0)} 25") }
        spinner(R.id.spinner_fecha).setSelection(1)
        // The second date is last month, where Comida spent 150 of 200, giving 75.
        Fixture.waitFor { rows(R.id.RecyclerCategorias) == listOf("Comida ${m(150.0)}/${m(200.0)} 75") }
        spinner(R.id.spinner_tipo_lim).setSelection(3)   // Anual, Mensual, Quincenal, Semanal
        Fixture.waitFor { rows(R.id.RecyclerCategorias) == listOf("Bus ${m(60.0)}/${m(50.0)} 100") }
        // The savings list is hidden in the history view.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.RecyclerAhorro).visibility)

        // Back to the current view, goals: an empty field is stored as 0 (no row) and shows empty again.
        fragment.requireView().findViewById<View>(R.id.radio_actual).performClick()
        var edit = editAhorro()
        edit.requireView().findViewById<TextInputEditText>(R.id.ImporteMensual).setText("1000")
        edit.requireView().findViewById<TextInputEditText>(R.id.ImporteAnual).setText("")
        edit.requireView().findViewById<Button>(R.id.button_aceptar).performClick()
        Fixture.waitFor { dao.getAjustes()!!.limitemensual == 1000.0 }
        assertEquals(0.0, dao.getAjustes()!!.limiteanual, 0.0)
        // This month's income of 1000 less the expenses 50 + 80 + 60 = 190 leaves 810, and 810 of
        // 1000 is 81. The empty annual goal is stored as 0, so there is no Anual row.
        Fixture.waitFor { rows(R.id.RecyclerAhorro) == listOf("Mensual ${m(810.0)}/${m(1000.0)} 81") }
        edit = editAhorro()
        // The stored goal comes back with two decimals, and the zero goal comes back as an empty
        // field.
        assertEquals(listOf("1000.00", ""), listOf(R.id.ImporteMensual, R.id.ImporteAnual)
            .map { edit.requireView().findViewById<TextInputEditText>(it).text.toString() })
        edit.requireView().findViewById<TextInputEditText>(R.id.ImporteMensual).setText("2000,5")   // a decimal comma
        edit.requireView().findViewById<Button>(R.id.button_aceptar).performClick()
        Fixture.waitFor { dao.getAjustes()!!.limitemensual == 2000.5 }
        Fixture.settle(500)   // the savings of the periods seen before must not come back
        // 810 of 2000.5 is about 40.5 percent, shown as 40.
        assertEquals(listOf("Mensual ${m(810.0)}/${m(2000.5)} 40"), rows(R.id.RecyclerAhorro))
    }

    /**
     * Blocks until the flow's first emission and returns it.
     */
    private fun <T> Flow<T>.now(): T = runBlocking { first() }

    @Test
    fun limitPeriodsDatesAndSavingsQueries() {
        val dao = Fixture.setupDone()
        val ocio = Fixture.categoria("Ocio", tpLim = "Quincenal", impLim = 100.0)
        val bus = Fixture.categoria("Bus", tpLim = "Semanal", impLim = 50.0)
        val sueldo = Fixture.categoria("Sueldo", "Ingreso")
        val banco = Fixture.cuenta("Banco")
        // February 2024 halves split at 29/2 = 14; 2024-03-03 is a Sunday.
        for ((fecha, cat, importe) in listOf(Triple("2024-02-14", ocio, 10.0), Triple("2024-02-15", ocio, 20.0),
                Triple("2024-02-29", ocio, 40.0), Triple("2024-03-03", bus, 5.0), Triple("2024-03-04", bus, 7.0),
                Triple("2024-03-10", sueldo, 100.0)))
            Fixture.movimiento(fecha, cat, importe, banco)
        Fixture.movimiento("2024-03-11", sueldo, 1000.0, banco, pendiente = "S")
        dao.update_ajustes(Fixture.ajustes().copy(limitemensual = 200.0, limiteanual = 1000.0))

        // Each row is reduced to the category id, the end date of its period and the amount spent
        // in it.
        fun limite(fecha: String, tipo: String) = dao.GetLimites(fecha, tipo).now().map { listOf(it.id, it.fecha, it.consumo) }
        assertEquals(listOf(listOf(ocio, "2024-02-14", 10.0)), limite("2024-02-01", "Quincenal"))
        // The second February half, from the 15th to the 29th, sums 20 + 40 = 60 and ends on
        // 2024-02-29.
        assertEquals(listOf(listOf(ocio, "2024-02-29", 60.0)), limite("2024-02-15", "Quincenal"))
        // 2024-02-27 falls in the week ending Sunday 2024-03-03, which holds only the 5.0.
        assertEquals(listOf(listOf(bus, "2024-03-03", 5.0)), limite("2024-02-27", "Semanal"))
        // The week ending 2024-03-10 starts on Monday the 4th, so it holds the 7.0.
        assertEquals(listOf(listOf(bus, "2024-03-10", 7.0)), limite("2024-03-10", "Semanal"))
        // Period end dates are listed newest first.
        assertEquals(listOf("2024-02-29", "2024-02-14"), dao.GetFechasLimites("Quincenal").now())
        assertEquals(listOf("2024-03-10", "2024-03-03"), dao.GetFechasLimites("Semanal").now())
        assertEquals(listOf("Anual", "Mensual", "Quincenal", "Semanal"), dao.GetTiposLimites().now())

        // Savings: income less expenses of the period, pending movements left out, against the goal.
        val ahorro = dao.GetAhorro("2024-03-20", "ALL").now()
        // For March, the income of 100 less Bus expenses 5 + 7 = 12 leaves 88, and 88 of 200 is
        // 0.44. For the year, 100 less 10 + 20 + 40 + 5 + 7 = 82 leaves 18, and 18 of 1000 is
        // 0.018. The pending 1000 of 2024-03-11 is left out of both.
        assertEquals(listOf(listOf("Anual", "2024-12-31", 18.0, 0.018f), listOf("Mensual", "2024-03-31", 88.0, 0.44f)),
            ahorro.map { listOf(it.categoria_descr, it.fecha, it.consumo, it.consumo_porc) })
        // "ALL" returns every type, and a type name narrows the result to that type's row.
        assertEquals(listOf("Mensual"), dao.GetAhorro("2024-03-20", "Mensual").now().map { it.categoria_descr })
    }
}
