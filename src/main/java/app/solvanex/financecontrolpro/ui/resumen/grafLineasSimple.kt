/*
 * Draws a multi-series point-and-line chart inside a grey rounded frame. Each inner list of
 * Serie_raw is one series, and Serie[0] supplies the column count and the mesAnio labels on the x
 * axis. onDraw copies the input into Serie and checks whether any value is non-zero. It then finds
 * a global min and max, rounds them outward to a power-of-ten scale and draws the axes, grid and
 * labels. Finally, for each column, it draws every series' point plus a segment from its previous
 * point. The colour id 0 in colores switches a series to sign-based colouring.
 */
package app.solvanex.financecontrolpro.ui.resumen

import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat

import app.solvanex.financecontrolpro.Element_graf
import app.solvanex.financecontrolpro.FinanceApplication
import app.solvanex.financecontrolpro.R

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.truncate

class grafLineasSimple(context: Context?, Serie_datos: List<List<Element_graf>>, input_colores: List<Int>, width: Int, height: Int) : View(context) {

    var paint: Paint = Paint()

    val Serie_raw: List<List<Element_graf>> = Serie_datos
    /**
     * Fixed dimensions from the constructor; all layout below derives from these, not from the
     * measured view size.
     */
    val VHeigth = height
    val VWidth = width

    var colores: List<Int> = input_colores

    /**
     * Working copy of the input, cleared and rebuilt on every draw.
     */
    val Serie = mutableListOf<MutableList<Element_graf>>()

    override fun onDraw(canvas: Canvas) {

        //Limpiamos el fondo del control

        if(Build.VERSION.SDK_INT >= 29){

            canvas.drawColor(ContextCompat.getColor(context, R.color.white), BlendMode.SRC)

        }else{

            canvas.drawColor(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC)

        }

        //Recoger parámetros de diseño

        val tamano_borde = (1 * resources.displayMetrics.density)

        val suavizado_esquinas = (8 * resources.displayMetrics.density)

        //Dibujamos el fondo

        paint.strokeWidth = tamano_borde
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.grey)

        canvas.drawRoundRect((0 + tamano_borde/2), (0 + tamano_borde/2),(VWidth.toFloat() - tamano_borde/2),(VHeigth.toFloat() - tamano_borde/2),(suavizado_esquinas), (suavizado_esquinas), paint)

        paint.strokeWidth = 0F
        paint.style = Paint.Style.FILL_AND_STROKE

        //Pasamos los datos al dominio privado del objeto para no ensuciar

        Serie.clear()

        var count_linea = 0

        for (linea in Serie_raw){

            Serie.add(mutableListOf<Element_graf>())

            for(input in Serie_raw[count_linea]){

                // Each series is copied element by element, so Serie holds new lists that still
                // refer to the same Element_graf objects.
                Serie[count_linea].add(input)

            }

            count_linea += 1

        }

        //Recoger parámetros de diseño

        val margen_top_bottom = (24 * resources.displayMetrics.density)
        val margen_derecha = (16 * resources.displayMetrics.density)
        val margen_izquierda = (48 * resources.displayMetrics.density)

        val linea_cota = (2 * resources.displayMetrics.density) //Tamaño procedmientos artesanos para dibujar las líneas de cotas

        val tamano_texto_general = (11 * resources.displayMetrics.density)
        val tamano_texto_importes = (10 * resources.displayMetrics.density)
        val tamano_texto_sin_datos = (14 * resources.displayMetrics.density)

        val Ancho_lienzo = VWidth.toFloat()
        val Alto_lienzo = VHeigth.toFloat()

        val Ancho_superficie = Ancho_lienzo - margen_izquierda - margen_derecha
        // The plot height subtracts margen_izquierda at the bottom because the x axis sits
        // margen_izquierda above the bottom edge, leaving room for the rotated month labels.
        val Largo_superficie = Alto_lienzo - margen_top_bottom - margen_izquierda

        //Detectar si mostrar gráficos o no

        val tamano_punto = 6 * resources.displayMetrics.density

        // This list is only used for its count, to decide between the chart and the no-data
        // message.
        var Serie_no_cero = mutableListOf<List<Element_graf>>()

        for(Serie_mes in Serie){

            var todo_cero = true

            for(i in Serie_mes){

                if(i.importe == 0.0){

                    //no lo tengo en cuenta

                }else{

                    todo_cero = false

                }

            }

            if(!todo_cero){

                Serie_no_cero.add(Serie_mes)

            }

        }

