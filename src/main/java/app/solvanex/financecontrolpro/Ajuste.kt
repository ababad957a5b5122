package app.solvanex.financecontrolpro

/**
 * The settings row (table ajustes, always id 1). The alert switches and pendientes hold "S" or "N".
 */
data class Ajuste(
    val id: Long = 0,
    val divisa: String,
    val formatodivisa: String,
    val formatofecha: String,
    val separadordecimal: String,
    val limitemensual: Double,
    val limiteanual: Double,
    val ahorroOK: String,
    val ahorroKO: String,
    val gastoCercano: String,
    val gastoSobrepasado: String,
    val presupuestoSobrepasado: String,
    val cuentaNegativo: String,
    val automaticos: String,
    val password: String,
    val secQuestion: String,
    val secAnswer: String,
    val pendientes: String,
    val fase: String,
    val finalizado: String
)
