package app.solvanex.financecontrolpro

/**
 * An alert (table notificaciones). Its key is elemento, tipo, subtipo, periodo and tip_elem.
 */
data class Notificacion(
    val elemento: Int,
    val tipo: String,
    val subtipo: String,
    val periodo: String,
    val detalle: String,
    val fecha: String,
    val visto: String,
    val tip_elem: String
)
