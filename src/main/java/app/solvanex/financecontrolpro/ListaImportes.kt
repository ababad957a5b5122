package app.solvanex.financecontrolpro

/**
 * A line of the Home summary. nivel is its level: 10 result, 11 type, 12 fixed/variable,
 * 13 category, 20 balance, 21 account type, 22 account.
 */
data class ListaImportes(
    val nivel: Long,
    val categoria_icono: Int,
    val categoria_color: Int,
    val categoria_tipo: String,
    val categoria_fijvar: String,
    val concepto: String,
    val importe: Double
)
