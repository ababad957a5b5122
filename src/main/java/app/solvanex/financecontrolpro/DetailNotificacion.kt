/*
 * Shows the details of one notification in a dialog: a title, subtitle, text, a reformatted date
 * and an icon tinted with a color. All six values live in the fragment arguments and are read
 * through getters when onCreateView binds them to the inflated layout. The date arrives as a
 * timestamp string and is shown in the app-wide date format. onStart limits the dialog width the
 * same way the movement list dialog does, and getTheme applies the rounded style.
 */
package app.solvanex.financecontrolpro

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.min

class DetailNotificacion() : DialogFragment() {
    /**
     * input_icono is a drawable resource ID and input_color is a color resource ID, not a resolved
     * color. Both are stored in arguments so they survive recreation.
     */
    constructor(input_titulo: String, input_subtitulo: String, input_texto: String, input_fecha: String, input_icono: Int, input_color: Int) : this() {
        arguments = bundleOf("input_titulo" to input_titulo, "input_subtitulo" to input_subtitulo, "input_texto" to input_texto,
            "input_fecha" to input_fecha, "input_icono" to input_icono, "input_color" to input_color)
    }
    private val input_titulo: String get() = requireArguments().getString("input_titulo")!!
    val input_subtitulo: String get() = requireArguments().getString("input_subtitulo")!!
    val input_texto: String get() = requireArguments().getString("input_texto")!!
    val input_fecha: String get() = requireArguments().getString("input_fecha")!!
    val input_icono: Int get() = requireArguments().getInt("input_icono")
    val input_color: Int get() = requireArguments().getInt("input_color")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(R.layout.dialog_detail_notificacion, container, false)

        // TextView
        val tipo = view.findViewById<TextView>(R.id.Tipo_notificacion)
        val subtitulo = view.findViewById<TextView>(R.id.Subtitulo_notificacion)
        val texto = view.findViewById<TextView>(R.id.Texto_notificacion)
        val fecha = view.findViewById<TextView>(R.id.Fecha_notificacion)
        val icono: ImageView = view.findViewById(R.id.Icono)
        val icono_circular: CardView = view.findViewById(R.id.IconoCircular)

        //Set
        tipo.setText(input_titulo)
        subtitulo.setText(input_subtitulo)
        texto.setText(input_texto)
        // The output pattern comes from FinanceApplication.formatofecha, so every date shown here
        // follows that one setting.
        val formatoSalida = DateTimeFormatter.ofPattern(FinanceApplication.formatofecha)
        // The input must match this pattern exactly or LocalDate.parse throws
        // DateTimeParseException; parsing into LocalDate keeps only the day, so the hours, minutes
        // and seconds never reach the screen.
        val formatoEntrada = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val localDate = LocalDate.parse(
            input_fecha, formatoEntrada
        )
        fecha.setText(
            formatoSalida.format(
                localDate
            )
        )
        icono.setImageResource(input_icono)
        // The color resource is resolved against the current context and painted on both the icon
        // and the round card behind it.
        icono.setBackgroundColor(ContextCompat.getColor(requireContext(), input_color))
        icono_circular.setCardBackgroundColor(ContextCompat.getColor(requireContext(), input_color))


        //Boton
        val button: Button = view.findViewById<Button>(R.id.button_cerrar)
        button.setOnClickListener {
            dialog!!.dismiss()
        }

        return view
    }

    override fun onStart() {

        val displayWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = dialog!!.window!!.windowManager.currentWindowMetrics
            displayWidth = windowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayWidth = displayMetrics.widthPixels
        }

        // This uses the same clamp as the list dialog: the width is the lesser of 95% of the
        // window and 450 dp, and the height wraps the content.
        val newWidth = (displayWidth * 0.95f).toInt()

        val newWidthByLayout = 450 * resources.getDisplayMetrics().density
        // Unlike the list dialog, no gravity is set here, so the window keeps whatever gravity it
        // already has.
        dialog?.window?.setLayout(min(newWidth, newWidthByLayout.toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)

        super.onStart()
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}
