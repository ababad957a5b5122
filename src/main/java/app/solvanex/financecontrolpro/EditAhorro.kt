/*
 * A dialog for editing the monthly and yearly limits stored in the single settings row. It reads
 * that row on the IO dispatcher, then switches back to the lifecycle scope to fill the two fields
 * and attach the accept handler. Accept writes a copy of the row with the new limits on IO, calls
 * GeneraNotificaciones for today's date and closes. onStart sizes the window to the screen before
 * the dialog shows.
 */
package app.solvanex.financecontrolpro

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditAhorro : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_edit_ahorro, container, false)

        val ahorromensual = view.findViewById<TextInputEditText>(R.id.ImporteMensual)
        val ahorroanual = view.findViewById<TextInputEditText>(R.id.ImporteAnual)
        val buttonAceptar = view.findViewById<Button>(R.id.button_aceptar)
        val buttonCancelar = view.findViewById<Button>(R.id.button_cancelar)

        val db = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                    // The !! expects a settings row to exist already; a null result throws here.
                    val ajuste = db.RegistrosDao().getAjustes()!!
                lifecycleScope.launch {
                    // A zero limit shows as an empty field. Otherwise the value is formatted to
                    // two decimals with any locale comma turned into a point, so 1234.5 becomes
                    // "1234.50".
                    var ImporteMensual = if (ajuste.limitemensual == 0.0) {""} else {String.format("%.2f", ajuste.limitemensual).replace(",", ".")}
                    var ImporteAnual = if (ajuste.limiteanual == 0.0) {""} else {String.format("%.2f", ajuste.limiteanual).replace(",", ".")}
                    ahorromensual.setText(ImporteMensual)
                    ahorroanual.setText(ImporteAnual)

                    // The handler is attached only after the row has loaded, so tapping Aceptar
                    // earlier does nothing.
                    buttonAceptar!!.setOnClickListener {
                        // Its own IO scope, so the dismiss below can't cancel the save before it starts.
                        CoroutineScope(Dispatchers.IO).launch {
                                // An empty field, or one with no number, saves as zero, which shows as
                                // empty next time. A decimal comma reads as a point.
                                ImporteMensual = if (ahorromensual.text.toString().length == 0) "0.0" else ahorromensual.text.toString().replace(",", ".")
                                ImporteAnual = if (ahorroanual.text.toString().length == 0) "0.0" else ahorroanual.text.toString().replace(",", ".")
                                // copy keeps every other field of the loaded row and changes only
                                // the two limits.
                                val actualizaAjuste = ajuste.copy(
                                    limitemensual = ImporteMensual.toDoubleOrNull() ?: 0.0,
                                    limiteanual = ImporteAnual.toDoubleOrNull() ?: 0.0
                                )
                                db.RegistrosDao().update_ajustes(actualizaAjuste)

                                val Fecha = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                GeneraNotificaciones(view.context, Fecha, 0L, 0L, 0L, 0L, "Ingreso", "N")
                        }
                        dialog!!.dismiss()
                    }
                }
            }
        }

        // Cancel only closes the dialog, and nothing is written.
        buttonCancelar!!.setOnClickListener {
            dialog!!.dismiss()
        }

        return view
}

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onStart() {
        // API 30 and later read the window bounds, while older versions fall back to the
        // deprecated display metrics.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog!!.window!!.windowManager.currentWindowMetrics.bounds.width()
        } else {
            val displayMetricsLocal = DisplayMetrics()
            @Suppress("DEPRECATION")
            dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetricsLocal)
            displayMetricsLocal.widthPixels
        }
        val maxDialogWidthDp = 450 // Maximum width in dp
        val scaleFactor = 0.95f    // Share of the screen width

        // The width is 95% of the screen, capped at 450dp. For example, 1080px at density 2.625
        // gives min(1026, 1181) = 1026, and a 2000px screen gives min(1900, 1181) = 1181.
        val dialogWidth = (width * scaleFactor).toInt().coerceAtMost((resources.displayMetrics.density * maxDialogWidthDp).toInt())

        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onStart()
    }
}
