/*
 * Robolectric tests that drive the category and account admin screens through their add/edit
 * dialogs, row popup menus and delete dialogs, then check the rows stored through Fixture.dao()
 * and the names the lists show. Each test starts from Fixture.setupDone, builds the activity and
 * keeps it in `activity`. That field must be set again after every controller.recreate(), because
 * every helper looks its views up through it. Rows are bound by hand with row(), popup entries are
 * run through ShadowPopupMenu, and Fixture.waitFor or settle lets posted and background work land
 * before each check.
 */
package app.solvanex.financecontrolpro

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.ui.limites.VacioAdapter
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdminCategoriasCuentasTest {
    /**
     * ISO date text (yyyy-MM-dd) used as the fecha of every movement these tests create.
     */
    private val hoy = LocalDate.now().toString()
    private lateinit var activity: AppCompatActivity

    /**
     * Blocks for the first emission of the DAO flow, giving a snapshot at call time; inside
     * waitFor it is read again on each poll.
     */
    private fun categorias() = runBlocking { Fixture.dao().getCategorias().first() }
    private fun cuentas() = runBlocking { Fixture.dao().getCuentas().first() }
    private fun movimientos() = runBlocking { Fixture.dao().getMovimientos().first() }

    /** The showing dialog of this type, once its view exists. */
    private inline fun <reified T : DialogFragment> dialog(): View {
        // A lambda, so each poll searches the fragment manager again; keeping only a showing
        // dialog skips fragments left from before a recreation or already dismissed.
        val find = { activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true } }
        // The view can still be null right after the click that adds the fragment, so this waits
        // for it; waitFor fails the test on timeout, which is why the !! below holds.
        Fixture.waitFor { find()?.view != null }
        return find()!!.requireView()
    }

    /**
     * The adapter's holder type is not known here, so it is cast to call bindViewHolder with a
     * plain ViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    private fun row(recycler: RecyclerView, position: Int): View {
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh holder of view type 0, bound to the position, gives the row's views without
        // depending on layout or scrolling; the holder is never attached, but clicks on its views
        // still run the listeners the adapter sets.
        val holder = adapter.createViewHolder(recycler, 0)
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** Text of view `id` in every row of the list, once the list shows these names. */
    private fun shows(list: Int, vararg nombres: String) {
        val recycler = activity.findViewById<RecyclerView>(list)
        // The category list uses NombCategoria; any other list id is taken as the account list.
        val name = if (list == R.id.RecyclerCategorias) R.id.NombCategoria else R.id.NombCuenta
        // The adapter must not be VacioAdapter, and the row names are compared in order with
        // nombres, so both the order and the count must match.
        Fixture.waitFor { recycler.adapter != null && recycler.adapter !is VacioAdapter &&
            (0 until recycler.adapter!!.itemCount).map { row(recycler, it).findViewById<TextView>(name).text.toString() } == nombres.toList() }
    }

    /** Runs one entry of the edit menu of a row. */
    private fun menu(list: Int, position: Int, item: Int) {
        val v = row(activity.findViewById(list), position)
        // The row's edit button opens its popup menu.
        v.findViewById<View>(if (list == R.id.RecyclerCategorias) R.id.edit_categoria else R.id.edit_cuenta).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is called directly with the menu item found by id, as a tap on that entry
        // would do; settle then lets the dialog transaction it posts run.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        Fixture.settle(100)
    }

    /** Opens a picker and chooses its entry at this position. */
    private fun pick(v: View, button: Int, position: Int) {
        v.findViewById<View>(button).performClick()
        // The chooser appears as ventana_iconos inside the same dialog view; binding its row at
        // position and clicking seleccionableIcono picks that entry.
        row(v.findViewById(R.id.ventana_iconos), position).findViewById<View>(R.id.seleccionableIcono).performClick()
    }

    /** Accepts a delete dialog with the target at this id (0: delete all), and answers yes. */
    private fun delete(spinner: Int, target: Long, id: (Any) -> Long) {
        // The delete dialog is taken as the last fragment added to the activity's manager.
        val v = activity.supportFragmentManager.fragments.last().requireView()
        val nueva = v.findViewById<Spinner>(spinner)
        // The spinner's adapter is set only once its entries have loaded.
        Fixture.waitFor { nueva.adapter != null }
        if (target == 0L) v.findViewById<CheckBox>(R.id.checkBorrarTodo).performClick()
        else nueva.setSelection((0 until nueva.count).first { id(nueva.getItemAtPosition(it)) == target })
        v.findViewById<View>(R.id.button_aceptar).performClick()
        // Accepting opens a confirmation AlertDialog; the pause lets it show before its positive
        // button is clicked.
        Fixture.settle(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun categoryAddedEditedAndShown() {
        // Starts from an empty database holding the settings row of a finished setup.
        Fixture.setupDone()
        val controller = Robolectric.buildActivity(AdminCategorias::class.java).setup()
        activity = controller.get()
        activity.findViewById<View>(R.id.button_add_cat).performClick()
        var v = dialog<AddCategoria>()
        v.findViewById<EditText>(R.id.input_nombre_cat).setText("luz")
        pick(v, R.id.imagenIcono, 5)   // ic_0202_faucet: stored icon 6
        pick(v, R.id.imagenColor, 6)   // icons_verde_1: stored colour 10
        // Fixed type, limit switched on, monthly period, limit amount 150.
        v.findViewById<View>(R.id.radio_fijo).performClick()
        v.findViewById<View>(R.id.switch_limite).performClick()
        v.findViewById<View>(R.id.radio_mensual).performClick()
        v.findViewById<EditText>(R.id.input_imp_lim).setText("150")
        v.findViewById<View>(R.id.button_aceptar).performClick()
        // The insert runs off the main thread, so the test waits until the row exists.
        Fixture.waitFor { categorias().isNotEmpty() }
        val luz = categorias().single()
        // The name is stored upper-cased ("luz" -> "LUZ"); the type stays "Gasto" because no type
        // is chosen; the limit fields hold Mensual and 150.0.
        assertEquals(Categoria(luz.id, "LUZ", 6, 10, "Gasto", "Fijo", "Mensual", 150.0), luz)
        shows(R.id.RecyclerCategorias, "LUZ")
        val fila = row(activity.findViewById(R.id.RecyclerCategorias), 0)
        // The list shows the limit through the currency format that Fixture.reset sets.
        assertEquals(FinanceApplication.formatomoneda.format(150.0), fila.findViewById<TextView>(R.id.Limite).text.toString())

        menu(R.id.RecyclerCategorias, 0, R.id.boton_editar)
        // Waiting for the dialog before recreating ensures the fragment exists to be restored.
        dialog<AddCategoria>()
        controller.recreate()   // a rotation brings the edit dialog back with its category
        activity = controller.get()
        v = dialog<AddCategoria>()
        // The restored editor shows the stored limit with two decimals: 150.0 -> "150.00".
        assertEquals("150.00", v.findViewById<EditText>(R.id.input_imp_lim).text.toString())
        v.findViewById<EditText>(R.id.input_nombre_cat).setText("agua")
        v.findViewById<View>(R.id.radio_quincenal).performClick()
        v.findViewById<View>(R.id.button_aceptar).performClick()
        Fixture.waitFor { categorias().single().categoria_descr == "AGUA" }
        // The same id is updated: icon, colour, type, Fijo and amount keep their values, and only
        // the name and period change.
        assertEquals(luz.copy(categoria_descr = "AGUA", categoria_tp_lim = "Quincenal"), categorias().single())
        shows(R.id.RecyclerCategorias, "AGUA")

        // A limit with no number in it is no limit
        menu(R.id.RecyclerCategorias, 0, R.id.boton_editar)
        v = dialog<AddCategoria>()
        v.findViewById<EditText>(R.id.input_imp_lim).setText(".")
        v.findViewById<View>(R.id.button_aceptar).performClick()
        Fixture.waitFor { categorias().single().imp_lim == 0.0 }
        // The period is cleared to "" together with the amount, not just set to 0.0.
        assertEquals(luz.copy(categoria_descr = "AGUA", categoria_tp_lim = "", imp_lim = 0.0), categorias().single())
    }

    @Test
    fun categoryDeletedMovingOrDeletingItsMovements() {
        Fixture.setupDone()
        val banco = Fixture.cuenta("Banco")
        // Comida gets two movements and Cine one, while Ocio has none, all in Banco.
        val cine = Fixture.categoria("Cine"); val comida = Fixture.categoria("Comida"); val ocio = Fixture.categoria("Ocio")
        Fixture.movimiento(hoy, comida, 10.0, banco); Fixture.movimiento(hoy, comida, 5.0, banco); Fixture.movimiento(hoy, cine, 7.0, banco)
        val controller = Robolectric.buildActivity(AdminCategorias::class.java).setup()
        activity = controller.get()
        shows(R.id.RecyclerCategorias, "Cine", "Comida", "Ocio")

        // Position 1 in the shown order is Comida.
        menu(R.id.RecyclerCategorias, 1, R.id.boton_eliminar)
        dialog<DeleteCategoria>()
        controller.recreate()   // a rotation brings the dialog back with the category to delete
        activity = controller.get()
        delete(R.id.spinner_cat_nueva, ocio) { (it as Categoria).id }
        // Both Comida movements now carry ocio, and Cine's movement is unchanged.
        Fixture.waitFor { movimientos().map { it.categoria }.sorted() == listOf(cine, ocio, ocio) }
        shows(R.id.RecyclerCategorias, "Cine", "Ocio")

        // Cine is now at position 0; target 0 ticks "delete all", so its movement is deleted
        // rather than moved.
        menu(R.id.RecyclerCategorias, 0, R.id.boton_eliminar)
        delete(R.id.spinner_cat_nueva, 0) { (it as Categoria).id }
        Fixture.waitFor { movimientos().map { it.categoria } == listOf(ocio, ocio) }
        shows(R.id.RecyclerCategorias, "Ocio")
        // Only Ocio is left in the table.
        assertEquals(listOf(ocio), categorias().map { it.id })
    }

    @Test
    fun accountAddedWithOpeningAmountAndEdited() {
        Fixture.setupDone()
        val controller = Robolectric.buildActivity(AdminCuentas::class.java).setup()
        activity = controller.get()
        activity.findViewById<View>(R.id.button_add_cuenta).performClick()
        var v = dialog<AddCuenta>()
        v.findViewById<EditText>(R.id.input_nombre_cuenta).setText("banco")
        pick(v, R.id.imagenIcono, 2)   // ic_0103_credit_card: stored icon 3
        pick(v, R.id.imagenColor, 0)   // icons_rojo_1: stored colour 1
        v.findViewById<EditText>(R.id.ImporteCuenta).setText("250.5")
        v.findViewById<View>(R.id.button_aceptar).performClick()
        Fixture.waitFor { cuentas().isNotEmpty() }
        val banco = cuentas().single()
        // Name upper-cased, type "Cuenta" by default, icon 3 and colour 1 from the picks, and the
        // opening amount as typed.
        assertEquals(Cuenta(banco.id, "BANCO", "Cuenta", 3, 1, 250.5), banco)
        shows(R.id.RecyclerCuentas, "BANCO")
        assertEquals(FinanceApplication.formatomoneda.format(250.5),
            row(activity.findViewById(R.id.RecyclerCuentas), 0).findViewById<TextView>(R.id.ImporteInicial).text.toString())

        menu(R.id.RecyclerCuentas, 0, R.id.boton_editar)
        dialog<AddCuenta>()
        controller.recreate()   // a rotation brings the edit dialog back with its account
        activity = controller.get()
        v = dialog<AddCuenta>()
        // The restored editor shows the amount with two decimals: 250.5 -> "250.50".
        assertEquals("250.50", v.findViewById<EditText>(R.id.ImporteCuenta).text.toString())
        v.findViewById<EditText>(R.id.input_nombre_cuenta).setText("visa")
        v.findViewById<View>(R.id.radio_tarjeta).performClick()
        v.findViewById<EditText>(R.id.ImporteCuenta).setText("40")
        v.findViewById<View>(R.id.button_aceptar).performClick()
        Fixture.waitFor { cuentas().single().cuenta_descr == "VISA" }
        // As a Tarjeta, the 40 typed is stored as -40.0, while icon and colour keep their values
        // under the same id.
        assertEquals(Cuenta(banco.id, "VISA", "Tarjeta", 3, 1, -40.0), cuentas().single())
        shows(R.id.RecyclerCuentas, "VISA")

        // An amount with no number in it is saved as 0, as an empty one is
        menu(R.id.RecyclerCuentas, 0, R.id.boton_editar)
        // Each dialog<AddCuenta>() call finds the showing editor again.
        dialog<AddCuenta>().findViewById<EditText>(R.id.ImporteCuenta).setText("-")
        dialog<AddCuenta>().findViewById<View>(R.id.button_aceptar).performClick()
        Fixture.waitFor { cuentas().single().importe_inicial == 0.0 }
    }

    @Test
    fun accountDeletedMovingOrDeletingItsMovements() {
        Fixture.setupDone()
        val comida = Fixture.categoria("Comida"); val traspaso = Fixture.categoria("Traspaso", "Traspaso")
        // Banco opens at 100 and Caja at 50; Visa is a Tarjeta with 0.
        val banco = Fixture.cuenta("Banco", 100.0); val caja = Fixture.cuenta("Caja", 50.0)
        val visa = Fixture.cuenta("Visa", tipo = "Tarjeta")
        val compra = Fixture.movimiento(hoy, comida, 10.0, caja)
        // A transfer out of Banco whose cuentaneteo is Caja.
        Fixture.movimiento(hoy, traspaso, 5.0, banco, cuentaneteo = caja)
        Fixture.movimiento(hoy, comida, 7.0, visa)
        val controller = Robolectric.buildActivity(AdminCuentas::class.java).setup()
        activity = controller.get()
        shows(R.id.RecyclerCuentas, "Banco", "Caja", "Visa")

        // Caja into Banco: its movements follow, the transfer Banco -> Banco goes, the opening amounts add up.
        menu(R.id.RecyclerCuentas, 1, R.id.boton_eliminar)
        dialog<DeleteCuenta>()
        controller.recreate()   // a rotation brings the dialog back with the account to delete
        activity = controller.get()
        // Caja is at position 1; its movements move to Banco.
        delete(R.id.spinner_cuenta_nueva, banco) { (it as Cuenta).id }
        // Opening amounts add up: 100 + 50 = 150 on the first account.
        Fixture.waitFor { cuentas().size == 2 && cuentas()[0].importe_inicial == 150.0 }
        // Three movements become two, because the transfer now has Banco on both sides.
        Fixture.waitFor { movimientos().size == 2 }
        // Sorted by amount, 7.0 (still on Visa) comes before 10.0 (compra, now on Banco).
        assertEquals(listOf(visa, banco), movimientos().sortedBy { it.imp_movimiento }.map { it.cuenta })
        shows(R.id.RecyclerCuentas, "Banco", "Visa")

        menu(R.id.RecyclerCuentas, 1, R.id.boton_eliminar)
        // Visa is now at position 1; "delete all" removes its 7.0 movement, so only compra is
        // left.
        delete(R.id.spinner_cuenta_nueva, 0) { (it as Cuenta).id }
        Fixture.waitFor { movimientos().map { it.id } == listOf(compra) }
        shows(R.id.RecyclerCuentas, "Banco")
    }

    @Test
    fun namesEmptyOrTooLongAreRefused() {
        Fixture.setupDone()
        // A 26-character name, which both dialogs refuse.
        val largo = "x".repeat(26)
        activity = Robolectric.buildActivity(AdminCategorias::class.java).setup().get()
        activity.findViewById<View>(R.id.button_add_cat).performClick()
        var v = dialog<AddCategoria>()
        // The same dialog is reused for both names, so the first refusal must leave it open; each
        // case is checked by the text of the latest toast.
        for ((nombre, error) in listOf("" to R.string.dialog_add_categoria_error1, largo to R.string.dialo_edit_categoria_error2)) {
            v.findViewById<EditText>(R.id.input_nombre_cat).setText(nombre)
            v.findViewById<View>(R.id.button_aceptar).performClick()
            assertEquals(activity.getString(error), ShadowToast.getTextOfLatestToast())
        }
        // A second activity within the same test; `activity` now points to it so dialog<> searches
        // its fragment manager.
        activity = Robolectric.buildActivity(AdminCuentas::class.java).setup().get()
        activity.findViewById<View>(R.id.button_add_cuenta).performClick()
        v = dialog<AddCuenta>()
        for ((nombre, error) in listOf("" to R.string.dialog_add_cuenta_error1, largo to R.string.dialog_add_cuenta_error2)) {
            v.findViewById<EditText>(R.id.input_nombre_cuenta).setText(nombre)
            v.findViewById<View>(R.id.button_aceptar).performClick()
            assertEquals(activity.getString(error), ShadowToast.getTextOfLatestToast())
        }
        Fixture.settle()
        // After both refusals the account dialog is still showing, and neither table has gained a
        // row.
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<AddCuenta>().single().dialog!!.isShowing)
        assertTrue(categorias().isEmpty() && cuentas().isEmpty())
    }
}
