/*
 * Wraps one call to the fragment's actualizaVistaMovimientos as a suspend callable object. The
 * constructor captures the selected date, type, category, account and budget filters along with
 * the list and root view, and invoke runs the refresh on the IO dispatcher, so it has to be called
 * from a coroutine.
 */
package app.solvanex.financecontrolpro.ui.detalle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Actualiza la vista de detalle con los filtros seleccionados, trabajando en el hilo de IO
internal class DetalleFragmentActualizaVista(private val fragment: DetalleFragment, private val fechaSelec: String, private val tipoSelec: String, private val categoriaSelec: Long, private val cuentaSelec: Long, private val presupuestoSelec:Long, private val recyclerView: RecyclerView, private val view: View){
    suspend operator fun invoke(){
        withContext(Dispatchers.IO) {
            // The fragment method takes Ref.ObjectRef and Ref.LongRef holders, so each filter is
            // boxed into a fresh holder on every call, and whatever the method writes into them
            // never changes these fields.
            fragment.actualizaVistaMovimientos(Ref.ObjectRef<String>().apply { element = fechaSelec }, Ref.ObjectRef<String>().apply { element = tipoSelec },
                Ref.LongRef().apply { element = categoriaSelec }, Ref.LongRef().apply { element = cuentaSelec },
                Ref.LongRef().apply { element = presupuestoSelec }, recyclerView, view)
        }
    }
}
