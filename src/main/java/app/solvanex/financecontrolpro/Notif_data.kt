/*
 * Immutable data class whose equality and copy are generated from its five fields.
 */
package app.solvanex.financecontrolpro

data class Notif_data(
    val elem: Int,
    val importe: Double,
    val periodo: String,
    val porcentaje: Double,
    val detalle: String
)
