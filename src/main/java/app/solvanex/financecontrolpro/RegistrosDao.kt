/*
 * Declares the Room data-access interface for the finance database. It covers inserts, updates and
 * deletes for settings, categories, accounts, movements, budgets, notifications and recurring
 * entries, plus raw SQL for filtered listings, id reassignment, housekeeping deletes and chart
 * totals. Room generates the implementation. Methods returning Flow re-emit whenever the tables
 * they read change; the plain-return methods run once on the calling thread, so callers keep them
 * off the main thread. Dates are compared through SQLite date(), so stored dates must be ISO text
 * such as 2024-03-15 or the comparisons yield NULL and drop the row.
 */
package app.solvanex.financecontrolpro

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface RegistrosDao {
    /**
     * REPLACE deletes any row with the same primary key before inserting, so saving settings under
     * an existing id overwrites them. The returned Long is the row id written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert_ajuste(ItemsAjuste: Ajuste) : Long

    @Update()
    fun update_ajustes(ItemsAjustes: Ajuste)

    @Delete()
    fun delete_ajustes(ItemsAjustes: Ajuste)

    /**
     * The return type is a single nullable row. With an empty table the flow emits null; with
     * several rows Room maps only the first.
     */
    @Query("SELECT * FROM ajustes")
    fun getFlowAjustes() : Flow<Ajuste?>

    /**
     * Same single-row read as getFlowAjustes, but run once on the calling thread.
     */
    @Query("SELECT * FROM ajustes")
    fun getAjustes() : Ajuste?

    @Query("DELETE FROM 'ajustes'")
    fun delete_table_ajustes()


    /**
     * IGNORE turns a key conflict into a no-op that returns -1 instead of throwing, so callers
     * must treat -1 as "not inserted". The same holds for every IGNORE insert below.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert_categoria(ItemsCat: Categoria) : Long

    @Update()
    fun update_cat(ItemsCat: Categoria)

    @Delete()
    fun delete_cat(ItemsCat: Categoria)

    /**
     * Emits the whole category list sorted by name, again after each change to the categoria
     * table.
     */
    @Query("SELECT * FROM categoria ORDER BY categoria_nomb")
    fun getCategorias() : Flow<List<Categoria>>

    @Query("SELECT * FROM categoria WHERE _id = :id")
    fun getCategoria(id: Long) : Categoria

    @Query("DELETE FROM categoria")
    fun delete_table_cat()


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert_cuenta(ItemsCuen: Cuenta) : Long

    @Update()
    fun update_cuen(ItemsCuen: Cuenta)

    @Delete()
    fun delete_cuenta(ItemsCuen: Cuenta)

    @Query("SELECT * FROM cuentas ORDER BY cuenta_tipo")
    fun getCuentas() : Flow<List<Cuenta>>

    @Query("DELETE FROM cuentas")
    fun delete_table_cuenta()


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert_movimiento(ItemsMovi: Movimiento) : Long

    @Update()
    fun update_mov(ItemsMovi: Movimiento)

    @Delete()
    fun delete_mov(ItemsMovi: Movimiento)

    @Query("DELETE FROM movimiento")
    fun delete_table_mov()

    /**
     * Moves every movement from one category id to another; for example (5, 9) retargets all rows
     * with categoria 5 to 9. The periodicos table has its own matching update, so both are needed
     * to move a category everywhere.
     */
    @Query("UPDATE movimiento SET categoria = :categoria_nueva WHERE categoria = :categoria_vieja")
    fun updateMovimientosCategorias(categoria_vieja: Long, categoria_nueva: Long)

    /**
     * An account can appear in two columns, cuenta and cuenta_neteo. Reassigning it needs this
     * update and updateMovimientosCuentasNeteo, plus the periodicos pair, or transfers keep the
     * old id.
     */
    @Query("UPDATE movimiento SET cuenta = :cuenta_nueva WHERE cuenta = :cuenta_vieja")
    fun updateMovimientosCuentas(cuenta_vieja: Long, cuenta_nueva: Long)

    @Query("UPDATE movimiento SET cuenta_neteo = :cuenta_nueva WHERE cuenta_neteo = :cuenta_vieja")
    fun updateMovimientosCuentasNeteo(cuenta_vieja: Long, cuenta_nueva: Long)


    /**
     * Newest first. The order is by the raw text of movi_fecha, which matches date order only for
     * ISO strings.
     */
    @Query("SELECT * FROM movimiento ORDER BY movi_fecha DESC")
    fun getMovimientos(): Flow<List<Movimiento>>

    /**
     * Each filter turns off with its neutral value: tipo '0' and id 0 match everything. For
     * example, ('2024-03-31', '0', 0, 4, 0) returns every movement up to that date where account 4
     * is either the source or the transfer counterpart, newest first. Only the listed columns are
     * filled into Movimientos_enriq.
     */
    @Query("SELECT presu_nomb, presupuesto_icono, presupuesto_color, movi_fecha, categoria_nomb, categoria_icon, categoria_color, categoria_tipo, cuenta_nomb, cuenta_icon, cuenta_color, cuenta_neteo, " +
            "movi_detail, movi_importe, movi_pendiente  FROM Datos_Movimientos  WHERE (date(movi_fecha) <= date(:fecha) AND (:tipo = '0' OR categoria_tipo = :tipo) AND (:categoria = 0 OR categoria = :categoria) AND (:cuenta = 0 OR cuenta = :cuenta OR cuenta_neteo = :cuenta) AND (:presupuesto = 0 OR presupuesto = :presupuesto)) ORDER BY movi_fecha DESC")
    fun getMovimientosEnri(
        fecha: String,
        tipo: String,
        categoria: Long,
        cuenta: Long,
        presupuesto: Long
    ): Flow<List<Movimientos_enriq>>

    /**
     * Runs once for a single category and type, up to the given date, reading every column of
     * Datos_Movimientos.
     */
    @Query("SELECT * FROM Datos_Movimientos WHERE date(movi_fecha) <= date(:fecha_input) AND categoria_tipo = :input_tipo AND categoria = :input_ID ORDER BY movi_fecha DESC")
    fun getMovimientosDetail(input_tipo: String, input_ID: Long, fecha_input: String): List<Movimientos_enriq>

    /**
     * Collects the amounts to fold into account balances before cleanup. The first half takes
     * automatic, unexported movements up to the date. The second takes non-repeating (tipo_repe
     * '0'), unexported recurring entries whose next date has passed. Both halves alias to importe
     * and id_cuenta so the rows map onto limpiacuenta_data. The account is taken from
     * cuenta_neteo. UNION ALL keeps duplicate rows, so equal amounts are each counted.
     */
    @Query("SELECT movi_fecha, movi_importe as importe, cuenta_neteo as id_cuenta FROM movimiento WHERE date(movi_fecha) <= date(:fecha_input) AND movi_automatica = 'On' AND exportado = 'No' " +
            "UNION ALL " +
            "SELECT peri_prox_fecha, peri_importe as importe, cuenta_neteo as id_cuenta FROM periodicos WHERE date(peri_prox_fecha) <= date(:fecha_input) AND tipo_repe = '0' AND exportado = 'No'")
    fun LimpiaCuentasImportes(fecha_input: String): List<limpiacuenta_data>

    /**
     * Adds to the stored balance rather than replacing it. A balance of 100 with importe -30
     * becomes 70, and a second call with the same row would apply the amount again.
     */
    @Query("UPDATE cuentas SET cuenta_importe = cuenta_importe + :importe WHERE _id = :id_cuenta")
    fun ActuCuentaLimpieza(id_cuenta: Int, importe: Double)

    /**
     * Removes only movements already marked exportado 'Si' on or before the date.
     */
    @Query("DELETE FROM movimiento WHERE date(movi_fecha) <= date(:fecha_input) AND exportado = 'Si'")
    fun LimpiaMovi(fecha_input: String)

    /**
     * A notification is removed only when it is both read and dismissed and is dated on or before
     * the cutoff.
     */
    @Query("DELETE FROM notificaciones WHERE date(notif_fecha) <= date(:fecha_input) AND notif_leido = 'Yes' AND notif_dismissed = 'Yes'")
    fun LimpiaNotif(fecha_input: String)

    /**
     * These movement deletes remove only unexported ('No') rows.
     */
    @Query("DELETE FROM movimiento WHERE categoria = :categoria AND exportado = 'No'")
    fun LimpiamovimientosporCat(categoria: Long)

    @Query("DELETE FROM movimiento WHERE (cuenta = :cuenta OR cuenta_neteo = :cuenta) AND exportado = 'No'")
    fun LimpiamovimientosporCuen(cuenta: Long)

    /**
     * Any movement with a nonzero counterpart account counts as a transfer here.
     */
    @Query("DELETE FROM movimiento WHERE cuenta_neteo <> 0 AND exportado = 'No'")
    fun LimpiaMovimientosTransf()

    /**
     * The archived flag is compared as text, so the caller must pass exactly the stored marker.
     */
    @Query("SELECT * FROM Presupuestos WHERE presupu_arch = :archivado ORDER BY presu_nomb")
    fun getPresupuestosImpor(archivado: String) : Flow<List<PresupuestoImpor>>

    /**
     * UNION ALL with SELECT * on both sides needs both sources to return the same number of
     * columns. Values are paired by position, and the names come from the first SELECT. The
     * Datos_Periodicos_Cuentas half applies only the date filter.
     */
    @Query("SELECT * FROM Datos_Movimientos WHERE date(movi_fecha) <= date(:today) AND (cuenta = :cuenta1 OR cuenta = :cuenta2) " +
            "UNION ALL " +
            "SELECT * FROM Datos_Periodicos_Cuentas WHERE date(peri_prox_fecha) <= date(:today)")
    fun GetCuentaMOVI(cuenta1: Long, cuenta2: Long, today: String): List<Notif_data>

    @Query("SELECT * FROM Datos_Movimientos WHERE date(movi_fecha) <= date(:fecha_input) AND categoria = :limite " +
            "UNION ALL " +
            "SELECT * FROM Datos_Periodicos_Cuentas WHERE date(peri_prox_fecha) <= date(:fecha_input)")
    /**
     * Same shape as GetCuentaMOVI. Here the movement half is narrowed to one category instead of
     * an account.
     */
    fun GetLimiteMOVI(fecha_input: String, limite: Long): List<Notif_data>

    /**
     * Has no date bound: it returns every movement ever assigned to the budget.
     */
    @Query("SELECT * FROM Datos_Movimientos WHERE presupuesto = :presupuesto")
    fun GetPresupuestoMOVI(presupuesto: Long): List<Notif_data>

    /**
     * Takes only movements typed 'Ingreso' or 'Gasto', plus all recurring rows due by the date.
     */
    @Query("SELECT * FROM Datos_Movimientos WHERE date(movi_fecha) <= date(:fecha_input) AND (categoria_tipo = 'Ingreso' OR categoria_tipo = 'Gasto') " +
            "UNION ALL " +
            "SELECT * FROM Datos_Periodicos_Cuentas WHERE date(peri_prox_fecha) <= date(:fecha_input)")
    fun GetAhorroMOVI(fecha_input: String): List<Notif_data>

    @Query("DELETE FROM notificaciones WHERE tipo = :tipo AND elemento = :elemento")
    fun DeleteNotifporActu(elemento: Int, tipo: String, subtipo: String, periodo: String, tip_elem: String)

    /**
     * The tip_elem argument is matched against the tipo column.
     */
    @Query("DELETE FROM notificaciones WHERE tipo = :tip_elem AND elemento = :elemento")
    fun DeleteNotifElem(elemento: Int, tip_elem: String)



    /**
     * Same source and filter as getPresupuestosImpor, but mapped onto Presupuesto.
     */
    @Query("SELECT * FROM Presupuestos WHERE presupu_arch = :archivado ORDER BY presu_nomb")
    fun getPresupuestos(archivado: String) : Flow<List<Presupuesto>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert_presupuesto(ItemsPresu: Presupuesto) : Long

    @Update()
    fun update_pres(ItemsPresu: Presupuesto)

    /**
     * Retargets movements from one budget id to another, as the category and account updates do.
     */
    @Query("UPDATE movimiento SET presupuesto = :presupuesto_nuevo WHERE presupuesto = :presupuesto_viejo")
    fun updateMovimientosPresupuesto(presupuesto_viejo: Long, presupuesto_nuevo: Long)

    @Delete()
    fun delete_pres(ItemsPresu: Presupuesto)

    @Query("DELETE FROM Presupuestos")
    fun delete_table_pres()

    @Query("DELETE FROM periodicos")
    fun delete_table_peri()

    @Query("DELETE FROM notificaciones")
    fun delete_table_notificacion()


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert_notificacion(ItemsNoti: Notificacion) : Long

    @Update()
    fun update_notificaciones(ItemsNoti: Notificacion)

    @Delete()
    fun delete_notificacion(ItemsNoti: Notificacion)

    /**
     * Newest first by id, so later inserts come first.
     */
    @Query("SELECT * FROM Notificaciones order by _ID DESC")
    fun getNotificaciones() : Flow<List<Notificacion>>

    @Query("SELECT * FROM Notificaciones_Enriquecidos order by id DESC")
    fun getNotificacionesEnri() : Flow<List<Notificaciones_enriq>>


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert_periodico(ItemsPeri: Periodico) : Long

    @Update()
    fun update_periodicos(ItemsPeri: Periodico)

    @Delete()
    fun delete_peri(ItemsPeri: Periodico)

    /**
     * Runs once and returns a mutable list, newest next date first.
     */
    @Query("SELECT * FROM Periodicos ORDER BY peri_prox_fecha DESC")
    fun getPeriodicos(): MutableList<Periodico>

    @Query("SELECT * FROM Periodicos_Enriquecidos ORDER BY peri_prox_fecha DESC")
    fun getPeriodicosEnri(): Flow<List<Periodicos_enriq>>

    @Query("UPDATE periodicos SET categoria = :categoria_nueva WHERE categoria = :categoria_vieja")
    fun updatePeriodicosCategorias(categoria_vieja: Long, categoria_nueva: Long)

    @Query("UPDATE periodicos SET cuenta = :cuenta_nueva WHERE cuenta = :cuenta_vieja")
    fun updatePeriodicosCuentas(cuenta_vieja: Long, cuenta_nueva: Long)

    @Query("UPDATE periodicos SET cuenta_neteo = :cuenta_nueva WHERE cuenta_neteo = :cuenta_vieja")
    fun updatePeriodicosCuentasNeteo(cuenta_vieja: Long, cuenta_nueva: Long)

    /**
     * Unlike the movement deletes, these periodicos deletes remove only rows marked exportado
     * 'Si'.
     */
    @Query("DELETE FROM periodicos WHERE categoria = :categoria AND exportado = 'Si'")
    fun LimpiaperiodicosporCat(categoria: Long)

    @Query("DELETE FROM periodicos WHERE (cuenta = :cuenta OR cuenta_neteo = :cuenta) AND exportado = 'Si'")
    fun LimpiaperiodicosporCuen(cuenta: Long)

    @Query("DELETE FROM periodicos WHERE cuenta_neteo <> 0 AND exportado = 'Si'")
    fun LimpiaPeriodicosTransf()

    /**
     * Sums one account's movements up to the date, matching cuenta only, not cuenta_neteo.
     * COALESCE turns the NULL of an empty sum into 0, so the non-null Double return always has a
     * value.
     */
    @Query("SELECT COALESCE(sum(movi_importe), 0) FROM movimiento WHERE date(movi_fecha) <= date(:fecha_input) AND cuenta = :cuenta")
    fun GetLiquidacion(fecha_input : String, cuenta : Long) : Double

    /**
     * substr(movi_fecha, 1, 7) cuts '2024-03-15' to '2024-03'. DISTINCT with descending order
     * lists each month once, newest first. The mesAnio column is printf padding an empty value to
     * 32 spaces, so it is blank text.
     */
    @Query("SELECT DISTINCT substr(movi_fecha, 1, 7) as fecha, printf('%32s','') as mesAnio FROM movimiento m ORDER BY fecha DESC")
    fun getMesesTotalFlow() : Flow<List<String>>

    @Query("SELECT DISTINCT substr(movi_fecha, 1, 7) as fecha, printf('%32s','') as mesAnio FROM movimiento m ORDER BY fecha DESC")
    fun getMesesTotal() : List<String>

    /**
     * Same as the month lists but cut to the four-digit year, e.g. '2024'.
     */
    @Query("SELECT DISTINCT substr(movi_fecha, 1, 4) as fecha, printf('%32s','') as mesAnio FROM movimiento m ORDER BY fecha DESC")
    fun getAniosTotal() : List<String>


    /**
     * mes must be zero-padded and anio four digits: ('Gasto', '03', '2024') matches dates starting
     * '2024-03'. COALESCE yields 0 for a month with no rows.
     */
    @Query("SELECT COALESCE(sum(movi_importe), 0) FROM Datos_Movimientos " +
            "WHERE categoria_tipo = :tipo AND substr(movi_fecha, 6, 2) = :mes AND substr(movi_fecha, 1, 4) = :anio")
    fun GetSaldoTipoMes(tipo: String, mes: String, anio: String): Flow<Double>

    /**
     * Builds monthly totals for one category type. The first half sums unexported movements with a
     * real account (cuenta <> 0) per 'YYYY-MM'. The second adds recurring entries due by the date.
     * In SQLite the trailing GROUP BY belongs to the second SELECT, while ORDER BY and LIMIT 6
     * apply to the whole union. A month present in both sources therefore yields two rows, both
     * counted among the six. mesAnio holds only the month number, e.g. '03'.
     */
    @Query("SELECT substr(movi_fecha, 1, 7) as fecha, substr(movi_fecha, 6, 2) as mesAnio, sum(movi_importe) as importe FROM Datos_Movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta <> 0 AND exportado = 'No' GROUP BY substr(movi_fecha, 1, 7) " +
            "UNION ALL " +
            "SELECT substr(peri_prox_fecha, 1, 7) as fecha, substr(peri_prox_fecha, 6, 2) as mesAnio, sum(peri_importe) as importe FROM Datos_Periodicos_Cuentas " +
            "WHERE date(peri_prox_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta <> 0 " +
            "GROUP BY substr(fecha, 1, 7), substr(mesAnio, 1, 2) ORDER BY fecha DESC LIMIT 6")
    fun GetGastoIngresoMeses(tipo: String, fecha: String, periodo: String, id: Int): List<Element_graf>

    /**
     * Yearly version of GetGastoIngresoMeses. strftime('%Y') puts the year, e.g. '2024', in both
     * fecha and mesAnio.
     */
    @Query("SELECT strftime('%Y', movi_fecha) as fecha, strftime('%Y', movi_fecha) as mesAnio, sum(movi_importe) as importe FROM Datos_Movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta <> 0 AND exportado = 'No' GROUP BY strftime('%Y', movi_fecha) " +
            "UNION ALL " +
            "SELECT strftime('%Y', peri_prox_fecha) as fecha, strftime('%Y', peri_prox_fecha) as mesAnio, sum(peri_importe) as importe FROM Datos_Periodicos_Cuentas " +
            "WHERE date(peri_prox_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta <> 0 " +
            "GROUP BY substr(fecha, 1, 4), mesAnio ORDER BY fecha DESC LIMIT 6")
    fun GetGastoIngresoAnios(tipo: String, fecha: String, id: Int): List<Element_graf>

    /**
     * Movements are matched on cuenta_neteo = id, while recurring entries are matched on cuenta =
     * id.
     */
    @Query("SELECT substr(movi_fecha, 1, 7) as fecha, substr(movi_fecha, 6, 2) as mesAnio, sum(movi_importe) as importe FROM Datos_Movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta_neteo = :id AND exportado = 'No' GROUP BY substr(movi_fecha, 1, 7) " +
            "UNION ALL " +
            "SELECT substr(peri_prox_fecha, 1, 7) as fecha, substr(peri_prox_fecha, 6, 2) as mesAnio, sum(peri_importe) as importe FROM Datos_Periodicos_Cuentas " +
            "WHERE date(peri_prox_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta = :id " +
            "GROUP BY substr(fecha, 1, 7), mesAnio ORDER BY fecha DESC LIMIT 6")
    fun GetFijoVarMeses(tipo: String, fecha: String, periodo: String, id: Int): List<Element_graf>

    /**
     * Yearly counterpart of GetFijoVarMeses, with the same split between cuenta_neteo and cuenta.
     */
    @Query("SELECT strftime('%Y', movi_fecha) as fecha, strftime('%Y', movi_fecha) as mesAnio, sum(movi_importe) as importe FROM Datos_Movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta_neteo = :id AND exportado = 'No' GROUP BY strftime('%Y', movi_fecha) " +
            "UNION ALL " +
            "SELECT strftime('%Y', peri_prox_fecha) as fecha, strftime('%Y', peri_prox_fecha) as mesAnio, sum(peri_importe) as importe FROM Datos_Periodicos_Cuentas " +
            "WHERE date(peri_prox_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta = :id " +
            "GROUP BY substr(fecha, 1, 4), mesAnio ORDER BY fecha DESC LIMIT 6")
    fun GetFijoVarAnios(tipo: String, fecha: String, id: Int): List<Element_graf>

    /**
     * Per-category monthly totals. Both halves filter on categoria = id, with the same six-row
     * union limit as above.
     */
    @Query("SELECT substr(movi_fecha, 1, 7) as fecha, substr(movi_fecha, 6, 2) as mesAnio, sum(movi_importe) as importe FROM Datos_Movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id AND exportado = 'No' GROUP BY substr(movi_fecha, 1, 7) " +
            "UNION ALL " +
            "SELECT substr(peri_prox_fecha, 1, 7) as fecha, substr(peri_prox_fecha, 6, 2) as mesAnio, sum(peri_importe) as importe FROM Datos_Periodicos_Cuentas " +
            "WHERE date(peri_prox_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id " +
            "GROUP BY substr(fecha, 1, 7), mesAnio ORDER BY fecha DESC LIMIT 6")
    fun GetCategoriasMeses(tipo: String, fecha: String, periodo: String, mes: String, id: Int): List<Element_graf>

    @Query("SELECT strftime('%Y', movi_fecha) as fecha, strftime('%Y', movi_fecha) as mesAnio, sum(movi_importe) as importe FROM Datos_Movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id AND exportado = 'No' GROUP BY strftime('%Y', movi_fecha) " +
            "UNION ALL " +
            "SELECT strftime('%Y', peri_prox_fecha) as fecha, strftime('%Y', peri_prox_fecha) as mesAnio, sum(peri_importe) as importe FROM Datos_Periodicos_Cuentas " +
            "WHERE date(peri_prox_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id " +
            "GROUP BY substr(fecha, 1, 4), mesAnio ORDER BY fecha DESC LIMIT 6")
    fun GetCategoriasAnios(tipo: String, fecha: String, periodo: String, id: Int): List<Element_graf>

    /**
     * Runs the same SQL as GetCategoriasMeses.
     */
    @Query("SELECT substr(movi_fecha, 1, 7) as fecha, substr(movi_fecha, 6, 2) as mesAnio, sum(movi_importe) as importe FROM Datos_Movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id AND exportado = 'No' GROUP BY substr(movi_fecha, 1, 7) " +
            "UNION ALL " +
            "SELECT substr(peri_prox_fecha, 1, 7) as fecha, substr(peri_prox_fecha, 6, 2) as mesAnio, sum(peri_importe) as importe FROM Datos_Periodicos_Cuentas " +
            "WHERE date(peri_prox_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id " +
            "GROUP BY substr(fecha, 1, 7), mesAnio ORDER BY fecha DESC LIMIT 6")
    fun GetCategoriaMeses(tipo: String, fecha: String, periodo: String, tipo2: String, mes: String, id: Int): List<Element_graf>

    /**
     * Runs the same SQL as GetCategoriasAnios.
     */
    @Query("SELECT strftime('%Y', movi_fecha) as fecha, strftime('%Y', movi_fecha) as mesAnio, sum(movi_importe) as importe FROM Datos_Movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id AND exportado = 'No' GROUP BY strftime('%Y', movi_fecha) " +
            "UNION ALL " +
            "SELECT strftime('%Y', peri_prox_fecha) as fecha, strftime('%Y', peri_prox_fecha) as mesAnio, sum(peri_importe) as importe FROM Datos_Periodicos_Cuentas " +
            "WHERE date(peri_prox_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id " +
            "GROUP BY substr(fecha, 1, 4), mesAnio ORDER BY fecha DESC LIMIT 6")
    fun GetCategoriaAnios(tipo: String, fecha: String, periodo: String, tipo2: String, id: Int): List<Element_graf>

    /**
     * fecha is rebuilt as 'MM-YYYY', e.g. '2024-03-15' becomes '03-2024'. That text does not sort
     * by date, so the ORDER BY sorts on the year (characters 4–7) and then the month (characters
     * 1–2) to get newest first. Only movements are read. categoria_color is a bare column, so
     * SQLite takes it from one row of each group.
     */
    @Query("SELECT substr(movi_fecha, 6, 2)||'-'||substr(movi_fecha, 1, 4) as fecha, substr(movi_fecha, 6, 2) as mesAnio, sum(movi_importe) as importe, categoria_color FROM datos_movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id AND exportado = 'No' " +
            "GROUP BY fecha ORDER BY substr(fecha, 4, 4) DESC, substr(fecha, 1, 2) DESC LIMIT 6")
    fun GetCategoriasMesesColor(tipo: String, fecha: String, periodo: String, mes: String, id: Int): List<CategoriaColor>

    /**
     * Yearly variant with color. Grouping and ordering use the four-digit year prefix.
     */
    @Query("SELECT substr(movi_fecha, 1, 4) as fecha, substr(movi_fecha, 1, 4) as mesAnio, sum(movi_importe) as importe, categoria_color FROM datos_movimientos " +
            "WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND categoria = :id AND exportado = 'No' " +
            "GROUP BY substr(fecha, 1, 4) ORDER BY substr(fecha, 1, 4) DESC LIMIT 6")
    fun GetCategoriasAnioColor(tipo: String, fecha: String, periodo: String, id: Int): List<CategoriaColor>

    /**
     * Per-account monthly totals for one type. The movement half also requires an unexported row.
     */
    @Query("SELECT substr(movi_fecha, 1, 7) as fecha, substr(movi_fecha, 6, 2) as mesAnio, sum(movi_importe) as importe " +
            "FROM Datos_Movimientos WHERE date(movi_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta <> 0 AND cuenta = :id AND exportado = 'No' GROUP BY substr(movi_fecha, 1, 7) " +
            "UNION ALL " +
            "SELECT substr(peri_prox_fecha, 1, 7) as fecha, substr(peri_prox_fecha, 6, 2) as mesAnio, sum(peri_importe) as importe " +
            "FROM Datos_Periodicos_Cuentas WHERE date(peri_prox_fecha) <= date(:fecha) AND categoria_tipo = :tipo AND cuenta <> 0 AND cuenta = :id " +
            "GROUP BY substr(fecha, 1, 7), mesAnio ORDER BY fecha DESC LIMIT 6")
    fun GetResultadoMeses(tipo: String, fecha: String, id: Int): List<Element_graf>

    /**
     * Has no type filter: each year's total mixes every category type for the account.
     */
    @Query("SELECT strftime('%Y', movi_fecha) as fecha, strftime('%Y', movi_fecha) as mesAnio, sum(movi_importe) as importe " +
            "FROM Datos_Movimientos WHERE date(movi_fecha) <= date(:fecha) AND cuenta <> 0 AND cuenta = :id AND exportado = 'No' GROUP BY strftime('%Y', movi_fecha) " +
            "UNION ALL " +
            "SELECT strftime('%Y', peri_prox_fecha) as fecha, strftime('%Y', peri_prox_fecha) as mesAnio, sum(peri_importe) as importe " +
            "FROM Datos_Periodicos_Cuentas WHERE date(peri_prox_fecha) <= date(:fecha) AND cuenta <> 0 AND cuenta = :id " +
            "GROUP BY substr(fecha, 1, 4), mesAnio ORDER BY fecha DESC LIMIT 6")
    fun GetResultadoAnios(fecha: String, id: Int): List<Element_graf>


    /**
     * Adds one blank entry (32 spaces) to the stored limit types. With the default tipo, the
     * pattern '%%' keeps every row, including the blank one. Any other tipo keeps only types
     * containing it. A space sorts before letters, so the blank entry comes first.
     */
    @Query("SELECT subquery.tipo_limite, printf('%32s','') as mesAnio FROM (SELECT p.tipo_limite FROM Tipos_Limites p " +
            "UNION ALL SELECT printf('%32s','') as tipo_limite) subquery WHERE subquery.tipo_limite LIKE  '%' || :tipo || '%' ORDER BY subquery.tipo_limite")
    fun GetTiposLimites(tipo: String = ""): Flow<List<String>>

    /**
     * Returns mesAnio from the first limit type equal to the given id.
     */
    @Query("SELECT mesAnio FROM Tipos_Limites WHERE tipo_limite = :categoria LIMIT 1")
    fun GetTipCat(categoria: Long) : String

    /**
     * Keeps dates from today onward, plus rows whose fecha date() cannot parse (NULL).
     */
    @Query("SELECT fecha, printf('%32s','') as mesAnio FROM Tipos_Limites WHERE mesAnio = :tipo AND (date(fecha) IS NULL OR date(fecha) >= date('now')) ORDER BY fecha")
    fun GetFechasLimites(tipo: String): Flow<List<String>>

    /**
     * Unqualified fecha_input is the Limites column, and :fecha_input is the argument. With
     * argument '2024-03-15' and periodo '-2 months', the lower bound is '2024-01-01'. A row passes
     * if its date falls between that bound and the argument, or on or after the argument, or if
     * its date is unparseable.
     */
    @Query("SELECT * FROM Limites " +
            "WHERE ((date(fecha_input) IS NULL OR date(fecha_input) >= date(:fecha_input, 'start of month', :periodo)) AND date(fecha_input) <= date(:fecha_input)) " +
            "OR date(fecha_input) >= date(:fecha_input) ORDER BY date(fecha_input) DESC")
    fun GetLimites(fecha_input: String, periodo: String): Flow<List<Limites>>


    /**
     * The 'Limite' half sums the movements for each limit after the window start, up to the
     * limit's own date. importe_total is the headroom left, floored at 0; tipo_limite_mes is '1'
     * once reached. For porcentaje, a limit of 200 with 150 spent gives 75, and 250 spent gives
     * 250·100/200 + 100 = 225. Columns are reused: importe carries fecha_input, mesAnio the limit,
     * and color the literal text 'importe_acum'.
     */
    @Query("SELECT tipo_limite, fecha_input as importe, limite as mesAnio, 'importe_acum' as color, limite_negativo, " +
            "CASE WHEN importe_acum >= limite THEN 0 ELSE limite - importe_acum end as importe_total, " +
            "CASE WHEN importe_acum >= limite THEN '1' ELSE printf('%32s','') END as tipo_limite_mes, " +
            "CASE WHEN limite = 0 THEN CASE WHEN importe_acum >= limite THEN importe_acum - limite ELSE '0' END ELSE CASE WHEN importe_acum <= limite " +
            "THEN ((importe_acum * '100.00')/limite) ELSE ((abs(importe_acum * 100.00)/abs(limite)) + 100) END END as porcentaje, 'Limite' as tipo " +
            "FROM (SELECT tipo_limite, fecha_input, limite, sum(movi_importe) as importe_acum, limite_negativo FROM DatosLimitesImportes_MOVI " +
            "WHERE date(movi_fecha) <= date(fecha_input) AND (date(movi_fecha) > date(:fecha_input, 'start of month', :periodo)) " +
            "GROUP BY fecha_input, limite ORDER BY date(fecha_input) DESC) " +
            "UNION ALL " +
            "SELECT tipo_limite, fecha_input as importe, limite * -1.00 as mesAnio, 'importe_acum' as color, limite_negativo, " +
            "((limite * -1.00) - importe_acum) as importe_total, " +
            "mesAnio as tipo_limite_mes, " +
            "CASE WHEN limite <> 0 THEN CASE WHEN importe_acum <= (limite * -1.00) THEN ((importe_acum * '100.00')/(limite * -1.00)) " +
            "ELSE ((importe_acum * '100.00')/(limite * -1.00) - 100) END " +
            "ELSE CASE WHEN importe_acum <= (limite) THEN ((importe_acum * '100.00')/(limite)) END END as porcentaje, " +
            "'Ahorro' as tipo " +
            "FROM (SELECT tipo_limite, mesAnio, fecha_input, CASE WHEN date(fecha_input, mesAnio_fecha) IS NULL AND strftime('%d', fecha_input) <> '01' THEN " +
            "CASE WHEN strftime('%m', fecha_input) = '12' THEN strftime('%Y',fecha_input,'+1 year') || '-01-01' " +
            "ELSE strftime('%Y', fecha_input)||'-'||SUBSTR('0'||(strftime('%m', fecha_input) + 1), -2)||'-01' " +
            "END ELSE date(fecha_input, mesAnio_fecha) END as mesAnio_fecha, " +
            "limite * limit_nume as limite, sum(movi_importe) as importe_acum, limite_negativo " +
            "FROM DatosLimitesImportes_MOVI " +
            "WHERE date(movi_fecha) <= " +
            "date(date(fecha_input, :periodo), 'start of month', mesAnio_fecha) " +
            "AND (date(movi_fecha) > " +
            "date(date(fecha_input, 'start of month', :periodo), 'start of month', mesAnio_fecha)) " +
            "GROUP BY fecha_input, tipo_limite " +
            "ORDER BY date(fecha_input) DESC)")
    /**
     * The 'Ahorro' half negates limite·limit_nume, so -500 gives a target of 500, and 400 saved
     * gives 80 percent. When date(fecha_input, mesAnio_fecha) is NULL and the day is not 01,
     * mesAnio_fecha becomes the first of the next month: '2024-03-10' gives '2024-04-01', and
     * '2024-12-10' gives '2025-01-01'.
     */
    fun ListadoImportes(fecha_input: String, periodo: String, today: String): Flow<List<ListaImportes>>

    /**
     * Lists every limit newest first, with limite already multiplied by limit_nume.
     */
    @Query("SELECT tipo_limite, fecha_input, mesAnio, limite * limit_nume as limite, limite_negativo FROM Limites order by date(fecha_input) DESC")
    fun GetAhorro(fecha_input: String, periodo: String): Flow<List<Limites>>
}
