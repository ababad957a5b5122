/*
 * Shows the user's budgets in a list that switches between active and archived ones, and opens a
 * dialog to add a new budget. Two database flows, one for each state value, are collected on the
 * IO dispatcher. Each emission stores its list in a local variable and relaunches on the lifecycle
 * scope to rebuild the adapter. The toggle listener and both collectors share the captured state
 * flag and the two lists, and actualizaVista always reads all three.
 */
package app.solvanex.financecontrolpro.ui.presupuestos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.AddPresupuesto
import app.solvanex.financecontrolpro.FinanceRoomDatabase
import app.solvanex.financecontrolpro.MainActivity
import app.solvanex.financecontrolpro.Presupuesto
import app.solvanex.financecontrolpro.PresupuestoImpor
import app.solvanex.financecontrolpro.R
import app.solvanex.financecontrolpro.ui.limites.VacioAdapter
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PresupuestosFragment : Fragment() {

    /**
     * Assigned in onCreateView before the collectors start, so nothing touches it earlier.
     */
    lateinit var database: FinanceRoomDatabase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setActionBarTitle(getString(R.string.bottom_nav_presupuestos))

        val view = inflater.inflate(R.layout.fragment_presupuestos, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.RecyclerPresupuestos)

        // "N" shows active budgets, "S" shows archived ones
        var estadoRadioButton = "N"
        var listaPresupuestosAct: List<PresupuestoImpor> = listOf()
        var listaPresupuestosArch: List<PresupuestoImpor> = listOf()

        database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)

        // Cancelled with the view lifecycle, so collection stops when the view is destroyed and
        // restarts with the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO){
                // collect suspends for as long as the flow stays active, so this block does not
                // finish while the view is alive.
                database.RegistrosDao().getPresupuestosImpor("N").collect{
                    listaPresupuestosAct = it
                    // Hops back to the lifecycle scope, whose default dispatcher is the main
                    // thread, because the adapter must be set there and not on the IO thread. The
                    // captured variables are read when this coroutine runs, not when it is
                    // launched.
                    viewLifecycleOwner.lifecycleScope.launch {
                        actualizaVista(estadoRadioButton,listaPresupuestosAct,recyclerView,view,listaPresupuestosArch)
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO){
                // Same pattern as the active collector, but fills the archived list with rows in
                // state "S".
                database.RegistrosDao().getPresupuestosImpor("S").collect{
                    listaPresupuestosArch = it
                    viewLifecycleOwner.lifecycleScope.launch {
                        actualizaVista(estadoRadioButton,listaPresupuestosAct,recyclerView,view,listaPresupuestosArch)
                    }
                }

            }
        }

        // Both lists are still empty here, so the empty-state adapter shows until the first
        // emission arrives.
        actualizaVista(estadoRadioButton,listaPresupuestosAct,recyclerView,view,listaPresupuestosArch)

        val buttonAdd = view.findViewById<ExtendedFloatingActionButton>(R.id.button_add_pres)

        buttonAdd.setOnClickListener{

            // The new budget has id 0, empty text, zero amounts and state "N".
            val dialogo = AddPresupuesto(
                Presupuesto(0,"",0,0,0.0,"N")
            )
            dialogo.show(parentFragmentManager, "NoticeDialogFragment")

        }

        val selectToggleLayout = view.findViewById<MaterialButtonToggleGroup>(R.id.ToggleLayout)
        selectToggleLayout.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.radio_activo -> {
                        estadoRadioButton = "N"
                        actualizaVista(estadoRadioButton,listaPresupuestosAct,recyclerView,view,listaPresupuestosArch)
                    }
                    R.id.radio_archivado -> {
                        estadoRadioButton = "S"
                        actualizaVista(estadoRadioButton,listaPresupuestosAct,recyclerView,view,listaPresupuestosArch)
                    }
                }
            }
        }

        return view
    }

    /**
     * Replaces the whole adapter on every call. For example, with state "S" and an empty archived
     * list, the empty-state adapter shows even if active budgets exist.
     */
    private fun actualizaVista(estadoRadioButton: String,lista: List<PresupuestoImpor>,recyclerView: RecyclerView,view: View,listaArch:List<PresupuestoImpor>){
        if(estadoRadioButton=="N"){
            if(lista.isEmpty()){
                recyclerView.adapter = VacioAdapter(view.context, listOf("presupuestos"), listOf(getString(R.string.vacio_adapter_subtext_presupuesto)))
            }else{
                recyclerView.adapter = PresupuestosAdapter(view.context, lista)
            }
        }else{
            if(listaArch.isEmpty()){
                // Unlike the active case, the title comes from a string resource and the subtext
                // is empty.
                recyclerView.adapter = VacioAdapter(view.context, listOf(getString(R.string.hardcore_str_presupuestos)), listOf(""))
            }else{
                recyclerView.adapter = PresupuestosAdapter(view.context, listaArch)
            }
        }
    }

}
