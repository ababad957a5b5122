/*
 * Shows a dialog that creates or edits a category: its name, icon, color, expense or income type,
 * fixed or variable kind, and an optional amount limit with a period. The category and a mode flag
 * come in through the fragment arguments, and a category id of 0 means a new record. The icon and
 * color buttons share one picker grid and keep the chosen resource id in their view tag. The
 * accept handler maps each tag back to a stored key and writes on an IO coroutine: an insert
 * through RegistrosViewModel, or an update through the DAO followed by GeneraNotificaciones.
 * onStart then sizes the window.
 */
package app.solvanex.financecontrolpro

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddCategoria() : DialogFragment() {
    /**
     * The values go into the arguments bundle because the framework recreates fragments with the
     * no-argument constructor. Categoria must therefore be Serializable, and a default of "N"
     * leaves the full form showing.
     */
    constructor(input_categoria: Categoria, input_limite: String = "N") : this() { arguments = bundleOf("input_categoria" to input_categoria, "input_limite" to input_limite) }
    /**
     * Read from the arguments on every access, so each access deserializes the bundle value again.
     */
    val input_categoria: Categoria get() = requireArguments().getSerializable("input_categoria") as Categoria
    /**
     * The non-null assertion requires the key to be present, which holds whenever the secondary
     * constructor built the fragment.
     */
    val input_limite: String get() = requireArguments().getString("input_limite")!!
    /**
     * java.time (LocalDateTime, DateTimeFormatter) used in the accept handler needs API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflar el layout del diálogo
        val view = inflater.inflate(R.layout.dialog_add_categoria, container, false)

        // A checked box turns on the amount-limit fields, and the type toggle group below can
        // disable it.
        val switchLimite = view.findViewById<CheckBox>(R.id.switch_limite)

        //OCULTA VIEWS DEPENDIENTES DEL LÍMITE DE IMPORTE
        var layout = view.findViewById<View>(R.id.lay_imp_lim)
        // The limit amount and period rows start hidden; the switch listener and the edit-mode
        // setup show them again.
        layout.visibility = View.GONE

        layout = view.findViewById<View>(R.id.lay_tplim_group)
        layout.visibility = View.GONE

        // One RecyclerView serves both pickers: whichever button opens it installs its own
        // adapter.
        val recyclerView = view.findViewById<RecyclerView>(R.id.ventana_iconos)
        val imagenIcono = view.findViewById<ImageButton>(R.id.imagenIcono)
        val imagenColor = view.findViewById<ImageButton>(R.id.imagenColor)

        // Two rows that scroll horizontally.
        recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)

        //ESTABLECE LOS VALORES POR DEFECTO PARA EL ICONO
        imagenIcono.tag = R.drawable.cat_icon_pending_48px

        //GESTIONA LO QUE OCURRE CUANDO PULSAMOS EN EL ICONO
        imagenIcono.setOnClickListener {

            // The grid is already open, whether showing icons or colors, so pressing the icon
            // button closes it rather than switching to the icons.
            if (recyclerView.visibility == View.GONE)
            {
                // A new adapter is built each time the grid opens, and its callback gets the
                // chosen drawable resource id.
                recyclerView.adapter = IconsAdapter(dialog!!.context, FinanceApplication.list_iconos_categorias) { icono ->
                    imagenIcono.setImageResource(icono)
                    //ACTUALIZA LA TAG CON EL VALOR QUE GUARDAREMOS EN CATEGORIAS
                    imagenIcono.tag = icono
                    recyclerView.visibility = View.GONE
                }
                recyclerView.visibility = View.VISIBLE
            }
            else{
                recyclerView.visibility = View.GONE
            }
        }

        //LA ACCION ES PROPIA DE CADA IMAGEN
        //ESTABLECE LOS VALORES POR DEFECTO PARA EL COLOR
        imagenColor.tag = R.color.icons_azul_1

        //GESTIONA LO QUE OCURRE CUANDO PULSAMOS EN EL ICONO
        imagenColor.setOnClickListener {

            // Pressing the color button follows the same toggle rule: while the icon grid is open,
            // this only hides it.
            if (recyclerView.visibility == View.GONE)
            {
                // The callback gets a color resource id and tints the button with it. The tag
                // keeps the resource id, not the resolved ARGB value.
                recyclerView.adapter = ColorsAdapter(dialog!!.context, FinanceApplication.list_colores_categorias) { color ->
                    imagenColor.setColorFilter(ContextCompat.getColor(requireContext(), color))
                    //ACTUALIZA LA TAG CON EL VALOR QUE GUARDAREMOS EN CATEGORIAS
                    imagenColor.tag = color
                    recyclerView.visibility = View.GONE
                }
                recyclerView.visibility = View.VISIBLE
            }
            else{
                recyclerView.visibility = View.GONE
            }
        }

        // Fires for both user taps and programmatic isChecked changes, including those made by the
        // type group listener and the edit-mode setup.
        switchLimite.setOnCheckedChangeListener { _, isChecked ->

            val radio_semanal = view.findViewById<MaterialButton>(R.id.radio_semanal)
            val layout = view.findViewById<View>(R.id.lay_imp_lim)
            val layout2 = view.findViewById<View>(R.id.lay_tplim_group)
            if (isChecked) {
                layout.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
                // Preselects the weekly period so a checked limit always starts with a period.
                radio_semanal.isChecked = true
            }
            else{
                layout.visibility = View.GONE
                layout2.visibility = View.GONE
                // Unchecking clears the amount and all three period buttons, so the accept handler
                // reads an empty amount and no period, which saves as no limit.
                view.findViewById<EditText>(R.id.input_imp_lim).setText("")
                radio_semanal.isChecked = false
                view.findViewById<MaterialButton>(R.id.radio_quincenal).isChecked = false
                view.findViewById<MaterialButton>(R.id.radio_mensual).isChecked = false
            }
        }

        // Configurar botones
        val cancelarBtn = view.findViewById<Button>(R.id.button_cancelar)

        cancelarBtn.setOnClickListener {
            dialog!!.dismiss()
        }

        val btn_tipo_gi = view.findViewById<MaterialButtonToggleGroup>(R.id.tip_cat_group)
        val btn_tipo_fv = view.findViewById<MaterialButtonToggleGroup>(R.id.tip_cat_group2)
        val btn_tipo_limvec = view.findViewById<MaterialButtonToggleGroup>(R.id.tip_lim_group)

        // Ties the limit switch to the expense or income choice.
        btn_tipo_gi.addOnButtonCheckedListener { _, checkedId, isChecked ->
            when(checkedId){
                R.id.radio_gasto -> {
                    if (isChecked){
                        switchLimite.isEnabled = true
                    }
                }
                R.id.radio_ingreso -> {
                    if (isChecked){
                        // Unchecking first runs the switch listener, which hides and clears the
                        // limit fields; disabling then stops the user from turning it back on
                        // while income is selected.
                        switchLimite.isChecked = false
                        switchLimite.isEnabled = false
                    }
                }
            }
        }

        val aceptarBtn = view.findViewById<Button>(R.id.button_aceptar)

        // Valores iniciales

        if (input_categoria.id != 0L){
            //ESTA PROPIEDAD HAY QUE RECUPERARLA DE OTRA MANERA
            //CON EL NOMBRE IDENTIFICADOR DE ICONO REGISTRA EL TAG PARA LA IMAGEN

            view.findViewById<TextView>(R.id.Cabecera_nueva_cat).text =
                getString(R.string.dialog_add_categoria_cabecera_editar)
            // Edit mode fills the form from the stored category.
            view.findViewById<EditText>(R.id.input_nombre_cat).setText(input_categoria.categoria_descr)

            // Looks up the entry whose key equals the stored icon name and uses its resource id.
            // first() throws if the stored key is missing from list_iconos.
            imagenIcono.setImageResource(
                FinanceApplication.list_iconos.filter { it[0] == input_categoria.categoria_icono }.first()[1])

            //ACTUALIZA LA TAG CON EL VALOR QUE GUARDAREMOS EN CATEGORIAS
            imagenIcono.tag = FinanceApplication.list_iconos.filter { it[0] == input_categoria.categoria_icono }.first()[1]
            // Same lookup for the color: the stored key goes to a color resource, which is
            // resolved to a tint. It also requires a matching entry.
            imagenColor.setColorFilter(ContextCompat.getColor(requireContext(), FinanceApplication.list_colores.filter { it[0] == input_categoria.categoria_color }.first()[1]))
            imagenColor.tag = FinanceApplication.list_colores.filter { it[0] == input_categoria.categoria_color }.first()[1]

            // Checking Ingreso here runs the type listener, which unchecks and disables the limit
            // switch.
            when(input_categoria.categoria_tipo){
                "Gasto" -> view.findViewById<MaterialButton>(R.id.radio_gasto).isChecked = true
                "Ingreso" -> view.findViewById<MaterialButton>(R.id.radio_ingreso).isChecked = true
            }
            when(input_categoria.categoria_fijvar){
                "Fijo" -> view.findViewById<MaterialButton>(R.id.radio_fijo).isChecked = true
                "Variable" -> view.findViewById<MaterialButton>(R.id.radio_variable).isChecked = true
            }

            // An empty period means the category has no limit.
            if (input_categoria.categoria_tp_lim != ""){
                // The switch listener also runs here, showing the rows and preselecting Semanal
                // before the stored period is applied below.
                switchLimite.isChecked = true

                val layout = view.findViewById<View>(R.id.lay_imp_lim)
                layout.visibility = View.VISIBLE

                val layout2 = view.findViewById<View>(R.id.lay_tplim_group)
                layout2.visibility = View.VISIBLE

                // Shown with two decimals and a dot separator. For example, 12.5 is formatted as
                // "12,50" under a comma locale and becomes "12.50".
                view.findViewById<EditText>(R.id.input_imp_lim).setText(String.format("%.2f", input_categoria.imp_lim).replace(",", "."))

                when(input_categoria.categoria_tp_lim){
                    "Mensual" -> view.findViewById<MaterialButton>(R.id.radio_mensual).isChecked = true
                    "Quincenal" -> view.findViewById<MaterialButton>(R.id.radio_quincenal).isChecked = true
                    "Semanal" -> view.findViewById<MaterialButton>(R.id.radio_semanal).isChecked = true
                }
            }
        }

        aceptarBtn.setOnClickListener {

            // Upper-cased with Locale.ROOT, so "comida" is stored as "COMIDA" whatever the device
            // language.
            val nombre = view.findViewById<EditText>(R.id.input_nombre_cat).text.toString().uppercase(Locale.ROOT)

            // The tags hold Int resource ids; they are turned into strings here and back into Ints
            // when mapped to stored keys.
            val icono = imagenIcono.tag.toString()
            val color = imagenColor.tag.toString()

            // "Otro" is stored when neither type button is checked.
            val tipo = when(btn_tipo_gi.checkedButtonId) {
                R.id.radio_gasto ->
                    "Gasto"
                R.id.radio_ingreso ->
                    "Ingreso"
                else ->
                    "Otro"
            }

            val fijvar = when(btn_tipo_fv.checkedButtonId) {
                R.id.radio_fijo ->
                    "Fijo"
                R.id.radio_variable ->
                    "Variable"
                else ->
                    "Otro"

            }

            // An empty string means no period, which matches the check used when the form is
            // filled in edit mode.
            var tp_lim = when(btn_tipo_limvec.checkedButtonId) {
                R.id.radio_mensual -> "Mensual"
                R.id.radio_quincenal -> "Quincenal"
                R.id.radio_semanal -> "Semanal"
                else -> ""
            }

            // A comma decimal is accepted: "12,5" becomes "12.5".
            var imp_lim = view.findViewById<EditText>(R.id.input_imp_lim).text.toString().replace(",", ".")

            // An empty field counts as zero, which the next check turns into "no limit".
            if (imp_lim.isEmpty()) imp_lim = "0"

            // A limit of zero, or one with no number, also clears the period, so it is saved as "no
            // limit". For example, "0.00" is saved as "0" with tp_lim "".
            if ((imp_lim.toDoubleOrNull() ?: 0.0) == 0.0){
                imp_lim = "0"
                tp_lim = ""
            }

            if (nombre.isEmpty()) {
                Toast.makeText(dialog!!.context, getString(R.string.dialog_add_categoria_error1), Toast.LENGTH_SHORT).show()
            }
            else {
                // The length limit is read from the TextInputLayout counter setting rather than
                // from a separate constant.
                if (nombre.length > view.findViewById<TextInputLayout>(R.id.lay_nombre_cat).counterMaxLength)
                {
                    Toast.makeText(dialog!!.context, getString(R.string.dialo_edit_categoria_error2), Toast.LENGTH_SHORT).show()
                }
                else {
                    // The write runs on a background IO coroutine, and the database handle comes
                    // from the application context.
                    CoroutineScope(Dispatchers.IO).launch {
                        val database = FinanceRoomDatabase.getDatabase(view.context.applicationContext)
                        val dao = database.RegistrosDao()
                        val vmreg = RegistrosViewModel(dao)

                        // An id of 0 means a new category; any other id updates that row.
                        if (input_categoria.id == 0L) {
                            // Each tag's resource id is mapped back to the stored key by finding
                            // the entry whose second element matches and taking its first; first()
                            // throws if none matches.
                            vmreg.addCategoria(
                                nombre,
                                FinanceApplication.list_iconos.filter { it[1] == icono.toInt() }
                                    .first()[0],
                                FinanceApplication.list_colores.filter { it[1] == color.toInt() }
                                    .first()[0],
                                tipo,
                                fijvar,
                                tp_lim,
                                imp_lim
                            )
                        }
                        else{
                            database.RegistrosDao().update_cat(
                                Categoria(
                                    id = input_categoria.id,
                                    categoria_descr = nombre,
                                    categoria_icono = FinanceApplication.list_iconos.filter { it[1] == icono.toInt() }.first()[0],
                                    categoria_color = FinanceApplication.list_colores.filter { it[1] == color.toInt() }.first()[0],
                                    categoria_tipo = tipo,
                                    categoria_fijvar = fijvar,
                                    categoria_tp_lim = tp_lim,
                                    imp_lim = imp_lim.toDouble()
                                )
                            )

                            //GENERA NOTIFICACIONES DE LA CATEGORIA EDITADA
                            GeneraNotificaciones(view.context,
                                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                                input_categoria.id,
                                0L,
                                0L,
                                0L,
                                tipo,
                                ""
                            )

                        }
                    }

                    // The dialog closes right after the coroutine is launched, without waiting for
                    // the write to finish. After a failed validation it stays open.
                    dialog!!.dismiss()
                }
            }
        }

        //EL PARAMETRO input_limite PERSONALIZA EL DIALOGO: OCULTA ICONO, COLOR Y TIPOS Y BLOQUEA EL NOMBRE
        if (input_limite == "S") {
            // Picker buttons are hidden together with both type groups, leaving only the name, the
            // limit switch and its fields visible.
            imagenIcono.visibility = View.GONE
            imagenColor.visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.lay_cat_group).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.lay_cat_group2).visibility = View.GONE
            view.findViewById<TextView>(R.id.textView8).visibility = View.GONE
            // The name field is disabled but still read on accept, so the pre-filled name is what
            // gets saved.
            view.findViewById<EditText>(R.id.input_nombre_cat).isEnabled = false
            view.findViewById<TextView>(R.id.Cabecera_nueva_cat).text =
                getString(R.string.dialog_add_categoria_cabecera_objetivo)

        }

        return view
    }

    override fun getTheme(): Int {
        // The style resource applied to the dialog window.
        return R.style.RoundedCornersDialog
    }

    /**
     * Sets the window size before super.onStart(), where DialogFragment shows the dialog.
     */
    override fun onStart() {
        val displayMetrics = DisplayMetrics()
        var deviceWidth = 0

        // API 30 and above read the window bounds; older versions fall back to the deprecated
        // display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            deviceWidth = dialog!!.window!!.windowManager.currentWindowMetrics.bounds.width()
        }
        else {
            @Suppress("DEPRECATION")
            dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            deviceWidth = displayMetrics.widthPixels
        }

        // Ancho: 95% de la pantalla, con un máximo de 450dp
        val maxWidth = (resources.displayMetrics.density * 450).toInt()
        // Width is the smaller of 95% of the screen and 450dp. A 1080px-wide screen at density
        // 2.75 gives min(1026, 1237) = 1026px, and a 2000px screen at density 2 gives min(1900,
        // 900) = 900px.
        val percentWidth = (deviceWidth * 0.95f).toInt()

        // Establecer un margen para evitar que el diálogo se vea demasiado ancho
        dialog?.window?.setLayout(minOf(percentWidth, maxWidth), WindowManager.LayoutParams.WRAP_CONTENT)
        // Height wraps the content, and the dialog is centered on screen.
        dialog?.window?.setGravity(Gravity.CENTER)

        super.onStart()
    }

}
