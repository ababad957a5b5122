/*
 * Robolectric tests of MainActivity's Detalle tab: its filter spinners and its row popup menu,
 * which edits, duplicates and deletes movements. openDetalle seeds five movements and picks the
 * tab through the bottom navigation. tab() then binds `activity` and `fragment` again and waits
 * until this month's four movements are listed, both on opening and after every recreation. Checks
 * read fragment.listadoMovimientos and compare detalle texts sorted, so the order of the list does
 * not matter but duplicates do.
 */
package app.solvanex.financecontrolpro

import android.content.DialogInterface
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.ui.detalle.DetalleAdapter
import app.solvanex.financecontrolpro.ui.detalle.DetalleFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class DetalleTest {
    private val hoy = LocalDate.now()
    private lateinit var activity: MainActivity
    private lateinit var fragment: DetalleFragment
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Ids of the two accounts, set by openDetalle, so tests can check where movements end up.
     */
    private var banco = 0L; private var efectivo = 0L

    /** This month: comida (Banco, budget Viaje), ocio (Efectivo), sueldo, a transfer Banco -> Efectivo; a year ago: comida. */
    private fun openDetalle() {
        Fixture.setupDone()
        val comida = Fixture.categoria("Comida"); val ocio = Fixture.categoria("Ocio")
        val sueldo = Fixture.categoria("Sueldo", "Ingreso"); val traspaso = Fixture.categoria("Traspaso", "Traspaso")
        banco = Fixture.cuenta("Banco"); efectivo = Fixture.cuenta("Efectivo")
        val viaje = Fixture.presupuesto("Viaje", 100.0)
        Fixture.movimiento(hoy.toString(), comida, 10.0, banco, presupuesto = viaje, detalle = "comida")
        Fixture.movimiento(hoy.toString(), ocio, 20.0, efectivo, detalle = "ocio")
        Fixture.movimiento(hoy.toString(), sueldo, 100.0, banco, detalle = "sueldo")
        // The transfer is stored on Banco with Efectivo as its cuentaneteo.
        Fixture.movimiento(hoy.toString(), traspaso, 5.0, banco, cuentaneteo = efectivo, detalle = "traspaso")
        // Dated a year back, so it stays out of this month's list until the date filter changes.
        Fixture.movimiento(hoy.minusYears(1).toString(), comida, 30.0, banco, detalle = "antigua")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Choosing the nav item makes the navigation show the Detalle tab.
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_detalle
        tab()
    }

    /** Takes the activity and its Detalle tab once it lists this month, on opening and after a recreation. */
    private fun tab() {
        activity = controller.get()
        // shownTab settles and returns the navigation's primary fragment, which is cast to the
        // Detalle tab.
        fragment = Fixture.shownTab(activity) as DetalleFragment
        shows("comida", "ocio", "sueldo", "traspaso")
    }

    private fun shows(vararg detalles: String) = Fixture.waitFor {
        // The adapter must already be a DetalleAdapter before the list contents are compared.
        fragment.requireView().findViewById<RecyclerView>(R.id.RecyclerGastos).adapter is DetalleAdapter &&
            fragment.listadoMovimientos.map { it.detalle }.sorted() == detalles.sorted()
    }

    private fun select(spinner: Int, position: Int) {
        fragment.requireView().findViewById<Spinner>(spinner).setSelection(position)
        // The pause lets the spinner listener and the filtered query run.
        Fixture.settle(100)
    }

    @Test
    fun filtersByMonthTypeCategoryAccountAndBudget() {
        openDetalle()
        // botonmas is clicked before the filter spinners are used.
        fragment.requireView().findViewById<Button>(R.id.botonmas).performClick()
        select(R.id.spinner_tipo, 1)       // All, Gasto, Ingreso, Traspaso
        shows("comida", "ocio")
        select(R.id.spinner_categoria, 2)  // placeholder, Comida, Ocio
        shows("ocio")
        select(R.id.spinner_tipo, 0)
        shows("comida", "ocio", "sueldo", "traspaso")
        select(R.id.spinner_cuenta, 2)     // placeholder, Banco, Efectivo: a transfer counts for both accounts
        shows("ocio", "traspaso")
        select(R.id.spinner_cuenta, 0)
        select(R.id.spinner_presupuesto, 1)
        shows("comida")
        select(R.id.spinner_presupuesto, 0)
        // With the other filters back at their first entry, position 1 of spinner_fecha lists only
        // the movement dated a year back.
        select(R.id.spinner_fecha, 1)
        shows("antigua")
    }

    /** Runs one entry of the row menu of the movement with this detalle. */
    private fun menu(detalle: String, item: Int) {
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.RecyclerGastos)
        // A fresh holder, bound at the movement's index in listadoMovimientos, assumes adapter
        // positions follow that list; indexOfFirst gives -1 if no detalle matches.
        val holder = recycler.adapter!!.createViewHolder(recycler, 0) as DetalleAdapter.ItemViewHolder
        (recycler.adapter as DetalleAdapter).bindViewHolder(holder, fragment.listadoMovimientos.indexOfFirst { it.detalle == detalle })
        // button_edit opens the row's popup menu.
        holder.button_edit.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        Fixture.settle(100)
    }

    /** Waits for the movement dialog to load, sets the amount and accepts. */
    private fun accept(importe: String) {
        val find = { activity.supportFragmentManager.fragments.filterIsInstance<AddMovimiento>().lastOrNull { it.dialog?.isShowing == true } }
        // Both spinners must have moved past their first entry, which means the dialog has loaded
        // the movement's category and account; accepting earlier would save before they are set.
        Fixture.waitFor { find()?.view?.let { v -> listOf(R.id.spinner_categorias, R.id.spinner_cuentas)
            .all { v.findViewById<Spinner>(it).selectedItemPosition > 0 } } == true }
        val dialog = find()!!
        dialog.requireView().findViewById<TextInputEditText>(R.id.Importe).setText(importe)
        dialog.requireView().findViewById<Button>(R.id.button_aceptar).performClick()
    }

    @Test
    fun rowMenuEditsCopiesAndDeletes() {
        openDetalle()
        menu("ocio", R.id.boton_editar)
        controller.recreate(); tab()   // a rotation brings the edit dialog back with its movement
        accept("25")
        // single also fails unless exactly one movement is still called "ocio".
        Fixture.waitFor { fragment.listadoMovimientos.single { it.detalle == "ocio" }.imp_movimiento == 25.0 }
        // Duplicating opens the dialog filled from "ocio"; accepting it with 7 adds a second
        // movement instead of editing the first.
        menu("ocio", R.id.boton_duplicar)
        accept("7")
        shows("comida", "ocio", "ocio", "sueldo", "traspaso")
        // Reads the database directly: the duplicate kept the original's account, Efectivo.
        val ocios = runBlocking { Fixture.dao().getMovimientos().first() }.filter { it.detalle == "ocio" }
        assertEquals(setOf(25.0, 7.0), ocios.map { it.imp_movimiento }.toSet())
        assertEquals(setOf(efectivo), ocios.map { it.cuenta }.toSet())
        menu("sueldo", R.id.boton_eliminar)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shows("comida", "ocio", "ocio", "traspaso")
    }
}