        // The chart is shown if any single value in any series is non-zero.
        val mostrar_grafico = !(Serie_no_cero.count() == 0)

        if(mostrar_grafico){

            //buscar el valor máximo del conjunto de datos

            var maximo_global = 0.0

            // The maximum starts at 0 and the minimum below starts at 0, so the value range always
            // includes zero.
            for(Serie_mes in Serie){

                for(i in Serie_mes){

                    if(i.importe > maximo_global){

                        maximo_global = i.importe

                    }

                }

            }

            //Corregir el mínimo global en función de si hay números negativos o los solo positivos

            var minimo_global = 0.0

            for(Serie_mes in Serie){

                for(i in Serie_mes){

                    if(i.importe < minimo_global){

                        minimo_global = i.importe

                    }

                }

            }

            //Redondeamos máximo y mínimo a la potencia de 10 del mayor valor absoluto

            var escala = maximo_global.coerceAtLeast(abs(minimo_global))

            // escala becomes 10^trunc(log10(largest magnitude)). For example, 4350 gives 3.64,
            // then 3, then 1000. Below 1, truncation toward zero gives a scale of 1.
            escala = log10(escala)

            escala = truncate(escala)

            // Because at least one value is non-zero, the largest magnitude is positive and log10
            // is finite here.
            escala = 10.0.pow((escala))

            maximo_global = maximo_global/escala
            minimo_global = minimo_global/escala

            if(maximo_global == 0.0){

                maximo_global = 0.0

            }else{

                // The 0.001 nudge pushes an exact multiple up a step. For example, 4350 with a
                // scale of 1000 gives ceil(4.351) = 5, so 5000, and exactly 4000 also becomes
                // 5000. The top of the axis is therefore always strictly above the data maximum.
                maximo_global = ceil(maximo_global+0.001)*escala

            }

            if(minimo_global == 0.0){

                minimo_global = 0.0

            }else{

                // The same rounding is applied outward for negatives. For example, -1200 with a
                // scale of 1000 gives floor(-1.201) = -2, so -2000.
                minimo_global = floor(minimo_global-0.001)*escala

            }

            //Pintamos los cuadrados negros para el eje X

            paint.setColor(ContextCompat.getColor(context, R.color.black))

            paint.textSize = tamano_texto_general

            //Labels

            paint.textAlign = Paint.Align.RIGHT

            // Column i's centre is at (i+0.5)/n of the plot width. Each month label is
            // right-aligned at that point just below the axis and rotated 45 degrees about it.
            // Every series is assumed to have the same length as Serie[0].
            for(i in 0..(Serie[0].count()-1)){
                canvas.save()

                canvas.rotate(-45F,(i+0.5F)*Ancho_superficie / Serie[0].count()+margen_izquierda,(Alto_lienzo-margen_izquierda+paint.textSize+linea_cota))
                canvas.drawText(Serie[0][i].mesAnio,(i+0.5F)*Ancho_superficie / Serie[0].count()+margen_izquierda, (Alto_lienzo-margen_izquierda+paint.textSize+linea_cota),  paint)

                canvas.restore()
            }

            canvas.drawRect((margen_izquierda), (Alto_lienzo) - margen_izquierda, (Ancho_lienzo - margen_derecha), (Alto_lienzo) - margen_izquierda + tamano_borde, paint)

            // The range runs to n inclusive, giving n+1 tick marks on the column boundaries, each
            // 3*linea_cota long below the axis.
            for(i in 0..(Serie[0].count())){

                canvas.drawRect((i*Ancho_superficie / Serie[0].count()+margen_izquierda - tamano_borde/2), (Alto_lienzo) - margen_izquierda, (i*Ancho_superficie / Serie[0].count()+margen_izquierda + tamano_borde/2), (Alto_lienzo) - margen_izquierda + 3*linea_cota, paint)

            }

            //Gráfico

            paint.setColor(ContextCompat.getColor(context, R.color.grey))

            for(i in 0..(4)){

                // Five grey grid lines mark the tops of five equal bands. The x axis drawn above
                // closes the lowest band.
                canvas.drawRect((margen_izquierda), (Largo_superficie/5*i) + margen_top_bottom, (Ancho_lienzo - margen_derecha), (Largo_superficie/5*i) + tamano_borde + margen_top_bottom, paint)

            }

            //Labels

            paint.setColor(ContextCompat.getColor(context, R.color.black))

            paint.textSize = tamano_texto_importes

            paint.textAlign = Paint.Align.RIGHT

            // This is the zero line. It sits Largo_superficie * min/(max-min) from the axis line.
            // With min -2000 and max 5000 the offset is -2/7 of the height, i.e. 2/7 of the way
            // up.
            canvas.drawRect((margen_izquierda), (Alto_lienzo) - margen_izquierda+(Largo_superficie*(minimo_global/(maximo_global - minimo_global)).toFloat()), (Ancho_lienzo - margen_derecha), (Alto_lienzo) - margen_izquierda + tamano_borde + (Largo_superficie*(minimo_global/(maximo_global - minimo_global)).toFloat()), paint)

            for(i in 0..5){
                canvas.save()

                canvas.rotate(-45F,margen_izquierda - linea_cota,(Largo_superficie/5*i) + margen_top_bottom +paint.textSize/2)

                // Label i shows max minus i fifths of the range, so it runs from the max at the
                // top (i=0) to the min at the bottom (i=5). It is rotated about its right-aligned
                // anchor just left of the plot.
                canvas.drawText(FinanceApplication.formatomoneda.format(((maximo_global - minimo_global) - (i*(maximo_global - minimo_global)/5) + minimo_global)),margen_izquierda - linea_cota, (Largo_superficie/5*i) + margen_top_bottom +paint.textSize/2,  paint)

                canvas.restore()
            }

            //Datos

            paint.setColor(ContextCompat.getColor(context, R.color.grey))

            // The outer loop runs over columns and the inner loop over series, so all series'
            // points for a column are drawn before the next column.
            for (j in 0..(Serie[0].count()-1)) {

                for(i in 0..(Serie.count()-1)){

                    // With colour id 0, the value rounded to cents picks the positive or negative
                    // colour. A value that rounds to zero keeps whatever colour the paint last
                    // had.
                    if(colores[i] == 0 && (Serie[i][j].importe*100).roundToInt()/100.0 > 0.0 ){

                        paint.setColor(ContextCompat.getColor(context, R.color.color_importepositivo))

                    }

                    if(colores[i] == 0 && (Serie[i][j].importe*100).roundToInt()/100.0 < 0.0 ){

                        paint.setColor(ContextCompat.getColor(context, R.color.color_importenegativo))

                    }

                    if(!(colores[i] == 0)){

                        paint.setColor(ContextCompat.getColor(context, colores[i]))

                    }

                    paint.strokeWidth = tamano_punto

                    // y is the zero-line position minus value/(max-min) of the plot height. For
                    // example, with range 7000, a value of 3500 lies half the plot height above
                    // the zero line.
                    canvas.drawPoint((j+0.5F)*Ancho_superficie / Serie[0].count()+margen_izquierda, (Alto_lienzo) - margen_izquierda - (Serie[i][j].importe.toFloat()/(maximo_global - minimo_global).toFloat()*Largo_superficie)+(Largo_superficie*(minimo_global/(maximo_global - minimo_global)).toFloat()), paint)

                    if((j) > 0){

                        //Si no estamos en el primer registro entre el punto i-1 y el i trazamos una línea

                        paint.strokeWidth = linea_cota

                        // For every column after the first, a segment joins this series' previous
                        // column centre to the current point, drawn at linea_cota width.
                        canvas.drawLine((j-0.5F)*Ancho_superficie / Serie[0].count()+margen_izquierda, (Alto_lienzo) - margen_izquierda - (Serie[i][j-1].importe.toFloat()/(maximo_global - minimo_global).toFloat()*Largo_superficie)+(Largo_superficie*(minimo_global/(maximo_global - minimo_global)).toFloat()),((j+0.5F)*Ancho_superficie / Serie[0].count()+margen_izquierda), (Alto_lienzo) - margen_izquierda - (Serie[i][j].importe.toFloat()/(maximo_global - minimo_global).toFloat()*Largo_superficie)+(Largo_superficie*(minimo_global/(maximo_global - minimo_global)).toFloat()), paint)

                    }

                }

            }

        }else{

            paint.setColor(ContextCompat.getColor(context, R.color.black))
            paint.textSize = tamano_texto_sin_datos

            paint.textAlign = Paint.Align.CENTER

            // With no non-zero values, only the uppercase no-data string is drawn, centred in the
            // view.
            canvas.drawText(context.getString(R.string.fragment_resumen_msg_no_data_graph).uppercase(),VWidth.toFloat() / 2 , VHeigth.toFloat() / 2,  paint)

        }

    }

}
