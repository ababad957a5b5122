package app.solvanex.financecontrolpro

/**
 * A row of table cuentas. importe_inicial also absorbs the movements folded in at start-up.
 */
data class Cuenta(
    val id: Long = 0,
    val cuenta_descr: String,
    val cuenta_tipo: String,
    val cuenta_icono: Int,
    val cuenta_color: Int,
    val importe_inicial: Double
) : java.io.Serializable
