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
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.truncate

class grafBarrasParalelo(
    context: Context?,
    Serie_datos: MutableList<MutableList<Element_graf>>,
    input_colores: List<Int>,
    width: Int,
    height: Int
) : View(context) {

    var paint: Paint = Paint()
    /**
     * Series whose values are all zero, or that are empty, are dropped, so they get neither a bar
     * slot nor a colour.
     */
    val Serie_raw = Serie_datos.filter { it.any { it.importe != 0.0 } }
    val VHeigth = height
    val VWidth = width
    /**
     * Group count comes from the first kept series. Every series is indexed with j up to
     * Serie[0].size, so all must be at least as long as the first.
     */
    val num_datos = if (Serie_raw.isEmpty()) 0 else Serie_raw[0].size
    /**
     * Keeps each colour at the index of its series after the zero-filter, so colores[i] stays
     * paired with Serie[i]. input_colores must not be longer than Serie_datos, since each of its
     * indices is looked up there.
     */
    var colores:List<Int> = input_colores.filterIndexed { index, _ ->
        Serie_datos[index].any { it.importe != 0.0 }
    }
    val Serie = mutableListOf<MutableList<Element_graf>>()


    // Crear array para hsl (hue, suation, lightness)
    val hsl = FloatArray(3)

    override fun onDraw(canvas: Canvas) {

        //Color de fondo de la pantalla del grafico
        if (Build.VERSION.SDK_INT>=29)
            // SRC replaces whatever is on the canvas rather than blending over it. The BlendMode
            // overload needs API 29, so older devices use PorterDuff.
            canvas.drawColor(ContextCompat.getColor(context, R.color.white), BlendMode.SRC)
            else
            canvas.drawColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                ), PorterDuff.Mode.SRC
            )

        // Calcular factor de conversión de pixeles a densidad a indepedientes y acordes con la resolución
        val density_factor: Float = resources.displayMetrics.density


        //Dibujar el rectangulo del grafico
        //Grosor del dibujado de la rejilla en px
        val grid_pen_width_px: Float = 1 * density_factor
        val radio_esquinas: Float = 8 * density_factor // indepediente de densidad, acorde a resolución
        paint.strokeWidth = grid_pen_width_px
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.grey)
        // Inset by half the stroke so the border is not clipped at the view edges. Uses the width
        // and height given to the constructor, not the measured view size.
        canvas.drawRoundRect(
            grid_pen_width_px / 2 + 0F,
            grid_pen_width_px / 2 + 0F,
            VWidth - grid_pen_width_px / 2,
            VHeigth - grid_pen_width_px / 2,
            radio_esquinas,
            radio_esquinas,
            paint
        )

        // Strokes of width 0 draw as hairlines, so filled rects keep their exact edges.
        paint.strokeWidth = 0F
        paint.style = Paint.Style.FILL_AND_STROKE

        //Transformar la serie_raw del parametro de entrada en this.Serie para tratarlo en la clase
        Serie.clear()
        for (element in Serie_raw) {
            Serie.add(element.toMutableList())
        }


        //Dibujar eje vertical izquierdo
        val left_offset: Float = 48 * density_factor
        val column_padding_px: Float = 16 * density_factor
        val padding_bar_px: Float = 2 * density_factor //margen entre barras
        val textSize_px: Float = 11 * density_factor

        val bottom_offset_px: Float = 48 * density_factor
        val top_offset: Float = 24 * density_factor //Indenpediente al resolucion, solo debe de dejar el tamaño de las etiquetas con margen
        val textSize_px_vertical = 10 * density_factor
        val textSize_title_px = 14 * density_factor

        // Needs at least one positive value, which also keeps maxvalor above zero for log10 below.
        // A chart whose values are all negative shows the no-data message.
        if (Serie.any { it.any { it.importe > 0 } }) {
            // Se puede dibujar el grafico porque la serie de datos no está toda a 0

            val workide_wide_px: Float = VWidth - left_offset - column_padding_px
            val workide_high_px: Float = VHeigth - top_offset - bottom_offset_px
            // Width of one month group. Example: 300 px for 6 months gives 50 - 2 = 48 px, shared
            // by all series in that group.
            val width_column_px: Float =
                (workide_wide_px / num_datos) - padding_bar_px //tamaño de la barra ajustado al con y al numero de datos

            // Valor a dibujar 0 esta a x px del origen
            var zero_point: Float = 0F

            //Calcular maximo y minimo (partiendo de 0)
            var maxvalor: Double = 0.0
            for (serie in Serie) {
                for (elemento in serie) {
                    if (elemento.importe > maxvalor) {
                        maxvalor = elemento.importe
                    }
                }
            }
            var minvalor: Double = 0.0
            for (serie in Serie) {
                for (elemento in serie) {
                    if (elemento.importe < minvalor) {
                        minvalor = elemento.importe
                    }
                }
            }
            // Example: maxvalor 3450, log10 3.54, truncated to 3, escala 1000.
            val escala = 10.0.pow(truncate(log10(maxvalor)))
            var maxvaloradc: Double = maxvalor / escala
            var minvaloradc: Double = minvalor / escala

            //Correcion de margenes sin con ceil
            maxvaloradc = ceil(maxvaloradc + 0.001) * escala
            // Example: minvalor -1200 gives -1.2, floored to -2, so -2000. A zero minimum is left
            // at 0 so no empty negative band is added.
            if (minvaloradc != 0.0) minvaloradc = floor(minvaloradc - 0.001) * escala

            //Dibujar etiquetas de los años
            paint.color = ContextCompat.getColor(
                context,
                R.color.black
            )
            paint.textSize = textSize_px
            paint.textAlign = Paint.Align.RIGHT
            for (i in 0..<Serie[0].size) {
                canvas.save()
                // Rotates about the label's own anchor, so with RIGHT alignment each label ends
                // under its group centre and slants down to the left.
                canvas.rotate(
                    -45.0F,
                    left_offset + (i + 0.5F) * (workide_wide_px) / Serie[0].size,
                    (VHeigth - bottom_offset_px) + paint.textSize + padding_bar_px
                )
                canvas.drawText(
                    Serie[0][i].mesAnio,
                    left_offset + (i + 0.5F) * (workide_wide_px) / Serie[0].size,
                    (VHeigth - bottom_offset_px) + paint.textSize + padding_bar_px,
                    paint
                )
                canvas.restore()
            }

            //Dibujar linea de limite horizontal y las verticales de separación
            canvas.drawRect(
                left_offset,
                VHeigth - bottom_offset_px,
                VWidth - column_padding_px,
                VHeigth - bottom_offset_px + grid_pen_width_px,
                paint
            )
            //Grafico multiseria, dibujar en grupos, no incremental
            for (i in 0..Serie[0].size) {
                canvas.drawRect(
                    left_offset + (i) * (workide_wide_px) / Serie[0].size - grid_pen_width_px / 2,
                    VHeigth - bottom_offset_px,
                    left_offset + (i) * (workide_wide_px) / Serie[0].size + grid_pen_width_px / 2,
                    (VHeigth - bottom_offset_px) + padding_bar_px * 3,
                    paint
                )

            }


            //Dibujar lineas horizontales de el area de trabijo en gris
            paint.color = ContextCompat.getColor(context, R.color.grey)
            // Only four grey lines, 0..4. The bottom axis is drawn in black separately.
            for (i in 0..4) {
                canvas.drawRect(
                    left_offset,
                    top_offset + i * workide_high_px / 5,
                    VWidth - column_padding_px,
                    top_offset + grid_pen_width_px + i * workide_high_px / 5,
                    paint
                )
            }


            //Escribir lineas horizontales de el area de trabijo en negro para la pos cero, el para valor mas bajo
            paint.color = ContextCompat.getColor(context, R.color.black)
            paint.textSize = textSize_px_vertical
            paint.textAlign = Paint.Align.RIGHT
            val rango = maxvaloradc - minvaloradc
            // Negative minvaloradc gives a negative offset, which lifts the zero line up from the
            // bottom axis. Example: -2000 over a range of 6000 puts it a third of the height above
            // the axis.
            zero_point = (minvaloradc / rango).toFloat() * workide_high_px
            canvas.drawRect(
                left_offset,
                (VHeigth - bottom_offset_px + zero_point),
                VWidth - column_padding_px,
                (VHeigth - bottom_offset_px + grid_pen_width_px + zero_point),
                paint
            )

            //Escribir lineas horizontales de el area de trabijo en negro para Sintervalos
            for (i in 0..5) {
                canvas.save()
                canvas.rotate(
                    -45.0F,
                    left_offset - padding_bar_px,
                    top_offset + i * workide_high_px / 5 + paint.textSize / 2
                )
                canvas.drawText(
                    FinanceApplication.formatomoneda.format(maxvaloradc - (i * (rango) / 5)),
                    left_offset - padding_bar_px,
                    top_offset + i * workide_high_px / 5 + paint.textSize / 2,
                    paint
                )
                canvas.restore()
            }

            // Dibujar cada uno de los valores de las barras
            val paddingLinea: Float = width_column_px / 2 // mitad del ancho de la barra
            //Grafico multiseria, dibujar en grupos, no incremental
            for (j in 0..<Serie[0].size) {
                for (i in 0..<Serie.size) {
                    paint.color = ContextCompat.getColor(context, colores[i])

                    // Obtener el valor HSL del color
                    ColorUtils.colorToHSL(ContextCompat.getColor(context, colores[i]), hsl)

                    // Aumentar la luminosidad para aclarar el color
                    hsl[2] = max(0F, min(hsl[2] + 0.15F, 1F))

                    // Gradient runs from 20% into the sub-bar to 40% before its right edge. CLAMP
                    // fills the rest with the end colours, lighter on the left and the original on
                    // the right.
                    paint.shader = LinearGradient(
                        (left_offset + (j + 0.5F) * (workide_wide_px) / Serie[0].size) - paddingLinea + (i * (width_column_px) / Serie.size) + (width_column_px / Serie.size) * (0.2F),
                        0F,
                        (left_offset + (j + 0.5F) * (workide_wide_px) / Serie[0].size) - paddingLinea + ((i + 1) * (width_column_px) / Serie.size) - (width_column_px / Serie.size) * (0.2F * 2F),
                        0F,
                        ColorUtils.HSLToColor(hsl),  // Color inicial más claro
                        ContextCompat.getColor(context, colores[i]),    // Color original
                        Shader.TileMode.CLAMP
                    )

                    // Sub-bar i takes 1/Serie.size of the group width. Its height is importe/rango
                    // of the work area, measured from the zero line.
                    canvas.drawRect(
                        (left_offset + (j + 0.5F) * (workide_wide_px) / Serie[0].size) - paddingLinea + (i * (width_column_px) / Serie.size),
                        (VHeigth - bottom_offset_px) - Serie[i][j].importe.toFloat() / rango.toFloat() * workide_high_px + zero_point,
                        (left_offset + (j + 0.5F) * (workide_wide_px) / Serie[0].size) - paddingLinea + ((i + 1) * (width_column_px) / Serie.size),
                        (VHeigth - bottom_offset_px) + zero_point,
                        paint
                    )

                }
            }
            // Cleared so the gradient does not tint the border and text on the next draw.
            paint.shader=null

        } else {
            // Escribir mensaje TODOS LOS DATOS A 0 por estar centrado en el grafico
            paint.color = ContextCompat.getColor(
                context,
                R.color.black
            )
            paint.textSize = textSize_title_px
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(
                context.getString(R.string.fragment_resumen_msg_no_data_graph).uppercase(),
                VWidth / 2F,
                VHeigth / 2F,
                paint
            )

        }

    }


}
