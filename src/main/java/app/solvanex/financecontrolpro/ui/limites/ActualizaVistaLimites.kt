/*
 * Keeps the spending-limit list of the limits screen in step with the stored records for a date
 * and period type. The query flow is collected on the IO dispatcher, and each emitted list is
 * stored in lista_limites. The views are then changed in a coroutine launched on the view
 * lifecycle scope.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun LimitesFragment.actualizaVistaLimites(
    fechaSelec: String,
    tipoSelec: String,
    rv: RecyclerView,
    rootView: View,
    desde: String
) {
    // Only the collection runs on the IO dispatcher. The view changes below are launched in the
    // lifecycle scope, which runs on the main thread.
    withContext(Dispatchers.IO) {
        database.RegistrosDao().GetLimites(fechaSelec, tipoSelec)
            .collect { lista ->
                lista_limites = lista
                // Each emission launches its own update coroutine, so several fast emissions can
                // queue up several redraws.
                viewLifecycleOwner.lifecycleScope.launch {
                    if (lista_limites.isEmpty()) {
                        // An empty list hides the list and header only for "Anual". For "Semanal",
                        // for example, a placeholder is shown instead.
                        if (tipoSelec == "Anual") {
                            rv.visibility = View.GONE
                            rootView.findViewById<TextView>(R.id.cabecera_gasto).visibility = View.GONE
                        } else {
                            rv.visibility = View.VISIBLE
                            rootView.findViewById<TextView>(R.id.cabecera_gasto).visibility = View.VISIBLE
                            rv.adapter = VacioAdapter(rootView.context, listOf(getString(R.string.hardcore_str_objetivos)), listOf(getString(R.string.vacio_adapter_subtext_limits)))
                        }
                    } else {
                        rv.visibility = View.VISIBLE
                        rootView.findViewById<TextView>(R.id.cabecera_gasto).visibility = View.VISIBLE
                        // The "Gasto" label distinguishes this list from the savings list, which
                        // uses the same adapter.
                        rv.adapter = LimitAdapter(rootView.context, lista_limites, "Gasto", desde)

                    }
                }
            }
    }
}
