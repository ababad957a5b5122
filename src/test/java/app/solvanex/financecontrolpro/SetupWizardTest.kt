/*
 * Walks the first-run wizard from FirstStepActivity through each admin screen to LastStepActivity,
 * building every screen from the intent the previous one started. It then checks that settings are
 * marked finished and that LaunchActivity afterwards goes straight to MainActivity. next clicks a
 * button and polls the activity's shadow until an intent has been started.
 */
package app.solvanex.financecontrolpro

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupWizardTest {
    /** Clicks the view and returns the next screen's intent. */
    private fun next(activity: Activity, button: Int): Intent {
        // The view is looked up as nullable, so passing View.NO_ID clicks nothing and next just
        // waits for an activity the screen starts on its own.
        activity.findViewById<View?>(button)?.performClick()
        var next: Intent? = null
        Fixture.waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun wizardWalksEveryScreenAndMarksSetupDone() {
        // Settings start unfinished and with an empty password, so the wizard runs from its first
        // screen.
        val dao = Fixture.reset()
        dao.insert_ajuste(Fixture.ajustes(password = "", finalizado = "N"))
        var intent = Intent(Fixture.app(), FirstStepActivity::class.java)
        val screens = mutableListOf<String>()
        // Screens are visited in the order the wizard is expected to chain them, checked
        // afterwards against the class names collected.
        for (screen in listOf(FirstStepActivity::class.java, AdminAjustes::class.java, AdminAvisos::class.java,
            AdminCategorias::class.java, AdminCuentas::class.java, AdminPeriodicos::class.java)) {
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            Fixture.settle(100)
            if (screen != FirstStepActivity::class.java) {
                // In wizard mode each admin screen shows a back button and hides its toolbar.
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_back).visibility)
                assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)
            }
            intent = next(activity, if (screen == FirstStepActivity::class.java) R.id.button_enter else R.id.button_next)
            screens.add(intent.component!!.className.substringAfterLast('.'))
            // Every intent up to AdminPeriodicos carries InitialLoad = 1; the one to
            // LastStepActivity is not checked.
            if (screen != AdminPeriodicos::class.java) assertEquals(1, intent.getIntExtra("InitialLoad", 0))
        }
        assertEquals(listOf("AdminAjustes", "AdminAvisos", "AdminCategorias", "AdminCuentas", "AdminPeriodicos", "LastStepActivity"), screens)

        val last = Robolectric.buildActivity(LastStepActivity::class.java, intent).setup().get()
        assertEquals(MainActivity::class.java.name, next(last, R.id.button_enter).component!!.className)
        // Finishing the last step stores finalizado as "S".
        assertEquals("S", dao.getAjustes()!!.finalizado)

        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // With setup finished and the empty password stored here, LaunchActivity starts
        // MainActivity without any click.
        assertEquals(MainActivity::class.java.name, next(launch, View.NO_ID).component!!.className)
    }
}
