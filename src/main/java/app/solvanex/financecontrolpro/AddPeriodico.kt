/*
 * Shows a dialog for creating or editing a recurring movement: onCreateView finds the form views,
 * starts two background loads for categories and accounts, sets up the repetition spinner and the
 * date picker, and fills the form from the given Periodico when its id is not 0. The lists and
 * adapters live in Ref.ObjectRef holders that are passed both to the load calls and to the Accept
 * button's listener, so values stored in them after setup are visible when the button is pressed.
 * onSaveClicked turns the form into save arguments and checks them in a fixed order. It shows a
 * Toast for the first failing check; if all checks pass, it launches guardarPeriodico on the IO
 * dispatcher and dismisses the dialog. onStart sizes the window to the screen width, capped at 450
 * dp.
 */
package app.solvanex.financecontrolpro

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.solvanex.financecontrolpro.ui.resumen.SpinnerAdapter_custom
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The no-argument constructor is the one the fragment manager uses on recreation; the Periodico
 * reaches the fragment only through its arguments bundle, so it is restored along with them.
 */
class AddPeriodico() : DialogFragment() {
    /**
     * Stores the Periodico under the key "input_periodico"; the getter reads it back with
     * getSerializable and a cast, so it must be stored as a Serializable.
     */
    constructor(input_periodico: Periodico) : this() { arguments = bundleOf("input_periodico" to input_periodico) }
    /**
     * Recomputed from the arguments on every access; requireArguments throws if no arguments were
     * ever set. An id of 0 marks a new entry, any other id an edit.
     */
    val input_periodico: Periodico get() = requireArguments().getSerializable("input_periodico") as Periodico

    /**
     * Assigned in onCreateView before either load is launched, so it is initialised by the time
     * they run; reading it before onCreateView throws.
     */
    lateinit var database: FinanceRoomDatabase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view_movimiento = inflater.inflate(R.layout.dialog_add_periodico, container, false)

