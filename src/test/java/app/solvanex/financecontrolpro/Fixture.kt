package app.solvanex.financecontrolpro

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tests' shared fixture: an empty database for each test, rows made by hand, and waiting for
 * the work that the screens post to Dispatchers.IO and the main looper.
 */
object Fixture {
    fun app(): Application = RuntimeEnvironment.getApplication()

    fun dao(): RegistrosDao = FinanceRoomDatabase.getDatabase(app()).RegistrosDao()

    /** Forgets the database singleton (it outlives a test) and the formats, then opens an empty one. */
    fun reset(): RegistrosDao {
        settle(100) // FinanceApplication.onCreate's read of the old database ends first
        val field = FinanceRoomDatabase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        (field.get(null) as FinanceRoomDatabase?)?.close()
        field.set(null, null)
        app().deleteDatabase("finance_database")
        FinanceApplication.formatomoneda = FinanceApplication.getFormatoMoneda("€", "123$", "123.456,25")
        FinanceApplication.formatoporcentaje = FinanceApplication.getFormatoPorcentaje("123.456,25")
        FinanceApplication.formatofecha = "dd-MM-yyyy"
        FinanceApplication.formatofecha_reduc = "MM-yyyy"
        return dao()
    }

    /** The settings row of a finished setup; password "" means no lock. */
    fun ajustes(password: String = "", finalizado: String = "S") = Ajuste(
        1, "€", "123$", "dd-MM-yyyy", "123.456,25", 0.0, 0.0, "S", "S", "S", "S", "S", "S", "S",
        password, "color favorito", "azul", "N", "", finalizado
    )

    /** A finished setup with no lock: settings row, and returns the dao. */
    fun setupDone(password: String = ""): RegistrosDao {
        val dao = reset()
        dao.insert_ajuste(ajustes(password))
        return dao
    }

    fun categoria(descr: String, tipo: String = "Gasto", tpLim: String = "", impLim: Double = 0.0, fijvar: String = "Variable"): Long =
        dao().insert_categoria(Categoria(0, descr, 1, 1, tipo, fijvar, tpLim, impLim))

    fun cuenta(descr: String, importe: Double = 0.0, tipo: String = "Cuenta"): Long =
        dao().insert_cuenta(Cuenta(0, descr, tipo, 1, 1, importe))

    fun presupuesto(descr: String, importe: Double, archivado: String = "N"): Long =
        dao().insert_presupuesto(Presupuesto(0, descr, 1, 1, importe, archivado))

    fun movimiento(fecha: String, categoria: Long, importe: Double, cuenta: Long, presupuesto: Long = 0,
                   cuentaneteo: Long = 0, detalle: String = "mov", pendiente: String = "N"): Long =
        dao().insert_movimiento(Movimiento(0, fecha, categoria, detalle, importe, cuenta, presupuesto, cuentaneteo, "", pendiente))

    /** The tab that MainActivity's navigation shows, once posted work has run for ms. */
    fun shownTab(activity: FragmentActivity, ms: Long = 100): Fragment {
        settle(ms)
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
    }

    /** Clicks a date field, picks this day in the date picker it opens, as a tap on the day does, and confirms. */
    fun pickDate(activity: FragmentActivity, field: View, day: LocalDate) {
        field.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is MaterialDatePicker<*> && it.view != null } }
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().last()
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker)
        (selector as DateSelector<*>).select(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        settle(100)
    }

    /** Runs the main looper (its clock too, so animations end) until cond holds, letting IO threads work in between. */
    fun waitFor(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            if (System.currentTimeMillis() > end) break
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", cond())
    }

    /** Lets posted work finish when there is no condition to wait for. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
