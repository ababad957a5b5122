/*
 * Holds app-wide number and date formatters plus icon and colour lookup tables in a companion
 * object, and refreshes the formatters from stored settings when the process starts. The
 * formatters begin with defaults: euro sign after the number, dot grouping, comma decimals and
 * day-month-year dates. onCreate reads the settings record from the Room database inside a
 * coroutine. When a record exists, it replaces formatomoneda, formatoporcentaje, formatofecha and
 * formatofecha_reduc. Any code that reads these vars before that coroutine finishes sees the
 * defaults.
 */
package app.solvanex.financecontrolpro

import android.app.Application
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Application subclass whose onCreate runs once per process before any activity is created, so the
 * settings load starts as early as the app allows.
 */
class FinanceApplication() : Application() {


    /**
     * Everything here is process-wide shared state; the vars are rewritten by onCreate from an
     * IO-dispatcher thread and read from wherever they are used.
     */
    companion object {

        /**
         * The default is built from the same option strings the settings use. The pattern becomes
         * "###,###,##0.00€" with '.' grouping and ',' decimals, so 1234.5 formats as "1.234,50€".
         */
        var formatomoneda = getFormatoMoneda("€", "123$","123.456,25")
        /**
         * Default percentage formatter with '.' grouping and ',' decimals. The % suffix makes
         * DecimalFormat multiply by 100, so 0.125 formats as "12,50%".
         */
        var formatoporcentaje = getFormatoPorcentaje("123.456,25")

        /**
         * Date patterns for full dates and for month-year. onCreate keeps formatofecha_reduc
         * consistent with whichever full pattern is chosen.
         */
        var formatofecha="dd-MM-yyyy"
        var formatofecha_reduc="MM-yyyy"


        /**
         * Builds a currency DecimalFormat from three option strings. formatonum picks the
         * separators, formatodivisa picks the symbol position, and simbolo is spliced into the
         * pattern by Kotlin string interpolation. Example: ("$", "$123", "123,456.25") gives the
         * pattern "$###,###,##0.00" with ',' grouping, so 1234.5 formats as "$1,234.50". The
         * "$123" literals stay literal text because a digit cannot start a Kotlin template name.
         */
        fun getFormatoMoneda(
            simbolo: String,
            formatodivisa: String,
            formatonum:String
        ): DecimalFormat {

            // A no-argument DecimalFormatSymbols takes the default locale's symbols. Any
            // formatonum other than the two recognised strings keeps that locale's separators.
            val simbolosFormato =  DecimalFormatSymbols()
            // The pattern's ',' and '.' are placeholders; the symbols set here decide which
            // characters actually appear in the output.
            if (formatonum=="123.456,25") {
                simbolosFormato.setGroupingSeparator('.')
                simbolosFormato.setDecimalSeparator(',')
            } else if (formatonum=="123,456.25") {
                simbolosFormato.setGroupingSeparator(',')
                simbolosFormato.setDecimalSeparator('.')
            }
            // Only "$123" puts the symbol first. "123$" and every unrecognised value fall through
            // to a suffix pattern identical to the first branch.
            return if (formatodivisa=="123$") {
                // "0.00" fixes exactly two fraction digits, with rounding by DecimalFormat's
                // default HALF_EVEN mode. The grouping size is three, taken from the last comma in
                // the pattern.
                DecimalFormat("###,###,##0.00$simbolo",simbolosFormato)
            } else if (formatodivisa =="$123") {
                DecimalFormat("$simbolo###,###,##0.00",simbolosFormato)
            } else DecimalFormat("###,###,##0.00$simbolo",simbolosFormato)
        }

        /**
         * Builds the percentage formatter using the same separator rule as getFormatoMoneda. There
         * is no currency option here. Example: "123,456.25" with the value 0.0375 gives "3.75%".
         */
        fun getFormatoPorcentaje(
            formatonum: String
        ): DecimalFormat {

            // As above, any unrecognised formatonum keeps the default locale's grouping and
            // decimal characters.
            val simbolosFormato =  DecimalFormatSymbols()
            if (formatonum=="123.456,25") {
                simbolosFormato.setGroupingSeparator('.')
                simbolosFormato.setDecimalSeparator(',')
            } else if (formatonum=="123,456.25") {
                simbolosFormato.setGroupingSeparator(',')
                simbolosFormato.setDecimalSeparator('.')
            }
            // The literal % in the pattern is both printed and treated as a scale factor of 100,
            // so callers pass fractions rather than whole percentages.
            return DecimalFormat("###,###,##0.00%",simbolosFormato)
        }


        /**
         * As a const val, this Float of zero is inlined at every use site at compile time.
         */
        const val offset = 0.0f


        /**
         * Each entry is a two-element List<Int>: element 0 is a numeric id and element 1 is a
         * drawable resource. Ids 1 to 64 follow the order of list_iconos_categorias, so id n
         * matches that list's index n-1. The ids then jump to 94–99, so lookups must match on
         * element 0 rather than index by id.
         */
        val list_iconos = listOf(
            listOf(1, R.drawable.ic_0101_money_bills),
            listOf(2, R.drawable.ic_0102_coins),
            listOf(3, R.drawable.ic_0103_credit_card),
            listOf(4, R.drawable.ic_0104_file_invoice_dollar),
            listOf(5, R.drawable.ic_0201_house_chimney),
            listOf(6, R.drawable.ic_0202_faucet),
            listOf(7, R.drawable.ic_0203_shower),
            listOf(8, R.drawable.ic_0204_lightbulb),
            listOf(9, R.drawable.ic_0205_fire_flame_simple),
            listOf(10, R.drawable.ic_0206_mobile_screen),
            listOf(11, R.drawable.ic_0207_wifi),
            listOf(12, R.drawable.ic_0208_car_burst),
            listOf(13, R.drawable.ic_0209_notes_medical),
            listOf(14, R.drawable.ic_0210_tooth),
            listOf(15, R.drawable.ic_0211_house_crack),
            listOf(16, R.drawable.ic_0212_people_roof),
            listOf(17, R.drawable.ic_0213_heart),
            listOf(18, R.drawable.ic_0214_school),
            listOf(19, R.drawable.ic_0215_dumbbell),
            listOf(20, R.drawable.ic_0216_file_lines),
            listOf(21, R.drawable.ic_0301_car),
            listOf(22, R.drawable.ic_0302_motorcycle),
            listOf(23, R.drawable.ic_0303_bus),
            listOf(24, R.drawable.ic_0304_bicycle),
            listOf(25, R.drawable.ic_0305_gas_pump),
            listOf(26, R.drawable.ic_0306_charging_station),
            listOf(27, R.drawable.ic_0307_wrench),
            listOf(28, R.drawable.ic_0401_cart_shopping),
            listOf(29, R.drawable.ic_0402_prescription_bottle_medical),
            listOf(30, R.drawable.ic_0403_bag_shopping),
            listOf(31, R.drawable.ic_0404_shirt),
            listOf(32, R.drawable.ic_0405_scissors),
            listOf(33, R.drawable.ic_0406_glasses),
            listOf(34, R.drawable.ic_0406_spray_can_sparkles),
            listOf(35, R.drawable.ic_0407_gift),
            listOf(36, R.drawable.ic_0408_dog),
            listOf(37, R.drawable.ic_0409_cat),
            listOf(38, R.drawable.ic_0410_children),
            listOf(39, R.drawable.ic_0411_couch),
            listOf(40, R.drawable.ic_0412_book),
            listOf(41, R.drawable.ic_0413smoking),
            listOf(42, R.drawable.ic_0414_church),
            listOf(43, R.drawable.ic_0415_user_graduate),
            listOf(44, R.drawable.ic_0501_cake_candles),
            listOf(45, R.drawable.ic_0502_wine_bottle),
            listOf(46, R.drawable.ic_0503_champagne_glasses),
            listOf(47, R.drawable.ic_0504mug_saucer),
            listOf(48, R.drawable.ic_0505_utensils),
            listOf(49, R.drawable.ic_0506_plane_departure),
            listOf(50, R.drawable.ic_0507_hotel),
            listOf(51, R.drawable.ic_0507a_suitcase),
            listOf(52, R.drawable.ic_0508_camera),
            listOf(53, R.drawable.ic_0509_clapperboard),
            listOf(54, R.drawable.ic_0510_music),
            listOf(55, R.drawable.ic_0511_display),
            listOf(56, R.drawable.ic_0512_play),
            listOf(57, R.drawable.ic_0513_gamepad),
            listOf(58, R.drawable.ic_0514_dice),
            listOf(59, R.drawable.ic_0601_building),
            listOf(60, R.drawable.ic_0602_building_columns),
            listOf(61, R.drawable.ic_0603scale_balanced),
            listOf(62, R.drawable.ic_0604_bolt),
            listOf(63, R.drawable.ic_0605_location_arrow),
            listOf(64, R.drawable.ic_0606_star),
            listOf(94, R.drawable.ic_9801_face_grin_stars),
            listOf(95, R.drawable.ic_9802_face_frown),
            listOf(96, R.drawable.ic_9902arrow_right_arrow_left),
            listOf(97, R.drawable.cat_icon_pending_48px),
            listOf(98, R.drawable.icon_arrow_down_48px),
            listOf(99, R.drawable.icon_arrow_up_48px)
        )


        /**
         * 64 drawables offered for categories. The position in this list, not the id in
         * list_iconos, identifies an icon here; reordering or inserting entries shifts every later
         * position.
         */
        val list_iconos_categorias = listOf(
            R.drawable.ic_0101_money_bills,
            R.drawable.ic_0102_coins,
            R.drawable.ic_0103_credit_card,
            R.drawable.ic_0104_file_invoice_dollar,
            R.drawable.ic_0201_house_chimney,
            R.drawable.ic_0202_faucet,
            R.drawable.ic_0203_shower,
            R.drawable.ic_0204_lightbulb,
            R.drawable.ic_0205_fire_flame_simple,
            R.drawable.ic_0206_mobile_screen,
            R.drawable.ic_0207_wifi,
            R.drawable.ic_0208_car_burst,
            R.drawable.ic_0209_notes_medical,
            R.drawable.ic_0210_tooth,
            R.drawable.ic_0211_house_crack,
            R.drawable.ic_0212_people_roof,
            R.drawable.ic_0213_heart,
            R.drawable.ic_0214_school,
            R.drawable.ic_0215_dumbbell,
            R.drawable.ic_0216_file_lines,
            R.drawable.ic_0301_car,
            R.drawable.ic_0302_motorcycle,
            R.drawable.ic_0303_bus,
            R.drawable.ic_0304_bicycle,
            R.drawable.ic_0305_gas_pump,
            R.drawable.ic_0306_charging_station,
            R.drawable.ic_0307_wrench,
            R.drawable.ic_0401_cart_shopping,
            R.drawable.ic_0402_prescription_bottle_medical,
            R.drawable.ic_0403_bag_shopping,
            R.drawable.ic_0404_shirt,
            R.drawable.ic_0405_scissors,
            R.drawable.ic_0406_glasses,
            R.drawable.ic_0406_spray_can_sparkles,
            R.drawable.ic_0407_gift,
            R.drawable.ic_0408_dog,
            R.drawable.ic_0409_cat,
            R.drawable.ic_0410_children,
            R.drawable.ic_0411_couch,
            R.drawable.ic_0412_book,
            R.drawable.ic_0413smoking,
            R.drawable.ic_0414_church,
            R.drawable.ic_0415_user_graduate,
            R.drawable.ic_0501_cake_candles,
            R.drawable.ic_0502_wine_bottle,
            R.drawable.ic_0503_champagne_glasses,
            R.drawable.ic_0504mug_saucer,
            R.drawable.ic_0505_utensils,
            R.drawable.ic_0506_plane_departure,
            R.drawable.ic_0507_hotel,
            R.drawable.ic_0507a_suitcase,
            R.drawable.ic_0508_camera,
            R.drawable.ic_0509_clapperboard,
            R.drawable.ic_0510_music,
            R.drawable.ic_0511_display,
            R.drawable.ic_0512_play,
            R.drawable.ic_0513_gamepad,
            R.drawable.ic_0514_dice,
            R.drawable.ic_0601_building,
            R.drawable.ic_0602_building_columns,
            R.drawable.ic_0603scale_balanced,
            R.drawable.ic_0604_bolt,
            R.drawable.ic_0605_location_arrow,
            R.drawable.ic_0606_star
        )

        /**
         * The category icons minus the first four ic_01xx entries, giving 60 items. Index i here
         * is index i+4 in list_iconos_categorias, so positions are not interchangeable between the
         * two lists.
         */
        val list_iconos_presupuestos = listOf(
            R.drawable.ic_0201_house_chimney,
            R.drawable.ic_0202_faucet,
            R.drawable.ic_0203_shower,
            R.drawable.ic_0204_lightbulb,
            R.drawable.ic_0205_fire_flame_simple,
            R.drawable.ic_0206_mobile_screen,
            R.drawable.ic_0207_wifi,
            R.drawable.ic_0208_car_burst,
            R.drawable.ic_0209_notes_medical,
            R.drawable.ic_0210_tooth,
            R.drawable.ic_0211_house_crack,
            R.drawable.ic_0212_people_roof,
            R.drawable.ic_0213_heart,
            R.drawable.ic_0214_school,
            R.drawable.ic_0215_dumbbell,
            R.drawable.ic_0216_file_lines,
            R.drawable.ic_0301_car,
            R.drawable.ic_0302_motorcycle,
            R.drawable.ic_0303_bus,
            R.drawable.ic_0304_bicycle,
            R.drawable.ic_0305_gas_pump,
            R.drawable.ic_0306_charging_station,
            R.drawable.ic_0307_wrench,
            R.drawable.ic_0401_cart_shopping,
            R.drawable.ic_0402_prescription_bottle_medical,
            R.drawable.ic_0403_bag_shopping,
            R.drawable.ic_0404_shirt,
            R.drawable.ic_0405_scissors,
            R.drawable.ic_0406_glasses,
            R.drawable.ic_0406_spray_can_sparkles,
            R.drawable.ic_0407_gift,
            R.drawable.ic_0408_dog,
            R.drawable.ic_0409_cat,
            R.drawable.ic_0410_children,
            R.drawable.ic_0411_couch,
            R.drawable.ic_0412_book,
            R.drawable.ic_0413smoking,
            R.drawable.ic_0414_church,
            R.drawable.ic_0415_user_graduate,
            R.drawable.ic_0501_cake_candles,
            R.drawable.ic_0502_wine_bottle,
            R.drawable.ic_0503_champagne_glasses,
            R.drawable.ic_0504mug_saucer,
            R.drawable.ic_0505_utensils,
            R.drawable.ic_0506_plane_departure,
            R.drawable.ic_0507_hotel,
            R.drawable.ic_0507a_suitcase,
            R.drawable.ic_0508_camera,
            R.drawable.ic_0509_clapperboard,
            R.drawable.ic_0510_music,
            R.drawable.ic_0511_display,
            R.drawable.ic_0512_play,
            R.drawable.ic_0513_gamepad,
            R.drawable.ic_0514_dice,
            R.drawable.ic_0601_building,
            R.drawable.ic_0602_building_columns,
            R.drawable.ic_0603scale_balanced,
            R.drawable.ic_0604_bolt,
            R.drawable.ic_0605_location_arrow,
            R.drawable.ic_0606_star
            )

        /**
         * Only the four ic_01xx icons, exactly the entries that list_iconos_presupuestos leaves
         * out.
         */
        val list_iconos_cuentas = listOf(
            R.drawable.ic_0101_money_bills,
            R.drawable.ic_0102_coins,
            R.drawable.ic_0103_credit_card,
            R.drawable.ic_0104_file_invoice_dollar
            )

        /**
         * Each entry is a [id, colour resource] pair with ids 1 to 25 in order. Id n therefore
         * sits at index n-1, unlike list_iconos.
         */
        val list_colores = listOf(
            listOf(1, R.color.icons_rojo_1),
            listOf(2, R.color.icons_rojo_2),
            listOf(3, R.color.icons_rojo_3),
            listOf(4, R.color.icons_naranja_1),
            listOf(5, R.color.icons_naranja_2),
            listOf(6, R.color.icons_naranja_3),
            listOf(7, R.color.icons_amarillo_1),
            listOf(8, R.color.icons_amarillo_2),
            listOf(9, R.color.icons_amarillo_3),
            listOf(10, R.color.icons_verde_1),
            listOf(11, R.color.icons_verde_2),
            listOf(12, R.color.icons_verde_3),
            listOf(13, R.color.icons_azul_1),
            listOf(14, R.color.icons_azul_2),
            listOf(15, R.color.icons_azul_3),
            listOf(16, R.color.icons_purpura_1),
            listOf(17, R.color.icons_purpura_2),
            listOf(18, R.color.icons_purpura_3),
            listOf(19, R.color.icons_gris_1),
            listOf(20, R.color.icons_gris_2),
            listOf(21, R.color.icons_gris_3),
            listOf(22, R.color.grey),
            listOf(23, R.color.disabled_grey),
            listOf(24, R.color.color_importenegativo),
            listOf(25, R.color.color_importepositivo)
        )

        /**
         * Fourteen colours: shades _1 and _3 of each of the seven icons_* hues, which are ids 1,
         * 3, 4, 6 … 19, 21 in list_colores. Positions here are list indexes, not those ids.
         */
        val list_colores_categorias = listOf(
            R.color.icons_rojo_1,
            R.color.icons_rojo_3,
            R.color.icons_naranja_1,
            R.color.icons_naranja_3,
            R.color.icons_amarillo_1,
            R.color.icons_amarillo_3,
            R.color.icons_verde_1,
            R.color.icons_verde_3,
            R.color.icons_azul_1,
            R.color.icons_azul_3,
            R.color.icons_purpura_1,
            R.color.icons_purpura_3,
            R.color.icons_gris_1,
            R.color.icons_gris_3
            )

        /**
         * Holds the same fourteen resources in the same order as list_colores_categorias, as a
         * separate list.
         */
        val list_colores_cuentas = listOf(
            R.color.icons_rojo_1,
            R.color.icons_rojo_3,
            R.color.icons_naranja_1,
            R.color.icons_naranja_3,
            R.color.icons_amarillo_1,
            R.color.icons_amarillo_3,
            R.color.icons_verde_1,
            R.color.icons_verde_3,
            R.color.icons_azul_1,
            R.color.icons_azul_3,
            R.color.icons_purpura_1,
            R.color.icons_purpura_3,
            R.color.icons_gris_1,
            R.color.icons_gris_3
            )

        /**
         * Again the same fourteen colours in the same order. Changing one of the three lists does
         * not change the others.
         */
        val list_colores_presupuestos = listOf(
            R.color.icons_rojo_1,
            R.color.icons_rojo_3,
            R.color.icons_naranja_1,
            R.color.icons_naranja_3,
            R.color.icons_amarillo_1,
            R.color.icons_amarillo_3,
            R.color.icons_verde_1,
            R.color.icons_verde_3,
            R.color.icons_azul_1,
            R.color.icons_azul_3,
            R.color.icons_purpura_1,
            R.color.icons_purpura_3,
            R.color.icons_gris_1,
            R.color.icons_gris_3
        )

        /**
         * Shared flow that starts at false. Because this is a var, assigning a new
         * MutableStateFlow would leave existing collectors attached to the old instance; updating
         * .value keeps them connected.
         */
        var password_return = MutableStateFlow(false)

    }

