/*
 * Prepares the categoria spinner and the two toggle groups of the add-periodic form. A placeholder
 * Categoria with id 0 goes in at index 0 of the shared list, and a Gasto-only adapter is built
 * from it. Listeners on catGroup and toggleTransf rebuild the adapter from the same list for the
 * chosen type and show or hide the second account selector, the categoria selector and the importe
 * field. Each listener clears the other group, so at most one button across both groups stays
 * checked. When an existing entry is edited, its categoria type picks the button to check, and
 * that happens before the spinner selection is set.
 */
package app.solvanex.financecontrolpro

import android.view.View
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.internal.Ref

internal fun AddPeriodico.setUpCategorias(
    listadoCategorias: Ref.ObjectRef<ArrayList<Categoria>>,
    arrayCategorias: Ref.ObjectRef<CategoriasArrayAdapter>,
    spinnerCategorias: Spinner,
    catGroup: MaterialButtonToggleGroup,
    toggleTransf: MaterialButtonToggleGroup,
    radioGasto: MaterialButton,
    radioIngreso: MaterialButton,
    radioTransf: MaterialButton,
    radioLiquid: MaterialButton,
    tituloSeleccCuentas: TextView,
    tituloSeleccCuentas2: TextView,
    spinnerCuentas2: Spinner,
    tituloSeleccCategorias: TextView,
    layImporte: TextInputLayout
) {
    // If there is no categoria to select --------------------------------------------------
    if (listadoCategorias.element!!.size == 0) {
        // An empty list gets a placeholder built from the no-value message; otherwise the
        // placeholder carries the select-a-categoria prompt. Both use the pending icon and the
        // grey colour, looked up by resource id in the application's icon and colour tables.
        val firstElementMessage =
            getString(R.string.adapter_first_element_no_value)

        // Inserting at index 0 mutates the shared list, so the placeholder becomes the spinner's
        // first row. The Gasto and Ingreso filters keep it through their id == 0L test: a list
        // with one Gasto and one Ingreso categoria grows to 3 entries, and the Gasto filter yields
        // 2 of them, the placeholder and the Gasto one.
        listadoCategorias.element!!.add(
            0, Categoria(
                0L,
                firstElementMessage,
                FinanceApplication.list_iconos.filter { icon_list -> icon_list[1] == R.drawable.cat_icon_pending_48px }
                    .first()[0],
                FinanceApplication.list_colores.filter { color_list -> color_list[1] == R.color.disabled_grey }
                    .first()[0],
                "- -",
                "",
                "",
                0.0
            )
        )
    } else {
        val firstElementMessage =
            getString(R.string.adapter_first_element_categoria)
        listadoCategorias.element!!.add(
            0, Categoria(
                0L,
                firstElementMessage,
                FinanceApplication.list_iconos.filter { icon_list -> icon_list[1] == R.drawable.cat_icon_pending_48px }
                    .first()[0],
                FinanceApplication.list_colores.filter { color_list -> color_list[1] == R.color.disabled_grey }
                    .first()[0],
                "",
                "",
                "",
                0.0
            )
        )
    }

    // Adapter for Categorias-Cuentas Spinner ---------------------------------------------------
    arrayCategorias.element = CategoriasArrayAdapter(
        requireActivity(),
        R.layout.adapter_selec_cat,
        listadoCategorias.element!!.filter {
            (it.id == 0L) ||
                    ((it.categoria_tipo == "Gasto"))
        })
    // The Ref holder is updated before the adapter is attached, so code that reads arrayCategorias
    // sees the same adapter the spinner shows.
    spinnerCategorias.adapter = arrayCategorias.element!!

    // Categoria Gasto 4 Ingreso Radio Buttons --------------------------------------------------
    catGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
        if (isChecked) {
            // Nothing happens on uncheck events. Each branch replaces the adapter, so any earlier
            // spinner selection is lost.
            when (checkedId) {
                R.id.radio_gasto -> {
                    // Responds to Gasto button checked/unchecked
                    arrayCategorias.element = CategoriasArrayAdapter(
                        requireActivity(),
                        R.layout.adapter_selec_cat,
                        listadoCategorias.element!!.filter {
                            (it.id == 0L) ||
                                    ((it.categoria_tipo == "Gasto"))
                        })

                    spinnerCategorias.adapter = arrayCategorias.element!!
                    tituloSeleccCuentas.text =
                        getString(R.string.dialog_add_automati_cuenta)
                    tituloSeleccCuentas2.visibility = View.GONE
                    spinnerCuentas2.visibility = View.GONE
                    tituloSeleccCategorias.visibility = View.VISIBLE
                    spinnerCategorias.visibility = View.VISIBLE
                    layImporte.visibility = View.VISIBLE
                    // Clearing toggleTransf makes the two groups behave as one exclusive choice.
                    toggleTransf.clearChecked()
                }
                R.id.radio_ingreso -> {
                    arrayCategorias.element = CategoriasArrayAdapter(
                        requireActivity(),
                        R.layout.adapter_selec_cat,
                        listadoCategorias.element!!.filter {
                            (it.id == 0L) ||
                                    ((it.categoria_tipo == "Ingreso"))
                        })

                    spinnerCategorias.adapter = arrayCategorias.element!!
                    tituloSeleccCuentas.text =
                        getString(R.string.dialog_add_automati_cuenta)
                    tituloSeleccCuentas2.visibility = View.GONE
                    spinnerCuentas2.visibility = View.GONE
                    tituloSeleccCategorias.visibility = View.VISIBLE
                    spinnerCategorias.visibility = View.VISIBLE
                    layImporte.visibility = View.VISIBLE
                    toggleTransf.clearChecked()
                }
            }
        }
    }

    // Categoria Traspaso Radio Buttons ---------------------------------------------------------
    toggleTransf.addOnButtonCheckedListener { group, checkedId, isChecked ->
        if (isChecked) {
            when (checkedId) {
                // This filter has no id == 0L clause, so the placeholder stays only if its
                // categoria_tipo equals "Traspaso".
                R.id.radio_transf -> {
                    // Responds to Transferencia button checked/unchecked
                    arrayCategorias.element = CategoriasArrayAdapter(
                        requireActivity(),
                        R.layout.adapter_selec_cat,
                        listadoCategorias.element!!.filter { (it.categoria_tipo == "Traspaso") })

                    spinnerCategorias.adapter = arrayCategorias.element!!
                    tituloSeleccCuentas.text =
                        getString(R.string.dialog_add_automati_cuenta_origen)
                    tituloSeleccCuentas2.text =
                        getString(R.string.dialog_add_automati_cuenta_destino)
                    tituloSeleccCuentas2.visibility = View.VISIBLE
                    spinnerCuentas2.visibility = View.VISIBLE
                    tituloSeleccCategorias.visibility = View.GONE
                    // For a transfer the categoria spinner is hidden, but the adapter is still
                    // replaced so that the restore step can find the entry's categoria.
                    spinnerCategorias.visibility = View.GONE
                    layImporte.visibility = View.VISIBLE
                    catGroup.clearChecked()
                }
                // Liquidacion uses the same Traspaso categorias as a transfer, renames both
                // account titles and also hides the importe field.
                R.id.radio_liquid -> {
                    // Responds to Liquidacion button checked/unchecked
                    arrayCategorias.element = CategoriasArrayAdapter(
                        requireActivity(),
                        R.layout.adapter_selec_cat,
                        listadoCategorias.element!!.filter { (it.categoria_tipo == "Traspaso") })

                    spinnerCategorias.adapter = arrayCategorias.element!!
                    tituloSeleccCuentas.text =
                        getString(R.string.dialog_add_automati_cuenta_liquida)
                    tituloSeleccCuentas2.text =
                        getString(R.string.dialog_add_automati_cuenta_cargo)
                    tituloSeleccCuentas2.visibility = View.VISIBLE
                    spinnerCuentas2.visibility = View.VISIBLE
                    tituloSeleccCategorias.visibility = View.GONE
                    spinnerCategorias.visibility = View.GONE
                    layImporte.visibility = View.GONE
                    catGroup.clearChecked()
                }
            }
        }
    }

    // if category, account & importe already exist -------------------------------------------
    if (input_periodico.id != 0L) {
        // Unchecking Gasto first makes the later check a real state change, so catGroup's listener
        // runs and rebuilds the adapter.
        radioGasto.isChecked = false
        // Indexing [0] throws IndexOutOfBoundsException when no categoria in the list has the
        // entry's categoria id.
        when (listadoCategorias.element!!.filter {
            (it.id == input_periodico.categoria)
        }[0].categoria_tipo) {
            "Gasto" -> {
                radioGasto.isChecked = true
            }
            "Ingreso" -> {
                radioIngreso.isChecked = true
            }
            "Traspaso" -> {
                // Moviemiento Traspaso
                if (input_periodico.liquidacion == "N") {
                    radioTransf.isChecked = true
                }
                // Moviemiento Liquidacion
                if (input_periodico.liquidacion == "S") {
                    radioLiquid.isChecked = true
                }
            }
        }

//      Moviemiento Ingreso || Gasto
        spinnerCategorias.setSelection(
            arrayCategorias.element!!.getPosition(
                listadoCategorias.element!!.filter {
                    (it.id == input_periodico.categoria)
                }[0]
            )
        )
    }
}
