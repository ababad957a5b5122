/*
 * Repeats the budget fields, with a required id and no Serializable, adding consumed amount and
 * consumption figures.
 */
package app.solvanex.financecontrolpro

data class PresupuestoImpor(
    val id: Long,
    val presupuesto_descr: String,
    val presupuesto_icono: Int,
    val presupuesto_color: Int,
    val imp_presupuesto: Double,
    val ind_archivado: String,
    val imp_consumido: Double,
    val consumo_porc: Float
)
