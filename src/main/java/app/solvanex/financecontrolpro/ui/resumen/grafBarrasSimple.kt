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

class grafBarrasSimple(
    context: Context?,
    Serie_datos: MutableList<MutableList<Element_graf>>,
    input_colores:List<Int>,
    width: Int,
    height: Int
) : View(context) {

    var paint: Paint = Paint()
    val Serie_raw = Serie_datos
    val VHeigth = height
    val VWidth = width
    /**
     * One bar per inner list.
     */
    val num_datos = Serie_datos.size
    /**
     * A colour of 0 means "colour by sign". Any other value is a colour resource id, indexed
     * alongside Serie, so there must be at least one per bar.
     */
    var colores:List<Int> = input_colores

    val Serie = mutableListOf<Element_graf>()


    // Crear array para hsl (hue, suation, lightness)
    val hsl = FloatArray(3)

    override fun onDraw(canvas: Canvas) {

        //Color de fondo de la pantalla del grafico
        if (Build.VERSION.SDK_INT>=29)
            // SRC replaces existing pixels rather than blending over them. The BlendMode overload
            // needs API 29, so older devices use PorterDuff.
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
        val radio_esquinas: Float =
            8 * density_factor // indepediente de densidad, acorde a resolución
        paint.strokeWidth = grid_pen_width_px
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.grey)
        // Inset by half the stroke so the border is not clipped. Uses the constructor's width and
        // height, not the measured view size.
        canvas.drawRoundRect(
            grid_pen_width_px / 2 + 0F,
            grid_pen_width_px / 2 + 0F,
            VWidth - grid_pen_width_px / 2,
            VHeigth - grid_pen_width_px / 2,
            radio_esquinas,
            radio_esquinas,
            paint
        )

        paint.strokeWidth = 0F
        paint.style = Paint.Style.FILL_AND_STROKE

        //Tranformar la serie_raw del parametro de entrada en this.Serie para tratarlo en la clase
        Serie.clear()
        // Only the first element of each inner list is charted, so every inner list must be
        // non-empty.
        for (element in Serie_raw) {
            Serie.add(element[0])
        }

        //Dibujar eje vertical izquierdo
        val left_offset: Float = 48 * density_factor
        val column_padding_px: Float =
            16 * density_factor
        val padding_bar_px: Float = 2 * density_factor //margen entre barras
        val textSize_px: Float = 11 * density_factor
        val bottom_offset_px: Float = 48 * density_factor
        val top_offset: Float =
            24 * density_factor //Indenpediente al resolucion, solo debe de dejar el tamaño de las etiquetas con margen
        val textSize_px_vertical: Float = 10 * density_factor
        val textSize_title_px: Float = 14 * density_factor

        // Any non-zero value is enough, so an all-negative series is still charted.
        if (Serie.any { it.importe != 0.0 }) {
            // Se puede dibujar el grafico porque la serie de datos no está toda a 0

            val workide_wide_px: Float = VWidth - left_offset - column_padding_px
            val workide_high_px: Float = VHeigth - top_offset - bottom_offset_px

            // Bars are capped at a quarter of the work width. Example: 2 bars in 300 px give
            // min(150, 75) - 2 = 73 px instead of 148.
            val width_column_px: Float =
                (workide_wide_px / num_datos).coerceAtMost(workide_wide_px / 4) - padding_bar_px //tamaño de la barra ajustado al con y al numero de datos

            // Valor a dibujar 0 esta a x px del origen
            var zero_point: Float

            //Calcular maximo y minimo
            var maxvalor: Double = 0.0
            var minvalor: Double = 0.0
            for (i in 0..<Serie.size) {
                if (Serie[i].importe > maxvalor) {
                    maxvalor = Serie[i].importe;
                }
            }
            for (i in 0..<Serie.size) {
                if (Serie[i].importe < minvalor) {
                    minvalor = Serie[i].importe;
                }
            }
            // Scale comes from the larger magnitude, so an all-negative series still gets a
            // positive log10 argument. Example: max 0, min -850 gives escala 100.
            val escala = (10.0).pow(truncate(log10(max(maxvalor, kotlin.math.abs(minvalor)))))
            var maxvaloradc: Double = maxvalor / escala
            var minvaloradc: Double = minvalor / escala

            //Correcion de margenes sin con cel
            if (maxvaloradc == 0.0) maxvaloradc = 0.0 else maxvaloradc =
                ceil(maxvaloradc + 0.001) * escala
            // Example: -8.5 floors to -9, so the minimum becomes -900.
            if (minvaloradc == 0.0) minvaloradc = 0.0 else minvaloradc =
                floor(minvaloradc - 0.001) * escala


            //Dibujar linea de limite horizontal
            paint.color = ContextCompat.getColor(context, R.color.black)
            paint.textSize = textSize_px
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawRect(
                left_offset,
                VHeigth - bottom_offset_px,
                VWidth - column_padding_px,
                VHeigth - bottom_offset_px + grid_pen_width_px,
                paint
            )

            //Dibujar lineas horizontales de el area de trabijo en gris
            paint.color = ContextCompat.getColor(context, R.color.grey)
            // Only four grey lines, 0..4. The bottom axis is drawn in black above.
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
            // With max 0 and min -900, zero_point is the full work height, putting the zero line
            // at the top and all bars hanging below it.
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
                // Rotates about the label's own anchor, so the right-aligned text ends at the axis
                // and slants up to the left.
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
            for (i in 0..<Serie.size) {
                // Sign-based colours apply only when no colour is given. A zero value with colour
                // 0 keeps the previous paint but has no height.
                if (colores[i] == 0 && Serie[i].importe > 0) {
                    paint.color = ContextCompat.getColor(
                        context,
                        R.color.color_importepositivo
                    )
                    // Obtener el valor HSL del color
                    ColorUtils.colorToHSL(
                        ContextCompat.getColor(
                            context,
                            R.color.color_importepositivo
                        ),
                        hsl
                    )
                    // Aumentar la luminosidad para aclarar el color
                    hsl[2] = max(0F, min(hsl[2] + 0.15F, 1F))
                    // Gradient starts 20% into the bar and ends 40% before its right edge, lighter
                    // on the left. CLAMP extends the end colours across the rest of the bar.
                    paint.shader = LinearGradient(
                        (left_offset + (i + 0.5F) * (workide_wide_px) / Serie.size) - width_column_px / 2 + (width_column_px * (0.2F)),
                        0F,
                        (left_offset + (i + 0.5F) * (workide_wide_px) / Serie.size) + (width_column_px / 2) - (width_column_px * (0.20F * 2F)),
                        0F,
                        ColorUtils.HSLToColor(hsl),  // Color inicial más claro
                        ContextCompat.getColor(context, R.color.color_importepositivo),    // Color original
                        Shader.TileMode.CLAMP
                    )
                }
                if (colores[i] == 0 && Serie[i].importe < 0) {
                    paint.color = ContextCompat.getColor(
                        context,
                        R.color.color_importenegativo
                    )
                    // Obtener el valor HSL del color
                    ColorUtils.colorToHSL(
                        ContextCompat.getColor(
                            context,
                            R.color.color_importenegativo
                        ),
                        hsl
                    )
                    // Aumentar la luminosidad para aclarar el color
                    hsl[2] = max(0F, min(hsl[2] + 0.15F, 1F))
                    paint.shader = LinearGradient(
                        (left_offset + (i + 0.5F) * (workide_wide_px) / Serie.size) - width_column_px / 2 + (width_column_px * (0.2F)),
                        0F,
                        (left_offset + (i + 0.5F) * (workide_wide_px) / Serie.size) + (width_column_px / 2) - (width_column_px * (0.20F * 2F)),
                        0F,
                        ColorUtils.HSLToColor(hsl),  // Color inicial más claro
                        ContextCompat.getColor(context, R.color.color_importenegativo),    // Color original
                        Shader.TileMode.CLAMP
                    )
                }
                // An explicit colour resource overrides the sign colours.
                if (colores[i]!=0) {

                    paint.color = ContextCompat.getColor(context, colores[i])

                    // Obtener el valor HSL del color
                    ColorUtils.colorToHSL(ContextCompat.getColor(context, colores[i]), hsl)

                    // Aumentar la luminosidad para aclarar el color
                    hsl[2] = max(0F, min(hsl[2] + 0.15F, 1F))

                    paint.shader = LinearGradient(
                        (left_offset + (i + 0.5F) * (workide_wide_px) / Serie.size) - width_column_px / 2 + (width_column_px * (0.2F)),
                        0F,
                        (left_offset + (i + 0.5F) * (workide_wide_px) / Serie.size) + (width_column_px / 2) - (width_column_px * (0.20F * 2F)),
                        0F,
                        ColorUtils.HSLToColor(hsl),  // Color inicial más claro
                        ContextCompat.getColor(context, colores[i]),    // Color original
                        Shader.TileMode.CLAMP
                    )
                }
                // Bar is centred in its slot with a height of importe/rango of the work area,
                // measured from the zero line.
                canvas.drawRect(
                    (left_offset + (i + 0.5F) * (workide_wide_px) / Serie.size) - width_column_px / 2,
                    (VHeigth - bottom_offset_px) - Serie[i].importe.toFloat() / rango.toFloat() * workide_high_px + zero_point,
                    (left_offset + (i + 0.5F) * (workide_wide_px) / Serie.size) + width_column_px / 2,
                    (VHeigth - bottom_offset_px) + zero_point,
                    paint
                )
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
