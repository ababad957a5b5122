/*
 * Decides at startup where the app goes and, when access is locked, checks the user's password or
 * security answer. On a fresh install (no stored settings row) it seeds the database with default
 * settings, eight categories and two accounts, then sets the shared currency, percentage and date
 * formatters. Otherwise it settles movements whose date has passed into their accounts and clears
 * old notifications. All database work runs on the IO dispatcher; the view work then runs on the
 * main thread. Settings whose setup is unfinished lead to FirstStepActivity, an empty password
 * leads straight to MainActivity, and any other password shows a lock screen whose password and
 * recovery controls share one mode variable.
 */
package app.solvanex.financecontrolpro

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.solvanex.financecontrolpro.FinanceApplication.Companion.formatofecha
import app.solvanex.financecontrolpro.FinanceApplication.Companion.formatofecha_reduc
import app.solvanex.financecontrolpro.FinanceApplication.Companion.formatomoneda
import app.solvanex.financecontrolpro.FinanceApplication.Companion.formatoporcentaje
import app.solvanex.financecontrolpro.FinanceApplication.Companion.getFormatoMoneda
import app.solvanex.financecontrolpro.FinanceApplication.Companion.getFormatoPorcentaje
import app.solvanex.financecontrolpro.FinanceApplication.Companion.list_colores
import app.solvanex.financecontrolpro.FinanceApplication.Companion.list_iconos
import app.solvanex.financecontrolpro.databinding.ActivityLaunchBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry screen that either forwards to another activity or stays open as a lock screen; it
 * finishes itself whenever it starts the next activity.
 */
class LaunchActivity : AppCompatActivity() {
    /**
     * View binding used only to set the content view; the individual controls are still found by
     * id below.
     */
    private lateinit var binding: ActivityLaunchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The shown version text is the localized prefix followed by the literal version number.
        val versionName = getString(R.string.app_version) + "1.0.8"
        findViewById<TextView>(R.id.version).apply {
            text = versionName
        }

