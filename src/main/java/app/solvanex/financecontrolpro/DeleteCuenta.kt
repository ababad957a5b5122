/*
 * Deletes one account, then either erases everything tied to it or moves its data onto another
 * account the user picks. onCreateView shows the account being deleted in a locked spinner. It
 * collects the account list from the database into a second spinner, with a placeholder at
 * position 0. It also wires the checkbox and the two buttons, and the accept path confirms first
 * and then runs the DAO writes on an IO coroutine. The account is passed through the fragment
 * arguments, so it is still there when the framework rebuilds the dialog. onStart sizes the window
 * to 95% of the screen width.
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

class DeleteCuenta() : DialogFragment() {
    /**
     * Stores the account in the arguments bundle as a Serializable; the empty primary constructor
     * stays so the framework can rebuild the fragment and restore these arguments.
     */
    constructor(input_cuenta: Cuenta) : this() { arguments = bundleOf("input_cuenta" to input_cuenta) }
    /**
     * Read back from the arguments on every access; requireArguments throws if the fragment was
     * created without arguments.
     */
    val input_cuenta: Cuenta get() = requireArguments().getSerializable("input_cuenta") as Cuenta
    /**
     * Assigned in onCreateView and later read inside the IO coroutines started by the confirmation
     * dialogs.
     */
    lateinit var database: FinanceRoomDatabase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(R.layout.dialog_delete_cuenta, container, false)

        //Base de Datos
        database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)

        //variables containers
        val spinnerDelCuentas: Spinner = view.findViewById(R.id.spinner_cuenta_elim)
        val spinnerNuevaCuenta: Spinner = view.findViewById(R.id.spinner_cuenta_nueva)
        val checkBoxDeleteAll: CheckBox = view.findViewById(R.id.checkBorrarTodo)
        var listadoCuentas = ArrayList<Cuenta>()
        // Mirrors the checkbox and decides which branch the accept button takes.
        var deleteAll = false

        // Only assigned once the database flow first emits, which is why the accept handler checks
        // the spinner adapter before touching it.
        lateinit var arrayCuentaNueva: CuentasArrayAdapter

        //Iniciamos campos y controles
        spinnerDelCuentas.isEnabled = false
        spinnerNuevaCuenta.isClickable = false

        //1. Establecemos en el spinner de eliminar la cuentas
        spinnerDelCuentas.adapter = CuentasArrayAdapter(
            requireActivity(),
            R.layout.adapter_selec_cuen,
            listOf(input_cuenta)
        )

        //Leemos Cuentas para pasarlas al segundo Spinner (Reasignar)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The collect keeps running while lifecycleScope lives, so each change to the
                // accounts table rebuilds the second spinner's adapter, which resets its
                // selection.
                database.RegistrosDao().getCuentas().collect { Cuentas ->
                    listadoCuentas = ArrayList(Cuentas)
                    withContext(Dispatchers.Main) {
                        // The placeholder has id 0, which the accept handler treats as "no
                        // account". Its icon and colour are the first entries whose second element
                        // matches the given resource, and first() throws if none match.
                        val newItemCuenta = Cuenta(
                            0, "Cuenta", "",
                            FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }.first()[0],
                            FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }.first()[0],
                            0.0
                        )
                        // Inserted at the front so that setSelection(0) from the checkbox lands on
                        // the placeholder.
                        listadoCuentas.add(0, newItemCuenta)

                        //2. Actualizamos el adapter del segundo spinner, sin la cuenta a eliminar
                        arrayCuentaNueva = CuentasArrayAdapter(
                            requireActivity(),
                            R.layout.adapter_selec_cuen,
                            listadoCuentas.filter { it != input_cuenta })

                        // Entries are removed by equality with the argument account, so only an
                        // entry equal to it is left out.
                        spinnerNuevaCuenta.adapter = arrayCuentaNueva
                    }
                }
            }
        }

        //Si marcamos el Checkbox
        checkBoxDeleteAll.setOnClickListener {
            if (checkBoxDeleteAll.isChecked) {
                deleteAll = true
                // Selecting the placeholder and then disabling the spinner means no real target
                // can stay chosen while everything is being erased.
                spinnerNuevaCuenta.setSelection(0)
                spinnerNuevaCuenta.isEnabled = false
            } else {
                deleteAll = false
                spinnerNuevaCuenta.isEnabled = true
            }
        }

        val dialogButtonCancel: Button = view.findViewById(R.id.button_cancelar)
        dialogButtonCancel.setOnClickListener {
            dialog!!.dismiss()
        }

        val dialogButtonAccept: Button = view.findViewById(R.id.button_aceptar)
        dialogButtonAccept.setOnClickListener {
            // Delete-all path: on "yes" it removes the account, its movements and periodic
            // entries, and its notifications tagged "CU", in that order.
            if (deleteAll == true){
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(resources.getString(R.string.dialog_msg_atencion))
                    .setMessage(resources.getString(R.string.dialog_msg_elimina_cuenta1))
                    .setPositiveButton(resources.getString(R.string.dialog_option_si)) { dialog, which ->
                        CoroutineScope(Dispatchers.IO).launch {
                            // This scope is not tied to the fragment, so the writes still finish
                            // after both dialogs are gone.
                            database.RegistrosDao().delete_cuenta(input_cuenta)
                            database.RegistrosDao().LimpiamovimientosporCuen(input_cuenta.id)
                            database.RegistrosDao().LimpiaperiodicosporCuen(input_cuenta.id)
                            database.RegistrosDao().DeleteNotifElem(input_cuenta.id.toInt(),"CU")
                        }
                    }
                    .setNegativeButton(resources.getString(R.string.dialog_option_no)) { dialog, which ->
                        //nothing happens. Dialog is dismiss automatically
                    }
                    .show()

                // Runs right after show(), not after the answer, so this dialog closes while the
                // confirmation is still open.
                dialog!!.dismiss()
            } else {
                // arrayCuentaNueva is only assigned once the account query has emitted; until then
                // the spinner has no adapter and the tap does nothing.
                if (spinnerNuevaCuenta.adapter == null) return@setOnClickListener
                // Both values come from the same position; an id of 0 means the placeholder is
                // still selected.
                val mod_patron: Long =
                    arrayCuentaNueva.getItem(spinnerNuevaCuenta.selectedItemPosition)!!.id

                val mod_Cuenta: Cuenta =
                    arrayCuentaNueva.getItem(spinnerNuevaCuenta.selectedItemPosition)!!

                //Por defecto existe el resultado '0': NO HAY CUENTA
                if (mod_patron==0.toLong()) {
                    // The dialog stays open so the user can pick a real target account.
                    Toast.makeText(dialog!!.context, resources.getString(R.string.dialog_msg_eliminar_cuenta_error), Toast.LENGTH_SHORT).show()
                } else {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(resources.getString(R.string.dialog_msg_atencion))
                        .setMessage(resources.getString(R.string.dialog_msg_elimina_cuenta2))
                        .setPositiveButton(resources.getString(R.string.dialog_option_si)) { dialog, which ->
                            CoroutineScope(Dispatchers.IO).launch {
                                database.RegistrosDao().delete_cuenta(input_cuenta)
                                // Moves movements and periodic entries, plain and Neteo variants,
                                // from the deleted id to the target id before the transfer
                                // cleanups and the notification removal.
                                database.RegistrosDao().updateMovimientosCuentas(input_cuenta.id,mod_patron)
                                database.RegistrosDao().updateMovimientosCuentasNeteo(input_cuenta.id,mod_patron)
                                database.RegistrosDao().updatePeriodicosCuentas(input_cuenta.id,mod_patron)
                                database.RegistrosDao().updatePeriodicosCuentasNeteo(input_cuenta.id,mod_patron)
                                database.RegistrosDao().LimpiaMovimientosTransf()
                                database.RegistrosDao().LimpiaPeriodicosTransf()
                                database.RegistrosDao().DeleteNotifElem(input_cuenta.id.toInt(),"CU")
                                // For example, a target with 100.0 and a deleted account with 50.0
                                // gives 150.0. mod_Cuenta is the copy captured when accept was
                                // pressed, so it is the copy that gets updated.
                                val newInicial = mod_Cuenta.importe_inicial + input_cuenta.importe_inicial

                                database.RegistrosDao()
                                    .update_cuen(mod_Cuenta.copy(importe_inicial = newInicial))

                                // Rebuilds notifications for the target account, using today's
                                // date formatted as yyyy-MM-dd.
                                GeneraNotificaciones(
                                    view.context,
                                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                                    0,
                                    mod_patron,
                                    0,
                                    0,
                                    "Ingreso",
                                    ""
                                )

                            }
                        }
                        .setNegativeButton(resources.getString(R.string.dialog_option_no)) { dialog, which ->
                            //nothing happens. Dialog is dismiss automatically
                        }
                        .show()

                    dialog!!.dismiss()
                }
            }
        }
        return view
    }

    override fun onStart() {
        // API 30 and above read the window bounds; older versions fill DisplayMetrics from the
        // default display.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog!!.window!!.windowManager.currentWindowMetrics.bounds.width()
        } else {
            val displaymetrics = DisplayMetrics()
            dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
            displaymetrics.widthPixels
        }
        // For example, a width of 1080 px gives 1026 px, while the height wraps the content.
        val desiredWidth = (width * 0.95f).toInt()
        dialog?.window?.setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onStart()
    }

    /**
     * Supplies the dialog style used for this fragment's window.
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}
