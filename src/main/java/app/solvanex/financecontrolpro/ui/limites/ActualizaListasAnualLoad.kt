package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView

import java.time.format.DateTimeFormatter

import kotlin.jvm.internal.Ref

class ActualizaListasAnualLoad(private val fragment: LimitesFragment, private val Lista_fechas: MutableMap<String, List<String>>, private val tipo_selec: Ref.ObjectRef<String>, private val spinner_tipo: Spinner, private val Lista_tipos: Ref.ObjectRef<List<String>>, private val spinner_fecha: Spinner, private val formatofecha_estandar: DateTimeFormatter, private val fecha_selec: Ref.ObjectRef<String>, private val recyclerView: RecyclerView, private val view: View, private val vista: Ref.ObjectRef<String>, private val recyclerViewAhorro: RecyclerView) {

    suspend operator fun invoke(){
        // Each emitted list replaces the whole "Anual" entry. collect suspends until the flow
        // completes, so invoke returns only then.
        fragment.database.RegistrosDao().GetFechasLimites("Anual").collect { lista ->
            Lista_fechas["Anual"] = lista
            // tipo_selec is read at every emission, not once. While another type is selected, the
            // new list is only stored in Lista_fechas and the dropdowns are left untouched.
            if(tipo_selec.element == "Anual") {
                LimitesFragment::onCreateViewActualizaDesplegables.invoke(
                    fragment,
                    spinner_tipo,
                    Lista_tipos,
                    spinner_fecha,
                    tipo_selec,
                    Lista_fechas,
                    formatofecha_estandar,
                    fecha_selec,
                    recyclerView,
                    view,
                    vista,
                    recyclerViewAhorro
                )
            }
        }
    }
}
