/*
 * Sets up the category spinner and the expense, income and transfer toggles of the add-movement
 * screen. A placeholder category with id 0 is put at the front of the shared list, and the spinner
 * gets an adapter filtered by category type. Each toggle listener swaps in a new filtered adapter,
 * shows or hides the second account and category pickers, and writes the chosen type into
 * gastoIngreso. The Ref holders let the caller read the current adapter and type later. When an
 * existing movement is being edited, its type and category are restored last, after the listeners
 * are attached.
 */
package app.solvanex.financecontrolpro

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlin.jvm.internal.Ref

/**
 * Each call inserts another id-0 placeholder at index 0, so this is meant to run once per list.
 */
fun AddMovimiento.setupCategorias(
    listadoCategorias: Ref.ObjectRef<ArrayList<Categoria>>,
    arrayCategorias: Ref.ObjectRef<CategoriasArrayAdapter?>,
    spinnerCategorias: Spinner,
    catGroup: MaterialButtonToggleGroup,
    toggleTransf: MaterialButtonToggleGroup,
    radioGasto: MaterialButton,
    gastoIngreso: Ref.ObjectRef<String>,
    radioIngreso: MaterialButton,
    radioTransf: MaterialButton,
    tituloSelecCuentas: TextView,
    tituloSelecCuentas2: TextView,
    spinnerCuentas2: Spinner,
    tituloSelecCategorias: TextView,
    switchPresupuesto: CheckBox
) {
    // An empty list gets a "no value" placeholder typed "- -"; otherwise a "select category"
    // placeholder typed "". For example, a list of 3 categories becomes 4, with the placeholder at
    // position 0. The icon and colour are the first element of the first row whose second element
    // matches the grey resource, and first() throws if no row matches.
    if (listadoCategorias.element.size == 0) {
        listadoCategorias.element.add(
            0, Categoria(
                id = 0,
                categoria_descr = getString(R.string.adapter_first_element_no_value),
                categoria_icono = FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }.first()[0],
                categoria_color = FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }.first()[0],
                categoria_tipo = "- -",
                categoria_fijvar = "",
                categoria_tp_lim = "",
                imp_lim = 0.0,
            )
        )
    } else {
        listadoCategorias.element.add(
            0, Categoria(
                id = 0,
                categoria_descr = getString(R.string.adapter_first_element_categoria),
                categoria_icono = FinanceApplication.list_iconos.filter { it[1] == R.drawable.cat_icon_pending_48px }.first()[0],
                categoria_color = FinanceApplication.list_colores.filter { it[1] == R.color.disabled_grey }.first()[0],
                categoria_tipo = "",
                categoria_fijvar = "",
                categoria_tp_lim = "",
                imp_lim = 0.0,
            )
        )
    }
    // The starting adapter holds the placeholder plus "Gasto" categories, so expense is the
    // default view before any toggle fires.
    arrayCategorias.element = CategoriasArrayAdapter(
        requireActivity(),
        R.layout.adapter_selec_cat,
        listadoCategorias.element.filter { it.id == 0L || it.categoria_tipo == "Gasto" }
    )
    spinnerCategorias.adapter = arrayCategorias.element

    // Only check events are handled; the uncheck events that the group also sends are ignored.
    catGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
        if (isChecked) {
            when (checkedId) {
                R.id.radio_gasto ->
                {
                    arrayCategorias.element = CategoriasArrayAdapter(
                        requireActivity(),
                        R.layout.adapter_selec_cat,
                        listadoCategorias.element.filter { it.id == 0L || it.categoria_tipo == "Gasto" }
                    )
                    spinnerCategorias.adapter = arrayCategorias.element
                    tituloSelecCuentas.text =
                        getString(R.string.dialog_add_movimi_cuenta)
                    tituloSelecCuentas2.visibility = View.GONE
                    spinnerCuentas2.visibility = View.GONE
                    tituloSelecCategorias.visibility = View.VISIBLE
                    spinnerCategorias.visibility = View.VISIBLE
                    switchPresupuesto.isEnabled = true
                    // Transfer lives in a separate group, so it is cleared by hand to keep a
                    // single type selected across both groups.
                    toggleTransf.clearChecked()
                    gastoIngreso.element = "Gasto"
                }

                R.id.radio_ingreso ->
                {
                    arrayCategorias.element = CategoriasArrayAdapter(
                        requireActivity(),
                        R.layout.adapter_selec_cat,
                        listadoCategorias.element.filter { it.id == 0L || it.categoria_tipo == "Ingreso" }
                    )
                    spinnerCategorias.adapter = arrayCategorias.element
                    tituloSelecCuentas.text =
                        getString(R.string.dialog_add_movimi_cuenta)
                    tituloSelecCuentas2.visibility = View.GONE
                    spinnerCuentas2.visibility = View.GONE
                    tituloSelecCategorias.visibility = View.VISIBLE
                    spinnerCategorias.visibility = View.VISIBLE
                    // Income movements cannot count toward a budget, so the switch is unchecked
                    // before being disabled.
                    switchPresupuesto.isChecked = false
                    switchPresupuesto.isEnabled = false
                    toggleTransf.clearChecked()
                    gastoIngreso.element = "Ingreso"
                }

                // This filter drops the id-0 placeholder, since its type is never "Traspaso". The
                // category spinner is hidden, the account label switches to the origin account,
                // and the destination account picker is shown.
                R.id.radio_transf -> {
                    arrayCategorias.element = CategoriasArrayAdapter(
                        requireActivity(),
                        R.layout.adapter_selec_cat,
                        listadoCategorias.element.filter { it.categoria_tipo == "Traspaso" }
                    )
                    spinnerCategorias.adapter = arrayCategorias.element
                    tituloSelecCuentas.text =
                        getString(R.string.dialog_add_movimi_cuenta_origen)
                    tituloSelecCuentas2.visibility = View.VISIBLE
                    spinnerCuentas2.visibility = View.VISIBLE
                    tituloSelecCategorias.visibility = View.GONE
                    spinnerCategorias.visibility = View.GONE
                    gastoIngreso.element = "Traspaso"
                    switchPresupuesto.isChecked = false
                    switchPresupuesto.isEnabled = false
                }
            }
        }
    }

    toggleTransf.addOnButtonCheckedListener { group, checkedId, isChecked ->
        if (isChecked) {
            // The same transfer setup is repeated here for the button in toggleTransf, and
            // catGroup is cleared so expense and income deselect.
            if (checkedId == R.id.radio_transf){
                arrayCategorias.element = CategoriasArrayAdapter(
                    requireActivity(),
                    R.layout.adapter_selec_cat,
                    listadoCategorias.element.filter { it.categoria_tipo == "Traspaso" }
                )
                spinnerCategorias.adapter = arrayCategorias.element
                tituloSelecCuentas.text =
                    getString(R.string.dialog_add_movimi_cuenta_origen)
                tituloSelecCuentas2.visibility = View.VISIBLE
                spinnerCuentas2.visibility = View.VISIBLE
                tituloSelecCategorias.visibility = View.GONE
                spinnerCategorias.visibility = View.GONE
                gastoIngreso.element = "Traspaso"
                switchPresupuesto.isChecked = false
                switchPresupuesto.isEnabled = false
                catGroup.clearChecked()
            }
        }
    }

    // An id of 0 marks a new movement; any other id means editing, so the form is filled from the
    // saved category.
    if (input_movimiento.id != 0L) {
        radioGasto.isChecked = false
        // Indexing [0] throws if the saved category is not in the list. If the type matches none
        // of the three branches, no button is checked and the expense adapter stays in place.
        when (listadoCategorias.element.filter { it.id == input_movimiento.categoria }[0].categoria_tipo) {
            "Gasto" -> {
                radioGasto.isChecked = true
                gastoIngreso.element = "Gasto"
            }

            "Ingreso" -> {
                radioIngreso.isChecked = true
                gastoIngreso.element = "Ingreso"
            }

            "Traspaso" -> {
                radioTransf.isChecked = true
                gastoIngreso.element = "Traspaso"
            }
        }
        // Checking a button above fires its listener, which has already installed the adapter for
        // that type. The position is looked up in that filtered adapter; it is -1 if the category
        // is absent.
        spinnerCategorias.setSelection(
            arrayCategorias.element!!.getPosition(listadoCategorias.element.filter { it.id == input_movimiento.categoria }[0])
        )
    }

}
