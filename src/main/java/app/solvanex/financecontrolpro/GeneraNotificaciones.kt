/*
 * Records and clears in-app notifications after a movement is saved, then alerts the user if any
 * were created. The single top-level function reads the settings row once and runs up to five
 * independent checks in a fixed order: spending limit by category, savings goals, closed budgets,
 * negative accounts and automatic payments. Each check reads summary rows from the Room DAO. It
 * then inserts a notification when a threshold is crossed, or deletes the matching one when it no
 * longer applies. Insert results are collected so that one vibration and one Toast follow only
 * when at least one insert returned a positive id.
 */
package app.solvanex.financecontrolpro

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.Toast
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns at once and does all database work in a background coroutine, so callers get no result
 * or error back. Passing 0L for categoria, presupuesto or cuenta skips the check that needs it.
 * GastIngr chooses between the spending checks ("Gasto") and the savings check ("Ingreso").
 * automatico must be "A" for the automatic-payment notice.
 */
fun GeneraNotificaciones(
    contexto: Context,
    fecha: String,
    categoria: Long,
    cuenta: Long,
    cuenta2: Long,
    presupuesto: Long,
    GastIngr: String,
    automatico: String
) {

    // Inicialización de Room
    val database = FinanceRoomDatabase.getDatabase(contexto.applicationContext)

    //Vibración
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // From API 31 the vibrator comes from VibratorManager; older devices use the deprecated
        // VIBRATOR_SERVICE branch below.
        val vibratorManager =
            contexto.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        // The default vibrator is resolved here on the calling thread and is only used later
        // inside the coroutine.
        vibratorManager.defaultVibrator
    } else {
        // Suppression is needed because this branch still calls the pre-31 API on purpose for
        // older devices.
        @Suppress("DEPRECATION")
        contexto.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    //Obtiene fecha y hora actual y la formatea para compara con las fechas de los registros
    val fechaAct = LocalDateTime.now()
    // The same pattern parses the incoming fecha and formats comparison keys. fecha must therefore
    // be exactly yyyy-MM-dd, or LocalDate.parse throws inside the coroutine and the remaining
    // checks are skipped.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    //API asincrona --- Dispatchers.IO --- para operaciones de base de datos

    CoroutineScope(Dispatchers.IO).launch {

        // m, a1, a3, p, c and e keep the ids returned by the inserts of each check. They start at
        // 0L, so a check that inserts nothing never triggers the vibration at the end.
        var m = 0L
        var a1 = 0L
        var a3 = 0L
        var p = 0L
        var c = 0L
        var e = 0L

        // The settings row must exist; a null from getAjustes throws inside the coroutine and none
        // of the checks below run.
        //Obtiene los parámetros
        val parametros = database.RegistrosDao().getAjustes()!!

        //********** Gastos largo plazo ********************************
        if ((categoria != 0L) && (GastIngr == "Gasto")) {
            // Only the first returned row is read, even if the query yields several.
            val LimColl = database.RegistrosDao().GetLimiteMOVI(fecha, categoria)

            // An empty result means the movement's category has no limit row, and neither Sup100
            // nor Sup80 is touched.
            if (LimColl.isNotEmpty()) {
                // porcentaje is compared against 1.00 as the limit and 0.80 as the warning level.
                // For example, 1.2 with gastoSobrepasado "S" inserts Sup100 and leaves any Sup80
                // in place.
                if ((parametros.gastoSobrepasado == "S") && (LimColl[0].porcentaje > 1.00)) {
                    m = database.RegistrosDao().insert_notificacion(
                        Notificacion(
                            LimColl[0].elem,
                            "Gasto",
                            "Sup100",
                            LimColl[0].periodo,
                            LimColl[0].detalle,
                            LocalDateTime.now()
                                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                            "N",
                            "CA"
                        )
                    )

                } else if ((parametros.gastoCercano == "S") && (LimColl[0].porcentaje > 0.80)) {
                    // This branch is also reached when porcentaje is above 1.00 but
                    // gastoSobrepasado is not "S". For example, 1.2 with gastoSobrepasado "N" and
                    // gastoCercano "S" still records Sup80.
                    m = database.RegistrosDao().insert_notificacion(
                        Notificacion(
                            LimColl[0].elem,
                            "Gasto",
                            "Sup80",
                            LimColl[0].periodo,
                            LimColl[0].detalle,
                            LocalDateTime.now()
                                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                            "N",
                            "CA"
                        )
                    )
                    // Spending has dropped back into the 0.80 to 1.00 band, so a stale over-limit
                    // notice for the same element and period is removed.
                    database.RegistrosDao().DeleteNotifporActu(
                        LimColl[0].elem,
                        "Gasto",
                        "Sup100",
                        LimColl[0].periodo,
                        "CA"
                    )

                } else {
                    // Below 0.80, or with both settings off, both the Sup100 and the Sup80 notices
                    // for this element and period are cleared.
                    database.RegistrosDao().DeleteNotifporActu(
                        LimColl[0].elem,
                        "Gasto",
                        "Sup100",
                        LimColl[0].periodo,
                        "CA"
                    )
                    database.RegistrosDao().DeleteNotifporActu(
                        LimColl[0].elem,
                        "Gasto",
                        "Sup80",
                        LimColl[0].periodo,
                        "CA"
                    )
                }
            }
        }

        //******** Ahorros largo plazo *************************************
        if (GastIngr == "Ingreso") {

            // Every row returned for the movement's date is checked, not only the first one.
            val AhoColl = database.RegistrosDao().GetAhorroMOVI(fecha)

            if (AhoColl.isNotEmpty()) {

                // Each row is handled by its detalle. A row that is neither "MENSUAL" nor "ANUAL"
                // passes through without any insert or delete.
                for (AhoRow in AhoColl) {

                    //Genera registro cuando el objetivo es mensual
                    if (AhoRow.detalle == "MENSUAL") {
                        // Below 1.00 the goal counts as not reached. Nothing happens before the
                        // cut-off day, so an early miss is not reported.
                        if ((parametros.ahorroKO == "S") && (AhoRow.porcentaje < 1.00)) {
                            // yyyy-MM-dd strings sort the same as the dates, so a string
                            // comparison works. A movement dated on any day of a month is compared
                            // with the 25th of that same month, and the check fires only once
                            // today is on or after that day.
                            if (fechaAct.format(formatter) >= LocalDate.parse(fecha, formatter)
                                    .withDayOfMonth(25).format(formatter)
                            ) {

                                a1 = database.RegistrosDao().insert_notificacion(
                                    Notificacion(
                                        AhoRow.elem,
                                        "Ahorro",
                                        "NoSup",
                                        AhoRow.periodo,
                                        AhoRow.detalle,
                                        LocalDateTime.now()
                                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                                        "N",
                                        "OT"
                                    )
                                )
                                // The reached and not-reached notices exclude each other for the
                                // same element and period, so the opposite one is deleted.
                                database.RegistrosDao().DeleteNotifporActu(
                                    AhoRow.elem,
                                    "Ahorro",
                                    "Sup",
                                    AhoRow.periodo,
                                    "OT"
                                )
                                // Moves to the next row and skips the reached check, which could
                                // not pass anyway with porcentaje below 1.00.
                                continue
                            }
                        }
                        // Reached goals are also reported only from the 25th on. Before that day
                        // this row causes no insert and no delete.
                        if ((parametros.ahorroOK == "S") && (AhoRow.porcentaje >= 1.00)) {
                            if (fechaAct.format(formatter) >= LocalDate.parse(fecha, formatter)
                                    .withDayOfMonth(25).format(formatter)
                            ) {
                                a1 = database.RegistrosDao().insert_notificacion(
                                    Notificacion(
                                        AhoRow.elem,
                                        "Ahorro",
                                        "Sup",
                                        AhoRow.periodo,
                                        AhoRow.detalle,
                                        LocalDateTime.now()
                                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                                        "N",
                                        "OT"
                                    )
                                )
                                // Removes an earlier not-reached notice once the goal is met.
                                database.RegistrosDao().DeleteNotifporActu(
                                    AhoRow.elem,
                                    "Ahorro",
                                    "NoSup",
                                    AhoRow.periodo,
                                    "OT"
                                )
                            }
                        }
                    }

                    //Genera registro cuando el objetivo es anual
                    if (AhoRow.detalle == "ANUAL") {
                        // Annual goals follow the same rule as monthly ones, with a later cut-off.
                        if ((parametros.ahorroKO == "S") && (AhoRow.porcentaje < 1.00)) {
                            // Setting the day before the month gives the 25th of December of the
                            // movement's year. Since every month has a 25th, the order of the two
                            // calls cannot fail.
                            if (fechaAct.format(formatter) >= LocalDate.parse(fecha, formatter)
                                    .withDayOfMonth(25).withMonth(12).format(formatter)
                            ) {
                                // a3 is kept apart from a1 only to feed the final vibration test.
                                // Either one being positive is enough to alert.
                                a3 = database.RegistrosDao().insert_notificacion(
                                    Notificacion(
                                        AhoRow.elem,
                                        "Ahorro",
                                        "NoSup",
                                        AhoRow.periodo,
                                        AhoRow.detalle,
                                        LocalDateTime.now()
                                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                                        "N",
                                        "OT"
                                    )
                                )
                                database.RegistrosDao().DeleteNotifporActu(
                                    AhoRow.elem,
                                    "Ahorro",
                                    "Sup",
                                    AhoRow.periodo,
                                    "OT"
                                )
                                // Same early exit as the monthly branch. This skips the reached
                                // check for this row.
                                continue
                            }
                        }
                        if ((parametros.ahorroOK == "S") && (AhoRow.porcentaje >= 1.00)) {
                            if (fechaAct.format(formatter) >= LocalDate.parse(fecha, formatter)
                                    .withDayOfMonth(25).withMonth(12).format(formatter)
                            ) {
                                a3 = database.RegistrosDao().insert_notificacion(
                                    Notificacion(
                                        AhoRow.elem,
                                        "Ahorro",
                                        "Sup",
                                        AhoRow.periodo,
                                        AhoRow.detalle,
                                        LocalDateTime.now()
                                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                                        "N",
                                        "OT" //Origen Ahorro
                                    )
                                )
                                database.RegistrosDao().DeleteNotifporActu(
                                    AhoRow.elem,
                                    "Ahorro",
                                    "NoSup",
                                    AhoRow.periodo,
                                    "OT" //Origen Ahorro
                                )
                            }
                        }
                    }
                } //Cierre del For
            }
        } //Cierre condición ahorros

        //******** Presupuestos cerrados ********************************

        if ((parametros.presupuestoSobrepasado == "S") && (presupuesto != 0L) && (GastIngr == "Gasto")) {
            // The budget check is gated by its setting before the query runs, unlike the
            // spending-limit check above.
            val PreColl = database.RegistrosDao().GetPresupuestoMOVI(presupuesto)
            if (PreColl.isNotEmpty()) {
                // Only the first row is examined. Exactly 1.00 counts as not exceeded and clears
                // the notice.
                if (PreColl[0].porcentaje > 1.00) {
                    p = database.RegistrosDao()
                        .insert_notificacion(
                            Notificacion(
                                PreColl[0].elem,
                                "Presupuesto",
                                "Sup100",
                                PreColl[0].periodo,
                                PreColl[0].detalle,
                                LocalDateTime.now()
                                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                                "N",
                                "PR"
                            )
                        )
                } else {
                    // When the budget is back at or under 1.00, an earlier exceeded notice for
                    // that element and period is removed.
                    database.RegistrosDao()
                        .DeleteNotifporActu(
                            PreColl[0].elem,
                            "Presupuesto",
                            "Sup100",
                            PreColl[0].periodo,
                            "PR"
                        )
                }
            }
        }

        //******** Cuentas negativas ***********************************

        val fechaHoy = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        // Unlike the other checks, this one ignores GastIngr, so both expenses and income can
        // raise or clear it.
        if (parametros.cuentaNegativo == "S") {
            // Only cuenta is tested. cuenta2 is passed to the query as it stands, even when it is
            // 0L.
            if (cuenta != 0L) {
                // Uses today's date rather than the movement's fecha, so balances are judged as of
                // now.
                val CueColl = database.RegistrosDao()
                    .GetCuentaMOVI(cuenta, cuenta2, fechaHoy)
                if (CueColl.isNotEmpty()) {
                    for (Crow in CueColl) {
                        // Each returned account is judged on its own. A zero balance counts as
                        // non-negative and clears any Negat notice.
                        if (Crow.importe < 0.0) {
                            // When several accounts are negative, c keeps only the last id, which
                            // is enough for the final alert test.
                            c = database.RegistrosDao().insert_notificacion(
                                Notificacion(
                                    Crow.elem,
                                    "Cuenta",
                                    "Negat",
                                    Crow.periodo,
                                    Crow.detalle,
                                    LocalDateTime.now()
                                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                                    "N",
                                    "CU"
                                )
                            )
                        } else {
                            // Recovers from an earlier negative state by deleting that account's
                            // Negat notice for the same period.
                            database.RegistrosDao().DeleteNotifporActu(
                                Crow.elem,
                                "Cuenta",
                                "Negat",
                                Crow.periodo,
                                "CU"
                            )
                        }
                    }
                }
            }
        }

        //******** Pagos domiciliados ***********************************

        if ((parametros.automaticos == "S") && (automatico == "A")) {
            // The category id is stored as the element, after being narrowed from Long to Int. The
            // movement date serves as the period and detalle is left empty. This runs
            // independently of the category checks, so it fires even when categoria is 0L.
            e = database.RegistrosDao().insert_notificacion(
                Notificacion(
                    categoria.toInt(),
                    "Automatico",
                    "Auto",
                    fecha,
                    "",
                    LocalDateTime.now()
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "N",
                    "CA"
                )
            )
        }

        //************ Vibra teléfono *******
        if (m > 0L || a1 > 0L || a3 > 0L || p > 0L || c > 0L || e > 0L) {

            //************ Vibra teléfono *******
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))

            //Hilo principal para el Toast
            val mainScope = CoroutineScope(Dispatchers.Main)
            // Toast must be shown on the main thread, while this code runs on Dispatchers.IO, so a
            // separate main-dispatcher coroutine is started just for it.
            mainScope.launch {
                //Muestra Toast
                Toast.makeText(
                    contexto,
                    contexto.getString(R.string.activity_genera_notificaciones_toast),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
