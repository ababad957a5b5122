/*
 * Shows a dialog for creating a new budget or editing an existing one, with fields for the name
 * and amount plus an icon and a color picked from a grid. A single RecyclerView is shared by both
 * pickers. Each picker loads its own adapter when opened and writes the chosen resource id into
 * its button's tag. On save, the inputs are checked in order. The write then runs on an IO
 * coroutine: a new budget goes through RegistrosViewModel.addPresupuesto, and an existing one goes
 * through update_pres followed by GeneraNotificaciones. onStart sizes the window width each time
 * the dialog starts.
 */
package app.solvanex.financecontrolpro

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
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The budget to edit is always read from the arguments bundle, so the dialog must be created
 * through the secondary constructor; with the no-argument constructor, requireArguments throws on
 * first access.
 */
class AddPresupuesto() : DialogFragment() {
    /**
     * Keeping the object in the arguments, not in a field, lets it survive when the system
     * recreates the fragment with the no-argument constructor.
     */
    constructor(input_presupuesto: Presupuesto) : this() { arguments = bundleOf("input_presupuesto" to input_presupuesto) }
    /**
     * Reads the bundle again on every access; an id of 0 marks a new budget and any other id an
     * edit.
     */
    val input_presupuesto: Presupuesto get() = requireArguments().getSerializable("input_presupuesto") as Presupuesto

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Indicamos el layout a utilizar
        val view = inflater.inflate(R.layout.dialog_add_presupuesto,container, false)

        // Ventana emergente donde se cargaran los iconos y colores
        val ventana = view.findViewById<RecyclerView>(R.id.ventana_iconos)
        // Botones
        val imagenIcono = view.findViewById<ImageButton>(R.id.imagenIcono)
        val imagenColor = view.findViewById<ImageButton>(R.id.imagenColor)

        // Rejilla horizontal de dos filas
        ventana.setLayoutManager(GridLayoutManager(context,2,GridLayoutManager.HORIZONTAL,false))

        // *** PANTALLA -> RECICLERVIEW -> ICONOS ***
        fun iconBtnClick(view: View){
            // Both pickers share this view, so while it is open for either one, a click on either
            // button only hides it and does not switch adapters.
            if (ventana.visibility == View.GONE) {
                // The adapter is rebuilt on every opening; the callback receives a drawable
                // resource id, and the tag keeps it for onClickAccion.
                ventana.adapter= IconsAdapter(dialog!!.context, FinanceApplication.list_iconos_presupuestos) {
                    imagenIcono.setImageResource(it)
                    // On save, this drawable id must appear in column 1 of list_iconos, or first()
                    // throws NoSuchElementException.
                    imagenIcono.tag=it
                    // Cerramos la ventana tras elegir el icono
                    ventana.visibility = View.GONE
                }
                ventana.visibility=View.VISIBLE

            }
            else
                // Si estaba abierto, cerramos la ventana
                ventana.visibility = View.GONE

        }

        // Icono por defecto
        imagenIcono.tag= R.drawable.cat_icon_pending_48px
        // Cargamos la ventana de los iconos
        imagenIcono.setOnClickListener{ iconBtnClick(it)}

        // *** PANTALLA -> RECICLERVIEW -> COLORES ***
        fun colorBtnClick(view: View){
            if (ventana.visibility == View.GONE) {
                ventana.adapter= ColorsAdapter(dialog!!.context, FinanceApplication.list_colores_presupuestos) {
                    // The callback gets a color resource id: it is resolved to a real color for
                    // the tint, while the tag keeps the resource id for the lookup on save.
                    imagenColor.setColorFilter(ContextCompat.getColor(requireContext(), it))
                    imagenColor.tag=it
                    // Cerramos la ventana tras elegir el color
                    ventana.visibility = View.GONE
                }
                ventana.visibility=View.VISIBLE
            }
            else
                // Si estaba abierto, cerramos la ventana
                ventana.visibility = View.GONE
        }

