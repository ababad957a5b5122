package app.solvanex.financecontrolpro

/**
 * One point of a chart series: the series (tipo), its period and its amount.
 */
data class Element_graf(
    var tipo: String,
    var mesAnio: String,
    var importe: Double
)