        // From API 31 (S) the default vibrator comes from VibratorManager; older devices use the
        // deprecated VIBRATOR_SERVICE lookup, so both paths yield the same Vibrator type for the
        // error feedback below.
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).getDefaultVibrator()
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        val button = findViewById<Button>(R.id.button_enter)
        val recuperar = findViewById<TextView>(R.id.forget_password)
        // Captured and changed by both click listeners and by valida_answer, so all three see one
        // shared mode: 0 asks for the password, 1 asks for the security answer, 2 shows the
        // recovered password.
        var recover = 0 // 0 - Password / 1 - Pregunta de seguridad / 2 - Password recuperada
        val laypass = findViewById<TextInputLayout>(R.id.lay_password)
        val pass = findViewById<TextInputEditText>(R.id.password)
        val banner = findViewById<TextView>(R.id.secquestion_cabe)
        val secq = findViewById<TextView>(R.id.secquestion)
        val laysecq = findViewById<TextInputLayout>(R.id.lay_secanswer)
        val ans = findViewById<TextInputEditText>(R.id.secanswer)

        // Single database handle, used only inside the IO block below.
        val db = FinanceRoomDatabase.getDatabase(applicationContext)

        // Room queries must not run on the main thread, so the whole startup check runs under
        // withContext(Dispatchers.IO) and only switches back to Main for view changes.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                // Filled by exactly one of the two branches below before the main-thread block
                // reads it.
                lateinit var ajustes : Ajuste

                // Control inicial
                val ajustesGuardados = db.RegistrosDao().getAjustes()
                // A null settings row is the only sign of a first run, so every insert below
                // happens once, before any settings row exists.
                if (ajustesGuardados == null) { // Es la primera carga. Lee los parámetros de conf.iniciales
                    // Ajustes iniciales
                    val ajuste_inicial = Ajuste(
                        id= 1,
                        divisa= "€",
                        formatodivisa= "123$",
                        formatofecha= "dd-MM-yyyy",
                        separadordecimal= "123.456,25",
                        limitemensual = 0.0,
                        limiteanual = 0.0,
                        ahorroOK = "S",
                        ahorroKO = "S",
                        gastoCercano = "S",
                        gastoSobrepasado = "S",
                        presupuestoSobrepasado = "S",
                        cuentaNegativo = "S",
                        automaticos = "S",
                        secAnswer = "",
                        pendientes = "N",
                        fase = "",
                        finalizado = "N",
                        password = "0", // La clave inicial es 0
                        secQuestion = "N" )
                    // Settings are inserted first and with a fixed id of 1, so the later
                    // getAjustes() read can find this row.
                    db.RegistrosDao().insert_ajuste(ajuste_inicial)

                    // Categorías iniciales:
                    // Categoría Traspaso
                    var nombre = getString(R.string.initial_load_categoria1)
                    // Each entry of list_iconos and list_colores is indexed: position 1 holds the
                    // resource id to match, and position 0 is the value stored in the category.
                    // first throws NoSuchElementException if no entry matches, which would stop
                    // the seeding at that point.
                    var icono = list_iconos.first { it[1] == R.drawable.ic_9902arrow_right_arrow_left }[0]
                    var color = list_colores.first { it[1] == R.color.grey }[0]
                    var tipo = "Traspaso"
                    var fijavariable = "Variable"
                    var tipolimite = ""
                    // Category ids are fixed (1 to 8), so reruns of this block would collide on
                    // the same keys; the null-settings check above keeps it to a single run.
                    val categoria1 = Categoria(
                        1,
                        categoria_descr = nombre,
                        categoria_icono = icono,
                        categoria_color = color,
                        categoria_tipo = tipo,
                        categoria_fijvar = fijavariable,
                        categoria_tp_lim = tipolimite,
                        imp_lim = 0.0
                    )
                    // Inserts run one by one with no wrapping transaction, so a failure partway
                    // leaves the rows inserted so far in place.
                    db.RegistrosDao().insert_categoria(categoria1)

                    // Resto de categorías
                    nombre = getString(R.string.initial_load_categoria2)
                    icono = list_iconos.first { it[1] == R.drawable.ic_0104_file_invoice_dollar }[0]
                    color = list_colores.first { it[1] == R.color.icons_verde_1 }[0]
                    tipo = "Ingreso"
                    fijavariable = "Fijo"
                    tipolimite = ""
                    val categoria2 = Categoria(
                        2,
                        categoria_descr = nombre,
                        categoria_icono = icono,
                        categoria_color = color,
                        categoria_tipo = tipo,
                        categoria_fijvar = fijavariable,
                        categoria_tp_lim = tipolimite,
                        imp_lim = 0.0
                    )
                    db.RegistrosDao().insert_categoria(categoria2)

                    nombre = getString(R.string.initial_load_categoria3)
                    icono = list_iconos.first { it[1] == R.drawable.ic_0101_money_bills }[0]
                    color = list_colores.first { it[1] == R.color.icons_verde_3 }[0]
                    tipo = "Ingreso"
                    fijavariable = "Variable"
                    tipolimite = ""
                    val categoria3 = Categoria(
                        3,
                        categoria_descr = nombre,
                        categoria_icono = icono,
                        categoria_color = color,
                        categoria_tipo = tipo,
                        categoria_fijvar = fijavariable,
                        categoria_tp_lim = tipolimite,
                        imp_lim = 0.0
                    )
                    db.RegistrosDao().insert_categoria(categoria3)

                    nombre = getString(R.string.initial_load_categoria4)
                    icono = list_iconos.first { it[1] == R.drawable.ic_0201_house_chimney }[0]
                    color = list_colores.first { it[1] == R.color.icons_rojo_1 }[0]
                    tipo = "Gasto"
                    fijavariable = "Fijo"
                    tipolimite = ""
                    val categoria4 = Categoria(
                        4,
                        categoria_descr = nombre,
                        categoria_icono = icono,
                        categoria_color = color,
                        categoria_tipo = tipo,
                        categoria_fijvar = fijavariable,
                        categoria_tp_lim = tipolimite,
                        imp_lim = 0.0
                    )
                    db.RegistrosDao().insert_categoria(categoria4)

                    nombre = getString(R.string.initial_load_categoria5)
                    icono = list_iconos.first { it[1] == R.drawable.ic_0204_lightbulb }[0]
                    color = list_colores.first { it[1] == R.color.icons_rojo_3 }[0]
                    tipo = "Gasto"
                    fijavariable = "Fijo"
                    tipolimite = ""
                    val categoria5 = Categoria(
                        5,
                        categoria_descr = nombre,
                        categoria_icono = icono,
                        categoria_color = color,
                        categoria_tipo = tipo,
                        categoria_fijvar = fijavariable,
                        categoria_tp_lim = tipolimite,
                        imp_lim = 0.0
                    )
                    db.RegistrosDao().insert_categoria(categoria5)

                    nombre = getString(R.string.initial_load_categoria6)
                    icono = list_iconos.first { it[1] == R.drawable.ic_0503_champagne_glasses}[0]
                    color = list_colores.first { it[1] == R.color.icons_azul_1 }[0]
                    tipo = "Gasto"
                    fijavariable = "Variable"
                    tipolimite = ""
                    val categoria6 = Categoria(
                        6,
                        categoria_descr = nombre,
                        categoria_icono = icono,
                        categoria_color = color,
                        categoria_tipo = tipo,
                        categoria_fijvar = fijavariable,
                        categoria_tp_lim = tipolimite,
                        imp_lim = 0.0
                    )
                    db.RegistrosDao().insert_categoria(categoria6)

                    nombre = getString(R.string.initial_load_categoria7)
                    icono = list_iconos.first { it[1] == R.drawable.ic_0401_cart_shopping }[0]
                    color = list_colores.first { it[1] == R.color.icons_azul_3 }[0]
                    tipo = "Gasto"
                    fijavariable = "Variable"
                    tipolimite = ""
                    val categoria7 = Categoria(
                        7,
                        categoria_descr = nombre,
                        categoria_icono = icono,
                        categoria_color = color,
                        categoria_tipo = tipo,
                        categoria_fijvar = fijavariable,
                        categoria_tp_lim = tipolimite,
                        imp_lim = 0.0
                    )
                    db.RegistrosDao().insert_categoria(categoria7)

                    nombre = getString(R.string.initial_load_categoria8)
                    icono = list_iconos.first { it[1] == R.drawable.ic_0606_star }[0]
                    color = list_colores.first { it[1] == R.color.icons_purpura_3 }[0]
                    tipo = "Gasto"
                    fijavariable = "Variable"
                    tipolimite = ""
                    val categoria8 = Categoria(
                        8,
                        categoria_descr = nombre,
                        categoria_icono = icono,
                        categoria_color = color,
                        categoria_tipo = tipo,
                        categoria_fijvar = fijavariable,
                        categoria_tp_lim = tipolimite,
                        imp_lim = 0.0
                    )
                    db.RegistrosDao().insert_categoria(categoria8)

                    // Valores iniciales para las cuentas
                    var nombre_c = getString(R.string.initial_load_cuenta3)
                    var icono_c = list_iconos.first { it[1] == R.drawable.ic_0101_money_bills }[0]
                    var color_c = list_colores.first { it[1] == R.color.icons_purpura_1}[0]
                    var tipo_c = "Cuenta"

                    // Accounts are seeded with ids 3 and 4 only, both with a zero starting
                    // balance; ids 1 and 2 are never inserted here.
                    val cuenta3 = Cuenta( // Nos saltamos el 1 y el 2
                        id= 3,
                        cuenta_descr= nombre_c,
                        cuenta_tipo= tipo_c,
                        cuenta_icono= icono_c,
                        cuenta_color= color_c,
                        importe_inicial= 0.0
                    )
                    db.RegistrosDao().insert_cuenta(cuenta3)

                    nombre_c = getString(R.string.initial_load_cuenta4)
                    icono_c = list_iconos.first { it[1] == R.drawable.ic_0103_credit_card }[0]
                    color_c = list_colores.first { it[1] == R.color.icons_naranja_1}[0]
                    tipo_c = "Tarjeta"

                    val cuenta4 = Cuenta(
                        id= 4,
                        cuenta_descr= nombre_c,
                        cuenta_tipo= tipo_c,
                        cuenta_icono= icono_c,
                        cuenta_color= color_c,
                        importe_inicial= 0.0
                    )
                    db.RegistrosDao().insert_cuenta(cuenta4)

                    // Reads back the row just inserted; the !! throws if the query still returns
                    // null.
                    ajustes = db.RegistrosDao().getAjustes()!!

                    // Ponemos en marcha las funciones de formateo genéricas de importes y fechas
                    formatoporcentaje = getFormatoPorcentaje(ajustes.separadordecimal)
                    // These formatters are shared companion fields of FinanceApplication and are
                    // assigned in this first-run branch only, from the default settings just
                    // stored.
                    formatomoneda = getFormatoMoneda(ajustes.divisa,ajustes.formatodivisa, ajustes.separadordecimal)
                    formatofecha = ajustes.formatofecha

                    // Derives a month-and-year pattern from the full date pattern: day-first and
                    // month-first patterns give "MM-yyyy", while "yyyy-MM-dd" and any unknown
                    // pattern give "yyyy-MM". For example, "dd-MM-yyyy" maps to "MM-yyyy".
                    when (ajustes.formatofecha) {
                        "dd-MM-yyyy" -> formatofecha_reduc = "MM-yyyy"
                        "MM-dd-yyyy" -> formatofecha_reduc = "MM-yyyy"
                        "yyyy-MM-dd" -> formatofecha_reduc = "yyyy-MM"
                        else -> formatofecha_reduc = "yyyy-MM"
                    }

                } else { // Ya hay un regitro de ajuste, la aplicación ya está funcionando
                    // The stored row is used as-is; the formatter fields are not assigned in this
                    // branch.
                    ajustes = ajustesGuardados
                    // Actualiza la base de datos con los importes de movimientos que se hayan
                    // producido desde la última vez ya pasada su fecha.
                    val fechaactual =
                        LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    // Today's date is passed as a "yyyy-MM-dd" string; each returned row pairs an
                    // account id with an amount, and each amount is applied to its account before
                    // the movements are cleaned up.
                    val limpieza_data = db.RegistrosDao().LimpiaCuentasImportes(fechaactual)
                    // LimpiaMovi runs only when at least one account needed updating; LimpiaNotif
                    // below runs on every launch after the first, whether or not there was
                    // anything to settle.
                    if (!limpieza_data.isEmpty()) {
                        for (limpiacuenta_data in limpieza_data) {
                            db.RegistrosDao().ActuCuentaLimpieza(
                                limpiacuenta_data.id_cuenta,
                                limpiacuenta_data.importe
                            )
                        }
                        // Runs after every account update, so the movement cleanup follows the
                        // account updates that used its amounts. Today's date is formatted again
                        // rather than reusing fechaactual.
                        db.RegistrosDao()
                            .LimpiaMovi(
                                LocalDate.now()
                                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                            )
                    }
                    // Limpia las notificaciones
                    db.RegistrosDao()
                        .LimpiaNotif(
                            LocalDate.now()
                                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        )
                }

                // Defined inside the IO block but called only from main-thread listeners, which is
                // where starting activities and showing toasts must happen. A match opens
                // MainActivity and closes this screen; a mismatch vibrates and shows an error.
                fun valida_pass(ajustes: Ajuste, pass: TextInputEditText, vibrator: Vibrator) {
                    // Exact, case-sensitive comparison of the typed text with the stored password
                    // string.
                    if (ajustes.password == pass.text.toString()) {
                        val intent =
                            Intent(this@LaunchActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        // A single 400 ms pulse at the device's default strength.
                        vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
                        Toast.makeText(this@LaunchActivity,getString(R.string.activity_launch_password_error1),Toast.LENGTH_SHORT).show()
                    }
                }

                // On a match it switches the mode to 2 and reuses the question label to show the
                // stored password; on a mismatch it gives the same vibration and toast feedback as
                // valida_pass, with a different message.
                fun valida_answer(ajustes: Ajuste, ans: TextInputEditText, banner: TextView, secq: TextView, laysecq: TextInputLayout, vibrator: Vibrator) {
                    // Both sides are lowercased and each run of spaces is collapsed to one, so "Mi
                    // Perro" and "mi perro" both become "mi perro". Leading or trailing spaces are
                    // kept, so " mi perro" still does not match.
                    val pp = ajustes.secAnswer.lowercase().replace(" +".toRegex(), " ")
                    val ba = ans.text.toString().lowercase().replace(" +".toRegex(), " ")
                    if (pp == ba) {
                        recover = 2
                        banner.text = getString(R.string.activity_launch_codigo_seguridad)
                        // The banner text changes and the question label now holds the password,
                        // which stays on screen until the button resets to mode 0.
                        secq.text = ajustes.password
                        laysecq.isInvisible = true
                    } else {
                        vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
                        Toast.makeText(this@LaunchActivity,getString(R.string.activity_launch_password_error2),Toast.LENGTH_SHORT).show()
                    }
                }

                // Switches to the main thread because the routing and the view changes below must
                // not run on the IO dispatcher; it starts after all database work above is done.
                CoroutineScope(Dispatchers.Main).launch {

                    // Setup that is still unfinished takes priority over any password, so a fresh
                    // install (whose seeded settings are unfinished) always goes to
                    // FirstStepActivity first.
                    if (ajustes.finalizado == "N")
                    {
                        // Ajustes inciales no finalizados.
                        val intent =
                            Intent(this@LaunchActivity, FirstStepActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        // An empty password means no lock, so the user goes straight to the main
                        // screen and none of the lock controls are wired.
                        if (ajustes.password == "") {
                            val intent =
                                Intent(this@LaunchActivity, MainActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else { // acceso bloqueado
                            // Only in the locked case are the password field, the button and the
                            // recovery link made visible and given listeners.
                            laypass.isVisible = true       // por clave
                            button.isVisible = true
                            recuperar.isVisible = true

                            // One button serves all three modes: in 0 it checks the password, in 1
                            // the answer, and in 2 it closes the recovery view.
                            button.setOnClickListener {
                                if (recover == 0) { // Pedimos la password principal
                                    valida_pass(ajustes, pass, vibrator)
                                } else if (recover == 1) { // Preguntamos por la respuesta
                                    valida_answer(ajustes, ans, banner, secq, laysecq, vibrator)
                                } else if (recover == 2) { // Éxito. Volvemos al estado inicial.
                                    // Returns to password mode, hides the recovery views and
                                    // clears the label so the stored password no longer remains in
                                    // it.
                                    recover = 0
                                    laypass.isVisible = true
                                    banner.isInvisible = true
                                    secq.isInvisible = true
                                    laysecq.isInvisible = true
                                    recuperar.text =
                                        getString(R.string.activity_launch_password_olvidada)
                                    secq.text = ""
                                }
                            }

                            // Toggles between password mode and recovery mode; from mode 1 or 2 it
                            // always returns to mode 0, so the link's label flips between the
                            // "forgot" text and the uppercased back text.
                            recuperar.setOnClickListener {
                                // Only mode 0 enters recovery; the label keeps its previous text
                                // until the question is set below.
                                if (recover == 0) {
                                    recover = 1
                                    laypass.isInvisible = true
                                    banner.isVisible = true
                                    secq.isVisible = true
                                    laysecq.isVisible = true
                                    // Capitalizes only the first character of the stored question,
                                    // using Locale.ROOT so the result does not depend on the
                                    // device language; the rest is left unchanged.
                                    val secQuestion = ajustes.secQuestion.replaceFirstChar {
                                        if (it.isLowerCase()) it.titlecase(
                                            Locale.ROOT
                                        ) else it.toString()
                                    }
                                    secq.text = secQuestion
                                    recuperar.text =
                                        getString(R.string.button_volver).uppercase()
                                } else {
                                    // Leaving recovery hides the question views but does not clear
                                    // their text; the question is set again the next time recovery
                                    // is opened.
                                    recover = 0
                                    laypass.isVisible = true
                                    secq.isInvisible = true
                                    banner.isInvisible = true
                                    laysecq.isInvisible = true
                                    recuperar.text =
                                        getString(R.string.activity_launch_password_olvidada)
                                }
                            }

                            // Pressing the keyboard's done action checks the password the same way
                            // the button does in mode 0, whatever the current mode is.
                            pass.setOnEditorActionListener { _, i, _ ->
                                if (i == EditorInfo.IME_ACTION_DONE) {
                                    valida_pass(ajustes, pass, vibrator)
                                }
                                // Returning false leaves the action unconsumed, so the default
                                // keyboard handling for the action still runs.
                                false
                            }

                            // The done action on the answer field runs the same check as the
                            // button in mode 1 and also returns false, so the default keyboard
                            // handling still runs.
                            ans.setOnEditorActionListener { _, i, _ ->
                                if (i == EditorInfo.IME_ACTION_DONE) {
                                    valida_answer(ajustes, ans, banner, secq, laysecq, vibrator)
                                }
                                false
                            }
                        }
                    }
                }
            }
        }
    }
}
