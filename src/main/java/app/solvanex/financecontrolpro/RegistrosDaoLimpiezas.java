/*
 * Deletes rows and reads rows for a Room database through the database handle and prepared
 * statements that it inherits from RegistrosDaoEscrituras. The six Limpia methods share one
 * pattern: take a reusable statement, bind any id, run it inside a transaction, then return the
 * statement even if the delete fails. The readers map rows of the movimientos, ajustes and
 * periodicos tables into Movimiento, Ajuste and Periodico objects. getMovimientos and
 * getFlowAjustes return Flows that run their query again after changes to their table. getAjustes
 * and getPeriodicos run once on the calling thread.
 */
package app.solvanex.financecontrolpro;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

abstract class RegistrosDaoLimpiezas extends RegistrosDaoEscrituras {
    /**
     * Hands the database to the superclass, which stores it as __db; every method below reads and
     * writes through that one handle.
     */
    RegistrosDaoLimpiezas(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void LimpiaMovimientosTransf() {
        // Room throws here if this blocking call is made inside a coroutine-based Room
        // transaction, which would otherwise risk a deadlock.
        __db.assertNotSuspendingTransaction();
        // The compiled statement is shared and reused across calls, so it must be released in the
        // finally block; if it is not released, each later call compiles a new one.
        SupportSQLiteStatement _stmt = __preparedStmtOfLimpiaMovimientosTransf.acquire();
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so callers cannot tell whether any row was
            // deleted. Zero matches completes normally.
            _stmt.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction below rolls
            // the delete back instead of committing it.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before the release so the statement is returned only after the
            // transaction is closed, whether it committed or rolled back.
            __db.endTransaction();
            __preparedStmtOfLimpiaMovimientosTransf.release(_stmt);
        }
    }