    /**
     * Kicks off an asynchronous refresh of the global formatters and returns without waiting for
     * it to finish.
     */
    override fun onCreate() {
        super.onCreate()
        // The database handle is captured by the coroutine below; nothing else in onCreate uses
        // it.
        var dbRoom=FinanceRoomDatabase.getDatabase(applicationContext)

        // MainScope runs on the main dispatcher with a supervisor job. The launch returns at once,
        // and the scope is never cancelled here, so the work lives as long as the process.
        val scope=MainScope()
        scope.launch {
            // The settings query runs on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                // A null result leaves every default from the companion object in place. Otherwise
                // all four values are replaced together in the block below.
                val ajustes=dbRoom.RegistrosDao().getAjustes()
                if (ajustes!=null) {
                    // separadordecimal is expected to hold one of the formatonum strings,
                    // "123.456,25" or "123,456.25". Any other value keeps the locale's separators,
                    // as handled in the builders.
                    formatoporcentaje = getFormatoPorcentaje(ajustes.separadordecimal)
                    // The stored currency symbol and position are applied with the same separator
                    // choice, so money and percentage formatting agree.
                    formatomoneda = getFormatoMoneda(
                        ajustes.divisa,
                        ajustes.formatodivisa,
                        ajustes.separadordecimal
                    )
                    // The full date pattern is copied verbatim, but the reduced pattern only knows
                    // three values; any other stored format gets "yyyy-MM". Example: "MM-dd-yyyy"
                    // becomes "MM-yyyy", while a stored "dd/MM/yyyy" would give "yyyy-MM".
                    formatofecha = ajustes.formatofecha
                    // Month/year pattern matching the chosen date format
                    formatofecha_reduc = when (ajustes.formatofecha) {
                        "yyyy-MM-dd" -> "yyyy-MM"
                        "MM-dd-yyyy" -> "MM-yyyy"
                        "dd-MM-yyyy" -> "MM-yyyy"
                        else -> "yyyy-MM"
                    }
                }

            }
        }

    }
}
