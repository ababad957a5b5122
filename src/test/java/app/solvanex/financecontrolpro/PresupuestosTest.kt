/*
 * Drives the budgets tab of MainActivity: adding budgets, refusing bad input, showing the spent
 * amount and its percentage, archiving and reactivating, editing, and deleting with the budget's
 * movements moved to another one. The edit and delete dialogs are also checked across activity
 * recreations. openTab builds the activity and selects the tab, and tab re-reads the activity and
 * fragment after every recreate. dialog finds the showing dialog's view, shows polls the rendered
 * rows until they match, and presupuestos reads the stored list directly.
 */
package app.solvanex.financecontrolpro

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.ui.presupuestos.PresupuestosAdapter
import app.solvanex.financecontrolpro.ui.presupuestos.PresupuestosFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class PresupuestosTest {
    private val hoy = LocalDate.now().toString()
    private lateinit var activity: MainActivity
    private lateinit var fragment: PresupuestosFragment
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Blocks for the first value the budget flow emits, giving the stored budgets at that moment.
     */
    private fun presupuestos() = runBlocking { Fixture.dao().getPresupuestos("All").first() }

    private fun openTab() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setting selectedItemId switches the bottom navigation to the budgets tab, as a tap
        // would.
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_presupuestos
        tab()
    }

    /** Takes the activity and its budgets tab, on opening and after a recreation. */
    private fun tab() {
        activity = controller.get()
        fragment = Fixture.shownTab(activity) as PresupuestosFragment
    }

    /** The showing dialog of this type (the tab's button and the row menu use different managers), once its view exists. */
    private inline fun <reified T : DialogFragment> dialog(): View {
        // lastOrNull with isShowing picks the instance restored after a recreation rather than an
        // older one.
        val find = { (fragment.parentFragmentManager.fragments + activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true } }
        Fixture.waitFor { find()?.view != null }
        return find()!!.requireView()
    }

    private fun recycler() = fragment.requireView().findViewById<RecyclerView>(R.id.RecyclerPresupuestos)

    private fun row(position: Int): PresupuestosAdapter.ItemViewHolder {
        val adapter = recycler().adapter as PresupuestosAdapter
        val holder = adapter.createViewHolder(recycler(), 0)
        // createViewHolder and bindViewHolder bind a row by position without any layout pass.
        adapter.bindViewHolder(holder, position)
        return holder
    }

    /** Rows shown as "name consumed/budget progress", once they equal these. */
    private fun shows(vararg filas: String) = Fixture.waitFor {
        val adapter = recycler().adapter
        if (filas.isEmpty()) adapter !is PresupuestosAdapter
        else adapter is PresupuestosAdapter && (0 until adapter.itemCount).map { val h = row(it).itemView
            "${h.findViewById<TextView>(R.id.NombPresupuesto).text} ${h.findViewById<TextView>(R.id.Consumido).text} " +
                h.findViewById<ProgressBar>(R.id.progressBar).progress } == filas.toList()
    }

    /**
     * Amounts are formatted with the app's own currency format, so the expected text matches
     * whatever locale the format uses.
     */
    private fun m(importe: Double) = FinanceApplication.formatomoneda.format(importe)

    private fun menu(nombre: String, item: Int) {
        val adapter = recycler().adapter as PresupuestosAdapter
        // Rows are matched by the name they show, which is the stored uppercase form.
        val holder = (0 until adapter.itemCount).map { row(it) }.first { it.valor_presupuesto.text == nombre }
        holder.button_edit.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        // Lets the chosen menu action start its dialog or update before the caller continues.
        Fixture.settle(100)
    }

    private fun fill(nombre: String, importe: String) {
        val v = dialog<AddPresupuesto>()
        v.findViewById<EditText>(R.id.input_nombre_pres).setText(nombre)
        v.findViewById<EditText>(R.id.input_importe_pres).setText(importe)
        v.findViewById<View>(R.id.button_aceptar).performClick()
    }

    @Test
    fun budgetsAddedSpentArchivedEditedAndDeleted() {
        Fixture.setupDone()
        val comida = Fixture.categoria("Comida"); val banco = Fixture.cuenta("Banco")
        openTab()
        fragment.requireView().findViewById<View>(R.id.button_add_pres).performClick()
        // Names are stored in uppercase, so "viaje" is later read back as "VIAJE".
        fill("viaje", "200")
        Fixture.waitFor { presupuestos().size == 1 }
        fragment.requireView().findViewById<View>(R.id.button_add_pres).performClick()
        fill("casa", "500")
        Fixture.waitFor { presupuestos().size == 2 }
        val viaje = presupuestos().single { it.presupuesto_descr == "VIAJE" }.id
        // Two movements of 50 and 30 on the viaje budget make 80 of 200, shown as 40 percent.
        Fixture.movimiento(hoy, comida, 50.0, banco, presupuesto = viaje)
        Fixture.movimiento(hoy, comida, 30.0, banco, presupuesto = viaje)
        shows("VIAJE ${m(80.0)}/${m(200.0)} 40", "CASA ${m(0.0)}/${m(500.0)} 0")

        // Archiving removes VIAJE from the active list; the archived filter then shows it with the
        // same figures.
        menu("VIAJE", R.id.boton_archivar)
        shows("CASA ${m(0.0)}/${m(500.0)} 0")
        fragment.requireView().findViewById<View>(R.id.radio_archivado).performClick()
        shows("VIAJE ${m(80.0)}/${m(200.0)} 40")
        menu("VIAJE", R.id.boton_activar)
        // Reactivating empties the archived list.
        shows()
        fragment.requireView().findViewById<View>(R.id.radio_activo).performClick()
        shows("VIAJE ${m(80.0)}/${m(200.0)} 40", "CASA ${m(0.0)}/${m(500.0)} 0")

        menu("CASA", R.id.boton_editar)
        dialog<AddPresupuesto>()
        controller.recreate(); tab()   // a rotation brings the edit dialog back with its budget
        // The restored edit dialog changes CASA into HOGAR with 400, and its consumed amount stays
        // 0.
        fill("hogar", "400")
        shows("VIAJE ${m(80.0)}/${m(200.0)} 40", "HOGAR ${m(0.0)}/${m(400.0)} 0")

        menu("VIAJE", R.id.boton_eliminar)
        dialog<DeletePresupuesto>()
        controller.recreate(); tab()   // and the delete dialog with the budget to delete
        val v = dialog<DeletePresupuesto>()
        val nueva = v.findViewById<Spinner>(R.id.spinner_pres_nueva)
        Fixture.waitFor { nueva.adapter != null }
        // Selects HOGAR by scanning the spinner's items, because its position depends on the list
        // order.
        nueva.setSelection((0 until nueva.count).first { (nueva.getItemAtPosition(it) as Presupuesto).presupuesto_descr == "HOGAR" })
        v.findViewById<View>(R.id.button_aceptar).performClick()
        Fixture.settle(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the confirmation, VIAJE's 80 belongs to HOGAR: 80 of 400 is 20 percent, and only
        // HOGAR is stored.
        shows("HOGAR ${m(80.0)}/${m(400.0)} 20")
        assertEquals(listOf("HOGAR"), presupuestos().map { it.presupuesto_descr })
    }

    @Test
    fun zeroAmountEmptyOrLongNameAreRefused() {
        Fixture.setupDone()
        openTab()
        fragment.requireView().findViewById<View>(R.id.button_add_pres).performClick()
        // Each triple is a name, an amount and the expected error. Zero, empty and "." amounts
        // give the first error, an empty name the second, and a 26-character name the third. The
        // same dialog takes every attempt in turn.
        listOf(Triple("viaje", "0", R.string.dialog_add_presupuesto_error1), Triple("viaje", "", R.string.dialog_add_presupuesto_error1),
            Triple("viaje", ".", R.string.dialog_add_presupuesto_error1),
            Triple("", "10", R.string.dialog_add_presupuesto_error2), Triple("x".repeat(26), "10", R.string.dialog_add_presupuesto_error3)
        ).forEach { (nombre, importe, error) ->
            fill(nombre, importe)
            assertEquals(activity.getString(error), ShadowToast.getTextOfLatestToast())
        }
        Fixture.settle()
        // Settling first ensures any save started by a click has run, so an empty table shows
        // every attempt was refused.
        assertTrue(presupuestos().isEmpty())
    }
}
