package app.solvanex.financecontrolpro

/**
 * The field names match the id_cuenta and importe aliases in LimpiaCuentasImportes.
 */
data class limpiacuenta_data(

    val id_cuenta: Int,
    val importe: Double)
