package app.solvanex.financecontrolpro

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.Toast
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

/**
 * Dialog that deletes the given budget and either clears it from its movements or moves them to
 * another budget chosen by the user.
 */
class DeletePresupuesto(): DialogFragment() {
    constructor(input_presupuesto: Presupuesto) : this() { arguments = bundleOf("input_presupuesto" to input_presupuesto) }
    val input_presupuesto: Presupuesto get() = requireArguments().getSerializable("input_presupuesto") as Presupuesto

    //acceso a la base de datos
    lateinit var database: FinanceRoomDatabase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.dialog_delete_presupuesto,container,false)
        //Instancia de la base de datos
        database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)
        lateinit var listadoPresupuestos: ArrayList<Presupuesto>
        lateinit var arrayPresNueva: PresupuestosArrayAdapter
        // Presupuesto a eliminar
        val spinnerPresElim = view.findViewById<Spinner>(R.id.spinner_pres_elim)
        // Nuevo presupuesto
        val spinnerPresNueva = view.findViewById<Spinner>(R.id.spinner_pres_nueva)
        // Check box para borrar todos los elementos
        val check_borrar_todo = view.findViewById<CheckBox>(R.id.checkBorrarTodo)
        // Rellenar los spinners según los valores del presupuesto a borrar.
        //rellenar los datos del presupuesto a borrar y deshabilitar el spinner de selección del presupuesto a eliminar
        spinnerPresElim.setEnabled(false)
        //el spinner del nuevo presupuesto no es clicable
        spinnerPresNueva.setClickable(false)
        var borrar_todo:Boolean = false
        val auxlist_pres = listOf<Presupuesto>(input_presupuesto)
        spinnerPresElim.adapter = PresupuestosArrayAdapter(
            requireActivity(), R.layout.adapter_selec_pres,
            auxlist_pres
        )

        // Escuchar cambios en la base de datos
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The collect keeps running while the lifecycle scope lives, so every change to
                // the budget table rebuilds the list of target budgets.
                database.RegistrosDao().getPresupuestos("N").collect { leido ->
                    listadoPresupuestos = ArrayList(leido)
                    // Adapters must be set on the main thread, while the collect runs on IO.
                    withContext(Dispatchers.Main) {
                        // first() throws if no icon entry matches the pending icon; the same holds
                        // for the grey colour below.
                        val listaIconos = FinanceApplication.list_iconos.filter { item -> item.get(1) == R.drawable.cat_icon_pending_48px }.first()
                        val idict_icono = listaIconos.get(0)
                        val listaColor = FinanceApplication.list_colores.filter { item -> item.get(1) == R.color.disabled_grey }.first()
                        var idict_color = listaColor.get(0)
                        // Opción vacía al principio de la lista de nuevos presupuestos
                        val auxObj = Presupuesto(0,"Presupuesto",idict_icono,idict_color,0.0,"N")
                        // The placeholder goes at index 0 so that position 0 means "no budget
                        // selected".
                        listadoPresupuestos.add(0, auxObj)
                        // The budget being deleted is removed, so it cannot be picked as its own
                        // replacement.
                        var l_pres_auxiliar = listadoPresupuestos.filter { item -> item != input_presupuesto }
                        arrayPresNueva = PresupuestosArrayAdapter(requireActivity(), R.layout.adapter_selec_pres,
                            l_pres_auxiliar)
                        spinnerPresNueva.adapter = arrayPresNueva
                    }
                }
            }
        }
        //la opcion de borrrar todo los registros habilitan o deshabilitan el spinner de seleccion del nuevo presupuesto
        check_borrar_todo.setOnClickListener(){
            if (check_borrar_todo.isChecked == true ) {
                borrar_todo = true
                // Resets the choice to the placeholder, so the disabled spinner never shows a
                // stale target.
                spinnerPresNueva.setSelection(0)
                spinnerPresNueva.isEnabled = false

                } else {
                    borrar_todo = false
                    spinnerPresNueva.isEnabled = true

            }
        }
        // Boton de cancelar
        var btn_cancelar = view.findViewById<Button>(R.id.button_cancelar)
        btn_cancelar.setOnClickListener() {
            dialog!!.dismiss()
        }
        // Boton de aceptar
        var btn_aceptar = view.findViewById<Button>(R.id.button_aceptar)
        btn_aceptar.setOnClickListener() {
            // Deleting everything first sets the movements' budget to 0, then deletes the budget
            // and its "PR" notifications.
            if (borrar_todo == true ) {
                //borrar todo con aviso de todos los registros
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.dialog_msg_atencion))
                    .setMessage(getString(R.string.dialog_msg_elimina_presupuesto1))
                    .setPositiveButton(
                        getString(R.string.dialog_option_si),
                        DialogInterface.OnClickListener { dialog, which ->
                            CoroutineScope(Dispatchers.IO).launch {
                                // 2- actualizar los movimientos para quitar el presupuesto
                                database.RegistrosDao().updateMovimientosPresupuesto(input_presupuesto.id, 0)
                                // 3 - eliminar el presupuesto
                                database.RegistrosDao().delete_pres(input_presupuesto)
                                // 4- Elimina la notificacion de el presupuesto
                                database.RegistrosDao().DeleteNotifElem(input_presupuesto.id.toInt(),"PR" )
                            }
                        }
                    ).setNegativeButton(
                        getString(R.string.dialog_option_no),
                        DialogInterface.OnClickListener { _, _ ->
                            // Respond to negative button press
                        }
                    )
                    .show()
                // Closes this dialog right after showing the confirmation, without waiting for the
                // answer. The database work runs in its own IO scope, so it still finishes after
                // the fragment is gone.
                dialog!!.dismiss()
            } else {
                //definir nuevo para aplicar el presupuesto anterior
                // arrayPresNueva is only assigned once the budget query has emitted.
                if (spinnerPresNueva.adapter == null) return@setOnClickListener
                val id_new_pres = arrayPresNueva.getItem(spinnerPresNueva.selectedItemPosition)!!.id
                //no se ha seleccionado un nuevo presupuesto
                if (id_new_pres == 0.toLong() ) {
                    Toast.makeText(
                        dialog!!.context,
                        getString(R.string.dialog_msg_eliminar_presupuesto_error),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    //comprobar si se quiere eliminar presupuesto y establecer el nuevo para aplicarlo a los registros anteriores
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.dialog_msg_atencion))
                        .setMessage(getString(R.string.dialog_msg_elimina_presupuesto2))
                        .setPositiveButton(
                            getString(R.string.dialog_option_si),
                            DialogInterface.OnClickListener { dialog, which ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    // 1- borrar presupesto
                                    database.RegistrosDao().delete_pres(input_presupuesto)
                                    // 3 - Actualiza los movimientos del presupuesto para aplicar el nuevo
                                    database.RegistrosDao().updateMovimientosPresupuesto(input_presupuesto.id, id_new_pres)
                                    // 4- Elimina la notificacion de el presupuesto
                                    database.RegistrosDao().DeleteNotifElem(input_presupuesto.id.toInt(),"PR" )
                                    //5- Generar notificacion del nuevo presupuesto
                                    GeneraNotificaciones(
                                        view.context, LocalDateTime.now().format(
                                            DateTimeFormatter
                                                .ofPattern("yyyy-MM-dd")
                                        ), 0, 0, 0, id_new_pres, "Gasto",
                                        ""
                                    )
                                }
                            }
                        ).setNegativeButton(
                            getString(R.string.dialog_option_no),
                            DialogInterface.OnClickListener { _, _ ->
                                // Respond to negative button press
                            }
                        )
                        .show()
                    dialog!!.dismiss()
                }
            }
        }
        return view
    }

    override fun onStart() {
        //para controlar el tamaño del dialogo
        val width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and later report the width through window metrics; older versions use the
            // deprecated display metrics.
            dialog!!.window!!.windowManager.currentWindowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        // The dialog takes 95% of the window width, so 1080 px gives 1026 px, and its height
        // follows its content.
        val widthLp = width * 0.95f
        dialog?.window?.setLayout(widthLp.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        super.onStart()
    }

    /**
     * Uses the rounded-corners dialog style.
     */
    override fun getTheme(): Int {
        //para darle forma redondeada al dialog
        return R.style.RoundedCornersDialog
    }

}
