/*
 * Shows the amounts list for one month or one year, with a mode spinner (monthly or annual) that
 * drives a period spinner and a RecyclerView filled from a database flow. onViewCreated finds the
 * views, then waits 150 ms before wiring the adapters and listeners and starting the first load
 * for the current month. Choosing a mode rebuilds lista_fechas and the period adapter. Choosing a
 * period stores fecha_selec and calls actualiza_datos, which cancels the previous collection and
 * starts a new one. onResume rebuilds both adapters from the fields the listeners keep up to date.
 */
package app.solvanex.financecontrolpro.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.AddMovimiento
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.FinanceRoomDatabase
import app.solvanex.financecontrolpro.ListaImportes
import app.solvanex.financecontrolpro.MainActivity
import app.solvanex.financecontrolpro.Movimiento
import app.solvanex.financecontrolpro.R
import app.solvanex.financecontrolpro.ui.resumen.SpinnerAdapter_custom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fields below are shared by the listeners, the collecting coroutine and onResume, so each is
 * read with whatever value the last selection left in it.
 */
class HomeFragment : Fragment() {

    lateinit var SpinnerPeriodo: Spinner
    lateinit var SpinnerAnioMes: Spinner
    lateinit var RecyclerDosier: RecyclerView
    lateinit var boton_nuevo: Button

    /**
     * Raw period keys in spinner order, "yyyy-MM" in monthly mode or "yyyy" in annual mode; the
     * period spinner's position indexes into this list.
     */
    lateinit var lista_fechas: MutableList<String>
    lateinit var lista_AnioMes: MutableList<String>
    lateinit var periodo_adapter: SpinnerAdapter_custom
    lateinit var ListadoImportes: List<ListaImportes>
    /**
     * One flag per entry of ListadoImportes, at the same index, handed to HomeImportesAdapter
     * together with the list.
     */
    lateinit var ind_visibles: MutableList<Int>
    lateinit var dosier_adapter: HomeImportesAdapter
    /**
     * Monthly mode holds a month such as "2024-05"; annual mode holds a year plus "-01", such as
     * "2024-01".
     */
    lateinit var fecha_selec: String
    lateinit var fecha_today: String
    /**
     * "M" or "A"; the period listener and onResume both branch on this code.
     */
    lateinit var AnioMes: String
    lateinit var database: FinanceRoomDatabase
    // The running collection of the period shown, cancelled when another period is chosen.
    private var datosJob: Job? = null

