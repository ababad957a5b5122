package app.solvanex.financecontrolpro

/**
 * An alert with the name, colour and icon of the category, account or budget it refers to.
 */
data class Notificaciones_enriq(
    val elemento: Int,
    val tipo: String,
    val subtipo: String,
    val periodo: String,
    val detalle: String,
    val fecha: String,
    val visto: String,
    val tip_elem: String,
    val elemento_descr: String,
    val color: Int,
    val icono: Int
)
