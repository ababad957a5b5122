/*
 * Shows a flat list of ListaImportes as a collapsible tree of amounts, where each row's nivel
 * picks its layout (through the view type) and how it is labelled, iconed and coloured.
 * ind_visible runs parallel to dataset by index and holds each row's visibility, 1 shown and 0
 * hidden, and every bind reads it to show or hide the row's group. A click on a row scans every
 * index, toggles or clears the flags of rows that depend on the clicked one, and calls
 * notifyItemChanged on them so they rebind with the new flag. Amounts are always printed without
 * sign, so only the text colour carries the sign.
 */
package app.solvanex.financecontrolpro.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.ListaImportes
import app.solvanex.financecontrolpro.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * dataset and ind_visible must have the same length: binding reads ind_visible at each dataset
 * position, and the click loop reads dataset at each ind_visible index. ind_visible is the
 * caller's own list object, so the flags written here are seen by whoever passed it in.
 */
class HomeImportesAdapter(private val context: Context, private val dataset: List<ListaImportes>,  private var ind_visible: MutableList<Int>) : RecyclerView.Adapter<HomeImportesAdapter.ItemViewHolder>() {

    /**
     * Holds the six views every row type uses; since the properties are non-null, each inflated
     * layout must contain all six ids or construction fails.
     */
    class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val valor_elemento: TextView = view.findViewById(R.id.Nombre_elemento)
        val valor_importe: TextView = view.findViewById(R.id.Importe)
        val valor_icono: ImageView = view.findViewById(R.id.Icono)
        val valor_circulo: CardView = view.findViewById(R.id.IconoCircular)
        val elemento: ConstraintLayout = view.findViewById(R.id.Categorias_adapter)
        /**
         * Only this group is shown or hidden by the ind_visible flag, not the whole row.
         */
        val group: Group = view.findViewById(R.id.group)

    }

    /**
     * Each nivel value from getItemViewType has its own layout; any unknown value falls back to
     * the level 13 layout, and onBindViewHolder then fills it as an error row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val adapterLayout: View
        when (viewType) {
            10 -> { adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_importeshome_10, parent, false) }
            11 -> { adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_importeshome_11, parent, false) }
            12 -> { adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_importeshome_12, parent, false) }
            13 -> { adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_importeshome_13, parent, false) }

            20 -> { adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_importeshome_20, parent, false) }
            21 -> { adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_importeshome_21, parent, false) }
            22 -> { adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_importeshome_22, parent, false) }

            else -> { adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.adapter_importeshome_13, parent, false) }
        }
        return ItemViewHolder(adapterLayout)
    }

    /**
     * The view type is the row's nivel narrowed from Long to Int, so RecyclerView reuses holders
     * only among rows of the same level.
     */
    override fun getItemViewType(position: Int): Int {
        return dataset[position].nivel.toInt()
    }

    /**
     * Sets the click behaviour and visibility first, then the per-level label, icon and colour,
     * and finally the amount text.
     */
    override fun onBindViewHolder(holder : ItemViewHolder, position: Int) {
        val item = dataset[position]

        // Al pulsar, muestra u oculta los elementos que dependen del pulsado
        holder.elemento.setOnClickListener {
            // A click on the last row does nothing; for the others the whole list is scanned, and
            // one click can match several of the rules below for different rows.
            if (position < dataset.size-1){
                // index runs over ind_visible and is also used to read dataset, which is why both
                // lists need the same length; position is the one captured when this row was
                // bound.
                ind_visible.forEachIndexed { index, _ ->
                    if (dataset[position].nivel == 11L &&
                        dataset[index].nivel == 12L &&
                        dataset[position].categoria_tipo == dataset[index].categoria_tipo) {
                        // Toggle: 1 becomes 0 and 0 becomes 1; any other value is left as is, yet
                        // the row is still rebound.
                        if (ind_visible[index] == 1) {
                            ind_visible[index] = 0
                        } else if (ind_visible[index] == 0) {
                            ind_visible[index] = 1
                        }
                        // Rebinding the matched row makes it re-read its flag; rows whose flag did
                        // not change are notified too.
                        notifyItemChanged(index)
                    }
                        // Clicking a level 11 row only hides the level 13 rows of the same tipo
                        // and never reveals them, so collapsing a tipo also closes its open
                        // categories, while expanding it shows only the level 12 rows.
                        if (dataset[position].nivel == 11L &&
                                dataset[index].nivel == 13L &&
                                dataset[position].categoria_tipo == dataset[index].categoria_tipo) {
                            if (ind_visible[index] == 1) {
                                ind_visible[index] = 0
                            }
                            notifyItemChanged(index)
                        }

                    // A level 12 row toggles the level 13 rows that share both its categoria_tipo
                    // and its categoria_fijvar.
                    if (dataset[position].nivel == 12L &&
                        dataset[index].nivel == 13L &&
                        dataset[position].categoria_tipo == dataset[index].categoria_tipo &&
                        dataset[position].categoria_fijvar == dataset[index].categoria_fijvar) {
                        if (ind_visible[index] == 1) {
                            ind_visible[index] = 0
                        } else if (ind_visible[index] == 0) {
                            ind_visible[index] = 1
                        }
                        notifyItemChanged(index)
                    }

                    // Level 21 rows match level 22 rows on the first two characters of
                    // categoria_tipo, e.g. tipos "ABx" and "ABy" match; both strings need at least
                    // two characters or subSequence throws, though this is only reached once both
                    // nivel checks pass.
                    if (dataset[position].nivel == 21L &&
                        dataset[index].nivel == 22L &&
                        dataset[position].categoria_tipo.subSequence(0,2) == dataset[index].categoria_tipo.subSequence(0,2)) {
                        if (ind_visible[index] == 1) {
                            ind_visible[index] = 0
                        } else if (ind_visible[index] == 0) {
                            ind_visible[index] = 1
                        }
                        notifyItemChanged(index)
                    }

                    // Clicking any level 21 row hides every level 12 and 13 row, whatever its
                    // tipo, so opening the accounts branch closes the income and expense branch.
                    if (dataset[position].nivel == 21L &&
                            (dataset[index].nivel == 12L || dataset[index].nivel == 13L)) {
                        if (ind_visible[index] == 1) {
                            ind_visible[index] = 0
                        }
                        notifyItemChanged(index)
                    }

                    // The reverse: clicking a level 11 or 12 row hides every level 22 row.
                    if ((dataset[position].nivel == 11L || dataset[position].nivel == 12L) &&
                            dataset[index].nivel == 22L ) {
                        if (ind_visible[index] == 1) {
                            ind_visible[index] = 0
                        }
                        notifyItemChanged(index)
                    }



                }
            }
        }

        // Only 0 and 1 change the group; any other flag leaves the visibility the recycled holder
        // already had.
        if (ind_visible[position] == 0) {
            holder.group.visibility = View.GONE
        }
        if (ind_visible[position] == 1) {
            holder.group.visibility = View.VISIBLE
        }

        // Labels for levels 10, 11, 12, 20 and 21 map fixed Spanish keys to localized strings and
        // upper-case them; an unknown key gives an empty label.
        when (item.nivel) {
            10L -> {    //Totales
                holder.valor_elemento.text = when (item.categoria_tipo) {
                    "Resultado" -> context.getString(R.string.valor_interno_resultado_s).uppercase()
                    "Saldo" -> context.getString(R.string.valor_interno_saldo_s).uppercase()
                    else -> ""
                }
                // Otros
                if (item.importe < 0) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                if (item.importe > 0) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importepositivo) )
                }
                // Level 10 compares the raw amount with no rounding to cents, so 0.004 gets the
                // positive colour here, while the other levels treat it as zero.
                if (item.importe == 0.00) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importeneutro) )
                }
            }
            // For income and expense rows the colour follows the effect on the balance: an Ingreso
            // of 25.00 and a Gasto of -25.00 get the positive colour, a Gasto of 25.00 and an
            // Ingreso of -25.00 the negative one. The amount is first rounded to cents: 0.006 *
            // 100 = 0.6, rounded to 1, gives 0.01. A tipo that is neither Gasto nor Ingreso gets
            // no icon and, unless zero, no colour.
            11L -> {    //Tipo Gasto e Ingreso
                holder.valor_elemento.text = when (item.categoria_tipo) {
                    "Gasto" -> context.getString(R.string.valor_interno_gasto_p).uppercase()
                    "Ingreso" -> context.getString(R.string.valor_interno_ingreso_p).uppercase()
                    else -> ""
                }

                //Iconos
                if (item.categoria_tipo.uppercase() == "GASTO") {
                    // Expense rows get a down arrow on the negative colour and income rows an up
                    // arrow on the positive colour; the same colour tints both the image
                    // background and the circular card.
                    holder.valor_icono.setImageResource(R.drawable.icon_arrow_down_48px)
                    holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context,R.color.color_importenegativo))
                    holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_importenegativo))
                }
                if (item.categoria_tipo.uppercase() == "INGRESO") {
                    holder.valor_icono.setImageResource(R.drawable.icon_arrow_up_48px)
                    holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context,R.color.color_importepositivo))
                    holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_importepositivo))
                }
                // Otros
                if (item.categoria_tipo.uppercase() == "INGRESO" && ( (item.importe * 100.0).roundToInt() / 100.0 < 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                if (item.categoria_tipo.uppercase() == "GASTO" && ( (item.importe * 100.0).roundToInt() / 100.0 > 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                if (item.categoria_tipo.uppercase() == "INGRESO" && ( (item.importe * 100.0).roundToInt() / 100.0 > 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importepositivo) )
                }
                if (item.categoria_tipo.uppercase() == "GASTO" && ( (item.importe * 100.0).roundToInt() / 100.0 < 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importepositivo) )
                }
                // Checked last so it overrides the sign rules above: an amount within half a cent
                // of zero, e.g. -0.004 * 100 = -0.4, rounded to 0, shows the neutral colour.
                // roundToInt throws on a NaN amount, and scaled amounts beyond Int range saturate
                // but keep their sign.
                if ( (item.importe * 100.0).roundToInt() / 100.0 == 0.0 ) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importeneutro) )
                }
            }
            // Same icon and colour rules as level 11; only the label comes from categoria_fijvar
            // instead of categoria_tipo.
            12L -> {    //Tipo Fijo/Variable
                holder.valor_elemento.text = when (item.categoria_fijvar) {
                    "Fijo" -> context.getString(R.string.valor_interno_fijo_s).uppercase()
                    "Variable" -> context.getString(R.string.valor_interno_variable_s).uppercase()
                    else -> ""
                }

                //Iconos
                if (item.categoria_tipo.uppercase() == "GASTO") {
                    holder.valor_icono.setImageResource(R.drawable.icon_arrow_down_48px)
                    holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context,R.color.color_importenegativo))
                    holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_importenegativo))
                }
                if (item.categoria_tipo.uppercase() == "INGRESO") {
                    holder.valor_icono.setImageResource(R.drawable.icon_arrow_up_48px)
                    holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context,R.color.color_importepositivo))
                    holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_importepositivo))
                }
                // Otros
                if (item.categoria_tipo.uppercase() == "INGRESO" && ( (item.importe * 100.0).roundToInt() / 100.0 < 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                if (item.categoria_tipo.uppercase() == "GASTO" && ( (item.importe * 100.0).roundToInt() / 100.0 > 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                if (item.categoria_tipo.uppercase() == "INGRESO" && ( (item.importe * 100.0).roundToInt() / 100.0 > 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importepositivo) )
                }
                if (item.categoria_tipo.uppercase() == "GASTO" && ( (item.importe * 100.0).roundToInt() / 100.0 < 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importepositivo) )
                }
                // Zero after rounding overrides the sign rules, as at level 11.
                if ( (item.importe * 100.0).roundToInt() / 100.0 == 0.0 ) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importeneutro) )
                }
            }
            // A category row: the label is the raw concepto, not translated.
            13L -> {    //Categorías
                holder.valor_elemento.text = item.concepto
                // Iconos
                holder.valor_icono.setImageResource( FinanceApplication.list_iconos.filter { it[0] == item.categoria_icono }.first()[1] )
                // Icon and colour are looked up in FinanceApplication.list_iconos and
                // list_colores: the first entry whose element 0 equals the row's categoria_icono
                // or categoria_color supplies element 1 as a resource id. first() throws
                // NoSuchElementException when no entry matches, so every stored key must exist in
                // those lists.
                holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0] == item.categoria_color }.first()[1]))
                holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context,FinanceApplication.list_colores.filter { it[0] == item.categoria_color }.first()[1]))
                // Otros
                if (item.categoria_tipo.uppercase() == "INGRESO" && ( (item.importe * 100.0).roundToInt() / 100.0 < 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                if (item.categoria_tipo.uppercase() == "GASTO" && ( (item.importe * 100.0).roundToInt() / 100.0 > 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                if (item.categoria_tipo.uppercase() == "INGRESO" && ( (item.importe * 100.0).roundToInt() / 100.0 > 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importepositivo) )
                }
                if (item.categoria_tipo.uppercase() == "GASTO" && ( (item.importe * 100.0).roundToInt() / 100.0 < 0.0  )) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importepositivo) )
                }

                // Zero after rounding overrides the four sign rules.
                if ( (item.importe * 100.0).roundToInt() / 100.0 == 0.0 ) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importeneutro) )
                }
            }

            // Totals of the account branch take their label from concepto, while level 10 uses
            // categoria_tipo.
            20L -> {    //Totales
                holder.valor_elemento.text = when (item.concepto) {
                    "Resultado" -> context.getString(R.string.valor_interno_resultado_s).uppercase()
                    "Saldo" -> context.getString(R.string.valor_interno_saldo_s).uppercase()
                    else -> ""
                }
                // Otros
                if ( (item.importe * 100.0).roundToInt() / 100.0 < 0) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                // Levels 20 to 22 have no positive colour: only a rounded negative amount is
                // marked, and zero or positive show neutral; the two checks together cover every
                // rounded value.
                if ( (item.importe * 100.0).roundToInt() / 100.0 >= 0.00) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importeneutro) )
                }
            }
            // Unlike the income and expense tree, the colour here ignores tipo and depends only on
            // the sign.
            21L -> {    //Cuentas
                holder.valor_elemento.text = when (item.concepto) {
                    "Cuenta" -> context.getString(R.string.valor_interno_cuenta_p).uppercase()
                    "Tarjeta" -> context.getString(R.string.valor_interno_tarjeta_p).uppercase()
                    "Pendiente" -> context.getString(R.string.valor_interno_pendiente_p).uppercase()
                    else -> ""
                }
                // Otros
                if ( (item.importe * 100.0).roundToInt() / 100.0 < 0) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                if ( (item.importe * 100.0).roundToInt() / 100.0 >= 0.00) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importeneutro) )
                }
                // Cuenta and Pendiente have their own icon and colour; any other concepto,
                // including Tarjeta and unknown ones, gets the card icon.
                if (item.concepto == "Cuenta") {
                    holder.valor_icono.setImageResource(R.drawable.ic_0101_money_bills)
                    holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, R.color.dia_primary))
                    holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dia_primary))
                } else if (item.concepto == "Pendiente") {
                    holder.valor_icono.setImageResource(R.drawable.cat_icon_pending_48px)
                    holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, R.color.dia_secondary))
                    holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dia_secondary))
                } else {
                    holder.valor_icono.setImageResource(R.drawable.ic_0103_credit_card)
                    holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, R.color.dia_primary))
                    holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dia_primary))
                }
            }
            // An account name row: the label is concepto upper-cased, and icon and colour use the
            // same lookup, with the same need for a matching entry, as level 13.
            22L -> {    //Nombres cuentas
                holder.valor_elemento.text = item.concepto.uppercase()
                // Otros
                if ( (item.importe * 100.0).roundToInt() / 100.0 < 0) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importenegativo) )
                }
                if ( (item.importe * 100.0).roundToInt() / 100.0 >= 0.00) {
                    holder.valor_importe.setTextColor( ContextCompat.getColor(context, R.color.color_importeneutro) )
                }
                // Iconos
                holder.valor_icono.setImageResource( FinanceApplication.list_iconos.filter { it[0] == item.categoria_icono }.first()[1] )
                holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0] == item.categoria_color }.first()[1]))
                holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context,FinanceApplication.list_colores.filter { it[0] == item.categoria_color }.first()[1]))
            }

            else -> {
                // Any nivel outside the handled ones is labelled from the error string with a grey
                // pending icon; no colour is set for its amount, which is still filled in below.
                holder.valor_elemento.text = context.getString(R.string.hardcore_str_error).uppercase()
                holder.valor_icono.setImageResource(R.drawable.cat_icon_pending_48px)
                holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
            }
        }

        // The absolute value is formatted for every level, so -25 and 25 print alike and only the
        // colour set above tells them apart.
        holder.valor_importe.text = FinanceApplication.formatomoneda.format(abs(item.importe))

    }

    /**
     * One row per dataset entry, hidden or not; hidden rows stay in the list and only their group
     * is gone.
     */
    override fun getItemCount() = dataset.size

}