        database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)
        val spinnerCategorias = view_movimiento.findViewById<Spinner>(R.id.spinner_categorias)
        val spinnerCuentas = view_movimiento.findViewById<Spinner>(R.id.spinner_cuentas)
        val tipCatGroup = view_movimiento.findViewById<MaterialButtonToggleGroup>(R.id.tip_cat_group)
        val toggleTransf = view_movimiento.findViewById<MaterialButtonToggleGroup>(R.id.toggle_transf)
        val radioTransf = view_movimiento.findViewById<MaterialButton>(R.id.radio_transf)
        val radioLiquid = view_movimiento.findViewById<MaterialButton>(R.id.radio_liquid)
        val radioGasto = view_movimiento.findViewById<MaterialButton>(R.id.radio_gasto)
        val radioIngreso = view_movimiento.findViewById<MaterialButton>(R.id.radio_ingreso)
        val tituloSelecCuentas = view_movimiento.findViewById<TextView>(R.id.titul_selec_cuentas)
        val tituloSelecCuentas2 = view_movimiento.findViewById<TextView>(R.id.titul_selec_cuentas2)
        val spinnerCuentas2 = view_movimiento.findViewById<Spinner>(R.id.spinner_cuentas2)
        val layImporte = view_movimiento.findViewById<TextInputLayout>(R.id.lay_importe)
        val importe = view_movimiento.findViewById<TextInputEditText>(R.id.Importe)
        val tituloSelecCategorias = view_movimiento.findViewById<TextView>(R.id.titul_selec_categorias)

        // Mutable holders shared by reference, so a value placed in a holder later is seen by
        // every party holding it. The adapter holders below start with a null element.
        val listadoCategorias = Ref.ObjectRef<ArrayList<Categoria>>().apply { element = ArrayList() }
        val listadoCuentas = Ref.ObjectRef<ArrayList<Cuenta>>().apply { element = ArrayList() }
        // Variables
        val arrayCategorias = Ref.ObjectRef<CategoriasArrayAdapter>()
        val arrayCuentas = Ref.ObjectRef<CuentasArrayAdapter>()
        val arrayCuentas2 = Ref.ObjectRef<CuentasArrayAdapter>()
        // Configuración del Spinner de repetición
        val tipoRep = view_movimiento.findViewById<Spinner>(R.id.spinner_tipo_rep)
        // Positions 0, 1 and 2 are the ones mapped to "Dia", "Semana" and "Mes" when filling an
        // edited entry and when saving, so this order must stay in step with those two when
        // blocks.
        val Tipos_repeticion :List<String> = listOf(getString(R.string.valor_interno_dia_x),getString(R.string.valor_interno_semana_x),getString(R.string.valor_interno_mes_x))
        val myAdapterTipoRep = SpinnerAdapter_custom(requireActivity(), R.layout.adapter_graf_tipo, Tipos_repeticion)
        tipoRep.adapter = myAdapterTipoRep

        // Ejecutar operaciones de base de datos en un hilo de fondo
        lifecycleScope.launch {
            // lifecycleScope cancels this job if the fragment is destroyed; the coroutine starts
            // on the main thread and only the load itself runs on the IO dispatcher.
            withContext(Dispatchers.IO) { // Mover la carga de categorías a un hilo de fondo
                 cargarCategorias(
                     this@AddPeriodico,
                     listadoCategorias,
                     arrayCategorias,
                     spinnerCategorias,
                    tipCatGroup,
                     toggleTransf,
                     radioGasto,
                     radioIngreso,
                     radioTransf,
                     radioLiquid,
                     tituloSelecCuentas,
                     tituloSelecCuentas2,
                     spinnerCuentas2,
                     tituloSelecCategorias,
                     layImporte
                )
            }
        }

        // A separate launch, so account loading runs independently of category loading; neither
        // waits for the other, and they may finish in either order.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { // Mover la carga de cuentas a un hilo de fondo
                cargarCuentas(
                    this@AddPeriodico,
                    listadoCuentas,
                    arrayCuentas,
                    spinnerCuentas,
                    arrayCuentas2,
                    spinnerCuentas2
                )
            }
        }

        // Acciones a realizar cuando se seleccione una cuenta en alguno de los spinners de cuentas
        spinnerCuentas.onItemSelectedListener = SpinnerCuentasListener(
            spinnerCuentas, spinnerCuentas2
        )
        // Both listeners receive both account spinners, so a selection in one can act on the
        // other.
        spinnerCuentas2.onItemSelectedListener = SpinnerCuentas2Listener(
            spinnerCuentas, spinnerCuentas2
        )

        // User Interface Components
        val textfecha = view_movimiento.findViewById<TextInputEditText>(R.id.Fecha)

        // Configuración del selector de fecha
        val calendario = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The formatter has no explicit zone yet, so this first text is the current date in the
        // device's default zone; onDateSelected later switches the formatter to UTC for good.
        val formatoFecha = SimpleDateFormat(FinanceApplication.formatofecha) // Formato de salida
        textfecha.setText(formatoFecha.format(calendario.time))

        // Create a selector of Dates
        val DBuilder=  MaterialDatePicker.Builder.datePicker()
        DBuilder.setTitleText(
            getString(R.string.dialog_add_automati_seleccione_una_fecha)
        )

        val datePicker = DBuilder.build()

        fun onDateSelected(selection: Number?) {
            selection?.let {
                // The picker's selection is epoch milliseconds at UTC midnight, so it is formatted
                // in UTC, the calendar's zone.
                calendario.timeInMillis = it.toLong()
                formatoFecha.timeZone = calendario.timeZone
                val formattedDate = formatoFecha.format(calendario.time)
                textfecha.setText(formattedDate)
            }
        }

        // The selection arrives as a nullable value; a null selection leaves the field unchanged.
        datePicker.addOnPositiveButtonClickListener { selection -> onDateSelected(selection) }

        textfecha.setOnClickListener {
            // No selection is set on the builder, so the picker does not open on the date shown in
            // the field.
            datePicker.show(requireActivity().supportFragmentManager, "tag")
        }

        // Creación de los botones Aceptar y Cancelar
        val button_cancelar = view_movimiento.findViewById<Button>(R.id.button_cancelar)
        button_cancelar.setOnClickListener {
            // Closes without saving anything.
            dialog!!.dismiss()
        }

        val button_aceptar = view_movimiento.findViewById<Button>(R.id.button_aceptar)

        // Estableciendo el contenido del modal (nuevo movimiento o editar)
        if (input_periodico.id != 0L) {
            // Cabecera
            val Cabecera = view_movimiento.findViewById<TextView>(R.id.Cabecera_nuevo_movimiento)
            // Only reached when editing; a new entry keeps the default header, today's date and
            // empty fields.
            Cabecera.text = getString(
                R.string.dialog_add_automati_cabecera_editar
            )

            //Importe
            val importeformateado = String.format("%.2f", input_periodico.imp_movimiento)
            // %.2f follows the default locale and may use a comma as the decimal separator;
            // replacing it keeps the dot form. For example, 12.5 formats as "12,50" in such a
            // locale and is shown as "12.50".
            importe.setText(importeformateado.replace(",", "."))
            // Fecha
            val fechaInicio = LocalDate.parse(
                input_periodico.fecha_inicio,
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )
            // fecha_inicio is stored as yyyy-MM-dd and is reshown in the display pattern, because
            // onSaveClicked parses the field back with that pattern. A stored value in any other
            // form makes LocalDate.parse throw.
            val fechaahoraFormateada =
                DateTimeFormatter.ofPattern(FinanceApplication.formatofecha).format(fechaInicio)
            // Colocar campo fecha
            textfecha.setText(fechaahoraFormateada)

            // Detalle
            val editdetalle = view_movimiento.findViewById<TextInputEditText>(R.id.Detalle)
            editdetalle.setText(input_periodico.detalle)
            // Número de repeticiones
            val numrep = view_movimiento.findViewById<EditText>(R.id.Numrepe)
            numrep.setText(input_periodico.num_repeticion.toString())

            // Any other value leaves the spinner at its initial position 0.
            when (input_periodico.tip_repeticion) {
                "Dia" -> tipoRep.setSelection(0)
                "Semana" -> tipoRep.setSelection(1)
                "Mes" -> tipoRep.setSelection(2)
            }

        }

        // Si se presiona el botón Aceptar
        button_aceptar.setOnClickListener(AddPeriodicoOnClickListener(textfecha, this, arrayCategorias, spinnerCategorias,
            view_movimiento, radioLiquid, arrayCuentas, spinnerCuentas, arrayCuentas2, spinnerCuentas2, importe, tipoRep))

        return view_movimiento
    }

    /**
     * A static helper that takes the fragment as a parameter. with(periodico) gives its body
     * access to the fragment's dialog, getString and input_periodico, and return@with leaves the
     * whole function.
     */
    companion object {
        // The adapters are read from their holders at click time, once the loads have filled them.
        fun onSaveClicked(textfecha: TextInputEditText, periodico: AddPeriodico, arrayCategoriasRef: Ref.ObjectRef<CategoriasArrayAdapter>,
                          spinnerCategorias: Spinner, view_movimiento: View, radioLiquid: MaterialButton,
                          arrayCuentasRef: Ref.ObjectRef<CuentasArrayAdapter>, spinnerCuentas: Spinner,
                          arrayCuentas2Ref: Ref.ObjectRef<CuentasArrayAdapter>, spinnerCuentas2: Spinner,
                          importe: TextInputEditText, spinnerTipoRep: Spinner, view: View): Unit = with(periodico) {
            // A holder whose load has not stored an adapter yet yields null here.
            val arrayCategorias: CategoriasArrayAdapter? = arrayCategoriasRef.element
            val arrayCuentas: CuentasArrayAdapter? = arrayCuentasRef.element
            val arrayCuentas2: CuentasArrayAdapter? = arrayCuentas2Ref.element

            // Formatear la fecha a "yyyy-MM-dd"
            val inputFormatter = DateTimeFormatter.ofPattern(FinanceApplication.formatofecha)
            val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Conversión de la fecha al formato YYYY-MM-DD
            var fecha = LocalDate.parse(textfecha.text.toString(), inputFormatter)
            var fechaFormateada = fecha.format(outputFormatter)
            // Keeps the existing last-repetition date unless an edited entry's start moves into
            // the future, as handled below.
            var fechaultimaRepeticion = input_periodico.fec_ultrep

            val categoria = arrayCategorias?.getItem(spinnerCategorias.selectedItemPosition)

            val idCategoria: Long = categoria!!.id
            val detalleText = view_movimiento.findViewById<TextInputEditText>(R.id.Detalle).text.toString()
            val idCuenta1: Long =
                // Si se desea cargar en la cuenta de la izquierda
                (if (radioLiquid.isChecked) {
                    val cuenta = arrayCuentas2?.getItem(spinnerCuentas2.selectedItemPosition)
                    cuenta!!.id
                } else {
                    val cuenta = arrayCuentas?.getItem(spinnerCuentas.selectedItemPosition)
                    cuenta!!.id
                })

            val idCuenta2: Long =
                if (radioLiquid.isChecked) {
                    val cuenta = arrayCuentas?.getItem(spinnerCuentas.selectedItemPosition)
                    cuenta!!.id
                } else {
                    val cuenta = arrayCuentas2?.getItem(spinnerCuentas2.selectedItemPosition)
                    cuenta!!.id
                }
            //Si se selecciona liqudiación, el importe es 0
            if (radioLiquid.isChecked) importe.setText("0")
            val importeText = importe.text.toString().replace(",", ".")
            val numRepeticionText =
                view_movimiento.findViewById<EditText>(R.id.Numrepe).text.toString()
            // Indicador de liquidación según el botón elegido (S: Sí, N: No)
            val liquidacion = if (radioLiquid.isChecked) "S" else "N"
            // Establecer el valor de salida del spinner de tipo de repetición según la selección del usuario
            val tipoRep =
                when (view_movimiento.findViewById<Spinner>(R.id.spinner_tipo_rep).selectedItemPosition) {
                    0 -> "Dia"
                    1 -> "Semana"
                    2 -> "Mes"
                    else -> "Otro" //No debería suceder: el spinner solo tiene tres opciones
                }


            // Checks run in this order: amount, category, origin account, detail length, distinct
            // accounts, repetitions, then the edit-date rule. Only the first failure shows a
            // Toast, and nothing is saved. A blank, unparsable or zero amount fails unless
            // liquidation is checked; for example, "abc" parses to null, counts as 0.0 and is
            // rejected.
            if ((importeText == "" || (importeText.toDoubleOrNull() ?: 0.0) == 0.0) && !radioLiquid.isChecked) {
                Toast.makeText(
                    dialog!!.context,
                    getString(
                        R.string.dialog_add_automati_error1
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Controles de errores en el formulario
                val categoria = arrayCategorias?.getItem(spinnerCategorias.selectedItemPosition)
                // A category with id 0L is rejected, as is an origin account with id 0L below.
                if (categoria!!.id == 0L) {
                    Toast.makeText(
                        dialog!!.context,
                        getString(
                            R.string.dialog_add_automati_error2
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val cuentaOrigen = arrayCuentas?.getItem(spinnerCuentas.selectedItemPosition)
                    if (cuentaOrigen!!.id == 0L) {
                        Toast.makeText(
                            dialog!!.context,
                             getString(
                                R.string.dialog_add_automati_error3
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The limit is the layout's counter max length, so changing it in the
                        // layout changes this check; text exactly at the limit is accepted.
                        if ((detalleText.length) > view_movimiento.findViewById<TextInputLayout>(R.id.lay_detalle).counterMaxLength) {
                            Toast.makeText(
                                dialog!!.context,
                                getString(
                                    R.string.dialog_add_automati_error4
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // The ids are compared after the liquidation swap, which does not
                            // change whether they match.
                            if (idCuenta1 == idCuenta2) {
                                Toast.makeText(
                                    dialog!!.context,
                                    getString(
                                        R.string.dialog_add_automati_error5
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Control de error en número de repeticiones
                                if (numRepeticionText == "" || numRepeticionText.toDouble() == 0.0) {
                                    Toast.makeText(
                                        dialog!!.context,
                                        getString(
                                            R.string.dialog_add_automati_error6
                                        ),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    // Si se está editando un movimiento automático y se modifica la fecha de comienzo, hay que asegurarse de que la fecha sea de completamente el futuro
                                    if (input_periodico.id != 0L && fechaFormateada != input_periodico.fecha_inicio) {
                                        // Applies only to an edit whose start date changed. Since
                                        // both sides are yyyy-MM-dd strings, compareTo <= 0 means
                                        // the new start is today or earlier, which is rejected.
                                        val hoy = LocalDate.now()
                                        val formateada_hoy = hoy.format(outputFormatter)
                                        if (fechaFormateada.compareTo(formateada_hoy) <= 0) {
                                            Toast.makeText(
                                                dialog!!.context,
                                                getString(
                                                    R.string.dialog_add_automati_error7
                                                ),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // Leaves onSaveClicked without saving or dismissing,
                                            // so the dialog stays open for another date.
                                            return@with
                                        }
                                    }
                                    // Si se está editando un movimiento automático y se modifica la fecha de comienzo, hay que modificar también la última vez que se actualizó
                                    if (input_periodico.id != 0L && fechaFormateada != input_periodico.fecha_inicio) {
                                        val hoy = LocalDate.now()
                                        val formateada_hoy = hoy.format(outputFormatter)
                                        // After the check above, this is always true when the
                                        // outer condition holds, so an edited start date in the
                                        // future always gets a new last-repetition date.
                                        if (fechaFormateada.compareTo(formateada_hoy) > 0) {
                                            val periodoValida1 = LocalDate.parse(fechaFormateada, outputFormatter)
                                            // Places the last repetition one month before the new
                                            // start. plusMonths clamps to the month's last day, so
                                            // a start on the 31st after a 30-day month becomes
                                            // that month's 30th.
                                            val periodoValida2 = periodoValida1.plusMonths(-1)
                                            fechaultimaRepeticion = periodoValida2.format(outputFormatter)
                                        }
                                    }

                                    // Si los datos son correctos, proceder a guardar el movimiento
                                   // Ejecutar las operaciones de guardado en un hilo en segundo plano
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // This scope is not tied to the fragment, so the save
                                        // continues after the dialog is dismissed below; the
                                        // dismissal does not wait for it to finish.
                                        guardarPeriodico(
                                            periodico,  // Contexto de la actividad o fragmento
                                            fechaFormateada,
                                            importeText,
                                            detalleText,
                                            idCategoria,
                                            idCuenta1,
                                            idCuenta2,
                                            tipoRep,
                                            numRepeticionText,
                                            liquidacion,
                                            fechaultimaRepeticion
                                        )
                                    }

                                    dialog!!.dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives the dialog the rounded-corner style instead of the default dialog theme.
     */
    override fun getTheme() = R.style.RoundedCornersDialog

    override fun onStart() {
        val dialogWidth: Int

        // currentWindowMetrics exists only from API 30; older versions read the default display's
        // metrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For API 30+
            val windowMetrics = dialog!!.window!!.windowManager.currentWindowMetrics
            dialogWidth = windowMetrics.bounds.width()
        } else {
            // Below API 30
            val displayMetrics = DisplayMetrics()
            dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            dialogWidth = displayMetrics.widthPixels
        }
        val dialogWidthMaxDp = 450
        val maxWidthPx = (resources.displayMetrics.density * dialogWidthMaxDp)
        // Takes 95% of the window width, capped at 450 dp in pixels. For example, 1080 px at
        // density 2.625 gives min(1026, 1181) = 1026 px.
        val final_width = min((dialogWidth * 0.95f).toInt(), maxWidthPx.toInt())

        // Set the width
        dialog?.window?.setLayout(final_width, WindowManager.LayoutParams.WRAP_CONTENT)

        // The width is set before super.onStart shows the dialog.
        super.onStart()
    }

}
