/*
 * Keeps the savings list of the limits screen in step with the records stored for a date and
 * period type. Each list the query emits is stored in lista_ahorro, then applied to the views in a
 * coroutine on the view lifecycle scope.
 */
package app.solvanex.financecontrolpro.ui.limites

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.R
import kotlinx.coroutines.launch

internal suspend fun LimitesFragment.actualizaVistaAhorro(
    fechaSelec: String,
    tipoSelec: String,
    rv: RecyclerView,
    rootView: View,
    desde: String
) {
    // collect suspends the caller for as long as the flow keeps emitting, so the views refresh
    // again on each new emission.
    database.RegistrosDao().GetAhorro(fechaSelec, tipoSelec)
        .collect { lista ->
            lista_ahorro = lista
            Log.e("Lista ahorro", lista_ahorro.toString())
            // The view changes run in the view lifecycle scope, so they stop when the fragment's
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                if (lista_ahorro.isEmpty()) {
                    // An empty list hides both the list and the header for "Quincenal" and
                    // "Semanal". Any other type, such as "Anual", keeps them visible with a
                    // placeholder.
                    when (tipoSelec) {
                        "Quincenal",
                        "Semanal" -> {
                            rv.visibility = View.GONE
                            rootView.findViewById<TextView>(R.id.cabecera_ahorro).visibility = View.GONE
                        }
                        else -> {
                            rv.visibility = View.VISIBLE
                            rootView.findViewById<TextView>(R.id.cabecera_ahorro).visibility = View.VISIBLE
                            rv.adapter = VacioAdapter(rootView.context, listOf("objetivos"), listOf(getString(R.string.vacio_adapter_subtext_savings)))
                        }
                    }
                } else {
                    rv.visibility = View.VISIBLE
                    rootView.findViewById<TextView>(R.id.cabecera_ahorro).visibility = View.VISIBLE
                    // "Ahorro" and desde are passed through to LimitAdapter unchanged.
                    rv.adapter = LimitAdapter(rootView.context, lista_ahorro, "Ahorro", desde)
                }
            }
        }
}
