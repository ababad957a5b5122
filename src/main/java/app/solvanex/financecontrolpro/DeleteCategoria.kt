/*
 * Shows a dialog that deletes one category, shown read-only in the first spinner. Its linked
 * movement and periodic records are either deleted too or moved to another category picked in the
 * second spinner. onCreateView wires everything: a coroutine keeps the second spinner's adapter in
 * step with the category query, the checkbox sets the borrarTodo flag, and the accept button reads
 * that flag to choose a branch. Each branch asks for confirmation, then runs its DAO calls on the
 * IO dispatcher. onStart sizes the window to most of the screen width.
 */
package app.solvanex.financecontrolpro

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteCategoria() : DialogFragment() {
    /**
     * Storing the category in the arguments bundle instead of a field lets the no-argument
     * constructor rebuild the fragment with the same category; Categoria must be Serializable for
     * the bundle to hold it.
     */
    constructor(categoria: Categoria) : this() { arguments = bundleOf("input_categoria" to categoria) }

    /**
     * Assigned at the start of onCreateView, before any coroutine or listener that uses it can
     * run.
     */
    lateinit var database: FinanceRoomDatabase

    /**
     * Reads the bundle on every access, so requireArguments throws if the fragment was created
     * with no arguments set.
     */
    val input_categoria: Categoria get() = requireArguments().getSerializable("input_categoria") as Categoria

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view= inflater.inflate(R.layout.dialog_delete_categoria, container, false)

        database                        = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)

        //
        // DEFINICIONES VARIAS DE DATOS
        //
        lateinit var listadoCategorias  : ArrayList<Categoria>
        lateinit var arrayCatNueva      : CategoriasArrayAdapter

        val spinnerCatElim              = view.findViewById<Spinner>(R.id.spinner_cat_elim)
        val spinnerCatNueva             = view.findViewById<Spinner>(R.id.spinner_cat_nueva)
        val box                         = view.findViewById<CheckBox>(R.id.checkBorrarTodo)

        // The first spinner only ever holds input_categoria, so it is shown but cannot be changed.
        spinnerCatElim.isEnabled        = false
        spinnerCatNueva.isClickable     = false

        // Local flag captured by both the checkbox and accept listeners; true selects the
        // delete-everything branch.
        var borrarTodo                                                          = false

        //
        // lista de categorías a eliminar
        //
        spinnerCatElim.adapter  = CategoriasArrayAdapter(requireActivity(), R.layout.adapter_selec_cat, listOf(input_categoria))

        //
        // lista de categorías para reclasificación
        //

        lifecycleScope.launch {

            withContext(Dispatchers.IO){

                // collect does not return while the flow keeps emitting, so every later change to
                // the categories rebuilds the list and a fresh adapter until lifecycleScope is
                // cancelled.
                database.RegistrosDao().getCategorias().collect { leido ->
                    // listado es lo leido
                    listadoCategorias = ArrayList(leido)

                    // The adapter and spinner must be touched on the main thread, hence the switch
                    // for each emission.
                    withContext(Dispatchers.Main) {
                        // en listadoCategoria 1º de la lista esta "PENDIENTE" a cero (id=0, es una categoria por rellenar in registros.
                        listadoCategorias.add(0, Categoria(0, getString(R.string.adapter_first_element_categoria),
                                                FinanceApplication.list_iconos.filter { it[1]==R.drawable.cat_icon_pending_48px }.first()[0],
                                                FinanceApplication.list_colores.filter { it[1]==R.color.disabled_grey }.first()[0],
                                                "","","",0.0))

                        // aplica el listado a la opcion que queremos reclasificar
                        arrayCatNueva = CategoriasArrayAdapter(requireActivity(), R.layout.adapter_selec_cat,
                            listadoCategorias.filter { it != input_categoria } )
                        // The category being deleted is filtered out with !=, while the id-0
                        // placeholder stays at position 0, so position 0 always means no target
                        // chosen.
                        spinnerCatNueva.adapter = arrayCatNueva
                    }
                }
            }
        }

        // pulsar o desmarcar el borrar todas las transacciones asociadas
        box.setOnClickListener {
            if (box.isChecked) {
                borrarTodo=true
                // Position 0 is the id-0 placeholder, so unchecking the box later still requires
                // an explicit choice of target.
                spinnerCatNueva.setSelection(0)
                spinnerCatNueva.isEnabled = false

            } else {
                borrarTodo=false
                spinnerCatNueva.isEnabled=true
            }
        }

        //
        // Boton para cancelar
        //
        view.findViewById<Button>(R.id.button_cancelar).setOnClickListener {
            // Cancel and close the dialog
            dialog!!.dismiss()
        }

        //
        // Boton para salvar
        //
        view.findViewById<Button>(R.id.button_aceptar).setOnClickListener {

            // escribir registro en notificaciones comentando el cambio de categoría

            if (borrarTodo) {
                // The confirmation is shown and this dialog is dismissed right after, without
                // waiting for the answer; the Yes handler only needs input_categoria and database.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.dialog_msg_atencion))
                    .setMessage(getString(R.string.dialog_msg_elimina_categoria1))
                    .setPositiveButton(getString(R.string.dialog_option_si)) { _, _ ->
                        CoroutineScope(Dispatchers.IO).launch {
                            // CoroutineScope(Dispatchers.IO) is not tied to the fragment, so these
                            // calls still run in order after the dialog is gone: the category row,
                            // then its movements and periodic entries, then notification elements
                            // tagged "CA" for its id.
                            database.RegistrosDao().delete_cat(input_categoria)
                            database.RegistrosDao().LimpiamovimientosporCat(input_categoria.id)
                            database.RegistrosDao().LimpiaperiodicosporCat(input_categoria.id)
                            database.RegistrosDao().DeleteNotifElem(input_categoria.id.toInt(),"CA" )
                        }
                    }
                    .setNegativeButton(getString(R.string.dialog_option_no)) { _, _ ->
                    }
                    .show()
                dialog!!.dismiss()
            } else {
                // The spinner's positions match arrayCatNueva, so the selected position gives the
                // chosen category.
                // arrayCatNueva is only assigned once the category query has emitted.
                if (spinnerCatNueva.adapter == null) return@setOnClickListener
                // The selected position indexes the same filtered list the adapter holds; with
                // [placeholder, A, B], position 2 gives B's id and type.
                val new_id  = arrayCatNueva.getItem(spinnerCatNueva.selectedItemPosition)!!.id
                val new_tipo  = arrayCatNueva.getItem(spinnerCatNueva.selectedItemPosition)!!.categoria_tipo

                // Position 0 yields id 0, the placeholder, so a toast is shown and the dialog
                // stays open for another choice.
                if (new_id==0L) {
                    Toast.makeText(this.dialog!!.context,
                        getString(R.string.dialog_msg_eliminar_categoria_error), Toast.LENGTH_SHORT).show()
                } else
                {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.dialog_msg_atencion))
                        .setMessage(getString(R.string.dialog_msg_elimina_categoria2))
                        .setPositiveButton(getString(R.string.dialog_option_si)) { _, _ ->
                            CoroutineScope(Dispatchers.IO).launch {

                                database.RegistrosDao().delete_cat(input_categoria)
                                // Movements and periodic entries are moved to new_id rather than
                                // removed; GeneraNotificaciones is then called with new_id,
                                // new_tipo and today's date formatted as yyyy-MM-dd.
                                database.RegistrosDao().updateMovimientosCategorias(input_categoria.id, new_id)
                                database.RegistrosDao().updatePeriodicosCategorias (input_categoria.id, new_id)
                                database.RegistrosDao().DeleteNotifElem(input_categoria.id.toInt(),"CA" )
                                GeneraNotificaciones(view.context, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), new_id,0,0, 0,
                                                                                new_tipo, "")
                            }
                        }
                        .setNegativeButton(getString(R.string.dialog_option_no)) { _, _ ->
                        }
                        .show()
                    dialog!!.dismiss()
                }
            }
        }
        return view
    }

    override fun onStart() {
        // On API level R and above the width comes from the window's current metrics; older
        // releases fill a DisplayMetrics from the default display instead.
        val dialogWidth=if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
            val window = dialog!!.window!!
            window.windowManager.currentWindowMetrics.bounds.width()
        }
        else
        {
            val displayMetrics = DisplayMetrics()
            val window = dialog!!.window!!
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val percentageWidth=0.95f
        // For example, a 1080-pixel-wide window gives 1080 × 0.95 = 1026 pixels after toInt
        // truncates; the height wraps the content.
        val dialogWindowWidth = (dialogWidth * percentageWidth).toInt()

        // Set dimensions
        dialog?.window?.setLayout(dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The layout size is set before super.onStart runs.
        super.onStart()
    }
    /**
     * Supplies the style the dialog is created with.
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}
