/*
 * Rebuilds the two limit spinners on the main thread. The type spinner gets display labels for the
 * stored period names. The date spinner's listener turns a chosen position into a date from the
 * per-type map, then refreshes the view. The Ref holders are shared with the callers, so a
 * selection written here is seen by the collectors that call back in.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.R
import app.solvanex.financecontrolpro.ui.resumen.SpinnerAdapter_custom
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LimitesFragment.actualizaDesplegables(
    spinnerTipo : Spinner,
    listaTipos : Ref.ObjectRef<List<String>>,
    spinnerFecha : Spinner,
    tipoSelec : Ref.ObjectRef<String>,
    listaFechas : MutableMap<String,List<String>>,
    formatofechaEstandar : DateTimeFormatter,
    fechaSelec : Ref.ObjectRef<String>,
    recyclerView : RecyclerView,
    rootView : View,
    vista : Ref.ObjectRef<String>,
    recyclerViewAhorro : RecyclerView,
) {
    // Los spinners se tocan en el hilo principal; se puede llamar desde el colector de IO
    lifecycleScope.launch(Dispatchers.Main) {
        /**
         * Spinnner de tipos de límites
         */
        spinnerTipo.adapter = SpinnerAdapter_custom (
            requireActivity(),
            R.layout.adapter_graf_tipo,
            listaTipos.element.map {
                // Maps each stored period name to its display string. An unknown name shows as an
                // empty label but keeps its slot, so spinner positions still line up with
                // listaTipos.
                when (it) {
                    "Semanal" -> { getString(R.string.valor_interno_semanal_s) }
                    "Quincenal" -> { getString(R.string.valor_interno_quincenal_s) }
                    "Mensual" -> { getString(R.string.valor_interno_mensual_s) }
                    "Anual" -> { getString(R.string.valor_interno_anual_s) }
                    else -> {""}
                }
            }
        )

        // Type changes go to DesplegableSelectionListener, which gets the same shared holders,
        // date map and formatter.
        spinnerTipo.onItemSelectedListener = DesplegableSelectionListener(
            tipoSelec,
            listaTipos,
            spinnerFecha,
            this@actualizaDesplegables,
            listaFechas,
            formatofechaEstandar
        )

        spinnerFecha.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // The position indexes the date list stored for the selected type. For example,
                // with tipoSelec "Mensual" and position 2, the third entry of
                // listaFechas["Mensual"] is chosen. The map must already hold a list for that
                // type.
                fechaSelec.element = listaFechas[tipoSelec.element]!![position]
                actualizaVista(fechaSelec, tipoSelec, recyclerView, rootView, vista, recyclerViewAhorro)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
