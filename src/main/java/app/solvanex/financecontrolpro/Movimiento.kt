/*
 * Immutable movement record that refers to its category, account, budget and cuentaneteo only
 * through Long ids.
 */
package app.solvanex.financecontrolpro

/**
 * id defaults to 0 when omitted.
 */
data class Movimiento(
        val id: Long = 0,
        val fecha: String,
        val categoria: Long,
        val detalle: String,
        val imp_movimiento: Double,
        val cuenta: Long,
        val presupuesto: Long,
        val cuentaneteo: Long,
        val automatico: String,
        val pendiente: String
) : java.io.Serializable
