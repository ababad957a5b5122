/*
 * Shows, in a dialog, the list of movement records that the Room DAO returns for a type, an ID and
 * a date limit. The three values travel in the fragment arguments. onCreateView reads them,
 * queries the database on the IO dispatcher, then fills the RecyclerView on the main thread, using
 * a placeholder adapter when nothing comes back. onStart sizes and centers the window, and
 * getTheme gives the rounded style.
 */
package app.solvanex.financecontrolpro

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.ui.limites.VacioAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class DetailMovimientos() : DialogFragment() {
    /**
     * Packs the values into arguments rather than fields, so a fragment rebuilt by the system
     * through the no-argument constructor still finds them.
     */
    constructor(input_tipo: String, input_ID: Long, input_Fechalim: String) : this() {
        arguments = bundleOf("input_tipo" to input_tipo, "input_ID" to input_ID, "input_Fechalim" to input_Fechalim)
    }
    /**
     * Each getter reads the arguments anew; requireArguments throws if none were set, and the !!
     * throws if the key is missing.
     */
    val input_tipo: String get() = requireArguments().getString("input_tipo")!!
    val input_ID: Long get() = requireArguments().getLong("input_ID")
    val input_Fechalim: String get() = requireArguments().getString("input_Fechalim")!!

    lateinit var database: FinanceRoomDatabase
    /**
     * Assigned only inside the IO coroutine, so reading it before the query returns throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ListadoMovimientos: List<Movimientos_enriq>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(R.layout.dialog_detail_movimientos, container, false)

        // The application context keeps the database from holding on to this activity.
        database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)

        // Recycler View
        val recyclerView: RecyclerView = view.findViewById(R.id.RecyclerDetalleMovimientos)

        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {

                ListadoMovimientos = database.RegistrosDao().getMovimientosDetail(input_tipo, input_ID, input_Fechalim)

                // Back on the main thread to update the adapter; a view destroyed meanwhile cancels it
                withContext(Dispatchers.Main) {
                    // An empty result shows one placeholder row with the movements string and an
                    // empty second value instead of a blank list.
                    if (ListadoMovimientos.isEmpty()){
                        recyclerView.adapter = VacioAdapter(
                            context = view.context,
                            listOf(getString(R.string.hardcore_str_movimientos)),
                            listOf(""))
                    }else {
                        recyclerView.adapter = DetalleAdapterFecha(
                            context = view.context,
                            ListadoMovimientos
                        )
                    }
                }
            }
        }

        //Boton
        val button: Button = view.findViewById<Button>(R.id.button_cerrar)
        button.setOnClickListener {
            dialog!!.dismiss()
        }

        return view
    }

    override fun onStart() {

        val displayWidth: Int
        // API 30 and later read the window bounds; older versions fall back to the display metrics
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = dialog!!.window!!.windowManager.currentWindowMetrics
            displayWidth = windowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayWidth = displayMetrics.widthPixels
        }

        // The width is the smaller of 95% of the window and 450 dp: a 1080 px screen at density 3
        // gives 1026 against 1350, so 1026; 2000 px at density 2 gives 1900 against 900, so 900.
        val newWidth = (displayWidth * 0.95f).toInt()

        val newWidthByLayout = 450 * resources.getDisplayMetrics().density
        dialog?.window?.setLayout(min(newWidth, newWidthByLayout.toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog?.window?.setGravity(Gravity.CENTER)

        super.onStart()
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}
