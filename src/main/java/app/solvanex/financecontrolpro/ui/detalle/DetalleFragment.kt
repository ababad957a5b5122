/*
 * Shows the movements list filtered by month, type, category, account and budget, and opens a
 * dialog for adding a movement. onCreateView keeps each filter in a Ref box and hands the same
 * boxes to every spinner listener, so a listener can read the other spinners' selections when it
 * triggers a refresh. Loaders running on the IO dispatcher fill the month, category, account and
 * budget spinners, while the type spinner uses four fixed entries. Every refresh goes through
 * actualiza_vista, which cancels the previous refresh job before it starts a new one.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.AddMovimiento
import app.solvanex.financecontrolpro.Categoria
import app.solvanex.financecontrolpro.Cuenta
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.FinanceRoomDatabase
import app.solvanex.financecontrolpro.MainActivity
import app.solvanex.financecontrolpro.Movimiento
import app.solvanex.financecontrolpro.Movimientos_enriq
import app.solvanex.financecontrolpro.Presupuesto
import app.solvanex.financecontrolpro.PresupuestosArrayAdapter
import app.solvanex.financecontrolpro.R

import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetalleFragment : Fragment() {

    lateinit var listadoMovimientos : List<Movimientos_enriq>;
    /**
     * Taken from the application context in onCreateView; since it is lateinit, reading it before
     * that assignment throws.
     */
    lateinit var database: FinanceRoomDatabase;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setActionBarTitle(getString(R.string.bottom_nav_detalle))

        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it to the container.
        val root = inflater.inflate(R.layout.fragment_detalle, container, false)

        //Inicializacion otros componentes
        val hoy: LocalDate = LocalDateTime.now().toLocalDate()
        // The date filter starts at today's month, written as a four-digit year, a dash and a
        // two-digit month; the month loader receives this same formatter and date.
        val formateo: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
        val fecha_selec = Ref.ObjectRef<String>().apply { element = hoy.format(formateo) }
        // "All" is TIPOS_MOVIS[0] and matches entry 0 of the type spinner, so the start state
        // agrees with the spinner's first item.
        val tipo_selec = Ref.ObjectRef<String>().apply { element = "All" } // Gasto, Ingreso, Traspaso, All

        // A LongRef's element defaults to 0, so the category, account and budget filters hold 0
        // until a listener changes them.
        val categoria_selec = Ref.LongRef()
        val cuenta_selec = Ref.LongRef()
        val presupuesto_selec = Ref.LongRef()
        // LISTADO DIRECTOS
        val fechas_existentes = ArrayList<String>() //implementado directamente en el spinner
        // The order matches the indices of entradas_tipo, so a position in the type spinner points
        // to the same index here.
        val TIPOS_MOVIS= listOf("All", "Gasto", "Ingreso", "Traspaso")
        val entradas_tipo = arrayOfNulls<Presupuesto>(4)
        var etiqueta_todos =
            getString(R.string.hardcore_str_movimientos).replaceFirstChar { if (it.isLowerCase()) it.uppercase() else it.toString() }
        // Each entry's icon and colour come from the application lists: the row whose index 1
        // holds the given resource id, then that row's index 0. first() throws
        // NoSuchElementException when no row matches. Each label has its first letter capitalised.
        entradas_tipo[0]= Presupuesto(
            0, etiqueta_todos,
            FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }
                .first()[0], FinanceApplication.list_colores
                .filter { it[1] == R.color.disabled_grey }
                .first()[0], 0.0, "N" )

        var etiqueta_gasto =
            getString(R.string.valor_interno_gasto_p).replaceFirstChar { if (it.isLowerCase()) it.uppercase() else it.toString() }
        entradas_tipo[1]= Presupuesto(
            1, etiqueta_gasto,
            FinanceApplication.list_iconos.filter { it[1] == R.drawable.icon_arrow_down_48px }
                .first()[0], FinanceApplication.list_colores
                .filter { it[1] == R.color.color_importenegativo }
                .first()[0], 0.0, "N" )

        var etiqueta_ingreso =
            getString(R.string.valor_interno_ingreso_p).replaceFirstChar { if (it.isLowerCase()) it.uppercase() else it.toString() }
        entradas_tipo[2]= Presupuesto(
            2, etiqueta_ingreso,
            FinanceApplication.list_iconos.filter { it[1] == R.drawable.icon_arrow_up_48px }
                .first()[0], FinanceApplication.list_colores
                .filter { it[1] == R.color.color_importepositivo }
                .first()[0], 0.0, "N" )

        var etiqueta_traspasos =
            getString(R.string.valor_interno_traspaso_p).replaceFirstChar { if (it.isLowerCase()) it.uppercase() else it.toString() }
        entradas_tipo[3]= Presupuesto(
            3, etiqueta_traspasos,
            FinanceApplication.list_iconos.filter { it[1] == R.drawable.ic_9902arrow_right_arrow_left }
                .first()[0], FinanceApplication.list_colores
                .filter { it[1] == R.color.disabled_grey }
                .first()[0], 0.0, "N" )

        // The unchecked cast drops the nullability from arrayOfNulls. It holds only because all
        // four slots were filled above.
        val lista_entradas_tipo: ArrayList<Presupuesto> =
            arrayListOf(*entradas_tipo) as ArrayList<Presupuesto>

        // These lists start empty. Their loaders fill them through the same Ref objects that the
        // listeners later read.
        val lista_categorias = Ref.ObjectRef<ArrayList<Categoria>>().apply { element = ArrayList() }
        val lista_cuentas = Ref.ObjectRef<ArrayList<Cuenta>>().apply { element = ArrayList() }
        val lista_presupuestos = Ref.ObjectRef<ArrayList<Presupuesto>>().apply { element = ArrayList() }

        val grupo_boton_mas = root.findViewById<MaterialButtonToggleGroup>(R.id.botongroupmas)
        val vista_transparente = root.findViewById<ImageView>(R.id.dummyview)
        val tarjeta_creacion = root.findViewById<MaterialCardView>(R.id.card)
        // Checking the plus button shows the creation card and the transparent overlay. Unchecking
        // it hides both.
        val listener_boton_mas =
            MaterialButtonToggleGroup.OnButtonCheckedListener() { _, idBoton, isChecked ->
                if (idBoton == R.id.botonmas) {
                    if (isChecked) {
                        tarjeta_creacion.setVisibility(View.VISIBLE)
                        vista_transparente.setVisibility(View.VISIBLE)
                    }
                    if (!isChecked) {
                        tarjeta_creacion.setVisibility(View.GONE)
                        vista_transparente.setVisibility(View.GONE)
                    }

                }

            }
        grupo_boton_mas.addOnButtonCheckedListener(listener_boton_mas)
        val lstnr_transparente =
            View.OnClickListener {
                tarjeta_creacion.setVisibility(View.GONE)
                vista_transparente.setVisibility(View.GONE)
                // Unchecking calls the toggle listener again with isChecked false. That listener
                // hides views that are already gone, so the button and the card stay in step.
                grupo_boton_mas.uncheck(R.id.botonmas)
            }

        vista_transparente.setOnClickListener(lstnr_transparente)

        val lstnr_add_movimiento =
            View.OnClickListener {
                // A new blank Movimiento is built on every tap, so the dialog never receives an
                // object used by an earlier dialog.
                val movimi_vacio = Movimiento(0, "", 0, "", 0.0, 0, 0, 0, "", "N" )
                val dialogo = AddMovimiento(movimi_vacio);



                dialogo.show(parentFragmentManager, "NoticeDialogFragment")


            }
        val boton_add_movi = root.findViewById<Button>(R.id.button_add_movi)
        boton_add_movi.setOnClickListener(lstnr_add_movimiento)

        // This is assigned before the first refresh and before any loader starts.
        this.database = FinanceRoomDatabase.getDatabase(requireActivity().applicationContext)



        //Ejecución carga vista
        val recyclerGastos: RecyclerView = root.findViewById(R.id.RecyclerGastos)

        // The first refresh runs with the default filters, before any spinner is filled or has a
        // listener.
        actualiza_vista(fecha_selec, tipo_selec, categoria_selec, cuenta_selec, presupuesto_selec, recyclerGastos, root)



        //Inicializar componentes spinner ----------------------------

        val spinnerfecha: Spinner = root.findViewById(R.id.spinner_fecha)
        val spinnertiposgastos: Spinner = root.findViewById(R.id.spinner_tipo)
        val spinnercategoria: Spinner = root.findViewById(R.id.spinner_categoria)
        val spinnercuenta: Spinner = root.findViewById(R.id.spinner_cuenta)
        val spinnerpresupuesto: Spinner = root.findViewById(R.id.spinner_presupuesto)


        // The type spinner is built from the fixed list above. It needs no database load, unlike
        // the other four spinners.
        val tipos_adapter: PresupuestosArrayAdapter = PresupuestosArrayAdapter(requireActivity(),R.layout.adapter_selec_pres,lista_entradas_tipo)
        spinnertiposgastos.adapter = tipos_adapter



        // Each loader runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. withContext moves the work onto the IO dispatcher. The four launches are
        // independent, and nothing orders them relative to one another.
        viewLifecycleOwner.lifecycleScope.launch() {
            withContext(Dispatchers.IO) {
                FechasMesesLoader(
                    this@DetalleFragment,
                    fechas_existentes,
                    hoy,
                    formateo,
                    spinnerfecha,
                    fecha_selec
                ).load()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch() {
            withContext(Dispatchers.IO) {
                // The category loader also receives the type filter, so the current type selection
                // is available to it.
                CargarCategorias(
                    this@DetalleFragment,
                    lista_categorias,
                    tipo_selec,
                    spinnercategoria
                ).cargar()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch() {
            withContext(Dispatchers.IO) {
                CargarCuentas(
                    this@DetalleFragment,
                    lista_cuentas,
                    spinnercuenta
                ).cargar()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch() {
            withContext(Dispatchers.IO) {
                cargarPresupuestos(
                    lista_presupuestos,
                    spinnerpresupuesto
                )
            }
        }


        // The listeners share the filter refs, so each one reads the others' current selections.
        val listener_fecha: AdapterView.OnItemSelectedListener = FechaItemSelectedListener(
            fecha_selec,
            fechas_existentes,
            this,
            tipo_selec,
            categoria_selec,
            cuenta_selec,
            presupuesto_selec,
            recyclerGastos,
            root
        )
        // Unlike the other listeners, this one also gets the category spinner, the category list
        // and the category ref, along with the shared filters.
        val listener_tipo: AdapterView.OnItemSelectedListener = TipoItemSelectedListener(
            tipo_selec,
            TIPOS_MOVIS,
            spinnercategoria,
            categoria_selec,
            this,
            lista_categorias,
            fecha_selec,
            cuenta_selec,
            presupuesto_selec,
            recyclerGastos,
            root
        )
        val listener_categoria: AdapterView.OnItemSelectedListener = CategoriaItemSelectedListener(
            categoria_selec,
            lista_categorias,
            tipo_selec,
            this,
            fecha_selec,
            cuenta_selec,
            presupuesto_selec,
            recyclerGastos,
            root
        )
        val listener_cuentas: AdapterView.OnItemSelectedListener = CuentaItemSelectedListener(
            cuenta_selec,
            lista_cuentas,
            this,
            fecha_selec,
            tipo_selec,
            categoria_selec,
            presupuesto_selec,
            recyclerGastos,
            root
        )
        val listener_presupuesto: AdapterView.OnItemSelectedListener = PresupuestoItemSelectedListener(
            presupuesto_selec,
            lista_presupuestos,
            this,
            fecha_selec,
            tipo_selec,
            categoria_selec,
            cuenta_selec,
            recyclerGastos,
            root
        )

        //Añadir el listener al conjunto de spinners

        spinnerfecha.setOnItemSelectedListener(listener_fecha)
        // Listeners are attached only after every adapter and loader has been set up.
        spinnertiposgastos.setOnItemSelectedListener(listener_tipo)
        spinnercategoria.setOnItemSelectedListener(listener_categoria)
        spinnercuenta.setOnItemSelectedListener(listener_cuentas)
        spinnerpresupuesto.setOnItemSelectedListener(listener_presupuesto)




        return root
    }

    // The running refresh, replaced by each new one so a stale filter's collector stops.
    private var vistaJob: Job? = null

    // Recarga el listado de movimientos con los filtros seleccionados
    fun actualiza_vista(fecha_selec: Ref.ObjectRef<String>, tipo_selec: Ref.ObjectRef<String>, categoria_selec: Ref.LongRef,
                        cuenta_selec: Ref.LongRef, presupuesto_selec: Ref.LongRef, recyclerGastos: RecyclerView, root: View) {
        // Each call reads the Ref elements at launch time, so the job works on a snapshot of the
        // filters. A later selection takes effect only through another call, which cancels this
        // job first.
        vistaJob?.cancel()
        vistaJob = viewLifecycleOwner.lifecycleScope.launch() {
            // The trailing () calls the invoke operator on the newly built object inside the
            // coroutine, so the refresh runs in the view's lifecycle scope.
            DetalleFragmentActualizaVista(
                this@DetalleFragment,
                fecha_selec.element,
                tipo_selec.element,
                categoria_selec.element,
                cuenta_selec.element,
                presupuesto_selec.element,
                recyclerGastos,
                root
            )()
        }
    }


}
