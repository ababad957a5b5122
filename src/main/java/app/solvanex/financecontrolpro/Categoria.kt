package app.solvanex.financecontrolpro

/**
 * A row of table categorias. categoria_tp_lim is "" when the category has no spending limit.
 */
data class Categoria(
    val id: Long = 0,
    val categoria_descr: String,
    val categoria_icono: Int,
    val categoria_color: Int,
    val categoria_tipo: String,
    val categoria_fijvar: String,
    val categoria_tp_lim: String,
    val imp_lim: Double
) : java.io.Serializable
