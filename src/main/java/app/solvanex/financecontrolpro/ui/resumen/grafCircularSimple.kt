/*
 * Draws a pie chart with a white centre hole (a donut) inside a grey rounded frame, using only the
 * first element of each inner list as a slice. Each onDraw rebuilds Serie from Serie_raw, then
 * paints the background and frame. It then draws either the slices with their percentage labels or
 * a centred no-data message. Colours in colores are colour resource ids matched to slices by
 * position. The width and height given to the constructor, not the measured view size, set all
 * geometry.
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

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class grafCircularSimple(context: Context?, Serie_datos: List<List<Element_graf>>, input_colores: List<Int>, width: Int, height: Int) : View(context) {

    var paint: Paint = Paint()

    val Serie_raw: List<List<Element_graf>> = Serie_datos
    /**
     * Fixed dimensions from the constructor; every coordinate below is computed from these rather
     * than from getWidth()/getHeight().
     */
    val VHeigth = height
    val VWidth = width

    var colores: List<Int> = input_colores

    /**
     * Reused buffer that onDraw clears and refills each time, so repeated draws never accumulate
     * elements.
     */
    val Serie = mutableListOf<Element_graf>()

    override fun onDraw(canvas: Canvas) {

        Serie.clear()

        for (elemento in Serie_raw) {
            // Only the first element of each inner list is used, so each inner list must be
            // non-empty.
            Serie.add(elemento[0])
        }

        val Serie_no_cero = mutableListOf<Element_graf>()

        for(i in Serie){

            if(i.importe == 0.0){

                //no lo tengo en cuenta

            }else{

                Serie_no_cero.add(i)

            }
        }

        // The chart is drawn only if at least one element has a non-zero importe; otherwise the
        // no-data text is shown.
        val mostrar_grafico = !(Serie_no_cero.count() == 0)

        //Limpiamos el fondo del control

        if(Build.VERSION.SDK_INT >= 29){

            canvas.drawColor(ContextCompat.getColor(context, R.color.white), BlendMode.SRC)

        }else{

            canvas.drawColor(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC)

        }

        //Recoger parámetros de diseño

        val tamano_borde = (1 * resources.displayMetrics.density)

        val suavizado_esquinas = (8 * resources.displayMetrics.density)

        paint.strokeWidth = tamano_borde
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.grey)

        // The frame is inset by half the stroke width so the whole border line stays inside the
        // view bounds.
        canvas.drawRoundRect((0 + tamano_borde/2), (0 + tamano_borde/2),(VWidth.toFloat() - tamano_borde/2),(VHeigth.toFloat() - tamano_borde/2),(suavizado_esquinas), (suavizado_esquinas), paint)

        paint.strokeWidth = 0F
        paint.style = Paint.Style.FILL_AND_STROKE

        //Recoger parámetros de diseño

        val r = (8 * resources.displayMetrics.density)
        // Padding is twice r, i.e. 16dp, on every side of the pie's drawing area.
        val padding = 2*r
        val tamano_texto_general = (14 * resources.displayMetrics.density)
        val tamano_texto_importes = (11 * resources.displayMetrics.density)

        val Lienzo_W_padding = VWidth.toFloat() - padding - padding
        val Lienzo_H_padding = VHeigth.toFloat() - padding - padding

        // The pie is a square of the smaller padded dimension, centred in the padded area.
        val elemento_lado = min(Lienzo_W_padding, Lienzo_H_padding)

        var total = 0F

        for (i in Serie){

            total += i.importe.toFloat()

        }

        var count = 0

        if(mostrar_grafico){

            //Dibujar los elementos

            var angulo_acumulado = 0F

            for(i in Serie){

                // colores is indexed by slice position, so it needs at least as many entries as
                // Serie.
                paint.setColor(ContextCompat.getColor(context, colores[count]))
                // Sweep is the slice's share of 360 degrees; for example, 30 out of a total of 120
                // gives 90 degrees. Angles start at 3 o'clock and run clockwise, continuing from
                // the previous slice's end.
                canvas.drawArc((padding + Lienzo_W_padding/2) - (elemento_lado/2),(padding + Lienzo_H_padding/2) - (elemento_lado/2),(padding + Lienzo_W_padding/2) + (elemento_lado/2),(padding + Lienzo_H_padding/2) + (elemento_lado/2), angulo_acumulado,(360*i.importe.toFloat())/total, true, paint)
                paint.setColor(ContextCompat.getColor(context, R.color.white))
                paint.textSize = tamano_texto_importes

                paint.textAlign = Paint.Align.CENTER

                // Slices of 5% or less get no label, leaving narrow wedges uncluttered.
                if((i.importe.toFloat()/total) > 0.05f){

                    // The label angle in radians is the start angle plus PI times the fraction,
                    // which is half the sweep. For example, a slice starting at 90° with a 0.25
                    // share is labelled at 135°, placed at 70% of the radius.
                    canvas.drawText(FinanceApplication.formatoporcentaje.format(i.importe.toFloat()/total),(padding + Lienzo_W_padding/2) + cos((1*PI.toFloat()*i.importe.toFloat()/total + angulo_acumulado * (PI.toFloat()/180))) * 0.7f * elemento_lado/2, (padding + Lienzo_H_padding/2) + sin((1*PI.toFloat()*i.importe.toFloat()/total + angulo_acumulado * (PI.toFloat()/180))) * 0.7f * elemento_lado/2,  paint)

                }

                angulo_acumulado += 360*i.importe.toFloat()/total

                count += 1

            }

            //Dibujamos el centro en blanco

            paint.setColor(ContextCompat.getColor(context, R.color.white))
            // A white disc of radius one third of the pie radius covers the centre after the
            // slices are drawn. It stays inside the 0.7-radius ring where labels sit.
            canvas.drawArc((padding + Lienzo_W_padding/2) - (elemento_lado/6),(padding + Lienzo_H_padding/2) - (elemento_lado/6),(padding + Lienzo_W_padding/2) + (elemento_lado/6),(padding + Lienzo_H_padding/2) + (elemento_lado/6), 0F,(360F), true, paint)

        }else{

            //No hay datos

            paint.setColor(ContextCompat.getColor(context, R.color.black))
            paint.textSize = tamano_texto_general

            paint.textAlign = Paint.Align.CENTER

            canvas.drawText(context.getString(R.string.fragment_resumen_msg_no_data_graph).uppercase(),VWidth.toFloat() / 2 , VHeigth.toFloat() / 2,  paint)

        }
    }

}
