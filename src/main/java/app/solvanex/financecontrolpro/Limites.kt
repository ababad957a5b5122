package app.solvanex.financecontrolpro

/**
 * A category limit or savings goal with the period end (fecha) and what was spent in it.
 */
data class Limites(
    val id: Long,
    val categoria_descr: String,
    val categoria_icono: Int,
    val categoria_color: Int,
    val categoria_tipo: String,
    val categoria_fijvar: String,
    val categoria_tp_lim: String,
    val imp_lim: Double,
    val fecha: String,
    val consumo: Double,
    val consumo_porc: Float
)