        // Cargamos el color por defecto
        imagenColor.tag=R.color.icons_azul_1
        // Cargamos la ventana de los colores
        imagenColor.setOnClickListener{ colorBtnClick(it)}

        // Botón para cerrar la pantalla
        val btn_cancelar = view.findViewById<Button>(R.id.button_cancelar)
        btn_cancelar.setOnClickListener {
            // Closes without saving; nothing is written.
            dialog!!.dismiss()
        }

        //region *** PANTALLA -> BOTON GUARDAR DATOS ***
        //------------------------------------------------------------------------------------------
        // *** APLICAR LOS CAMBIOS PRESIONADOS EN LA PANTALLA ***
        //------------------------------------------------------------------------------------------

        val btn_aceptar = view.findViewById<Button>(R.id.button_aceptar)

        // Si el objeto llega con informacion, mostramos los datos en la ficha
        if (input_presupuesto.id!=0L) {
            // Edit mode: the title changes and every field is prefilled from the incoming budget.
            val textView = view.findViewById<TextView>(R.id.Cabecera_nuevo_pres)
            textView.text = getString(R.string.dialog_add_presupuesto_cabecera_editar)
            //Cargamos la descr del presupuesto
            val val_pres = view.findViewById<EditText>(R.id.input_nombre_pres)
            val_pres.setText(input_presupuesto.presupuesto_descr)

            //Cargamos el icono de Presupuesto
            imagenIcono.setImageResource(FinanceApplication.list_iconos.filter { it[0] == input_presupuesto.presupuesto_icono }.first()[1])
            // Rows of list_iconos pair a stored code at index 0 with a drawable id at index 1; the
            // stored code is mapped to a drawable, and first() throws if no row matches.
            imagenIcono.tag =FinanceApplication.list_iconos.filter { it[0] == input_presupuesto.presupuesto_icono }.first()[1]

            //Cargamos el color del Presupuesto
            imagenColor.setColorFilter(ContextCompat.getColor(requireContext(), FinanceApplication.list_colores.filter { it[0] == input_presupuesto.presupuesto_color }.first()[1]))
            // Same mapping for colors: stored code at index 0, color resource id at index 1.
            imagenColor.tag=FinanceApplication.list_colores.filter { it[0] == input_presupuesto.presupuesto_color }.first()[1]

            //Cargamos el importe del Presupuesto
            val val_importe = view.findViewById<EditText>(R.id.input_importe_pres)
            // String.format uses the default locale, so 12.5 can come out as "12,50"; the replace
            // turns it into "12.50".
            val importe_aux = ("%.2f".format(input_presupuesto.imp_presupuesto).replace(",","."))
            val_importe.setText(importe_aux)
        }

