/*
 * Pairs a category name with a color value.
 */
package app.solvanex.financecontrolpro

data class CategoriaColor(
    val categoria: String,
    val color: Int
)
