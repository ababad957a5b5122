/*
 * Exercises GeneraNotificaciones and the notification screens with one expense built to cross a
 * category limit, a budget and a zero balance. The tests check which alerts are stored under the
 * AdminAvisos switches, that generating again adds no duplicates, and the filtering, detail
 * dialog, mark-seen and delete paths of VisualNotificaciones. gastoExcesivo sets the ids that
 * genera passes on, so it must run first.
 */
package app.solvanex.financecontrolpro

import android.os.VibratorManager
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotificacionesTest {
    private val hoy = LocalDate.now().toString()
    private var cat = 0L; private var cuenta = 0L; private var pres = 0L

    /**
     * The first emission of the stored notifications.
     */
    private fun stored() = runBlocking { Fixture.dao().getNotificaciones().first() }

    /** A 150 expense today: past the category's monthly limit of 100, the budget of 100, and leaving the account below zero. */
    private fun gastoExcesivo() {
        cat = Fixture.categoria("Comida", tpLim = "Mensual", impLim = 100.0)
        cuenta = Fixture.cuenta("Banco")
        pres = Fixture.presupuesto("Viaje", 100.0)
        Fixture.movimiento(hoy, cat, 150.0, cuenta, pres)
    }

    private fun genera(automatico: String = "") =
        GeneraNotificaciones(Fixture.app(), hoy, cat, cuenta, 0L, pres, "Gasto", automatico)

    @Test
    fun switchesOffInAdminAvisosStopTheirAlerts() {
        val dao = Fixture.setupDone()
        val activity = Robolectric.buildActivity(AdminAvisos::class.java).setup().get()
        val ids = listOf(R.id.GastoCercano, R.id.GastoSobrepasado, R.id.PresupuestoSobrepasado, R.id.CuentaNegativo)
        // Waits for the settings to load before any switch is clicked.
        Fixture.waitFor { activity.findViewById<MaterialSwitch>(R.id.Automaticos).isChecked }
        for ((i, id) in ids.withIndex()) {
            activity.findViewById<MaterialSwitch>(id).performClick()
            // Each click must be saved before the next, so after click i exactly i + 1 of the four
            // flags read "N".
            Fixture.waitFor { dao.getAjustes()!!.let { listOf(it.gastoCercano, it.gastoSobrepasado, it.presupuestoSobrepasado, it.cuentaNegativo) }.count { it == "N" } == i + 1 }
        }
        // The three switches left untouched stay "S".
        assertEquals(listOf("S", "S", "S"), dao.getAjustes()!!.let { listOf(it.ahorroOK, it.ahorroKO, it.automaticos) })

        gastoExcesivo()
        genera("A")
        Fixture.waitFor { stored().isNotEmpty() }
        Fixture.settle(100)
        // With all four alert types off, only the automatic movement's alert is stored.
        assertEquals(listOf("Automatico/Auto"), stored().map { it.tipo + "/" + it.subtipo })
    }

    @Test
    fun expensePastLimitBudgetAndZeroRaisesAlertsListedSeenAndDeleted() {
        Fixture.setupDone()
        gastoExcesivo()
        genera()
        // One alert each for the limit, the budget and the account.
        Fixture.waitFor { stored().size == 3 }
        assertEquals(setOf("Gasto/Sup100", "Presupuesto/Sup100", "Cuenta/Negat"), stored().map { it.tipo + "/" + it.subtipo }.toSet())
        Fixture.waitFor { ShadowToast.getTextOfLatestToast() == Fixture.app().getString(R.string.activity_genera_notificaciones_toast) }
        // The generated alerts also show a toast and a 300 ms vibration.
        assertEquals(300L, shadowOf(Fixture.app().getSystemService(VibratorManager::class.java).defaultVibrator).milliseconds)
        genera("A") // the same three keys are stored once; only the automatic movement's alert is new
        Fixture.waitFor { stored().size == 4 }
        Fixture.settle(100)
        // The check is repeated after a wait so that a late extra alert would fail it.
        assertEquals(4, stored().size)

        val controller = Robolectric.buildActivity(VisualNotificaciones::class.java).setup()
        var activity = controller.get()
        var lista = activity.findViewById<RecyclerView>(R.id.RecyclerNotificaciones)
        fun filas() = (lista.adapter as? NotificacionesAdapter)?.itemCount ?: 0
        Fixture.waitFor { filas() == 4 }
        // Index 4 of the type spinner shows one row here.
        activity.findViewById<Spinner>(R.id.spinner_tipo).setSelection(4) // accounts
        Fixture.waitFor { filas() == 1 }
        activity.findViewById<Spinner>(R.id.spinner_tipo).setSelection(0)
        Fixture.waitFor { filas() == 4 }

        // No frames are drawn, so the list is measured and laid out by hand to create its view
        // holders.
        lista.measure(0, 0); lista.layout(0, 0, 1080, 2000)
        lista.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.Notificaciones_adapter).performClick()
        // Reads the four texts of the DetailNotificacion tagged "NoticeDialogFragment", or null
        // while it is not shown.
        fun detalle() = (activity.supportFragmentManager.findFragmentByTag("NoticeDialogFragment") as? DetailNotificacion)?.view
            ?.let { v -> listOf(R.id.Tipo_notificacion, R.id.Subtitulo_notificacion, R.id.Texto_notificacion, R.id.Fecha_notificacion)
                .map { v.findViewById<TextView>(it).text.toString() } }
        Fixture.waitFor { detalle() != null }
        val textos = detalle()
        controller.recreate()   // a rotation brings the dialog back with its texts
        activity = controller.get(); lista = activity.findViewById(R.id.RecyclerNotificaciones)
        assertEquals(textos, detalle())
        // Opening one alert marks only that one as seen.
        Fixture.waitFor { stored().count { it.visto == "S" } == 1 }

        activity.findViewById<View>(R.id.boton_marcvisto).performClick()
        Fixture.waitFor { stored().all { it.visto == "S" } }
        activity.findViewById<View>(R.id.boton_visto).performClick() // only unseen: none left
        // With nothing to list, the list no longer holds a NotificacionesAdapter.
        Fixture.waitFor { lista.adapter !is NotificacionesAdapter }
        // A second click shows every alert again.
        activity.findViewById<View>(R.id.boton_visto).performClick()
        Fixture.waitFor { filas() == 4 }

        lista.measure(0, 0); lista.layout(0, 0, 1080, 2000)
        lista.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.boton_eliminar).performClick()
        Fixture.waitFor { filas() == 3 }
        // The deleted alert stays stored with visto "X", so the list shows 3 while 4 remain.
        assertEquals(listOf("S", "S", "S", "X"), stored().map { it.visto }.sorted())
    }
}
