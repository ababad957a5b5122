/*
 * Holds one budget's description, icon, color, amount and archive flag, and is Serializable.
 */
package app.solvanex.financecontrolpro

data class Presupuesto(
    val id: Long = 0,
    val presupuesto_descr: String,
    val presupuesto_icono: Int,
    val presupuesto_color: Int,
    val imp_presupuesto: Double,
    val ind_archivado: String
) : java.io.Serializable
