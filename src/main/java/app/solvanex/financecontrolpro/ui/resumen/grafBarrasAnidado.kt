package app.solvanex.financecontrolpro.ui.resumen

import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import app.solvanex.financecontrolpro.Element_graf
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.truncate

/**
 * Stacked bar chart with one bar per index of the first inner list and one segment per inner list.
 * Every inner list must be at least as long as the first, and input_colores at least as long as
 * the outer list. The suppression covers the PorterDuff drawColor overload.
 */
@Suppress("DEPRECATION")
class grafBarrasAnidado(
    context: Context?,
    Serie_datos: List<List<Element_graf>>,
    input_colores: List<Int>,
    width: Int, height: Int
) : View(context) {

    var paint: Paint = Paint()
    val Serie_raw: List<List<Element_graf>> = Serie_datos
    val VHeigth: Int = height
    val VWidth: Int = width
    /**
     * The bar count comes from the first series, or 0 when there are no series.
     */
    val num_datos: Int = if (Serie_datos.size != 0) Serie_datos[0].size else 0
    var colores : List<Int> = input_colores
    val Serie: MutableList<MutableList<Element_graf>> = ArrayList()
    /**
     * Scratch HSL buffer reused for every segment, so onDraw allocates no array.
     */
    val hsl = FloatArray(3)


    override fun onDraw(canvas: Canvas) {

        // The BlendMode overload exists only from API 29. Both branches fill white with SRC,
        // replacing previous pixels.
        if (Build.VERSION.SDK_INT >= 29) {
            canvas.drawColor(
                ContextCompat.getColor(context, R.color.white),
                BlendMode.SRC
            )
        } else {
            canvas.drawColor(
                ContextCompat.getColor(context, R.color.white),
                PorterDuff.Mode.SRC
            )
        }
        val scale = this.resources.displayMetrics.density

        val radius = scale * 8

        paint.strokeWidth = scale * 1f
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.grey)

        // The border is inset by half the 1dp stroke so the whole line falls inside the view.
        canvas.drawRoundRect(
            scale * 1f / 2 + (0f),
            scale * 1f / 2 + (0f),
            VWidth - scale * 1f / 2,
            VHeigth - scale * 1f / 2, radius, radius, paint
        )


        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL_AND_STROKE

        //Defino un array de Arrays (Serie)con el mismo contenido que el "raw" Serie_raw
       Serie.clear()
        // Serie is rebuilt from Serie_raw on every draw as mutable copies.
        for (serie in Serie_raw) {
            Serie.add(serie.toMutableList())
        }


        val CapsulaHeigth = 24 * scale // Altura reservada para la cápsula con el nombre del mes
        val anchomargen = 48f * scale  // margen en el width reservado para  la nomenglatura
        val altomargen = 48f * scale  // margen en el Height reservado para la nomenglatura
        val anchoanexoderecha = 16f * scale  // margen en el width reservado a mano derecha
        val separacionBarras = 2f * scale
        val separacionprimeraBarra = 0.5f
        val textsizeFechas = 11f * scale
        val charsizeImportes = 10f * scale
        val textsizeLeyenda = 14 * scale


        //Valido si el array de Series contiene algún elemento en el que alguno su objeto.importe no sea cero.
        val series_con_datos = Serie.filter { serie -> serie.filter { it.importe != 0.0 }.count() >= 1 }

        var bool_existendatos: Boolean
        bool_existendatos = series_con_datos.size != 0

        //Calculo varias constantes: alto y ancho del área de graficación y ancho máximo de cada barra.
        val heightgrafico = VHeigth - CapsulaHeigth - altomargen
        val widthgrafico = VWidth - anchomargen - anchoanexoderecha
        // Each slot is widthgrafico / num_datos wide, and the bar is that width less a 2dp gap.
        val barmaxWidth = widthgrafico / num_datos - separacionBarras

       //Si existen datos en el array Serie...
        if (bool_existendatos) {
            //pinto el gráfico, si no pinto en el centro del canvas el mensaje de texto
            var max = 0.0
            // The range covers the running sum of each bar after every segment, where its stacked
            // segments end, so segments that cancel out in the net sum still fit.
            for (j in Serie[0].indices) {
                for (i in Serie.indices) {
                    val suma = sumaImporte(Serie.subList(0, i + 1), j)
                    if (suma > max) max = suma
                }
            }

            var min = 0.0
            for (j in Serie[0].indices) {
                for (i in Serie.indices) {
                    val suma = sumaImporte(Serie.subList(0, i + 1), j)
                    if (suma < min) min = suma
                }
            }

            //Calculo el exponente de las unidades del gráfico
            val mayor: Double
            var max_max:Double = max
            mayor = max(max, abs(min))


            // The larger magnitude sets one unit for both ends, e.g. mayor 3450 gives order 1000.
            val order = 10.0.pow(truncate(log10(mayor)))

            //Redondeo hacia arriba el valor de max y hacia abajo el valor de min
            max_max=  max/order
            val min_relativo=  min/order

            // E.g. max 3450, min -1200, order 1000: max_max = ceil(3.451)*1000 = 4000 and
            // min_min = floor(-1.201)*1000 = -2000. The 0.001 nudge lifts an exact multiple such
            // as 3000 to 4000. A zero end stays zero so the axis stays at the edge.
            max_max = if (max_max==0.0) 0.0 else  ceil(max/order+0.001) *order
            val min_min = if (min_relativo==0.0) 0.0 else  floor(min/order-0.001) *order

            //Pinto las  fechas de los resultados de cada mes.

            paint.color = ContextCompat.getColor(context, R.color.black)
            paint.textSize = textsizeFechas
            paint.textAlign = Paint.Align.RIGHT

            for (j in Serie[0].indices) {
                canvas.save()
                // Each label is rotated -45° about its anchor below the bar centre. With right
                // alignment the text ends at that point.
                canvas.rotate(
                    -45f, anchomargen + widthgrafico * (j + separacionprimeraBarra) / Serie[0]
                        .size, VHeigth - altomargen + paint.textSize + separacionBarras
                )
                canvas.drawText(
                    Serie[0][j].mesAnio,
                    anchomargen + widthgrafico * (j + separacionprimeraBarra) / Serie[0].size,
                    VHeigth - altomargen + paint.textSize + separacionBarras,
                    paint
                )
                canvas.restore()
            }



            //Pinto con rectángulos un eje de coordenadas
            canvas.drawRect(
                anchomargen,
                VHeigth - altomargen,
                VWidth - anchoanexoderecha,
                VHeigth - altomargen + scale * 1,
                paint
            )
            // The range is inclusive, giving size+1 ticks on every slot boundary, including both
            // ends.
            for (i in 0..Serie[0].size) {
                canvas.drawRect(
                    anchomargen + (widthgrafico * i) / Serie[0].size - scale * 1f / 2,
                    VHeigth - altomargen,
                    anchomargen + (widthgrafico * i) / Serie[0].size + scale * 1f / 2,
                    VHeigth - altomargen + 3 * separacionBarras,
                    paint
                )
            }

            paint.color = ContextCompat.getColor(context, R.color.grey)
            //Pinto 5 líneas en horizontal
            val NumdivYAxis = 5
            // Lines mark the top of each fifth. The bottom one is the axis already drawn.
            for (i in 0 until NumdivYAxis) {
                canvas.drawRect(
                    anchomargen,
                    CapsulaHeigth + (heightgrafico / NumdivYAxis) * i,
                    VWidth - anchoanexoderecha,
                    CapsulaHeigth + (heightgrafico / NumdivYAxis) * i + scale * 1,
                    paint
                )

            }

            //Pinto 6 números en vertical que hacen de escala.
            paint.color = ContextCompat.getColor(context, R.color.black)
            paint.textSize = charsizeImportes
            paint.textAlign = Paint.Align.RIGHT
            // Zero line: min_min/(max_max-min_min) is never positive, so it lifts the
            // baseline. With -2000..4000 it sits one third up the plot.
            canvas.drawRect(
                anchomargen,
                VHeigth - altomargen + ((min_min) / (max_max - min_min)).toFloat() * heightgrafico,
                VWidth - anchoanexoderecha,
                VHeigth - altomargen + ((min_min) / (max_max - min_min)).toFloat() * heightgrafico + scale * 1,
                paint
            )
            // Six labels, from max_max at the top down to min_min. With 4000 and -2000 they read
            // 4000, 2800, 1600, 400, -800, -2000.
            for (i in 0..NumdivYAxis) {
                canvas.save()
                canvas.rotate(
                    -45f, anchomargen - separacionBarras, paint.textSize / 2 + CapsulaHeigth
                            + heightgrafico / NumdivYAxis * i
                )
                canvas.drawText(
                    FinanceApplication.formatomoneda.format((max_max - min_min) - i * (max_max - min_min) / NumdivYAxis + min_min),
                    anchomargen - separacionBarras,
                    CapsulaHeigth + heightgrafico / NumdivYAxis * i + paint.textSize / 2,
                    paint
                )
                canvas.restore()
            }

            //Pinto los datos iterando sobre objeto j y tabla i dentro de Series.
            var voffset: Float  //desplazamiento hacia arriba de los elementos que conforman la barra en cuestión
            for (j in Serie[0].indices) {
                // Segments of each bar stack from the zero line. voffset adds signed heights, so a
                // negative segment starts where the previous one ended and goes back down.
                voffset = 0f

                for (i in Serie.indices) {
                    // sets the color
                    if (colores[i] == 0 && Serie[i][j].importe > 0) {
                        paint.color =
                            ContextCompat.getColor(context, R.color.color_importepositivo)
                        ColorUtils.colorToHSL(
                            ContextCompat.getColor(
                                context,
                                R.color.color_importepositivo
                            ), hsl
                        )
                        // Lightness rises by 0.15, clamped to [0,1]. The gradient runs from this
                        // lighter tone at 20% of the bar width to the base colour 40% before the
                        // right edge, and CLAMP fills the rest.
                        hsl[2] = max(0f, min(hsl[2] + 0.15f, 1f))
                        val shader1 = LinearGradient(
                            anchomargen + ((j + 0.5f) * widthgrafico) /
                                    Serie[0].size - barmaxWidth / 2.0f + barmaxWidth * 0.2f,
                            0f,
                            anchomargen + ((j + 0.5f) * widthgrafico) /
                                    Serie[0].size + barmaxWidth / 2.0f - barmaxWidth * 0.4f,
                            0f,
                            ColorUtils.HSLToColor(hsl),
                            ContextCompat.getColor(context, R.color.color_importepositivo),
                            Shader.TileMode.CLAMP
                        )
                        paint.shader = shader1

                    }
                    if (colores[i] == 0 && Serie[i][j].importe < 0) {
                        paint.color =
                            ContextCompat.getColor(context, R.color.color_importenegativo)
                        ColorUtils.colorToHSL(
                            ContextCompat.getColor(
                                context,
                                R.color.color_importenegativo
                            ), hsl
                        )
                        hsl[2] = max(0f, min(hsl[2] + 0.15f, 1f))
                        val shader1 = LinearGradient(
                            anchomargen + ((j + 0.5f) * widthgrafico) / Serie[0].size -
                                    barmaxWidth / 2.0f + barmaxWidth * 0.2f,
                            0f,
                            anchomargen + ((j + 0.5f) * widthgrafico) / Serie[0].size +
                                    barmaxWidth / 2.0f - barmaxWidth * 0.4f,
                            0f,
                            ColorUtils.HSLToColor(hsl),
                            ContextCompat.getColor(context, R.color.color_importenegativo),
                            Shader.TileMode.CLAMP
                        )
                        paint.shader = shader1

                    }

                    if (colores[i] != 0) {
                        paint.color = ContextCompat.getColor(context, colores[i])


                        ColorUtils.colorToHSL(
                            ContextCompat.getColor(
                                context, colores[i]
                            ), hsl
                        )
                        hsl[2] = max(0f, min(hsl[2] + 0.15f, 1f))
                        val shader1 = LinearGradient(
                            anchomargen + ((j + 0.5f) * widthgrafico) / Serie[0].size -
                                    barmaxWidth / 2.0f + barmaxWidth * 0.2f,
                            0f,
                            anchomargen + ((j + 0.5f) * widthgrafico) / Serie[0].size +
                                    barmaxWidth / 2.0f - barmaxWidth * 0.4f,
                            0f,
                            ColorUtils.HSLToColor(hsl),
                            ContextCompat.getColor(context, colores[i]),
                            Shader.TileMode.CLAMP
                        )
                        paint.shader = shader1

                    }

                    canvas.drawRect(
                        (anchomargen + ((j + 0.5f) * widthgrafico) / Serie[0].size) -
                                barmaxWidth / 2,
                        VHeigth - altomargen - (Serie[i][j].importe.toFloat() / (max_max - min_min).toFloat()) * heightgrafico - voffset + (min_min / (max_max - min_min)).toFloat() * heightgrafico,
                        (anchomargen + ((j + 0.5f) * widthgrafico) / Serie[0].size) + barmaxWidth / 2,
                        VHeigth - altomargen - voffset + (min_min / (max_max - min_min)).toFloat() * heightgrafico,
                        paint
                    )

                    voffset += Serie[i][j].importe.toFloat() / (max_max - min_min).toFloat() * heightgrafico


                }
            }
            // Cleared so the next draw's border, axes and labels don't use the last bar's
            // gradient.
            paint.shader = null

        } else {
            //Si no había datos en el array de Series, simplemente escribo en el centro del área de graficación
            //   "NO HAY DATOS"
            paint.color = ContextCompat.getColor(context, R.color.black)
            paint.textSize = textsizeLeyenda
            paint.textAlign = Paint.Align.CENTER
            // Reached when there are no series or every importe is 0.
            val result = context.getString(R.string.fragment_resumen_msg_no_data_graph)

            canvas.drawText(result.uppercase(), VWidth.toFloat() / 2, VHeigth.toFloat() / 2, paint)
        }


    }



    /**
     * Net total of column j across the given series. Every series must have an index j.
     */
    private fun sumaImporte(serie: List<List<Element_graf>>, j: Int): Double {
        var suma = 0.0
        for (tabla in serie) {
            suma = suma + tabla[j].importe
        }
        return suma

    }

}
