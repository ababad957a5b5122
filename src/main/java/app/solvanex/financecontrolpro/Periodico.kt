package app.solvanex.financecontrolpro

/**
 * A recurring movement (table periodicos). fec_ultrep is the date of the last posted repetition.
 */
data class Periodico(
    val id: Long = 0,
    val categoria: Long,
    val detalle: String,
    val imp_movimiento: Double,
    val cuenta: Long,
    val presupuesto: Long,
    val cuentaneteo: Long,
    val fecha_inicio: String,
    val tip_repeticion: String,
    val num_repeticion: Long,
    val fec_ultrep: String,
    val liquidacion: String
) : java.io.Serializable
