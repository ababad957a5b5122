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
        // Emissions go to ActualizaListasAnualCollector, which stores them and refreshes the
        // dropdowns while "Anual" is selected.
        fragment.database.RegistrosDao().GetFechasLimites("Anual").collect(
            ActualizaListasAnualCollector(
                Lista_fechas,
                tipo_selec,
                fragment,
                spinner_tipo,
                Lista_tipos,
                spinner_fecha,
                formatofecha_estandar,
                fecha_selec,
                recyclerView,
                view,
                vista,
                recyclerViewAhorro
            )
        )
    }
}
