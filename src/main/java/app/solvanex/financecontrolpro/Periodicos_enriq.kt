/*
 * Carries one repeating movement as a flat immutable record: each linked id sits beside its text,
 * with icon, color, repetition settings and dates held as strings.
 */
package app.solvanex.financecontrolpro

data class Periodicos_enriq(
    val id: Long = 0,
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
    val icono: Int,
    val color: Int,
    val fecha_inicio: String,
    val tip_repeticion: String,
    val num_repeticion: Long,
    val fec_ultrep: String,
    val liquidacion: String
)
