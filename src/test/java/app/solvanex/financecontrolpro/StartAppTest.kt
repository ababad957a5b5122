/*
 * Robolectric tests that build LaunchActivity with a MAIN intent, wait for the activity it starts
 * next, and then check which screen follows and what the database holds. Every test starts from
 * Fixture.reset(). The first test launches on an empty store. The second seeds data through
 * Fixture before launching. launch() has to run before the database assertions, because they check
 * what start-up wrote.
 */
package app.solvanex.financecontrolpro

import android.content.Intent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as the launcher does (the README's start command) and checks start-up. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Before
    fun setUp() {
        Fixture.reset()
    }

    private fun launch(): Intent {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        var next: Intent? = null
        // The next started activity is polled through Fixture.waitFor instead of being read once,
        // and the also block keeps the intent once it is non-null.
        Fixture.waitFor { shadowOf(activity).peekNextStartedActivity()?.also { next = it } != null }
        println("LaunchActivity -> ${next!!.component!!.shortClassName}")
        return next!!
    }

    @Test
    fun firstStartStoresDefaultsAndOpensSetupWizard() {
        val next = launch()
        assertEquals(FirstStepActivity::class.java.name, next.component!!.className)
        val dao = Fixture.dao()
        val ajustes = dao.getAjustes()!!
        // The seven default settings are compared as one list, so a failure shows every value at
        // once.
        assertEquals(listOf(1L, "€", "123$", "dd-MM-yyyy", "123.456,25", "0", "N"),
            listOf(ajustes.id, ajustes.divisa, ajustes.formatodivisa, ajustes.formatofecha, ajustes.separadordecimal, ajustes.password, ajustes.finalizado))
        assertEquals(8, runBlocking { dao.getCategorias().first() }.size)
        // Only account ids are checked, and they are sorted so insertion order does not matter.
        assertEquals(listOf(3L, 4L), runBlocking { dao.getCuentas().first() }.map { it.id }.sorted())
        val wizard = Robolectric.buildActivity(FirstStepActivity::class.java, next).setup().get()
        println("FirstStepActivity shows: ${wizard.findViewById<android.widget.TextView>(R.id.Texto_entradilla).text}")
    }

    @Test
    fun laterStartFoldsOldMovementsIntoAccountsAndPurgesOldAlerts() {
        val dao = Fixture.setupDone()
        val gasto = Fixture.categoria("Comida")
        val cuenta = Fixture.cuenta("Banco", 100.0)
        // The six-year-old 30.0 movement is expected to be folded into the account, so 100 − 30 =
        // 70, while today's 5.0 movement stays.
        val old = java.time.LocalDate.now().minusYears(6).toString()
        Fixture.movimiento(old, gasto, 30.0, cuenta)
        Fixture.movimiento(java.time.LocalDate.now().toString(), gasto, 5.0, cuenta)
        // These two alerts differ only in their first argument and seventh field, and only the one
        // built with 2 should survive start-up.
        dao.insert_notificacion(Notificacion(1, "Gasto", "Sup100", "2020-01-01", "", "2020-01-01 10:00:00", "X", "CA"))
        dao.insert_notificacion(Notificacion(2, "Gasto", "Sup100", "2020-01-01", "", "2020-01-01 10:00:00", "N", "CA"))

        assertEquals(MainActivity::class.java.name, launch().component!!.className)
        assertEquals(70.0, runBlocking { dao.getCuentas().first() }.single().importe_inicial, 0.001)
        assertEquals(listOf(5.0), runBlocking { dao.getMovimientos().first() }.map { it.imp_movimiento })
        assertEquals(listOf(2), runBlocking { dao.getNotificaciones().first() }.map { it.elemento })
    }
}