    @Override
    public void LimpiaPeriodicosTransf() {
        __db.assertNotSuspendingTransaction();
        // Same pattern as LimpiaMovimientosTransf but with its own shared statement, so the two
        // deletes can run concurrently without contending for one statement object.
        SupportSQLiteStatement _stmt = __preparedStmtOfLimpiaPeriodicosTransf.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfLimpiaPeriodicosTransf.release(_stmt);
        }
    }

    @Override
    public void LimpiamovimientosporCat(long id) {
        __db.assertNotSuspendingTransaction();
        // Bindings on a shared statement persist until they are overwritten or cleared, so the id
        // is bound again on every call rather than once.
        SupportSQLiteStatement _stmt = __preparedStmtOfLimpiamovimientosporCat.acquire();
        // Placeholder indexes start at 1. The statement has one argument, filled with the caller's
        // id as a 64-bit integer.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfLimpiamovimientosporCat.release(_stmt);
        }
    }

    @Override
    public void LimpiamovimientosporCuen(long id) {
        __db.assertNotSuspendingTransaction();
        // This statement has two placeholders and both receive the same id. For example, id 7
        // binds 7 to argument 1 and 7 to argument 2, so one call covers both conditions in the
        // SQL.
        SupportSQLiteStatement _stmt = __preparedStmtOfLimpiamovimientosporCuen.acquire();
        _stmt.bindLong(1, id);
        // If this second binding is dropped, argument 2 keeps whatever value an earlier call left
        // on the shared statement, or stays NULL on first use.
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfLimpiamovimientosporCuen.release(_stmt);
        }
    }

    @Override
    public void LimpiaperiodicosporCat(long id) {
        __db.assertNotSuspendingTransaction();
        // Same single-id delete shape as LimpiamovimientosporCat, run on its own shared statement
        // within its own transaction.
        SupportSQLiteStatement _stmt = __preparedStmtOfLimpiaperiodicosporCat.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfLimpiaperiodicosporCat.release(_stmt);
        }
    }

    @Override
    public void LimpiaperiodicosporCuen(long idCuenta) {
        __db.assertNotSuspendingTransaction();
        // As in LimpiamovimientosporCuen, the account id is bound to both placeholders, 1 and 2,
        // of this statement before it runs.
        SupportSQLiteStatement _stmt = __preparedStmtOfLimpiaperiodicosporCuen.acquire();
        _stmt.bindLong(1, idCuenta);
        _stmt.bindLong(2, idCuenta);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfLimpiaperiodicosporCuen.release(_stmt);
        }
    }

    @Override
    public Flow<List<Movimiento>> getMovimientos() {
        // The query is built once, when the Flow is created, and every emission of this Flow
        // reuses it, so it is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From movimientos", 0);
        // The table list tells Room's invalidation tracker which writes matter: any change to
        // movimientos re-runs the Callable and emits a fresh list. The false flag means the query
        // is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"movimientos"}, new Callable<List<Movimiento>>() {
            @Override
            public List<Movimiento> call() throws Exception {
                // A new cursor is opened on every run of the Callable and closed in the finally
                // block below, so each emission holds no open cursor.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run. A missing column throws
                    // IllegalArgumentException, which surfaces to the Flow's collector.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
                    int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
                    int _cursorIndexOfDetalle = CursorUtil.getColumnIndexOrThrow(_cursor, "detalle");
                    int _cursorIndexOfImpMovimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "imp_movimiento");
                    int _cursorIndexOfCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "cuenta");
                    int _cursorIndexOfPresupuesto = CursorUtil.getColumnIndexOrThrow(_cursor, "presupuesto");
                    int _cursorIndexOfCuentaneteo = CursorUtil.getColumnIndexOrThrow(_cursor, "cuentaneteo");
                    int _cursorIndexOfAutomatico = CursorUtil.getColumnIndexOrThrow(_cursor, "automatico");
                    int _cursorIndexOfPendiente = CursorUtil.getColumnIndexOrThrow(_cursor, "pendiente");
                    // The list is presized to the row count. A table with no rows emits an empty
                    // list, not null.
                    List<Movimiento> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Text columns are checked with isNull so SQL NULL becomes Java null. The
                        // numeric columns on the lines below are read without a null check.
                        String _tmpFecha = _cursor.isNull(_cursorIndexOfFecha) ? null : _cursor.getString(_cursorIndexOfFecha);
                        long _tmpCategoria = _cursor.getLong(_cursorIndexOfCategoria);
                        String _tmpDetalle = _cursor.isNull(_cursorIndexOfDetalle) ? null : _cursor.getString(_cursorIndexOfDetalle);
                        double _tmpImpMovimiento = _cursor.getDouble(_cursorIndexOfImpMovimiento);
                        long _tmpCuenta = _cursor.getLong(_cursorIndexOfCuenta);
                        long _tmpPresupuesto = _cursor.getLong(_cursorIndexOfPresupuesto);
                        long _tmpCuentaneteo = _cursor.getLong(_cursorIndexOfCuentaneteo);
                        String _tmpAutomatico = _cursor.isNull(_cursorIndexOfAutomatico) ? null : _cursor.getString(_cursorIndexOfAutomatico);
                        String _tmpPendiente = _cursor.isNull(_cursorIndexOfPendiente) ? null : _cursor.getString(_cursorIndexOfPendiente);
                        // Constructor arguments follow the Movimiento parameter order. Reordering
                        // the columns in the entity requires changing this call to match.
                        _result.add(new Movimiento(_tmpId, _tmpFecha, _tmpCategoria, _tmpDetalle, _tmpImpMovimiento, _tmpCuenta, _tmpPresupuesto, _tmpCuentaneteo, _tmpAutomatico, _tmpPendiente));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Ajuste getAjustes() {
        // Only the row whose id is 1 is read, so ajustes acts as a single-row settings table for
        // this method.
        String _sql = "Select * From ajustes where id=1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked after the query object is acquired but before any database access, so a call
        // made inside a coroutine-based Room transaction fails before opening a cursor.
        __db.assertNotSuspendingTransaction();
        // Stays null when no row has id 1, so callers must handle a null settings object.
        Ajuste _result = null;
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
            int _cursorIndexOfFormatoDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "formatodivisa");
            int _cursorIndexOfFormatoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "formatofecha");
            int _cursorIndexOfSeparadordecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "separadordecimal");
            int _cursorIndexOfLimiteMensual = CursorUtil.getColumnIndexOrThrow(_cursor, "limitemensual");
            int _cursorIndexOfLimiteAnual = CursorUtil.getColumnIndexOrThrow(_cursor, "limiteanual");
            int _cursorIndexOfAhorroOK = CursorUtil.getColumnIndexOrThrow(_cursor, "AhorroOK");
            int _cursorIndexOfAhorroKO = CursorUtil.getColumnIndexOrThrow(_cursor, "AhorroKO");
            int _cursorIndexOfGastoCercano = CursorUtil.getColumnIndexOrThrow(_cursor, "GastoCercano");
            int _cursorIndexOfGastoSobrepasado = CursorUtil.getColumnIndexOrThrow(_cursor, "GastoSobrepasado");
            int _cursorIndexOfPresupuestoSobrepasado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoSobrepasado");
            int _cursorIndexOfCuentaNegativo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNegativo");
            int _cursorIndexOfAutomaticos = CursorUtil.getColumnIndexOrThrow(_cursor, "Automaticos");
            int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
            int _cursorIndexOfSecQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "SecQuestion");
            int _cursorIndexOfSecAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "SecAnswer");
            int _cursorIndexOfPendientes = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientes");
            int _cursorIndexOfFase = CursorUtil.getColumnIndexOrThrow(_cursor, "fase");
            int _cursorIndexOfFinalizado = CursorUtil.getColumnIndexOrThrow(_cursor, "finalizado");
            // moveToFirst returns false on an empty result, which leaves _result as null. Only the
            // first row is ever mapped.
            if (_cursor.moveToFirst()) {
                // Each of the string columns goes through an isNull check. Only id and the two
                // limit columns are read as numbers, and they have no null check.
                _result = new Ajuste(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfDivisa) ? null : _cursor.getString(_cursorIndexOfDivisa), _cursor.isNull(_cursorIndexOfFormatoDivisa) ? null : _cursor.getString(_cursorIndexOfFormatoDivisa), _cursor.isNull(_cursorIndexOfFormatoFecha) ? null : _cursor.getString(_cursorIndexOfFormatoFecha), _cursor.isNull(_cursorIndexOfSeparadordecimal) ? null : _cursor.getString(_cursorIndexOfSeparadordecimal), _cursor.getDouble(_cursorIndexOfLimiteMensual), _cursor.getDouble(_cursorIndexOfLimiteAnual), _cursor.isNull(_cursorIndexOfAhorroOK) ? null : _cursor.getString(_cursorIndexOfAhorroOK), _cursor.isNull(_cursorIndexOfAhorroKO) ? null : _cursor.getString(_cursorIndexOfAhorroKO), _cursor.isNull(_cursorIndexOfGastoCercano) ? null : _cursor.getString(_cursorIndexOfGastoCercano), _cursor.isNull(_cursorIndexOfGastoSobrepasado) ? null : _cursor.getString(_cursorIndexOfGastoSobrepasado), _cursor.isNull(_cursorIndexOfPresupuestoSobrepasado) ? null : _cursor.getString(_cursorIndexOfPresupuestoSobrepasado), _cursor.isNull(_cursorIndexOfCuentaNegativo) ? null : _cursor.getString(_cursorIndexOfCuentaNegativo), _cursor.isNull(_cursorIndexOfAutomaticos) ? null : _cursor.getString(_cursorIndexOfAutomaticos), _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword), _cursor.isNull(_cursorIndexOfSecQuestion) ? null : _cursor.getString(_cursorIndexOfSecQuestion), _cursor.isNull(_cursorIndexOfSecAnswer) ? null : _cursor.getString(_cursorIndexOfSecAnswer), _cursor.isNull(_cursorIndexOfPendientes) ? null : _cursor.getString(_cursorIndexOfPendientes), _cursor.isNull(_cursorIndexOfFase) ? null : _cursor.getString(_cursorIndexOfFase), _cursor.isNull(_cursorIndexOfFinalizado) ? null : _cursor.getString(_cursorIndexOfFinalizado));
            }
            return _result;
        } finally {
            // Unlike the Flow readers, this one-shot query releases its statement right after use,
            // because nothing reuses it.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<Ajuste> getFlowAjustes() {
        // Same id = 1 query as getAjustes, acquired once and kept for the life of the Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From ajustes where id=1", 0);
        // Watching the whole ajustes table means a write to any row, not just id 1, re-runs the
        // query and emits again.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ajustes"}, new Callable<Ajuste>() {
            @Override
            public Ajuste call() throws Exception {
                // Reset to null on every run, so the Flow emits null if row 1 is removed after an
                // earlier emission showed it.
                Ajuste _result = null;
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
                    int _cursorIndexOfFormatoDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "formatodivisa");
                    int _cursorIndexOfFormatoFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "formatofecha");
                    int _cursorIndexOfSeparadordecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "separadordecimal");
                    int _cursorIndexOfLimiteMensual = CursorUtil.getColumnIndexOrThrow(_cursor, "limitemensual");
                    int _cursorIndexOfLimiteAnual = CursorUtil.getColumnIndexOrThrow(_cursor, "limiteanual");
                    int _cursorIndexOfAhorroOK = CursorUtil.getColumnIndexOrThrow(_cursor, "AhorroOK");
                    int _cursorIndexOfAhorroKO = CursorUtil.getColumnIndexOrThrow(_cursor, "AhorroKO");
                    int _cursorIndexOfGastoCercano = CursorUtil.getColumnIndexOrThrow(_cursor, "GastoCercano");
                    int _cursorIndexOfGastoSobrepasado = CursorUtil.getColumnIndexOrThrow(_cursor, "GastoSobrepasado");
                    int _cursorIndexOfPresupuestoSobrepasado = CursorUtil.getColumnIndexOrThrow(_cursor, "PresupuestoSobrepasado");
                    int _cursorIndexOfCuentaNegativo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuentaNegativo");
                    int _cursorIndexOfAutomaticos = CursorUtil.getColumnIndexOrThrow(_cursor, "Automaticos");
                    int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
                    int _cursorIndexOfSecQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "SecQuestion");
                    int _cursorIndexOfSecAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "SecAnswer");
                    int _cursorIndexOfPendientes = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientes");
                    int _cursorIndexOfFase = CursorUtil.getColumnIndexOrThrow(_cursor, "fase");
                    int _cursorIndexOfFinalizado = CursorUtil.getColumnIndexOrThrow(_cursor, "finalizado");
                    // On an empty cursor the mapping is skipped and the null from above is emitted
                    // to collectors.
                    if (_cursor.moveToFirst()) {
                        _result = new Ajuste(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfDivisa) ? null : _cursor.getString(_cursorIndexOfDivisa), _cursor.isNull(_cursorIndexOfFormatoDivisa) ? null : _cursor.getString(_cursorIndexOfFormatoDivisa), _cursor.isNull(_cursorIndexOfFormatoFecha) ? null : _cursor.getString(_cursorIndexOfFormatoFecha), _cursor.isNull(_cursorIndexOfSeparadordecimal) ? null : _cursor.getString(_cursorIndexOfSeparadordecimal), _cursor.getDouble(_cursorIndexOfLimiteMensual), _cursor.getDouble(_cursorIndexOfLimiteAnual), _cursor.isNull(_cursorIndexOfAhorroOK) ? null : _cursor.getString(_cursorIndexOfAhorroOK), _cursor.isNull(_cursorIndexOfAhorroKO) ? null : _cursor.getString(_cursorIndexOfAhorroKO), _cursor.isNull(_cursorIndexOfGastoCercano) ? null : _cursor.getString(_cursorIndexOfGastoCercano), _cursor.isNull(_cursorIndexOfGastoSobrepasado) ? null : _cursor.getString(_cursorIndexOfGastoSobrepasado), _cursor.isNull(_cursorIndexOfPresupuestoSobrepasado) ? null : _cursor.getString(_cursorIndexOfPresupuestoSobrepasado), _cursor.isNull(_cursorIndexOfCuentaNegativo) ? null : _cursor.getString(_cursorIndexOfCuentaNegativo), _cursor.isNull(_cursorIndexOfAutomaticos) ? null : _cursor.getString(_cursorIndexOfAutomaticos), _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword), _cursor.isNull(_cursorIndexOfSecQuestion) ? null : _cursor.getString(_cursorIndexOfSecQuestion), _cursor.isNull(_cursorIndexOfSecAnswer) ? null : _cursor.getString(_cursorIndexOfSecAnswer), _cursor.isNull(_cursorIndexOfPendientes) ? null : _cursor.getString(_cursorIndexOfPendientes), _cursor.isNull(_cursorIndexOfFase) ? null : _cursor.getString(_cursorIndexOfFase), _cursor.isNull(_cursorIndexOfFinalizado) ? null : _cursor.getString(_cursorIndexOfFinalizado));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Periodico> getPeriodicos() {
        // Unfiltered read of every periodicos row, run on the caller's thread with no change
        // tracking.
        String _sql = "Select * From periodicos";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Rejects calls from inside a coroutine-based Room transaction before the cursor is
        // opened.
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
            int _cursorIndexOfDetalle = CursorUtil.getColumnIndexOrThrow(_cursor, "detalle");
            int _cursorIndexOfImpMovimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "imp_movimiento");
            int _cursorIndexOfCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "cuenta");
            int _cursorIndexOfPresupuesto = CursorUtil.getColumnIndexOrThrow(_cursor, "presupuesto");
            int _cursorIndexOfCuentaneteo = CursorUtil.getColumnIndexOrThrow(_cursor, "cuentaneteo");
            // These lookups include the date and repetition columns that Periodico holds in
            // addition to the Movimiento-style fields.
            int _cursorIndexOfFechaInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_inicio");
            int _cursorIndexOfTipRepeticion = CursorUtil.getColumnIndexOrThrow(_cursor, "tip_repeticion");
            int _cursorIndexOfNumRepeticion = CursorUtil.getColumnIndexOrThrow(_cursor, "num_repeticion");
            int _cursorIndexOfFecUltrep = CursorUtil.getColumnIndexOrThrow(_cursor, "fec_ultrep");
            int _cursorIndexOfLiquidacion = CursorUtil.getColumnIndexOrThrow(_cursor, "liquidacion");
            // Sized from the cursor count. An empty table returns an empty list rather than null.
            List<Periodico> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Argument order must match the Periodico constructor: id, categoria, detalle,
                // importe, cuenta, presupuesto, cuentaneteo, then the five repetition fields.
                // Numeric fields are read without an isNull check.
                _result.add(new Periodico(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfCategoria), _cursor.isNull(_cursorIndexOfDetalle) ? null : _cursor.getString(_cursorIndexOfDetalle), _cursor.getDouble(_cursorIndexOfImpMovimiento), _cursor.getLong(_cursorIndexOfCuenta), _cursor.getLong(_cursorIndexOfPresupuesto), _cursor.getLong(_cursorIndexOfCuentaneteo), _cursor.isNull(_cursorIndexOfFechaInicio) ? null : _cursor.getString(_cursorIndexOfFechaInicio), _cursor.isNull(_cursorIndexOfTipRepeticion) ? null : _cursor.getString(_cursorIndexOfTipRepeticion), _cursor.getLong(_cursorIndexOfNumRepeticion), _cursor.isNull(_cursorIndexOfFecUltrep) ? null : _cursor.getString(_cursorIndexOfFecUltrep), _cursor.isNull(_cursorIndexOfLiquidacion) ? null : _cursor.getString(_cursorIndexOfLiquidacion)));
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
