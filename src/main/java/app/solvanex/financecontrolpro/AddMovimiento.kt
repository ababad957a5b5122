package app.solvanex.financecontrolpro

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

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
 * Dialog to create a movement, or to edit or copy input_movimiento when its id is non-zero.
 * input_copy "N" means a plain edit.
 */
class AddMovimiento() : DialogFragment() {
    constructor(input_movimiento: Movimiento, input_copy: String = "N") : this() { arguments = bundleOf("input_movimiento" to input_movimiento, "input_copy" to input_copy) }
    val input_movimiento: Movimiento get() = requireArguments().getSerializable("input_movimiento") as Movimiento
    val input_copy: String get() = requireArguments().getString("input_copy")!!

    lateinit var database: FinanceRoomDatabase

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.dialog_add_movimiento, container, false)

        // Uses the application context so the database reference does not hold onto the activity.
        database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)

        // Inicializa los spinner que se llenaran con los datos disponibles en base de datos para Categorias, Cuentas, Presupuestos
        var spinnerCategorias = view.findViewById<Spinner>(R.id.spinner_categorias)
        var spinnerCuentas = view.findViewById<Spinner>(R.id.spinner_cuentas)
        var spinnerPresupuestos = view.findViewById<Spinner>(R.id.spinner_presupuestos)
        var catGroup = view.findViewById<MaterialButtonToggleGroup>(R.id.tip_cat_group)
        var tituloCuentas = view.findViewById<TextView>(R.id.titul_selec_cuentas)
        var tituloCuentas2 = view.findViewById<TextView>(R.id.titul_selec_cuentas2)
        var tituloCategorias = view.findViewById<TextView>(R.id.titul_selec_categorias)

        // Otros componenentes UI
        var toggleTransf = view.findViewById<MaterialButtonToggleGroup>(R.id.toggle_transf)
        var radioTransf = view.findViewById<MaterialButton>(R.id.radio_transf)
        var radioGasto = view.findViewById<MaterialButton>(R.id.radio_gasto)
        var radioIngreso = view.findViewById<MaterialButton>(R.id.radio_ingreso)
        var scroll = view.findViewById<ScrollView>(R.id.scroll)

        // Llama al popup dialogo de ayuda
        val ayuda: ImageView = view.findViewById(R.id.Icono_ayuda)
        ayuda.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext(), R.style.Theme_FinanceControl_Dialogo_ayuda)
                .setMessage(getString(R.string.dialog_add_movimi_help))
                .show()
        }

        // Otros componentes y variables iniciales
        var spinnerCuentas2 = view.findViewById<Spinner>(R.id.spinner_cuentas2)
        var switchPresupuesto = view.findViewById<CheckBox>(R.id.switch_presupuesto)
        var switchPending = view.findViewById<CheckBox>(R.id.switch_pending)

        // Deficiones y variables iniciales
        val listadoCategorias = Ref.ObjectRef<ArrayList<Categoria>>()
        val listadoCuentas = Ref.ObjectRef<ArrayList<Cuenta>>()
        val listadoPresupuestos = Ref.ObjectRef<ArrayList<Presupuesto>>()
        val arrayCategorias = Ref.ObjectRef<CategoriasArrayAdapter?>()
        val arrayCuentas = Ref.ObjectRef<CuentasArrayAdapter?>()
        val arrayCuentas2 = Ref.ObjectRef<CuentasArrayAdapter?>()
        val arrayPresupuestos = Ref.ObjectRef<PresupuestosArrayAdapter?>()
        // Passed to the save as the movement type. Only the catGroup listener changes it.
        val gastoIngreso = Ref.ObjectRef<String>().apply { element = "Gasto" }

        // Inicializa las listas desplegables. Lee de base de datos y llena su correspondiente spinner.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                loadCategorias(this@AddMovimiento, listadoCategorias, arrayCategorias, spinnerCategorias, catGroup, toggleTransf, radioGasto,
                    gastoIngreso, radioIngreso, radioTransf, tituloCuentas, tituloCuentas2, spinnerCuentas2, tituloCategorias, switchPresupuesto)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                CargaCuentas(this@AddMovimiento, listadoCuentas, arrayCuentas, spinnerCuentas, arrayCuentas2, spinnerCuentas2)(this)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                CargaPresupuestos(this@AddMovimiento, listadoPresupuestos, arrayPresupuestos, spinnerPresupuestos)(this)
            }
        }

        //Oculta por defecto todo lo relativo a presupuestos
        view.findViewById<View>(R.id.titul_selec_presupuestos).visibility = View.GONE
        spinnerPresupuestos.visibility = View.GONE



        // Evento control de spinner de cuentas: evita que la cuenta origen coincida con la cuenta destino
        spinnerCuentas.onItemSelectedListener = SpinnerCuentasListener(spinnerCuentas, spinnerCuentas2)

        // Evento control de spinner cuentas2 en caso de dar a transferencia
        spinnerCuentas2.onItemSelectedListener = SpinnerCuentas2Listener(spinnerCuentas, spinnerCuentas2)


        // Boton switch para asociar un presupuesto a un gasto
        switchPresupuesto.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                view.findViewById<View>(R.id.titul_selec_presupuestos).visibility = View.VISIBLE
                spinnerPresupuestos.visibility = View.VISIBLE

                // Hacer scroll hasta abajo para mostrar el spinner presupuesto
                scroll.postDelayed({
                    scroll.fullScroll(ScrollView.FOCUS_DOWN)
                }, 50)

            }else{
                view.findViewById<View>(R.id.titul_selec_presupuestos).visibility = View.GONE
                spinnerPresupuestos.visibility = View.GONE

                // Resetear el spinner al primer elemento (posición 0)
                spinnerPresupuestos.setSelection(0)
            }
        }

        // Componente fecha
        val textInputEditFecha = view.findViewById<TextInputEditText>(R.id.Fecha)
        // Starts at the current instant, so a new movement defaults to today until the picker
        // changes it.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val simpleFormatFecha: SimpleDateFormat = SimpleDateFormat(FinanceApplication.formatofecha)   // Formato como me lo muestra
        // Seleecionar fecha actual por defecto
        textInputEditFecha.setText(simpleFormatFecha.format(calendar.time))

        // Selector de fecha
        val builder = MaterialDatePicker.Builder.datePicker()
        val picker = builder
            .setTitleText(getString(R.string.dialog_add_movimi_seleccione_una_fecha))
            .build()

        val dateSelectedHandler: (Long?) -> Unit = FechaSelectionHandler(calendar, picker, textInputEditFecha, simpleFormatFecha)
        picker.addOnPositiveButtonClickListener {
            dateSelectedHandler(it)
        }

        textInputEditFecha.setOnClickListener {
            picker.show(requireActivity().supportFragmentManager, "tag")
        }

        val cancelar: Button = view.findViewById(R.id.button_cancelar)
        cancelar.setOnClickListener {
            dialog!!.dismiss()  // Usamos el método dismiss() en el evento del botón
        }

        val aceptar: Button = view.findViewById(R.id.button_aceptar)
        aceptar.setOnClickListener(AddMovimientoSaveClickListener(view.findViewById(R.id.Importe), arrayCategorias, spinnerCategorias, view,
            arrayCuentas, spinnerCuentas, arrayPresupuestos, spinnerPresupuestos, arrayCuentas2, spinnerCuentas2, switchPending, this,
            radioTransf, gastoIngreso))

        // A non-zero id means the dialog was opened on an existing movement, for editing or
        // copying.
        if (input_movimiento.id != 0.toLong()) {
            // si vienen con id es en modo edición
            if (input_copy == "N") {
                view.findViewById<TextView>(R.id.Cabecera_nuevo_movimiento).text = getString(R.string.dialog_add_movimi_cabecera_editar)
                // cambia el formato de fecha yyyy-MM-dd al formato local
                var formatoFechaBase = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                var formatolocalFechaBase = DateTimeFormatter.ofPattern(FinanceApplication.formatofecha)
                val fecha = LocalDate.parse(input_movimiento.fecha, formatoFechaBase).format(formatolocalFechaBase)
                textInputEditFecha.setText(fecha)
            }


            var fmt = String.format("%.2f", input_movimiento.imp_movimiento)
            fmt = fmt.replace(",", ".")

            view.findViewById<TextInputEditText>(R.id.Importe).setText(fmt)       // Carga el importe leido en BD. Convierto salida a String y con formato
            view.findViewById<TextInputEditText>(R.id.Detalle).setText(input_movimiento.detalle)
            // A budget id of 0 means the movement has no budget. Checking the switch also triggers
            // its listener, which shows the budget views.
            if(input_movimiento.presupuesto == 0.toLong()) {
                switchPresupuesto.setChecked(false)
            }else{
                switchPresupuesto.setChecked(true)
                view.findViewById<View>(R.id.titul_selec_presupuestos).visibility = View.VISIBLE
                spinnerPresupuestos.visibility = View.VISIBLE
            }

            if (input_movimiento.pendiente == "S"){
                switchPending.setChecked(true)
            } else {
                switchPending.setChecked(false)
            }
        }

        return view
    }

    /**
     * Sizes the window in onStart, when the dialog window exists. The width is 95% of the window,
     * capped at 450dp. For example, 1080 px at density 2.625 gives min(1026, 1181) = 1026 px.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onStart() {
        val width: Int
        // currentWindowMetrics exists only from API R; older releases read the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // calculate the window width for the dialog
            val windowMetrics = this.dialog!!.window!!.windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
        } else {
            // calculate the window width for the dialog (pre-R)
            val displayMetrics = DisplayMetrics()
            this.dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        // Sets the dialog height and width, with a maximum width of 450dp
        this.dialog?.window?.setLayout(
            min((width * 0.95f).toInt(), (450 * resources.displayMetrics.density).toInt()),
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        super.onStart()
    }

    /**
     * Gives the dialog the rounded-corner style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    companion object {
        /**
         * Checks the form and saves the movement. The refs hold the adapters that the loaders swap
         * in, read at click time; radioTransf is the transfer toggle.
         */
        fun handleSaveClick(amountInput: TextInputEditText, categoryRef: Ref.ObjectRef<CategoriasArrayAdapter?>, categorySpinner: Spinner, ownerView: View,
                            accountRef: Ref.ObjectRef<CuentasArrayAdapter?>, accountSpinner: Spinner, budgetRef: Ref.ObjectRef<PresupuestosArrayAdapter?>, budgetSpinner: Spinner,
                            account2Ref: Ref.ObjectRef<CuentasArrayAdapter?>, account2Spinner: Spinner, pendingBox: CheckBox, movimiento: AddMovimiento,
                            radioTransf: MaterialButton, gastoIngresoRef: Ref.ObjectRef<String>, view: View) {
            val sdf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Converts the shown date from FinanceApplication.formatofecha into the yyyy-MM-dd
            // form stored in the database; edit mode reverses this. The text must match
            // formatofecha or parse throws.
            val fecha = sdf.format(LocalDate.parse(ownerView.findViewById<TextInputEditText>(R.id.Fecha).text.toString(), DateTimeFormatter.ofPattern(FinanceApplication.formatofecha)))

            val arrayCategorias = categoryRef.element!!
            val item_categorias = arrayCategorias.getItem(categorySpinner.selectedItemPosition)
            val itemid_categoria = item_categorias!!.id
            val detalle = ownerView.findViewById<TextInputEditText>(R.id.Detalle).text.toString()
            val imp_movimiento = amountInput.text.toString().replace(",", ".")

            val arrayCuentas = accountRef.element!!
            val item_cuentas = arrayCuentas.getItem(accountSpinner.selectedItemPosition)
            val itemId_cuentas = item_cuentas!!.id

            val item_cuentas2 = account2Ref.element!!.getItem(account2Spinner.selectedItemPosition)
            val itemId_cuentas2 = item_cuentas2!!.id

            // The budget id is read even when the switch is off; it then comes from position 0.
            val item_presupuestos = budgetRef.element!!.getItem(budgetSpinner.selectedItemPosition)
            val itemId_presupuestos = item_presupuestos!!.id

            // Verificar y asignar switch pendiente/validado
            val pendiente = if (pendingBox.isChecked){ "S" } else { "N" }

            // Comprueba el importe ingresado
            if (imp_movimiento == "" || (imp_movimiento.toDoubleOrNull() ?: 0.0) == 0.0){
                Toast.makeText(movimiento.dialog!!.context, movimiento.getString(R.string.dialog_add_movimi_error1), Toast.LENGTH_SHORT).show()
            } else {            // Si el valor ingresado es distinto de cero
                // Verificando que se seleccionó una categoria
                if (arrayCategorias.getItem(categorySpinner.selectedItemPosition)!!.id == 0.toLong()) {
                    Toast.makeText(movimiento.dialog!!.context, movimiento.getString(R.string.dialog_add_movimi_error2), Toast.LENGTH_SHORT).show()
                } else {
                    // Verificando que se seleccionó una cuenta
                    if (arrayCuentas.getItem(accountSpinner.selectedItemPosition)!!.id == 0.toLong()) {
                        Toast.makeText(movimiento.dialog!!.context, movimiento.getString(R.string.dialog_add_movimi_error3), Toast.LENGTH_SHORT).show()
                    } else {
                        // Verificando en caso de transferencia, que se seleccionó una cuenta destino
                        if ((radioTransf.isChecked && (arrayCuentas.getItem(account2Spinner.selectedItemPosition)!!.id == 0.toLong()))) {
                            Toast.makeText(movimiento.dialog!!.context, movimiento.getString(R.string.dialog_add_movimi_error4), Toast.LENGTH_SHORT).show()
                        }else{
                        // Grabar el movimiento en la base de datos
                        CoroutineScope(Dispatchers.IO).launch {
                            saveMovimiento(movimiento, fecha, imp_movimiento, detalle, itemid_categoria, itemId_cuentas, itemId_presupuestos, itemId_cuentas2, pendiente, ownerView, gastoIngresoRef)
                        }

                        movimiento.dialog!!.dismiss()  // Usamos el método dismiss() en el evento del botón
                        }
                    }
                }
            }

        }
    }

}
