/*
 * Shows each Movimientos_enriq record as a card inflated from adapter_movimientos_fecha, for a
 * RecyclerView. onCreateViewHolder inflates the card, and the holder looks up its views once.
 * onBindViewHolder fills those views from the item at that position: it colours the amount by
 * movement type and sign, and formats amount and date with FinanceApplication settings. It also
 * maps icon and colour keys through FinanceApplication lists.
 */
package app.solvanex.financecontrolpro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.abs

class DetalleAdapterFecha(
    private val context: Context,
    private val dataset: List<Movimientos_enriq>)
    : RecyclerView.Adapter<DetalleAdapterFecha.ItemViewHolder>() {

    class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set to the bound item's id on every bind; starts at 0 until the first bind.
         */
        var val_ID : Long = 0
        val valor_detalle: TextView = view.findViewById(R.id.Detalle)
        val valor_categoria: TextView = view.findViewById(R.id.Categoria)
        val valor_importe: TextView = view.findViewById(R.id.Importe)
        val valor_fecha: TextView = view.findViewById(R.id.Fecha)
        val valor_icono: ImageView = view.findViewById(R.id.Icono)
        val valor_circulo: CardView = view.findViewById(R.id.IconoCircular)
        val valor_cuenta: TextView = view.findViewById(R.id.Cuenta)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_movimientos_fecha, parent, false)
        return ItemViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataset[position]

        // "Gasto" with a positive amount or "Ingreso" with a negative one gets the negative
        // colour, e.g. Gasto 25.0. The opposite signs get the positive colour, and zero or any
        // other type gets neutral.
        if (item.tip_movi == "Gasto" && item.imp_movimiento > 0.0 || item.tip_movi == "Ingreso" && item.imp_movimiento < 0.0)
        {
            holder.valor_importe.setTextColor(ContextCompat.getColor(context, R.color.color_importenegativo))
        }else if (item.tip_movi == "Gasto" && item.imp_movimiento < 0.0 || item.tip_movi == "Ingreso" && item.imp_movimiento > 0.0){
            holder.valor_importe.setTextColor(ContextCompat.getColor(context, R.color.color_importepositivo))
        }else
        {
            holder.valor_importe.setTextColor(ContextCompat.getColor(context, R.color.color_importeneutro))
        }

        holder.val_ID = item.id
        // Items whose automatico is "A" are shown with an "(A) " prefix.
        holder.valor_detalle.text = (if (item.automatico == "A") "(A) " else "") + item.detalle
        holder.valor_categoria.text = item.categoria
        // The colour alone carries the sign, so -12.5 is shown as the formatted 12.5.
        holder.valor_importe.text = FinanceApplication.formatomoneda.format(abs(item.imp_movimiento))
        // fecha must be stored as yyyy-MM-dd, or parse throws; it is redisplayed in the app's
        // chosen pattern.
        holder.valor_fecha.text = DateTimeFormatter.ofPattern(FinanceApplication.formatofecha).format(
            LocalDate.parse(item.fecha, DateTimeFormatter.ofPattern("yyyy-MM-dd")))
        // Each list entry maps a key at index 0 to a resource id at index 1. first() throws if no
        // entry matches the item's key.
        holder.valor_icono.setImageResource(FinanceApplication.list_iconos.filter { it[0] == item.icono }.first()[1])
        holder.valor_icono.setBackgroundColor(ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0] == item.color }.first()[1]))
        holder.valor_circulo.setCardBackgroundColor(ContextCompat.getColor(context, FinanceApplication.list_colores.filter { it[0] == item.color }.first()[1]))
        // A non-zero id_cuenneteo shows both accounts as "cuenta -> cuentaneteo".
        holder.valor_cuenta.text = if (item.id_cuenneteo != 0L) item.cuenta + " -> " + item.cuentaneteo else item.cuenta

    }

    override fun getItemCount() = dataset.size
}
