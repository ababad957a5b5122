/*
 * Flattened movement record that pairs each Long id field with a String counterpart and adds the
 * Int fields presu_color, icono and color.
 */
package app.solvanex.financecontrolpro

/**
 * Unlike Movimiento, it is not Serializable and adds tip_movi; id defaults to 0L.
 */
data class Movimientos_enriq(
    val id: Long = 0L,
    val fecha: String,
    val id_cat: Long,
    val categoria: String,
    val detalle: String,
    val imp_movimiento: Double,
    val id_cuen: Long,
    val cuenta: String,
    val id_cuenneteo: Long,
    val cuentaneteo: String,
    val id_presu: Long,
    val presupuesto: String,
    val presu_color: Int,
    val icono: Int,
    val color: Int,
    val automatico: String,
    val tip_movi: String,
    val pendiente: String
)
