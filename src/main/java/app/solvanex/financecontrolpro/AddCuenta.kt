/*
 * Shows a dialog that either creates an account or edits the one passed in its arguments; an id of
 * 0 selects create mode. The icon and colour pickers share one RecyclerView, and each picker
 * button keeps its chosen drawable or colour resource in its tag. On OK, those tags are mapped
 * back to stored ids through the pairs in FinanceApplication.list_iconos and list_colores. The
 * amount's sign is flipped for "Tarjeta" both when it is shown and when it is saved. The save then
 * runs on an IO coroutine, while the dialog closes at once.
 */
package app.solvanex.financecontrolpro

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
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
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callers must use the Cuenta constructor, or set "input_cuenta" in arguments themselves, before
 * the view is created.
 */
class AddCuenta() : DialogFragment() {
    /**
     * Keeps the account in the arguments Bundle rather than a field, so it survives when the
     * system recreates the fragment through the no-arg constructor.
     */
    constructor(input_cuenta: Cuenta) : this() { arguments = bundleOf("input_cuenta" to input_cuenta) }
    /**
     * Deserialized again on every access; requireArguments throws if no arguments were set.
     */
    val input_cuenta: Cuenta get() = requireArguments().getSerializable("input_cuenta") as Cuenta

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_add_cuenta, container, false)

        // Only one list serves both pickers, so the icon and colour buttons replace each other's
        // adapter.
        val iconRecyclerView= view.findViewById<RecyclerView>(R.id.ventana_iconos)
        val iconButton = view.findViewById<ImageButton>(R.id.imagenIcono)
        val colorButton = view.findViewById<ImageButton>(R.id.imagenColor)

        //Modifica el gridLayour de columnas por linear para poder mostrar iconos en horizontal

            iconRecyclerView.layoutManager = GridLayoutManager(context, 2,RecyclerView.HORIZONTAL,false)

        // The tag holds a drawable resource id, not a stored icon id; the save step maps it back
        // through list_iconos.
        iconButton.tag = R.drawable.cat_icon_pending_48px
        iconButton.setOnClickListener {
            // Tapping while the list is visible only hides it, even if it currently shows colours,
            // so a second tap is needed to switch pickers.
            if (iconRecyclerView.visibility == View.GONE){
                iconRecyclerView.adapter = IconsAdapter(dialog!!.context, FinanceApplication.list_iconos_cuentas) { icon: Int ->
                    iconButton.setImageResource(icon)
                    iconButton.tag=icon
                    iconRecyclerView.visibility = View.GONE
                }
                iconRecyclerView.visibility = View.VISIBLE
            } else{iconRecyclerView.visibility = View.GONE}
        }

        // The tag holds a colour resource id, which is looked up in list_colores on save.
        colorButton.tag = R.color.icons_azul_1
        colorButton.setOnClickListener {
            if (iconRecyclerView.visibility == View.GONE){
                iconRecyclerView.adapter = ColorsAdapter(dialog!!.context, FinanceApplication.list_colores_cuentas) { color: Int ->
                    colorButton.setColorFilter(ContextCompat.getColor(requireContext(), color))
                    colorButton.tag=color
                    iconRecyclerView.visibility = View.GONE
                }
                iconRecyclerView.visibility = View.VISIBLE
            } else{iconRecyclerView.visibility = View.GONE}
        }
            // Asigna la acción al botón cancelar
            val button_cancel = view.findViewById<Button>(R.id.button_cancelar)
            button_cancel.setOnClickListener {
                dialog!!.dismiss()
            }

        val button_ok = view.findViewById<Button>(R.id.button_aceptar)

        val lay_importe=view.findViewById<TextInputLayout>(R.id.lay_importecuenta)

        // Edit mode: fills the header, name, icon, colour, amount and type from the existing
        // account.
        if (input_cuenta.id != 0L) {
            view.findViewById<TextView>(R.id.Cabecera_nueva_cuenta).setText(getString(R.string.dialog_add_cuenta_cabecera_editar))
            view.findViewById<EditText>(R.id.input_nombre_cuenta).setText(input_cuenta.cuenta_descr)

            // list_iconos entries are [stored id, drawable]; first() throws if the account's icon
            // id has no entry, and the same holds for colours below.
            iconButton.setImageResource(FinanceApplication.list_iconos.filter { it[0]==input_cuenta.cuenta_icono}.first()[1])
            iconButton.tag=FinanceApplication.list_iconos.filter { it[0]==input_cuenta.cuenta_icono}.first()[1]
            colorButton.setColorFilter(ContextCompat.getColor(requireContext(), FinanceApplication.list_colores.filter { it[0]==input_cuenta.cuenta_color}.first()[1]))
            colorButton.tag=FinanceApplication.list_colores.filter { it[0]==input_cuenta.cuenta_color}.first()[1]
            view.findViewById<EditText>(R.id.input_nombre_cuenta).setText(input_cuenta.cuenta_descr)

            val importecuenta = view.findViewById<EditText>(R.id.ImporteCuenta)

            //Los importes iniciales de Tarjeta negativos
            val importe= if (input_cuenta.cuenta_tipo=="Tarjeta" && ((input_cuenta.importe_inicial*100.0).roundToInt()/100.0)!=0.0 ) -input_cuenta.importe_inicial else input_cuenta.importe_inicial
            // The comma is swapped for a dot because %.2f follows the default locale, which may
            // print "150,50".
            importecuenta.setText(String.format("%.2f", importe).replace(",","."))

            // Selects the toggle that matches the saved type and sets the matching hint; any other
            // type leaves both untouched.
            if (input_cuenta.cuenta_tipo=="Cuenta"){ view.findViewById<MaterialButton>(R.id.radio_cuenta).isChecked=true
                lay_importe.hint= getString(R.string.dialog_add_cuenta_importe_inicial)}
            else if (input_cuenta.cuenta_tipo=="Tarjeta") {view.findViewById<MaterialButton>(R.id.radio_tarjeta).isChecked=true
                lay_importe.hint= getString(R.string.dialog_add_cuenta_importe_inicial_hint)}
        }
        val tipo_cuenta_group = view.findViewById<MaterialButtonToggleGroup>(R.id.tip_cuenta_group)
        val importecuenta = view.findViewById<EditText>(R.id.ImporteCuenta)
        // Keeps the amount hint in step with the chosen type; unchecked events are ignored, so
        // each switch acts only once.
        tipo_cuenta_group.addOnButtonCheckedListener{group, checkedId, isChecked ->
            if (isChecked){
                when (checkedId) {
                    R.id.radio_cuenta -> {
                        lay_importe.hint= getString(R.string.dialog_add_cuenta_importe_inicial)
                    }
                    R.id.radio_tarjeta -> {
                        lay_importe.hint= getString(R.string.dialog_add_cuenta_importe_inicial_hint)
                    }
                }
            }
        }
        // Asigna la acción al botón aceptar
        button_ok.setOnClickListener {
        // The name is uppercased before validation, so the length check applies to the uppercased
        // text.
        val nombrecuenta=view.findViewById<EditText>(R.id.input_nombre_cuenta).text.toString().uppercase()
        val iconocuenta= iconButton.tag.toString()
        val colorcuenta= colorButton.tag.toString()
        var importe=importecuenta.text.toString().replace(",", ".")
        // An empty amount field, or one with no number, is saved as 0.
        if (importe.toDoubleOrNull()==null){ importe="0" }
        // If no toggle is checked, the type falls back to "Otro", which is not sign-flipped.
        val tipo =when (tipo_cuenta_group.checkedButtonId) {
            R.id.radio_cuenta -> {
                "Cuenta"
            }
            R.id.radio_tarjeta -> {"Tarjeta"}
            else -> {"Otro"}
        }
        if (nombrecuenta.length==0){
            Toast.makeText(dialog!!.context, getString(R.string.dialog_add_cuenta_error1), Toast.LENGTH_SHORT).show()}
        else {
            // The length limit comes from the counter set on the name's TextInputLayout, so both
            // change together.
            if (nombrecuenta.length>view.findViewById<TextInputLayout>(R.id.lay_nombre_cuenta).counterMaxLength){
                Toast.makeText(dialog!!.context, getString(R.string.dialog_add_cuenta_error2), Toast.LENGTH_SHORT).show()}
            else{
                // The coroutine is not tied to the fragment lifecycle, so the write finishes even
                // after the dialog is dismissed below.
                CoroutineScope(Dispatchers.IO).launch {
                        val database = FinanceRoomDatabase.getDatabase(view.context.applicationContext)
                        val dao = database.RegistrosDao()
                        // The view model is built directly on the DAO just to call addCuenta.
                        val registroViewModel = RegistrosViewModel(dao)

                        if (input_cuenta.id==0L){
                            // This is the reverse of the lookup in edit mode: the resource id in
                            // the tag is parsed back to an Int and matched on index 1 to get the
                            // stored id at index 0.
                            val icon_id =FinanceApplication.list_iconos.filter { it[1]==iconocuenta.toInt()}.first()[0]
                            val color_id =FinanceApplication.list_colores.filter { it[1]==colorcuenta.toInt()}.first()[0]
                            // Card amounts are saved negated; for example, 200 entered becomes
                            // -200 stored.
                            val importe_final=if (tipo=="Tarjeta"){ importe.toDouble() * -1 } else importe.toDouble()

                            registroViewModel.addCuenta(
                                nombre=nombrecuenta,
                                tipo = tipo,
                                icon = icon_id,
                                color = color_id,
                                importeinicial = importe_final )
                        }

                        else{
                            // Editing writes a full Cuenta with the same id, so every field is
                            // replaced with the dialog's values.
                            database.RegistrosDao().update_cuen(
                                Cuenta(id = input_cuenta.id,
                                    cuenta_descr = nombrecuenta,
                                    cuenta_tipo = tipo,
                                    cuenta_icono = FinanceApplication.list_iconos.filter { it[1]==iconocuenta.toInt()}.first()[0],
                                    cuenta_color = FinanceApplication.list_colores.filter { it[1]==colorcuenta.toInt()}.first()[0],
                                    importe_inicial = if (tipo=="Tarjeta"){ importe.toDouble() * -1 } else importe.toDouble()
                                    ) )

                            // Modificamos la cuenta para generar notificaciones

                            GeneraNotificaciones(view.context,LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), 0L,input_cuenta.id, 0L,0L, "Gasto","")
                        }
                }
                // Dismissal does not wait for the coroutine, so the dialog closes before the save
                // completes.
                dialog!!.dismiss()
            }
        }
        }

        return view
    }

    override fun onStart() {
        val width: Int
        // API 30 and above read the window bounds; older versions use the deprecated Display
        // metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            width = dialog!!.window!!.windowManager.currentWindowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        // Devuelve el 95% de la pantalla o como máximo 450 dp
        val maxWidth = minOf((width * 0.95f).toInt(), (450 * resources.displayMetrics.density).toInt())

        // The height wraps the content, so only the width is forced.
        dialog?.window?.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The layout is set before super.onStart(), which shows the dialog.
        super.onStart()
    }
}