    /**
     * Inflates with attachToRoot false, so the layout is not added to the container here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setActionBarTitle(getString(R.string.bottom_nav_principal))
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Used by actualiza_datos and by the month and year queries below.
        database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)

        //PROGRAMACIÓN DE BOTONES que activan otros fragmentos
        boton_nuevo = view.findViewById(R.id.button_add_movi)

        //PROGRAMACIÓN DE INICIALIZACIÓN DE ELEMENTOS, ADAPTERS, ETC. DE LA PANTALLA
        //Selectores de periodos
        SpinnerPeriodo = view.findViewById(R.id.Periodo)
        SpinnerAnioMes = view.findViewById(R.id.AnioMes)
        //Recyclerview para el listado de importes
        RecyclerDosier = view.findViewById(R.id.RecyclerHomeResumen)

        //Variables locales para los elementos de los Spinner
        var get_meses = listOf<String>()
        // These locals are filled by the IO coroutine and read later by the mode listener, which
        // captures them and so sees the updated lists.
        var get_anios = listOf<String>()

        val current = LocalDateTime.now()

        //Inicialización de las listas de las fechas para Anual o Mensual
        lista_fechas = mutableListOf(current.format(DateTimeFormatter.ofPattern("yyyy-MM")))
        // The listeners compare against these Spanish keys by position, so the mapped display
        // strings below must keep the same order.
        lista_AnioMes = mutableListOf("Mensual", "Anual")
        var adapter_custom: SpinnerAdapter_custom = SpinnerAdapter_custom(
            requireActivity(),
            R.layout.adapter_home_fecha,
            lista_AnioMes.map { i ->
                    when (i) {
                        "Mensual" -> getString(R.string.valor_interno_mensual_s)
                        "Anual" -> getString(R.string.valor_interno_anual_s)
                        else -> ""
                    }
                }
        )

        //Inicialización de la lista de la grid de importes
        ListadoImportes = listOf<ListaImportes>()
        //Inicialización de la fecha seleccionada y de la fecha de hoy
        val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
        // The first load uses this value, so the screen starts on the current month.
        fecha_selec = current.format(monthFormatter)
        // Always passed to the query as its third argument, whatever period is selected.
        fecha_today = current.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        //Inicialización de la lista de indices de lista/grid desplegadas o no
        ind_visibles = MutableList(ListadoImportes.size) { 0 }
        //Inicialización de codigo identificativo mensual o anual
        AnioMes = "M"

        //Recoge los importes del periodo seleccionado y actualiza el listado
        fun actualiza_datos() {
            // Cancelling first means only the latest period's flow writes ListadoImportes and the
            // adapter.
            datosJob?.cancel()
            datosJob = viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // Running collect on the IO dispatcher keeps this coroutine alive for each new
                    // emission until the next period's collection replaces it. The query always gets
                    // a full yyyy-MM-dd date: month "2024-05" becomes "2024-05-01".
                    database.RegistrosDao().ListadoImportes(fecha_selec+"-01", AnioMes, fecha_today).collect {

                        ListadoImportes = it
                        ind_visibles = MutableList(ListadoImportes.size) { 0 }
                        // Rows whose nivel is 10, 11, 20 or 21 start with flag 1, and every other
                        // row starts with 0.
                        ind_visibles = ind_visibles.mapIndexed {i,e -> if (ListadoImportes[i].nivel == 10L || ListadoImportes[i].nivel == 11L || ListadoImportes[i].nivel == 20L || ListadoImportes[i].nivel == 21L) 1 else e  }.toMutableList()

                        dosier_adapter = HomeImportesAdapter(
                            view.context, ListadoImportes, ind_visibles
                        )

                        // The collect block runs on IO, so the adapter is assigned through
                        // lifecycleScope, which runs on the main thread.
                        viewLifecycleOwner.lifecycleScope.launch {
                            RecyclerDosier.adapter = dosier_adapter
                        }
                    }
                }
            }
        }

        // Posts to the main looper, so the delayed block runs on the UI thread.
        var handler = Handler(Looper.getMainLooper())
        // Everything below runs on the main looper 150 ms after the view is created, unless the
        // view is gone by then.
        handler.postDelayed({
                if (getView() == null) return@postDelayed
                periodo_adapter = SpinnerAdapter_custom(
                    requireActivity(),
                    R.layout.adapter_home_fecha,
                    lista_fechas.map { i -> DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc).format(LocalDate.parse(i + "-01", DateTimeFormatter.ofPattern("yyyy-MM-dd")))}.toList()
                )
                //Asignación de los adapters a los elementos de la pantalla
                SpinnerAnioMes.adapter = adapter_custom
                SpinnerPeriodo.adapter = periodo_adapter

                //Recuperamos listados de meses y años totales de la base de datos
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        // The current month is left out because the monthly branch always puts it
                        // first in lista_fechas, so removing it here avoids listing it twice.
                        get_meses =
                            database.RegistrosDao().getMesesTotal()
                                .filter { it != DateTimeFormatter.ofPattern("yyyy-MM").format(current) }
                        // The current year is left out for the same reason, since the annual
                        // branch always adds it first.
                        get_anios = database.RegistrosDao().getAniosTotal()
                            .filter { it != DateTimeFormatter.ofPattern("yyyy").format(current) }
                        // The mode's period list is built again with them, in case it was built before.
                        withContext(Dispatchers.Main) {
                            // The listener is assigned further down in this same main-thread
                            // block, and this Main step can only run after that block ends, so the
                            // listener is set when it is reached.
                            SpinnerAnioMes.onItemSelectedListener!!.onItemSelected(SpinnerAnioMes, null, SpinnerAnioMes.selectedItemPosition, 0)
                        }
                    }
                }
                SpinnerAnioMes.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                selectedView: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Example: with get_meses ["2024-04", "2024-03"] in May 2024,
                                // lista_fechas becomes ["2024-05", "2024-04", "2024-03"] and is
                                // shown with FinanceApplication.formatofecha_reduc.
                                if (lista_AnioMes[position] == "Mensual") {
                                    AnioMes = "M"
                                    // Read before clear(), so this takes the first key of the list
                                    // that was shown before.
                                    fecha_selec = lista_fechas[0]
                                    lista_fechas.clear()
                                    lista_fechas.add(current.format(DateTimeFormatter.ofPattern("yyyy-MM")))
                                    lista_fechas.addAll(get_meses)
                                    periodo_adapter = SpinnerAdapter_custom(
                                        requireActivity(),
                                        R.layout.adapter_home_fecha,
                                        lista_fechas.map { i -> DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc).format(LocalDate.parse(i + "-01", DateTimeFormatter.ofPattern("yyyy-MM-dd"))) }.toList()
                                    )
                                    SpinnerPeriodo.adapter = periodo_adapter
                                } else if (lista_AnioMes[position] == "Anual") {
                                    AnioMes = "A"
                                    // Also read before clear(), with "-01" appended to the old
                                    // first key.
                                    fecha_selec = lista_fechas[0]+"-01"
                                    lista_fechas.clear()
                                    lista_fechas.add(current.format(DateTimeFormatter.ofPattern("yyyy")))
                                    lista_fechas.addAll(get_anios)
                                    periodo_adapter = SpinnerAdapter_custom(
                                        requireActivity(),
                                        R.layout.adapter_home_fecha,
                                        lista_fechas.toList()
                                    )
                                    SpinnerPeriodo.adapter = periodo_adapter
                                }
                            }
                            override fun onNothingSelected(p0: AdapterView<*>?) {

                            }
                        }

                SpinnerPeriodo.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                selectedView: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Example: monthly position 1 gives "2024-04"; annual "2023" gives
                                // "2023-01". actualiza_datos then appends "-01" to either value.
                                if (AnioMes == "M") {
                                    fecha_selec = lista_fechas[position]
                                    actualiza_datos()
                                } else {
                                    fecha_selec = lista_fechas[position]+"-01"
                                    actualiza_datos()
                                }
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {

                            }
                        }

                boton_nuevo.setOnClickListener {
                    // The dialog gets a Movimiento whose numeric fields are 0, whose text fields
                    // are empty and whose last field is "N".
                    val dialogo = AddMovimiento(Movimiento(0L, "", 0L, "", 0.0, 0L, 0L, 0L, "", "N"))
                    dialogo.show(this.parentFragmentManager, "NoticeDialogFragment")
                }

                // The first load, for the current month in mode "M".
                actualiza_datos()
            }, 150)
        }

    /**
     * Rebuilds both adapters from the stored period list, mode and amounts, so the screen shows
     * the state the listeners left behind.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            // The adapters are built off the main thread; the views are only touched in the nested
            // launch, which runs on the main thread.
            withContext(Dispatchers.Default) {

                if (AnioMes == "M") {
                    periodo_adapter = SpinnerAdapter_custom(
                        requireActivity(),
                        R.layout.adapter_home_fecha,
                        lista_fechas.map { i -> DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc).format(LocalDate.parse(i + "-01", DateTimeFormatter.ofPattern("yyyy-MM-dd"))) }.toList()
                    )
                } else {
                    periodo_adapter = SpinnerAdapter_custom(
                        requireActivity(),
                        R.layout.adapter_home_fecha,
                        lista_fechas.toList()
                    )
                }
                // Uses the list and flags from the last emission that was collected.
                dosier_adapter = HomeImportesAdapter(requireView().context, ListadoImportes, ind_visibles)

                viewLifecycleOwner.lifecycleScope.launch {
                    // With no rows, the RecyclerView keeps whatever adapter it already has.
                    if (ListadoImportes.isNotEmpty()) {
                        RecyclerDosier.adapter = dosier_adapter
                    }
                    //Asignación de los adapters a los elementos de la pantalla
                    SpinnerPeriodo.adapter = periodo_adapter
                    //Reseteo de la selección a la fecha seleccionada ("2024-01" in annual mode is "2024")
                    SpinnerPeriodo.setSelection(lista_fechas.indexOf(if (AnioMes == "A") fecha_selec.take(4) else fecha_selec))
                }
            }
        }
    }

}