        // Receives the dialog's root view, not the clicked button, so the findViewById calls below
        // search the whole layout.
        fun onClickAccion(view: View) {
            // The name is uppercased before the length check and before storage.
            val val_pres = view.findViewById<EditText>(R.id.input_nombre_pres).text.toString().uppercase()
            val val_icono = (view.findViewById<ImageButton>(R.id.imagenIcono)).tag.toString()
            val val_color = (view.findViewById<ImageButton>(R.id.imagenColor)).tag.toString()
            // A comma becomes a point, so "7,5" parses as 7.5.
            val val_importe=view.findViewById<EditText>(R.id.input_importe_pres).text.toString().replace(",", ".")

            //Validación que el importe tenga un valor
            if (val_importe.isEmpty() || (val_importe.toDoubleOrNull() ?: 0.0)==0.0) {
                // Empty, unparsable and zero amounts are all rejected here, for example "abc"
                // gives null, then 0.0, then this message. Negative values pass. Only the first
                // failing check shows a message.
                Toast.makeText(dialog!!.context,(getString(R.string.dialog_add_presupuesto_error1)), Toast.LENGTH_SHORT).show()
            } else {
                //Validación de la descripción del presupuesto
                if (val_pres.isEmpty()) {
                    Toast.makeText(dialog!!.context, (getString(R.string.dialog_add_presupuesto_error2)), Toast.LENGTH_SHORT).show()
                } else {
                    // The limit comes from the counter of the TextInputLayout, so changing it in
                    // the layout changes this check.
                    if (val_pres.count() > view.findViewById<TextInputLayout>(R.id.lay_nombre_pres).counterMaxLength) {
                        Toast.makeText(dialog!!.context, (getString(R.string.dialog_add_presupuesto_error3)), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                    // Hacemos la llamada a NEW o UPDATE dependiendo de si viene informado el id o no
                        CoroutineScope(Dispatchers.IO).launch {

                            // This coroutine is not tied to the fragment's lifecycle. The dialog
                            // is dismissed right after launch, without waiting, so the write may
                            // finish after the dialog is gone.
                            val db = FinanceRoomDatabase.getDatabase(view.context.applicationContext)
                            // The view model is built directly on the DAO here, not obtained from
                            // a provider.
                            val myViewModel = RegistrosViewModel(db.RegistrosDao())

                            if (input_presupuesto.id==0.toLong())
                                //NEW
                                myViewModel.addPresupuesto(
                                    val_pres,
                                    FinanceApplication.list_iconos.filter { it[1] == val_icono.toInt() }.first()[0],
                                    FinanceApplication.list_colores.filter { it[1] == val_color.toInt() }.first()[0],
                                    val_importe,
                                    "N"
                                )
                            else {
                                //UPDATE
                                val myPresupuesto = Presupuesto(
                                    input_presupuesto.id,
                                    val_pres,
                                    FinanceApplication.list_iconos.filter { it[1] == val_icono.toInt() }.first()[0],
                                    FinanceApplication.list_colores.filter { it[1] == val_color.toInt() }.first()[0],
                                    val_importe.toDouble(),
                                    input_presupuesto.ind_archivado
                                )
                                // The id and ind_archivado come from the incoming budget, so an
                                // edit never changes the archived flag.
                                db.RegistrosDao().update_pres(myPresupuesto)
                                // Called only after an update, on the IO thread, with today's date
                                // formatted as yyyy-MM-dd and the budget's id.
                                GeneraNotificaciones(
                                    view.context,
                                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                                    0L,
                                    0L,
                                    0L,
                                    input_presupuesto.id,
                                    "Gasto",
                                    ""
                                )
                            }
                        }
                        // Cerramos este DialogFragment y retornamos al listado.
                        dialog!!.dismiss()
                    }
                }
            }
        }

        // Passes the root view so the lookups in onClickAccion resolve within this layout.
        btn_aceptar.setOnClickListener{ onClickAccion(view)}

        //------------------------------------------------------------------------------------------
        //endregion

        return view
    }


    /**
     * Runs on every start, rotation included, so the width follows the current screen size.
     */
    override fun onStart() {
        // Cada vez que rotemos la pantalla, ajustamos el width
        val screenWidth: Int
            // API 30 and above read the window metrics; older versions fill DisplayMetrics from
            // the default display.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val dm_window_listPres = dialog!!.window!!.windowManager.currentWindowMetrics
                screenWidth = dm_window_listPres.bounds.width()
            } else {
                val displayMetrics = DisplayMetrics()
                dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
                screenWidth = displayMetrics.widthPixels
            }

        // Establecer el ancho de la ventana a nivel máximo
        val maxWidth = (screenWidth * 0.95f).toInt()
        // 450 dp converted to pixels, for example 1237 px at a density of 2.75.
        val maxWidthPx = (resources.displayMetrics.density * 450).toInt()
        // The narrower of the two limits wins: on a 1080 px phone at density 2.75, 95% is 1026
        // against a cap of 1237, so the width is 1026. On a 2560 px tablet at density 2, 2432
        // against 900 gives 900.
        val desiredWidth = minOf(maxWidth, maxWidthPx)
        dialog?.window?.setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        super.onStart()
    }

    // Estilo del diálogo
    override fun getTheme():Int=R.style.RoundedCornersDialog
}
