/*
 * Runs the dao's queries against a database seeded through Fixture. The cases cover the settlement
 * balance, monthly and fortnight limits, budget consumption, notification duplicates, joined
 * movement and recurring lists, moving and deleting movements when a category or account goes
 * away, and the home summary. Each test starts from Fixture.setupDone, which returns the dao, and
 * the Fixture helpers return new row ids used in the expectations. Flows are read with now, which
 * blocks for the first emission.
 */
package app.solvanex.financecontrolpro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SQL of RegistrosDao_Impl that the jobs rest on. Expected values are worked out by hand from
 * the SQL text.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrosDaoTest {
    /**
     * Reads a flow's current value by blocking on its first emission.
     */
    private fun <T> Flow<T>.now(): T = runBlocking { first() }

    /**
     * Maps each movement id to its category, account and transfer account, in that order, so moves
     * can be checked field by field.
     */
    private fun movs(dao: RegistrosDao) = dao.getMovimientos().now().associate { it.id to listOf(it.categoria, it.cuenta, it.cuentaneteo) }

    @Test
    fun liquidacionIsBalanceBeforeDateLessInitialAmount() {
        val dao = Fixture.setupDone()
        val gasto = Fixture.categoria("Comida")
        val traspaso = Fixture.categoria("Traspaso", "Traspaso")
        val banco = Fixture.cuenta("Banco")
        val tarjeta = Fixture.cuenta("Tarjeta", 100.0, "Tarjeta")
        Fixture.movimiento("2024-03-01", gasto, 300.0, tarjeta)                     // +300
        Fixture.movimiento("2024-03-05", traspaso, 50.0, banco, cuentaneteo = tarjeta) // -50
        Fixture.movimiento("2024-03-10", gasto, 1000.0, tarjeta)                    // on the date: out
        Fixture.movimiento("2024-03-02", gasto, 70.0, tarjeta, pendiente = "S")     // pending: out
        Fixture.movimiento("2024-03-03", gasto, 999.0, banco)                       // other account

        // Worked: 300 − 50 − 100 initial = 150. The movement on the date itself, the pending one
        // and the other account's are all left out.
        assertEquals(150.0, dao.GetLiquidacion("2024-03-10", tarjeta), 0.001)
        // An account with no movements yields 0.0.
        assertEquals(0.0, dao.GetLiquidacion("2024-03-10", Fixture.cuenta("Vacía")), 0.001)
    }

    @Test
    fun limitsSumMovementsOfTheMonthOnly() {
        val dao = Fixture.setupDone()
        val comida = Fixture.categoria("Comida", tpLim = "Mensual", impLim = 200.0)
        val ocio = Fixture.categoria("Ocio", tpLim = "Mensual", impLim = 100.0)
        val libre = Fixture.categoria("Libre")
        val banco = Fixture.cuenta("Banco")
        Fixture.movimiento("2024-03-05", comida, 50.0, banco)
        Fixture.movimiento("2024-03-31", comida, 30.0, banco)
        Fixture.movimiento("2024-02-29", comida, 100.0, banco)
        Fixture.movimiento("2024-04-01", comida, 70.0, banco)
        Fixture.movimiento("2024-02-10", ocio, 40.0, banco)
        Fixture.movimiento("2024-03-10", libre, 40.0, banco)

        // For 2024-03-15 only March counts for Comida: 50 + 30 = 80 of 200 gives 0.4. The February
        // 29 and April 1 movements are excluded.
        val limites = dao.GetLimites("2024-03-15", "Mensual").now()
        // Libre has no limit and is absent; Ocio is listed although it has nothing in March.
        assertEquals(listOf(comida, ocio), limites.map { it.id })
        assertEquals(listOf("2024-03-31", 80.0, 0.4f), limites[0].let { listOf(it.fecha, it.consumo, it.consumo_porc) })
        // A limit with no movements in the period has fecha "0" and zero consumption and
        // percentage.
        assertEquals(listOf("0", 0.0, 0f), limites[1].let { listOf(it.fecha, it.consumo, it.consumo_porc) })
        // Only limits of the requested type are returned, and none here is "Semanal".
        assertTrue(dao.GetLimites("2024-03-15", "Semanal").now().isEmpty())
    }

    @Test
    fun fortnightLimitSplitsJanuaryAtTheFifteenth() {
        val dao = Fixture.setupDone()
        val comida = Fixture.categoria("Comida", tpLim = "Quincenal", impLim = 100.0)
        val banco = Fixture.cuenta("Banco")
        Fixture.movimiento("2024-01-15", comida, 10.0, banco)
        Fixture.movimiento("2024-01-20", comida, 20.0, banco)
        // The 15th falls in the first half of January, so it sums 10, while the second half,
        // queried by the 31st, sums only the 20.
        assertEquals(listOf(10.0, 20.0), listOf("2024-01-15", "2024-01-31").map { dao.GetLimites(it, "Quincenal").now().single().consumo })
        // The limit detail for the period containing 2024-01-31 lists just the movement of the
        // 20th.
        assertEquals(listOf(20.0), dao.getMovimientosDetail("Limite", comida, "2024-01-31").map { it.imp_movimiento })
    }

    @Test
    fun budgetsShowSpentAmountActiveOrArchived() {
        val dao = Fixture.setupDone()
        val gasto = Fixture.categoria("Comida")
        val banco = Fixture.cuenta("Banco")
        val viaje = Fixture.presupuesto("Viaje", 600.0)
        val casa = Fixture.presupuesto("Casa", 200.0)
        val viejo = Fixture.presupuesto("Viejo", 100.0, "S")
        Fixture.movimiento("2024-03-01", gasto, 100.0, banco, viaje)
        Fixture.movimiento("2023-01-01", gasto, 50.0, banco, viaje)
        Fixture.movimiento("2024-03-01", gasto, 30.0, banco, viejo)
        Fixture.movimiento("2024-03-01", gasto, 9.0, banco)

        // Active budgets sum every movement tied to them whatever its date: 100 + 50 = 150 of 600
        // gives 0.25, while Casa shows 0.
        val activos = dao.getPresupuestosImpor("N").now().associate { it.id to (it.imp_consumido to it.consumo_porc) }
        assertEquals(mapOf(viaje to (150.0 to 0.25f), casa to (0.0 to 0f)), activos)
        val archivados = dao.getPresupuestosImpor("S").now().associate { it.id to (it.imp_consumido to it.consumo_porc) }
        // The archived budget is reported only under "S": 30 of 100 gives 0.3. The movement with
        // no budget is counted nowhere.
        assertEquals(mapOf(viejo to (30.0 to 0.3f)), archivados)
    }

    @Test
    fun notificationKeyDeduplicates() {
        val dao = Fixture.setupDone()
        fun notif(periodo: String, detalle: String) = Notificacion(5, "Gasto", "Sup100", periodo, detalle, "2024-03-10 10:00:00", "N", "CA")

        assertTrue(dao.insert_notificacion(notif("2024-03-31", "primera")) > 0)
        // A second notification that differs only in detalle returns -1, and the first one's text
        // is the one kept.
        assertEquals(-1L, dao.insert_notificacion(notif("2024-03-31", "segunda")))
        assertEquals(listOf("primera"), dao.getNotificaciones().now().map { it.detalle })
        // A different periodo makes a new key, so the insert succeeds and two rows exist.
        assertTrue(dao.insert_notificacion(notif("2024-04-30", "abril")) > 0)
        assertEquals(2, dao.getNotificaciones().now().size)
    }

    @Test
    fun enrichedMovementsFillNamesWithoutBudgetOrForTransfer() {
        val dao = Fixture.setupDone()
        val gasto = Fixture.categoria("Comida")
        val traspaso = Fixture.categoria("Traspaso", "Traspaso")
        val banco = Fixture.cuenta("Banco")
        val caja = Fixture.cuenta("Caja")
        val m1 = Fixture.movimiento("2024-03-05", gasto, 20.0, banco, detalle = "pan")
        val m2 = Fixture.movimiento("2024-03-10", traspaso, 100.0, banco, cuentaneteo = caja, detalle = "a caja")
        Fixture.movimiento("2024-02-10", gasto, 5.0, banco)

        // Rows come newest first, and the February movement is outside "2024-03". The transfer
        // fills in its target account's name, and fields with no budget hold 0 and "".
        assertEquals(listOf(
            Movimientos_enriq(m2, "2024-03-10", traspaso, "Traspaso", "a caja", 100.0, banco, "Banco", caja, "Caja", 0, "", 0, 1, 1, "", "Traspaso", "N"),
            Movimientos_enriq(m1, "2024-03-05", gasto, "Comida", "pan", 20.0, banco, "Banco", 0, "", 0, "", 0, 1, 1, "", "Gasto", "N")
        ), dao.getMovimientosEnri("2024-03", "All", 0, 0, 0).now())
        // Passing caja as the fourth argument keeps only m2, where caja is the transfer target.
        assertEquals(listOf(m2), dao.getMovimientosEnri("2024-03", "All", 0, caja, 0).now().map { it.id })
    }

    @Test
    fun enrichedRecurringMovementsFillNames() {
        val dao = Fixture.setupDone()
        val alquiler = Fixture.categoria("Alquiler", fijvar = "Fijo")
        val traspaso = Fixture.categoria("Traspaso", "Traspaso")
        val banco = Fixture.cuenta("Banco")
        val tarjeta = Fixture.cuenta("Tarjeta", tipo = "Tarjeta")
        val p1 = dao.insert_periodico(Periodico(0, alquiler, "Piso", 500.0, banco, 0, 0, "2024-01-31", "Mes", 1, "0001-01-01", "N"))
        val p2 = dao.insert_periodico(Periodico(0, traspaso, "Pago", 0.0, banco, 0, tarjeta, "2024-01-05", "Mes", 1, "2024-02-05", "S"))

        // Recurring rows get category and account names joined in; an entry with no second account
        // has 0 and "" there.
        assertEquals(listOf(
            Periodicos_enriq(p1, alquiler, "Alquiler", "Piso", 500.0, banco, "Banco", 0, "", 0, "", 1, 1, "2024-01-31", "Mes", 1, "0001-01-01", "N"),
            Periodicos_enriq(p2, traspaso, "Traspaso", "Pago", 0.0, banco, "Banco", tarjeta, "Tarjeta", 0, "", 1, 1, "2024-01-05", "Mes", 1, "2024-02-05", "S")
        ), dao.getPeriodicosEnri().now())
    }

    @Test
    fun deletingCategoryMovesOrDeletesItsMovements() {
        val dao = Fixture.setupDone()
        val a = Fixture.categoria("A")
        val b = Fixture.categoria("B")
        val c = Fixture.categoria("C")
        val banco = Fixture.cuenta("Banco")
        val m1 = Fixture.movimiento("2024-03-01", a, 1.0, banco)
        val m2 = Fixture.movimiento("2024-03-02", a, 2.0, banco)
        val m3 = Fixture.movimiento("2024-03-03", b, 3.0, banco)

        dao.updateMovimientosCategorias(a, c)
        // updateMovimientosCategorias moves only category a's movements to c and leaves b's as
        // they are.
        assertEquals(mapOf(m1 to c, m2 to c, m3 to b), movs(dao).mapValues { it.value[0] })
        dao.LimpiamovimientosporCat(b)
        // LimpiamovimientosporCat deletes b's movement and keeps the rest.
        assertEquals(setOf(m1, m2), movs(dao).keys)
    }

    @Test
    fun deletingAccountMovesOrDeletesItsMovements() {
        val dao = Fixture.setupDone()
        val g = Fixture.categoria("Comida")
        val t = Fixture.categoria("Traspaso", "Traspaso")
        val x = Fixture.cuenta("X")
        val y = Fixture.cuenta("Y")
        val z = Fixture.cuenta("Z")
        val m1 = Fixture.movimiento("2024-03-01", g, 1.0, x)
        Fixture.movimiento("2024-03-02", t, 2.0, y, cuentaneteo = x)   // becomes Y -> Y: removed
        val m3 = Fixture.movimiento("2024-03-03", t, 3.0, x, cuentaneteo = z)
        val m4 = Fixture.movimiento("2024-03-04", g, 4.0, z)

        // DeleteCuenta, moving the movements of X to Y
        dao.updateMovimientosCuentas(x, y)
        // Transfer targets are moved as well as source accounts, so Y→X becomes Y→Y and m3 becomes
        // Y→Z.
        dao.updateMovimientosCuentasNeteo(x, y)
        // Removes the transfer that now points from Y to Y, leaving m1, m3 and m4.
        dao.LimpiaMovimientosTransf()
        assertEquals(mapOf(m1 to listOf(g, y, 0L), m3 to listOf(t, y, z), m4 to listOf(g, z, 0L)), movs(dao))
        // DeleteCuenta, deleting the movements of Z (as account or as transfer target)
        dao.LimpiamovimientosporCuen(z)
        // Deleting Z's movements removes m3, where Z is the target, and m4, where Z is the
        // account.
        assertEquals(setOf(m1), movs(dao).keys)
    }

    @Test
    fun homeSummaryTotalsByLevel() {
        val dao = Fixture.setupDone()
        val sueldo = Fixture.categoria("Sueldo", "Ingreso", fijvar = "Fijo")
        val comida = Fixture.categoria("Comida")
        val traspaso = Fixture.categoria("Traspaso", "Traspaso")
        val banco = Fixture.cuenta("Banco", 1000.0)
        val tarjeta = Fixture.cuenta("Tarjeta", tipo = "Tarjeta")
        Fixture.movimiento("2024-03-01", sueldo, 2000.0, banco)
        Fixture.movimiento("2024-03-10", comida, 300.0, tarjeta)
        Fixture.movimiento("2024-02-15", comida, 100.0, banco)
        Fixture.movimiento("2024-03-20", traspaso, 300.0, banco, cuentaneteo = tarjeta)
        Fixture.movimiento("2024-04-02", comida, 50.0, banco)
        Fixture.movimiento("2024-03-25", comida, 40.0, banco, pendiente = "S")

        val mes = dao.ListadoImportes("2024-03-01", "M", "2024-03-31").now()
        // Worked for March: income 2000 less expenses 300 on the card and 40 pending gives the
        // result 1660. Banco is 1000 + 2000 − 300 transferred − 100 in February = 2600, since
        // April's 50 and the pending 40 are left out. The card's 300 expense is cancelled by the
        // 300 transferred to it, leaving 0.0. The balance is 2600 + 0 − 40 = 2560. Levels 10 to 13
        // nest result, type, fixed or variable, and category; levels 20 to 22 cover balances.
        assertEquals(listOf(
            "10 Resultado   1660.0",
            "11 Ingreso   2000.0", "12 Ingreso Fijo  2000.0", "13 Ingreso Fijo Sueldo 2000.0",
            "11 Gasto   340.0", "12 Gasto Variable  340.0", "13 Gasto Variable Comida 340.0",
            "20 ADZ ZZ Saldo 2560.0",
            "21 ACB ZZ Cuenta 2600.0", "22 ACA ZZ Banco 2600.0",
            "21 ABB ZZ Tarjeta 0.0", "22 ABA ZZ Tarjeta 0.0",
            "21 AAB ZZ Pendiente -40.0"
        ), mes.map { "${it.nivel} ${it.categoria_tipo} ${it.categoria_fijvar} ${it.concepto} ${it.importe}" })
        val anio = dao.ListadoImportes("2024-03-01", "A", "2024-03-31").now()
        // In year mode every 2024 movement counts, including April's: 2000 − 300 − 40 − 100 − 50 =
        // 1510.
        assertEquals(1510.0, anio.first { it.nivel == 10L }.importe, 0.001)
    }
}
