/*
 * Robolectric tests of the settings screen and of the formats FinanceApplication builds from the
 * stored settings. open starts AdminAjustes and returns once its settings are loaded. editPassword
 * turns the password switch on and returns the password dialog's view, type fills its four fields
 * and accepts, and launchNext starts LaunchActivity and reports what it goes on to start. Tests
 * cover the format spinners, the password lock on the next start, refused password entries, the
 * wizard, privacy and delete-all buttons, and formats built at application start.
 */
package app.solvanex.financecontrolpro

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.google.android.material.materialswitch.MaterialSwitch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdminAjustesTest {
    /**
     * FinanceApplication.onCreate, run as each test starts, applies the stored settings in the
     * background: let it finish before the test's own database, and leave no changed settings behind.
     */
    private fun fresh(): RegistrosDao {
        Fixture.settle(100)
        return Fixture.reset()
    }

    @After
    fun tearDown() {
        fresh()
    }

    private fun open(): AdminAjustes {
        val activity = Robolectric.buildActivity(AdminAjustes::class.java).setup().get()
        Fixture.waitFor { activity.ajustes != null }
        Fixture.settle(200)
        return activity
    }

    /** Turns the password switch on and returns the EditPassword dialog's view once it can save. */
    private fun editPassword(activity: AdminAjustes): View {
        activity.findViewById<MaterialSwitch>(R.id.Password).performClick()
        var v: View? = null
        Fixture.waitFor {
            // The tag lookup stays null until the dialog is shown, and the condition holds only
            // once the accept button has a click listener, so typing into it can save.
            v = (activity.supportFragmentManager.findFragmentByTag("NoticeDialogFragment") as EditPassword?)?.view
            v?.findViewById<Button>(R.id.button_aceptar)?.hasOnClickListeners() == true
        }
        return v!!
    }

    private fun type(v: View, pass: String, repeat: String, question: String, answer: String) {
        v.findViewById<EditText>(R.id.password).setText(pass)
        v.findViewById<EditText>(R.id.passwordrepeat).setText(repeat)
        v.findViewById<EditText>(R.id.secquestion).setText(question)
        v.findViewById<EditText>(R.id.secanswer).setText(answer)
        v.findViewById<Button>(R.id.button_aceptar).performClick()
        Fixture.settle(100)
    }

    private fun launchNext(): Intent? {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // LaunchActivity either shows its enter button and starts nothing, or starts another
        // activity. peekNextStartedActivity does not consume the intent, so the return reads the
        // same one.
        Fixture.waitFor { launch.findViewById<View>(R.id.button_enter).visibility == View.VISIBLE ||
            shadowOf(launch).peekNextStartedActivity() != null }
        return shadowOf(launch).peekNextStartedActivity()
    }

    @Test
    fun eachFormatSpinnerChangesHowAmountsAndDatesShow() {
        val dao = fresh()
        dao.insert_ajuste(Fixture.ajustes())
        val activity = open()
        val fecha = LocalDate.of(2026, 3, 5)
        // The condition waits until the stored Ajuste field holds the picked value, so the static
        // formats are checked only after the choice was saved.
        fun pick(id: Int, pos: Int, stored: (Ajuste) -> String, value: String) {
            activity.findViewById<Spinner>(id).setSelection(pos)
            Fixture.waitFor { stored(dao.getAjustes()!!) == value }
            Fixture.settle(100)
        }
        // Worked chain on 1234.5: "1.234,50€", then "£" gives "1.234,50£", "$123" moves the symbol
        // first to "£1.234,50", and "123,456.25" swaps the separators to "£1,234.50"; the percent
        // format follows the same separators, so 0.125 shows "12.50%".
        assertEquals("1.234,50€", FinanceApplication.formatomoneda.format(1234.5))
        pick(R.id.input_divisa, 2, { it.divisa }, "£")
        assertEquals("1.234,50£", FinanceApplication.formatomoneda.format(1234.5))
        pick(R.id.input_formatodivisa, 1, { it.formatodivisa }, "$123")
        assertEquals("£1.234,50", FinanceApplication.formatomoneda.format(1234.5))
        pick(R.id.input_formatonum, 1, { it.separadordecimal }, "123,456.25")
        assertEquals("£1,234.50", FinanceApplication.formatomoneda.format(1234.5))
        assertEquals("12.50%", FinanceApplication.formatoporcentaje.format(0.125))
        pick(R.id.input_formatofecha, 2, { it.formatofecha }, "yyyy-MM-dd")
        // The reduced format drops the day: "yyyy-MM-dd" gives "yyyy-MM", so 5 March 2026 reads
        // "2026-03".
        assertEquals("2026-03-05", fecha.format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha)))
        assertEquals("2026-03", fecha.format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc)))
        pick(R.id.input_formatofecha, 1, { it.formatofecha }, "MM-dd-yyyy")
        assertEquals("03-05-2026", fecha.format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha)))
    }

    @Test
    fun passwordSwitchLocksTheNextStartAndSwitchingOffLetsItThrough() {
        val dao = Fixture.setupDone()
        val activity = open()
        type(editPassword(activity), "4321", "4321", "¿Mascota?", "Toby")
        Fixture.waitFor { dao.getAjustes()!!.password == "4321" }
        // The security button shows once a password is stored.
        Fixture.waitFor { activity.findViewById<View>(R.id.button_security).visibility == View.VISIBLE }
        assertEquals(listOf("¿Mascota?", "Toby"), dao.getAjustes()!!.let { listOf(it.secQuestion, it.secAnswer) })
        assertTrue(activity.findViewById<MaterialSwitch>(R.id.Password).isChecked)
        // null means LaunchActivity stopped at its enter button instead of opening MainActivity,
        // so the password locks the next start.
        assertNull(launchNext())

        // A second click turns the switch off and the stored password goes back to "".
        activity.findViewById<MaterialSwitch>(R.id.Password).performClick()
        Fixture.waitFor { dao.getAjustes()!!.password == "" }
        assertEquals(MainActivity::class.java.name, launchNext()!!.component!!.className)
    }

    @Test
    fun editPasswordRefusesEmptyMismatchedOrUnansweredEntries() {
        val dao = Fixture.setupDone()
        val v = editPassword(open())
        // Each entry is password, repeat, question and answer with the toast it must raise: empty
        // password, mismatch, no question, no answer.
        val refusals = listOf(
            listOf("", "", "q", "a") to R.string.dialog_edit_password_error0,
            listOf("1", "2", "q", "a") to R.string.dialog_edit_password_error1,
            listOf("1", "1", "", "a") to R.string.dialog_edit_password_error2,
            listOf("1", "1", "q", "") to R.string.dialog_edit_password_error3)
        for ((entry, error) in refusals) {
            type(v, entry[0], entry[1], entry[2], entry[3])
            assertEquals(v.context.getString(error), ShadowToast.getTextOfLatestToast())
        }
        // None of the four refusals stored a password.
        assertEquals("", dao.getAjustes()!!.password)
    }

    @Test
    fun buttonsOpenWizardAndPrivacyAndDeleteAllStartsOver() {
        val dao = Fixture.setupDone()
        val cat = Fixture.categoria("Comida")
        val cuenta = Fixture.cuenta("Banco")
        // Every table gets a row, so the count check after delete-all covers categories, accounts,
        // budgets, movements, periodic entries and notifications.
        Fixture.presupuesto("Viaje", 50.0)
        Fixture.movimiento("2026-01-10", cat, 10.0, cuenta)
        dao.insert_periodico(Periodico(0, cat, "luz", 5.0, cuenta, 0, 0, "2026-01-01", "Mes", 1, "0001-01-01", "N"))
        dao.insert_notificacion(Notificacion(1, "Gasto", "Sup100", "2026-01-31", "Mensual", "2026-01-10 10:00:00", "N", "CA"))
        val activity = open()

        activity.findViewById<View>(R.id.button_launcher).performClick()
        // nextStartedActivity consumes the intent, so the next call sees the privacy intent.
        val wizard = shadowOf(activity).nextStartedActivity
        assertEquals(FirstStepActivity::class.java.name, wizard.component!!.className)
        assertEquals(1, wizard.getIntExtra("InitialLoad", 0))
        activity.findViewById<View>(R.id.button_privacy).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        activity.findViewById<View>(R.id.button_deleteall).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var restart: Intent? = null
        // nextStartedActivity consumes the intent, so the one found is kept in restart instead of
        // being read a second time.
        Fixture.waitFor { shadowOf(activity).nextStartedActivity?.also { restart = it } != null }
        assertEquals(LaunchActivity::class.java.name, restart!!.component!!.className)
        assertNull(dao.getAjustes())
        runBlocking {
            assertEquals(listOf(0, 0, 0, 0, 0, 0), listOf(dao.getCategorias().first().size, dao.getCuentas().first().size,
                dao.getPresupuestos("All").first().size, dao.getMovimientos().first().size,
                dao.getPeriodicos().size, dao.getNotificaciones().first().size))
        }
        // Built from the restart intent, LaunchActivity with no settings goes to FirstStepActivity
        // and a settings row with finalizado "N" exists again.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, restart).setup().get()
        Fixture.waitFor { shadowOf(launch).peekNextStartedActivity() != null }
        assertEquals(FirstStepActivity::class.java.name, shadowOf(launch).peekNextStartedActivity().component!!.className)
        assertEquals("N", dao.getAjustes()!!.finalizado)
    }

    @Test
    fun storedSettingsBuildTheFormatsAtStart() {
        // Worked cases: "123$" puts the symbol after and "123.456,25" uses dots for thousands and
        // a comma for decimals, so 1234567.891 rounds to "1.234.567,89€"; "$123" puts the sign
        // before the symbol; an unknown format "other" still puts it after.
        assertEquals("1.234.567,89€", FinanceApplication.getFormatoMoneda("€", "123$", "123.456,25").format(1234567.891))
        assertEquals("-$1,234.50", FinanceApplication.getFormatoMoneda("$", "$123", "123,456.25").format(-1234.5))
        assertEquals("0,00kr", FinanceApplication.getFormatoMoneda("kr", "other", "123.456,25").format(0))
        assertEquals("12,34%", FinanceApplication.getFormatoPorcentaje("123.456,25").format(0.1234))

        // The checks above need no database, so the reset comes only here.
        val dao = fresh()
        dao.insert_ajuste(Fixture.ajustes().copy(divisa = "$", formatodivisa = "$123", separadordecimal = "123,456.25", formatofecha = "yyyy-MM-dd"))
        (Fixture.app() as FinanceApplication).onCreate()
        Fixture.waitFor { FinanceApplication.formatofecha_reduc == "yyyy-MM" }
        assertEquals(listOf("$1,234.50", "50.00%", "yyyy-MM-dd"), listOf(FinanceApplication.formatomoneda.format(1234.5),
            FinanceApplication.formatoporcentaje.format(0.5), FinanceApplication.formatofecha))
    }
}
