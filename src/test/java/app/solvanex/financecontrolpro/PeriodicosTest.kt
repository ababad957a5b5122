/*
 * Exercises the recurring-movement screen AdminPeriodicos and its AddPeriodico dialog: adding an
 * expense, an income and a settlement, editing one entry across an activity recreation, deleting
 * one, and refusing invalid forms. setup seeds categories and accounts and keeps their ids in
 * fields, so expected Periodico rows can be written out in full. dialog waits for the showing
 * dialog, fill types the values and clicks accept, and stored reads the table back for comparison.
 * row and menu bind list rows by hand and fire their popup menu items, much as a user tapping a
 * row would.
 */
package app.solvanex.financecontrolpro

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PeriodicosTest {
    /**
     * Today's ISO date, which is the start date expected on entries whose date is not picked.
     */
    private val hoy = LocalDate.now().toString()
    private lateinit var activity: AdminPeriodicos
    /**
     * Row ids filled in by setup and used in expected Periodico values and in spinner checks.
     */
    private var alquiler = 0L; private var nomina = 0L; private var traspaso = 0L
    private var banco = 0L; private var efectivo = 0L

    // Spinners as on a device: a selection reaches the listeners at the next layout, not within setSelection.
    @Before fun realSpinners() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }
    /**
     * Clears the property after each test, so later tests get Robolectric's default spinner
     * behaviour again.
     */
    @After fun shadowSpinners() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /**
     * Returns the controller so a test can recreate the activity; the activity field must then be
     * re-read from it.
     */
    private fun setup(): ActivityController<AdminPeriodicos> {
        Fixture.setupDone()
        alquiler = Fixture.categoria("Alquiler"); nomina = Fixture.categoria("Nómina", "Ingreso")
        traspaso = Fixture.categoria("Traspaso", "Traspaso")
        banco = Fixture.cuenta("Banco"); efectivo = Fixture.cuenta("Efectivo")
        return Robolectric.buildActivity(AdminPeriodicos::class.java).setup().also { activity = it.get() }
    }

    /** The shown AddPeriodico once its spinners are filled (and, when editing, set to the entry). */
    private fun dialog(tipo: Int? = null): AddPeriodico {
        var d: AddPeriodico? = null
        // Keeps the newest showing AddPeriodico, so that after a recreation or a dismissed dialog
        // the live one is used. Both spinners must already have adapters, because fill selects
        // positions in them.
        Fixture.waitFor {
            d = activity.supportFragmentManager.fragments.filterIsInstance<AddPeriodico>().lastOrNull { it.dialog?.isShowing == true }
            d?.view?.let { v -> listOf(R.id.spinner_categorias, R.id.spinner_cuentas).all { v.findViewById<Spinner>(it).adapter != null } } == true
        }
        // tipo is the id of a type button such as R.id.radio_ingreso. It is clicked only after the
        // spinners are filled, and it changes which categories the dialog offers.
        if (tipo != null) d!!.requireView().findViewById<MaterialButton>(tipo).performClick()
        return d!!
    }

    /** Positions: categories list the placeholder first (not for Traspaso); accounts: placeholder, Banco, Efectivo. */
    private fun fill(d: AddPeriodico, importe: String, cat: Int, cuenta: Int, cuenta2: Int = 0, detalle: String = "d",
                     num: String = "1", rep: Int = 2) {
        // Sets every field and then clicks accept, so a refused value shows a toast and leaves the
        // same dialog open for the next attempt.
        val v = d.requireView()
        v.findViewById<EditText>(R.id.Importe).setText(importe)
        v.findViewById<EditText>(R.id.Detalle).setText(detalle)
        v.findViewById<Spinner>(R.id.spinner_categorias).setSelection(cat)
        v.findViewById<Spinner>(R.id.spinner_cuentas).setSelection(cuenta)
        v.findViewById<Spinner>(R.id.spinner_cuentas2).setSelection(cuenta2)
        v.findViewById<EditText>(R.id.Numrepe).setText(num)
        // The repetition spinner's position maps to a stored unit: the default position 2 is saved
        // as "Mes" and position 1 as "Semana", as the expected rows show.
        v.findViewById<Spinner>(R.id.spinner_tipo_rep).setSelection(rep)
        v.findViewById<Button>(R.id.button_aceptar).performClick()
    }

    /**
     * On this screen the add button has the id button_add_cat.
     */
    private fun add() = activity.findViewById<Button>(R.id.button_add_cat).performClick()

    /**
     * Ids are zeroed and the rows are put into a set, so comparisons ignore autoincrement values
     * and row order.
     */
    private fun stored() = Fixture.dao().getPeriodicos().map { it.copy(id = 0) }.toSet()

    /** Binds row i of the list as the RecyclerView would. */
    private fun row(i: Int): PeriodicosAdapter.ItemViewHolder {
        val rv = activity.findViewById<RecyclerView>(R.id.RecyclerPeriodicos)
        val adapter = rv.adapter as PeriodicosAdapter
        // Creates a fresh holder with view type 0 and binds position i directly, so no layout or
        // scrolling is needed to read a row.
        return adapter.onCreateViewHolder(rv, 0).also { adapter.onBindViewHolder(it, i) }
    }

    private fun menu(i: Int, item: Int) {
        row(i).button_edit.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's item listener directly with the chosen item, which is the same path a
        // tap on the menu item takes.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun addsEditsAndDeletesRecurringMovements() {
        val controller = setup()
        // Category position 1 and account position 1 (Banco) with the defaults give the first
        // expected row: 500.0, "Mes", 1, dated hoy.
        add(); fill(dialog(), "500", 1, 1, detalle = "alquiler")
        // A start date picked west of UTC is saved as the day picked
        val zona = TimeZone.getDefault()
        // The default zone is changed only around the date pick and is restored before saving, so
        // the check is that the picked day, seven days ahead, is stored unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        add(); val nueva = dialog(R.id.radio_ingreso)
        val dia = LocalDate.now().plusDays(7)
        Fixture.pickDate(activity, nueva.requireView().findViewById(R.id.Fecha), dia)
        TimeZone.setDefault(zona)
        // num "2" with rep 1 is stored as every 2 "Semana", and account position 2 is Efectivo.
        fill(nueva, "2000", 1, 2, detalle = "nomina", num = "2", rep = 1)
        // In settlement mode an empty amount is accepted and stored as 0.0. Category position 0 is
        // Traspaso, since that list has no placeholder, and the row goes from Banco to Efectivo
        // with its last field set to "S".
        add(); fill(dialog(R.id.radio_liquid), "", 0, 2, 1, detalle = "liq")
        Fixture.waitFor { stored().size == 3 }
        assertEquals(setOf(Periodico(0, alquiler, "alquiler", 500.0, banco, 0, 0, hoy, "Mes", 1, "0001-01-01", "N"),
            Periodico(0, nomina, "nomina", 2000.0, efectivo, 0, 0, dia.toString(), "Semana", 2, "0001-01-01", "N"),
            Periodico(0, traspaso, "liq", 0.0, banco, 0, efectivo, hoy, "Mes", 1, "0001-01-01", "S")), stored())
        Fixture.waitFor { activity.findViewById<RecyclerView>(R.id.RecyclerPeriodicos).adapter?.itemCount == 3 }
        val res = activity.resources
        // Each row's repetition text is the plural string chosen by the count and filled with that
        // count, in the order the rows were added.
        assertEquals(listOf(res.getQuantityString(R.plurals.periodicos_adapter_serepite_mes, 1, 1),
            res.getQuantityString(R.plurals.periodicos_adapter_serepite_semana, 2, 2),
            res.getQuantityString(R.plurals.periodicos_adapter_serepite_mes, 1, 1)), (0..2).map { row(it).valor_repeti.text.toString() })
        // A row with a second account shows source, arrow string and target.
        assertEquals("Banco" + res.getString(R.string.hardcode_str_flecha) + "Efectivo", row(2).valor_cuenta.text.toString())

        menu(0, R.id.boton_editar)
        dialog()
        // The dialog is opened and confirmed showing before the recreation, so the dialog found
        // afterwards is the restored one.
        controller.recreate()   // a rotation brings the edit dialog back with its entry
        activity = controller.get()
        val edit = dialog()
        // The restored dialog has its category spinner already set to the edited entry's category.
        assertEquals(alquiler, (edit.requireView().findViewById<Spinner>(R.id.spinner_categorias).selectedItem as Categoria).id)
        fill(edit, "650", 1, 1, detalle = "alquiler")
        // Saving is polled for until the edited row appears with 650.0, because it is not finished
        // when the click returns.
        Fixture.waitFor { Periodico(0, alquiler, "alquiler", 650.0, banco, 0, 0, hoy, "Mes", 1, "0001-01-01", "N") in stored() }

        // Row 1 is the weekly income entry, so after confirming the alert only the nomina row must
        // be gone.
        menu(1, R.id.boton_eliminar)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Fixture.waitFor { stored().size == 2 && stored().none { it.categoria == nomina } }
    }

    @Test
    fun refusesWrongForms() {
        setup()
        add()
        val d = dialog()
        val transf = { d.requireView().findViewById<MaterialButton>(R.id.radio_transf).performClick() }
        // Each pair is an expected error string and the form that should cause it. For example,
        // "0" and "." are both refused as amounts, position 0 is refused for the category or the
        // account, and a 41-character detail is refused. After switching to transfer, the same
        // account on both sides is refused, and so is an empty repetition count.
        listOf(R.string.dialog_add_automati_error1 to { fill(d, "0", 1, 1) }, R.string.dialog_add_automati_error1 to { fill(d, ".", 1, 1) },
            R.string.dialog_add_automati_error2 to { fill(d, "5", 0, 1) },
            R.string.dialog_add_automati_error3 to { fill(d, "5", 1, 0) },
            R.string.dialog_add_automati_error4 to { fill(d, "5", 1, 1, detalle = "x".repeat(41)) },
            R.string.dialog_add_automati_error5 to { transf(); fill(d, "5", 0, 1, 1) },
            R.string.dialog_add_automati_error6 to { fill(d, "5", 0, 1, 2, num = "") }
        ).forEach { (error, accion) ->
            accion()
            assertEquals(activity.getString(error), ShadowToast.getTextOfLatestToast())
        }
        // None of the refused forms dismissed the dialog, because every attempt reused the same
        // dialog d.
        assertTrue(d.dialog!!.isShowing)
        d.dismiss()

        // An edited start date must lie in the future.
        val inicio = LocalDate.now().plusDays(10)
        // The entry is inserted straight through the dao with a start date ten days ahead, then
        // opened for editing by passing it, with its new id, to the AddPeriodico constructor.
        val guardado = Periodico(0, alquiler, "alquiler", 500.0, banco, 0, 0, inicio.toString(), "Mes", 1, "0001-01-01", "N")
        val id = Fixture.dao().insert_periodico(guardado)
        AddPeriodico(guardado.copy(id = id)).show(activity.supportFragmentManager, "edit")
        val e = dialog()
        // The date field takes dd-MM-yyyy text; today's date must be refused with the seventh
        // error.
        e.requireView().findViewById<EditText>(R.id.Fecha).setText(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
        e.requireView().findViewById<Button>(R.id.button_aceptar).performClick()
        assertEquals(activity.getString(R.string.dialog_add_automati_error7), ShadowToast.getTextOfLatestToast())
        Fixture.settle()
        // Settling first ensures that any save started by the click would have finished, so the
        // unchanged table shows the refusal wrote nothing.
        assertEquals(setOf(guardado), stored())
    }
}
