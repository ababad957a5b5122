/*
 * Fills the summary screen's period and date spinners and wires their selection listeners. It
 * reads every stored month and year from the records DAO and drops the ones matching the
 * fragment's current date. The remaining values are appended to the fragment's date lists, then
 * the adapters are installed. The type and date listeners receive the same mutable lists and
 * reference holders, so both work on the same graph data, colours and list.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.CategoriaColor
import app.solvanex.financecontrolpro.Element_graf
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The Ref.ObjectRef parameters are shared mutable holders, so a listener can replace the graph
 * data or category colours and the other listener sees the new list.
 */
fun cargarFechas(
    fragment: ResumenFragment,
    listaTiposSpinner: MutableList<MutableList<String>>,
    datosGraph: Ref.ObjectRef<List<Element_graf>>,
    listaTiposGraph: MutableList<MutableList<String>>,
    colores: MutableList<MutableList<Int>>,
    categoriaColor: Ref.ObjectRef<List<CategoriaColor>>,
    recyclerView: RecyclerView,
    view: View, textoError: TextView
) {
    //Mes
    val mesesMenosActual = fragment.database.RegistrosDao().getMesesTotal()
        .filter { it != DateTimeFormatter.ofPattern("yyyy-MM").format(LocalDate.parse(fragment.fecha_formated, fragment.formatter)) }
    //Anual
    val aniosMenosActual = fragment.database.RegistrosDao().getAniosTotal()
        .filter { it != DateTimeFormatter.ofPattern("yyyy").format(LocalDate.parse(fragment.fecha_formated, fragment.formatter)) }

    // The "!!" throws if the fragment's map lacks this key; entries are appended, not replaced.
    fragment.lista_fecha["Mensual"]!!.addAll(mesesMenosActual)
    fragment.lista_fecha["Anual"]!!.addAll(aniosMenosActual)
    // "Por meses" gets the same year list as "Anual", not months.
    fragment.lista_fecha["Por meses"]!!.addAll(aniosMenosActual)

    // Running on the view lifecycle owner's scope ties this setup to the fragment's view rather
    // than the fragment itself.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        val adapterCustom = SpinnerAdapter_custom(fragment.requireActivity(), R.layout.adapter_graf_tipo, fragment.lista_tramo
            //Cargamos
            .map { cadena ->
                when (cadena) {
                    "Mensual" -> fragment.getString(R.string.valor_interno_mensual_s)
                    "Por meses" -> fragment.getString(R.string.valor_interno_por_meses_s)
                    "Anual" -> fragment.getString(R.string.valor_interno_anual_s)
                    "Por años" -> fragment.getString(R.string.valor_interno_por_anios_s)
                    else -> ""
                }
            })
        //Cargamos
        fragment.spinner_tramo.adapter = adapterCustom

        // Meses disponibles en formato reducido
        val adapter_fecha = SpinnerAdapter_custom(fragment.requireActivity(), R.layout.adapter_graf_tipo, fragment.lista_fecha["Mensual"]!!.map {
            // Stored months are "yyyy-MM", so "-01" is appended to make a parseable date, e.g.
            // "2024-03" becomes 2024-03-01 before being reformatted.
            LocalDate.parse("$it-01", DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                .format(DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc))
        }.toList())
        fragment.spinner_fecha.adapter = adapter_fecha

        fragment.spinner_tipo.onItemSelectedListener =
            ResumenTipoItemSelectedListener(
                listaTiposSpinner,
                fragment,
                datosGraph,
                listaTiposGraph,
                colores,
                categoriaColor,
                recyclerView,
                view,
                textoError
            )
        // Unlike the type and date listeners, this one is built from the fragment alone.
        fragment.spinner_tramo.onItemSelectedListener = ResumenTramoItemSelectedListener(
            fragment)

        fragment.spinner_fecha.onItemSelectedListener =
            ResumenFechaItemSelectedListener(
                fragment,
                listaTiposSpinner,
                datosGraph,
                listaTiposGraph,
                colores,
                categoriaColor,
                recyclerView,
                view,
                textoError
            )
    }
}
