/*
 * Builds the limits and savings screen and switches it between a current view and a historic view.
 * The view mode, selected date and period type live in shared Ref holders, which the list loaders,
 * the spinner listeners and the tab listener all read or reassign. The loaders run as coroutines
 * that fill the per-type date lists and the spinners, while actualizaVista redraws both recyclers
 * from whatever values the holders have when it runs. onCreateView must assign tabs before
 * onResume, which checks the current tab.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.EditAhorro
import app.solvanex.financecontrolpro.FinanceRoomDatabase
import app.solvanex.financecontrolpro.Limites
import app.solvanex.financecontrolpro.MainActivity
import app.solvanex.financecontrolpro.R
import com.google.android.material.button.MaterialButtonToggleGroup
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LimitesFragment : Fragment() {

    lateinit var database: FinanceRoomDatabase
    lateinit var lista_limites: List<Limites>
    lateinit var lista_ahorro: List<Limites>
    /**
     * Set in onCreateView and read in onResume, which runs only after the view exists.
     */
    lateinit var tabs: MaterialButtonToggleGroup
    var trabajosVista = listOf<Job>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).setActionBarTitle(getString(R.string.bottom_nav_objetivos))

        val root = inflater.inflate(R.layout.fragment_limites, container, false)
        val recyclerCategorias = root.findViewById<RecyclerView>(R.id.RecyclerCategorias)
        val recyclerAhorro = root.findViewById<RecyclerView>(R.id.RecyclerAhorro)
        tabs = root.findViewById(R.id.ToggleLayout)

        val now = LocalDateTime.now()
        // Loaders receive this pattern, and the spinner listener parses stored dates with it, so
        // every date string must be in yyyy-MM-dd form.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Computed once per view creation. Switching back to Actual restores this value, not a
        // fresh current date.
        val fechaHoy = now.format(formatter)
        val btn_editAhorro = root.findViewById<ImageButton>(R.id.edit_limiteahorro)

        // These Ref holders are shared with the loaders and spinner listeners and reassigned by
        // the tab listener. The loaders get whatever values they hold when actualiza_vista runs.
        val vista = Ref.ObjectRef<String>().apply { element = "Actual" }
        val fecha = Ref.ObjectRef<String>().apply { element = fechaHoy }
        val tipo_fecha = Ref.ObjectRef<String>().apply { element = "ALL" }
        val desplegable_tipo = root.findViewById<Spinner>(R.id.spinner_tipo_lim)
        val desplegable_fecha = root.findViewById<Spinner>(R.id.spinner_fecha)
        val linearlayout_des = root.findViewById<LinearLayout>(R.id.linearLayout2)

        val lista_tipos = Ref.ObjectRef<List<String>>().apply { element = listOf() }
        // One list per period type, all empty at first. The loaders fill them, and the historic
        // branch reads the first date of the chosen type.
        val lista_fechas = mutableMapOf("Anual" to listOf<String>(),
            "Mensual" to listOf(),
            "Quincenal" to listOf(),
            "Semanal" to listOf()
        )

        database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)

        // Calls actualizaVista directly rather than in a new coroutine, passing the holders
        // themselves so it sees their current contents.
        fun actualiza_vista(){
            actualizaVista(fecha, tipo_fecha, recyclerCategorias, root, vista, recyclerAhorro)
        }

        fun actualiza_desplegables(){
            viewLifecycleOwner.lifecycleScope.launch {
                actualizaDesplegables(
                    desplegable_tipo,
                    lista_tipos,
                    desplegable_fecha,
                    tipo_fecha,
                    lista_fechas,
                    formatter,
                    fecha,
                    recyclerCategorias,
                    root,
                    vista,
                    recyclerAhorro)
            }
        }

        // Starts five independent coroutines on the view's lifecycle scope, so they are cancelled
        // when the view is destroyed. Nothing fixes the order in which they finish, and all of
        // them share the same holders and map.
        fun actualiza_listas(){
            viewLifecycleOwner.lifecycleScope.launch {
                actualizaListas(
                    lista_tipos,
                    desplegable_tipo,
                    desplegable_fecha,
                    tipo_fecha,
                    lista_fechas,
                    formatter,
                    fecha,
                    recyclerCategorias,
                    root,
                    vista,
                    recyclerAhorro)
            }

            // The Anual and Mensual loaders are invoked as function objects with (), while the
            // Quincenal and Semanal ones expose actualiza().
            viewLifecycleOwner.lifecycleScope.launch {
                ActualizaListasAnualIo(this@LimitesFragment, lista_fechas,
                    tipo_fecha,
                    desplegable_tipo,
                    lista_tipos,
                    desplegable_fecha,
                    formatter,
                    fecha,
                    recyclerCategorias,
                    root,
                    vista,
                    recyclerAhorro)()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                ActualizaListasMensualIo(this@LimitesFragment, lista_fechas,
                    tipo_fecha,
                    desplegable_tipo,
                    lista_tipos,
                    desplegable_fecha,
                    formatter,
                    fecha,
                    recyclerCategorias,
                    root,
                    vista,
                    recyclerAhorro)()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                ActualizaListasQuincenal(this@LimitesFragment, lista_fechas,
                    tipo_fecha,
                    desplegable_tipo,
                    lista_tipos,
                    desplegable_fecha,
                    formatter,
                    fecha,
                    recyclerCategorias,
                    root,
                    vista,
                    recyclerAhorro).actualiza()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                ActualizaListasSemanal(this@LimitesFragment,
                    lista_fechas,
                    tipo_fecha,
                    desplegable_tipo,
                    lista_tipos,
                    desplegable_fecha,
                    formatter,
                    fecha,
                    recyclerCategorias,
                    root,
                    vista,
                    recyclerAhorro).actualiza()
            }
        }

        // Loading is only launched here, so the first redraw uses the initial values "Actual",
        // today and "ALL", possibly before any list has arrived.
        actualiza_listas()
        actualiza_vista()

        btn_editAhorro.setOnClickListener{
            val dialog = EditAhorro()
            dialog.show((root.context as FragmentActivity).supportFragmentManager, "NoticeDialogFragment")
        }

        // Events for a button becoming unchecked are ignored; only the newly checked button drives
        // the update.
        tabs.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked){
                when (checkedId){
                    R.id.radio_actual -> {
                        vista.element = "Actual"
                        linearlayout_des.visibility = View.GONE
                        btn_editAhorro.visibility = View.VISIBLE
                        // Current view always shows today's date across all period types.
                        fecha.element = fechaHoy
                        tipo_fecha.element = "ALL"
                        actualiza_vista()
                    }

                    R.id.radio_historico -> {
                        vista.element = "Historico"
                        // If no period types have loaded yet, the historic view hides the spinners
                        // and clears both the date and the type.
                        if(lista_tipos.element.isNotEmpty()){
                            linearlayout_des.visibility = View.VISIBLE
                            btn_editAhorro.visibility = View.GONE
                            // Default to the monthly type when it exists
                            val pos_mensual = lista_tipos.element.indexOfFirst { it == "Mensual" }
                            // For types ["Anual", "Mensual"], pos_mensual is 1 and Mensual is
                            // chosen. For ["Anual", "Semanal"], it is -1, so index 0 (Anual) is
                            // used.
                            val pos_tipo = if (pos_mensual != -1){
                                pos_mensual
                            } else
                                0
                            desplegable_tipo.setSelection(pos_tipo)
                            // Reads back the position just set, so the type equals
                            // lista_tipos.element[pos_tipo].
                            tipo_fecha.element = lista_tipos.element[desplegable_tipo.selectedItemPosition]
                            // Takes the chosen type's first date. This throws if that type has no
                            // map entry or an empty list.
                            fecha.element = lista_fechas[lista_tipos.element[desplegable_tipo.selectedItemPosition]]!![0]
                        }
                        else{
                            linearlayout_des.visibility = View.GONE
                            tipo_fecha.element = ""
                            fecha.element = ""
                        }
                        actualiza_vista()
                    }
                }
            }
        }
        return root
    }

    /**
     * Checking radio_actual on each resume returns the screen to the current view.
     */
    override fun onResume() {
        super.onResume()
        tabs.check(R.id.radio_actual)
    }

}
