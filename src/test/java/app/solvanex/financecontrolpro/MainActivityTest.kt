/*
 * Checks MainActivity's navigation under Robolectric: each bottom tab sets its destination and
 * toolbar title, each drawer item starts its admin activity, the toolbar bell switches icon once a
 * notification is inserted and opens VisualNotificaciones, and back closes the drawer before it
 * finishes the activity. The other two tests insert Periodico rows through the DAO, build the
 * activity and check the movements, last-repeat dates and alerts posted at start. Expected dates
 * are computed from today, so the assertions hold on any day.
 */
package app.solvanex.financecontrolpro

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun tabsDrawerBellAndBack() {
        val dao = Fixture.setupDone()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Fixture.settle()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        val navController = (activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        val toolbar = activity.findViewById<Toolbar>(R.id.my_toolbar)
        // Titles are in menu order, so titles[i] belongs to item i.
        val titles = listOf(R.string.bottom_nav_principal, R.string.bottom_nav_detalle, R.string.bottom_nav_objetivos,
            R.string.bottom_nav_presupuestos, R.string.bottom_nav_graficos)
        for (i in 0 until nav.menu.size()) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            Fixture.settle(100)
            assertEquals(nav.menu.getItem(i).itemId, navController.currentDestination!!.id)
            assertEquals(activity.getString(titles[i]), toolbar.title.toString())
        }

        val drawerMenu = activity.findViewById<NavigationView>(R.id.navigation_lateral).menu
        val screens = mapOf(R.id.boton_categorias to AdminCategorias::class.java, R.id.boton_cuentas to AdminCuentas::class.java,
            R.id.boton_recurrentes to AdminPeriodicos::class.java, R.id.boton_ajustes to AdminAjustes::class.java,
            R.id.boton_notificaciones to AdminAvisos::class.java)
        for ((item, screen) in screens) {
            // The handler is called directly rather than through a drawer click. Reading
            // nextStartedActivity consumes the intent, so each pass sees its own.
            activity.onNavigationItemSelected(drawerMenu.findItem(item))
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }

        val bell = toolbar.menu.findItem(R.id.notifications)
        assertEquals(R.drawable.button_notification_48px, shadowOf(bell.icon).createdFromResId)
        dao.insert_notificacion(Notificacion(1, "Gasto", "Sup100", "2026-01-01", "", "2026-01-01 10:00:00", "N", "CA"))
        // Inserting the notification alone must swap the bell icon.
        Fixture.waitFor { shadowOf(toolbar.menu.findItem(R.id.notifications).icon).createdFromResId == R.drawable.button_notification_important_48px }
        shadowOf(activity).clickMenuItem(R.id.notifications)
        assertEquals(VisualNotificaciones::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        nav.selectedItemId = R.id.navigation_home
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        // With the drawer open, the first back only closes it, and the second finishes the
        // activity.
        activity.onBackPressed()
        // No frames are drawn here, so the drawer's slide is stepped by hand.
        Fixture.waitFor { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun monthlyRepetitionWaitsForItsOwnDay() {
        val dao = Fixture.setupDone()
        val today = LocalDate.now()
        // Starts on a 31st and was last posted on an earlier day of last month: a month on from
        // that is due, but this month's 31st (or last day) is not, unless today is that day.
        val ultima = today.minusMonths(1).withDayOfMonth(1).toString()
        dao.insert_periodico(Periodico(0, Fixture.categoria("Alquiler"), "alquiler", 500.0, Fixture.cuenta("Banco"), 0, 0,
            "2020-01-31", "Mes", 1, ultima, "N"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The assertions check that nothing extra was posted, so a fixed wait is used rather than
        // waiting for a condition.
        Fixture.settle(1500)
        // The repetition is only due when today is the last day of the month. For example, on
        // 2025-04-15 (with ultima 2025-03-01) the next date is 2025-04-30, so no movement is
        // posted and fec_ultrep stays at ultima.
        val due = today.withDayOfMonth(today.lengthOfMonth()) == today
        assertEquals(if (due) listOf(today.toString()) else listOf(), runBlocking { dao.getMovimientos().first() }.map { it.fecha })
        assertEquals(if (due) today.toString() else ultima, dao.getPeriodicos().single().fec_ultrep)
    }

    @Test
    fun dueRecurringMovementsArePostedAtStart() {
        val dao = Fixture.setupDone()
        val alquiler = Fixture.categoria("Alquiler")
        val nomina = Fixture.categoria("Nómina", "Ingreso")
        val traspaso = Fixture.categoria("Traspaso", "Traspaso")
        val banco = Fixture.cuenta("Banco")
        val tarjeta = Fixture.cuenta("Tarjeta", tipo = "Tarjeta")
        val today = LocalDate.now()
        // Finds the most recent 31-day month at least three months back. For example, from
        // 2025-06-10 it is March, giving 2025-03-31.
        var start31 = today.minusMonths(3).withDayOfMonth(1)
        while (start31.lengthOfMonth() < 31) start31 = start31.minusMonths(1)
        start31 = start31.withDayOfMonth(31)
        // A last repetition of "0001-01-01" means the row has never been posted, so every date
        // since its start is due.
        dao.insert_periodico(Periodico(0, alquiler, "alquiler", 500.0, banco, 0, 0, start31.toString(), "Mes", 1, "0001-01-01", "N"))
        dao.insert_periodico(Periodico(0, nomina, "nómina", 100.0, banco, 0, 0, today.minusWeeks(3).toString(), "Semana", 1, "0001-01-01", "N"))
        Fixture.movimiento(today.minusDays(10).toString(), alquiler, 40.0, tarjeta)
        dao.insert_periodico(Periodico(0, traspaso, "liquida", 0.0, banco, 0, tarjeta, today.minusDays(2).toString(), "Dia", 30, "0001-01-01", "S"))
        // This row starts in three days, so nothing is posted for it.
        dao.insert_periodico(Periodico(0, nomina, "futuro", 7.0, banco, 0, 0, today.plusDays(3).toString(), "Dia", 1, "0001-01-01", "N"))

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Monthly dates clamp to month length and stop at today. From 2025-03-31 on 2025-06-10
        // this gives 03-31, 04-30 and 05-31.
        val monthly = generateSequence(start31) { it.plusMonths(1) }.map { it.withDayOfMonth(minOf(31, it.lengthOfMonth())) }
            .takeWhile { !it.isAfter(today) }.map { it.toString() }.toList()
        val weekly = (3 downTo 0).map { today.minusWeeks(it.toLong()).toString() }
        // The extra two are the single "liquida" transfer and the manual 40 card expense.
        val expected = monthly.size + weekly.size + 2
        Fixture.waitFor { runBlocking { dao.getMovimientos().first() }.size == expected }
        // The fixed wait after reaching the count lets any late extra postings show up in the
        // assertions below.
        Fixture.settle(200)

        val movs = runBlocking { dao.getMovimientos().first() }
        assertEquals(expected, movs.size)
        // The automatico "A" filter leaves out the manual 40 movement of the same category.
        assertEquals(monthly, movs.filter { it.categoria == alquiler && it.automatico == "A" }.map { it.fecha }.sorted())
        assertEquals(weekly, movs.filter { it.categoria == nomina }.map { it.fecha }.sorted())
        val liquida = movs.single { it.categoria == traspaso }
        // The transfer is posted with 40, the amount of the card expense, even though its
        // Periodico holds 0.0.
        assertEquals(listOf(today.minusDays(2).toString(), 40.0, banco, tarjeta),
            listOf(liquida.fecha, liquida.imp_movimiento, liquida.cuenta, liquida.cuentaneteo))
        val last = dao.getPeriodicos().associate { it.detalle to it.fec_ultrep }
        assertEquals(mapOf("alquiler" to monthly.last(), "nómina" to weekly.last(), "liquida" to today.minusDays(2).toString(),
            "futuro" to "0001-01-01"), last)
        val alerts = runBlocking { dao.getNotificaciones().first() }.filter { it.tipo == "Automatico" }
        // Every posted movement raises one alert, and the manual movement raises none.
        assertEquals(expected - 1, alerts.size)
    }
}
