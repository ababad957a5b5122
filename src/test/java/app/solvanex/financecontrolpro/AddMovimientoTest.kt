/*
 * Robolectric tests of the new-movement dialog. setup creates categories and accounts through
 * Fixture and starts MainActivity. open shows an AddMovimiento and returns it once its three
 * spinners have adapters. fill types an amount and a detail, picks spinner positions and presses
 * accept, and stored reads back the saved movements. One test saves an expense, a back-dated
 * income and a transfer and compares the rows; the other checks that each incomplete form gets its
 * own toast and saves nothing.
 */
package app.solvanex.financecontrolpro

import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.time.LocalDate
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddMovimientoTest {
    /**
     * Taken when the test instance is built; movements saved without picking a date are expected
     * to carry this date.
     */
    private val hoy = LocalDate.now().toString()
    private lateinit var activity: FragmentActivity
    private var comida = 0L; private var sueldo = 0L; private var traspaso = 0L
    private var banco = 0L; private var efectivo = 0L

    private fun setup() {
        Fixture.setupDone()
        comida = Fixture.categoria("Comida"); sueldo = Fixture.categoria("Sueldo", "Ingreso")
        traspaso = Fixture.categoria("Traspaso", "Traspaso")
        banco = Fixture.cuenta("Banco"); efectivo = Fixture.cuenta("Efectivo")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens a new-movement dialog once its three spinners are filled, and picks the type button. */
    private fun open(tipo: Int = R.id.radio_gasto): AddMovimiento {
        val dialog = AddMovimiento(Movimiento(0, "", 0, "", 0.0, 0, 0, 0, "", "N"))
        dialog.show(activity.supportFragmentManager, "add")
        Fixture.waitFor { dialog.view != null && listOf(R.id.spinner_categorias, R.id.spinner_cuentas, R.id.spinner_presupuestos)
            .all { dialog.requireView().findViewById<Spinner>(it).adapter != null } }
        val boton = dialog.requireView().findViewById<MaterialButton>(tipo)
        // A click on an already checked button could toggle it off, so it is clicked only when
        // unchecked.
        if (!boton.isChecked) boton.performClick()
        return dialog
    }

    /** Positions: categories list the placeholder first (not for Traspaso); accounts: placeholder, Banco, Efectivo. */
    private fun fill(d: AddMovimiento, importe: String, cat: Int, cuenta: Int, cuenta2: Int = 0) {
        val v = d.requireView()
        v.findViewById<TextInputEditText>(R.id.Importe).setText(importe)
        v.findViewById<TextInputEditText>(R.id.Detalle).setText("d")
        v.findViewById<Spinner>(R.id.spinner_categorias).setSelection(cat)
        v.findViewById<Spinner>(R.id.spinner_cuentas).setSelection(cuenta)
        v.findViewById<Spinner>(R.id.spinner_cuentas2).setSelection(cuenta2)
        v.findViewById<Button>(R.id.button_aceptar).performClick()
    }

    /**
     * first() takes the flow's first emission, the rows stored at that moment.
     */
    private fun stored() = runBlocking { Fixture.dao().getMovimientos().first() }

    @Test
    fun savesExpenseIncomeAndTransfer() {
        setup()
        fill(open(), "12.5", 1, 1)
        Fixture.waitFor { stored().size == 1 }
        // A date picked west of UTC is saved as the day picked
        val zona = TimeZone.getDefault()
        // The zone is changed only around pickDate and restored before the save, so the picked
        // date must come through as exactly three days back.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val ingreso = open(R.id.radio_ingreso)
        Fixture.pickDate(activity, ingreso.requireView().findViewById(R.id.Fecha), LocalDate.parse(hoy).minusDays(3))
        TimeZone.setDefault(zona)
        fill(ingreso, "1000", 1, 2)
        Fixture.waitFor { stored().size == 2 }
        fill(open(R.id.radio_transf), "50", 0, 1, 2)
        Fixture.waitFor { stored().size == 3 }
        // Ids are zeroed because the database assigns them, and a set ignores order. With the
        // placeholder first, category 1 is Comida or Sueldo and account 1 is Banco, 2 Efectivo;
        // the transfer takes category 0 because Traspaso lists no placeholder.
        assertEquals(setOf(Movimiento(0, hoy, comida, "d", 12.5, banco, 0, 0, "", "N"),
            Movimiento(0, LocalDate.parse(hoy).minusDays(3).toString(), sueldo, "d", 1000.0, efectivo, 0, 0, "", "N"),
            Movimiento(0, hoy, traspaso, "d", 50.0, banco, 0, efectivo, "", "N")), stored().map { it.copy(id = 0) }.toSet())
    }

    @Test
    fun refusesIncompleteForms() {
        setup()
        val d = open()
        // Every action reuses the same dialog: amounts "", "0" and "." give error1, the category
        // placeholder error2, the account placeholder error3, and a transfer with no second
        // account error4.
        listOf(R.string.dialog_add_movimi_error1 to { fill(d, "", 1, 1) }, R.string.dialog_add_movimi_error1 to { fill(d, "0", 1, 1) },
            R.string.dialog_add_movimi_error1 to { fill(d, ".", 1, 1) },
            R.string.dialog_add_movimi_error2 to { fill(d, "5", 0, 1) }, R.string.dialog_add_movimi_error3 to { fill(d, "5", 1, 0) },
            R.string.dialog_add_movimi_error4 to { d.requireView().findViewById<MaterialButton>(R.id.radio_transf).performClick(); fill(d, "5", 0, 1, 0) }
        ).forEach { (error, accion) ->
            accion()
            assertEquals(activity.getString(error), ShadowToast.getTextOfLatestToast())
        }
        Fixture.settle()
        // After every refusal the dialog is still open and nothing is stored.
        assertTrue(d.dialog!!.isShowing)
        assertTrue(stored().isEmpty())
    }
}
