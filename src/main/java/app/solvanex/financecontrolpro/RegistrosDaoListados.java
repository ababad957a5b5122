/*
 * Reads the finance tables (notifications, categories, accounts, budgets, movements and periodic
 * entries) and turns each cursor row into its row object through the matching constructor. Most
 * list reads return a Flow from CoroutinesRoom.createFlow, which runs the Callable again each time
 * one of the named tables changes and emits a new list. getCategoria and LimpiaCuentasImportes run
 * once on the calling thread and first check that they are not inside a suspending transaction. A
 * flow keeps its RoomSQLiteQuery for every rerun and frees it only when the Callable is finalized,
 * while a one-shot read frees it in finally after closing the cursor. Text columns are checked
 * with isNull before reading, and numeric columns are read with no null check.
 */
package app.solvanex.financecontrolpro;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
abstract class RegistrosDaoListados extends RegistrosDaoLimpiezas {
  // Passes the database up the chain; the __db it sets there is the handle every query below runs
  // against.
  RegistrosDaoListados(RoomDatabase __db) {
    super(__db);
  }

  // Lists notifications by descending fecha; fecha is compared as stored text, so newest-first
  // order holds only while the stored dates sort the same way as text.
  @Override
  public Flow<List<Notificacion>> getNotificaciones() {
    final String _sql = "Select * From notificaciones order by fecha desc";
    // Takes no arguments; this one statement is reused by every rerun of the flow below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array is what the flow watches, so any write to notificaciones reruns call();
    // inTransaction is false, so each run is a plain read.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"notificaciones"}, new Callable<List<Notificacion>>() {
      @Override
      public List<Notificacion> call() throws Exception {
        // Each emission opens a new cursor over the same statement, with no copying and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With Select * the column order is not fixed, so indices are looked up by name once per
          // run, and a missing column throws before any row is read.
          final int _cursorIndexOfElemento = CursorUtil.getColumnIndexOrThrow(_cursor, "elemento");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfSubtipo = CursorUtil.getColumnIndexOrThrow(_cursor, "subtipo");
          final int _cursorIndexOfPeriodo = CursorUtil.getColumnIndexOrThrow(_cursor, "periodo");
          final int _cursorIndexOfDetalle = CursorUtil.getColumnIndexOrThrow(_cursor, "detalle");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfVisto = CursorUtil.getColumnIndexOrThrow(_cursor, "visto");
          final int _cursorIndexOfTipElem = CursorUtil.getColumnIndexOrThrow(_cursor, "tip_elem");
          // getCount only sets the starting capacity; an empty table returns an empty list, never
          // null.
          final List<Notificacion> _result = new ArrayList<Notificacion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpElemento;
            // elemento is read as an int without an isNull check, unlike the text columns.
            _tmpElemento = _cursor.getInt(_cursorIndexOfElemento);
            final String _tmpTipo;
            // The same null check repeats for each text column, so a SQL NULL reaches the object
            // as Java null and not as a string.
            if (_cursor.isNull(_cursorIndexOfTipo)) {
              _tmpTipo = null;
            } else {
              _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
            }
            final String _tmpSubtipo;
            if (_cursor.isNull(_cursorIndexOfSubtipo)) {
              _tmpSubtipo = null;
            } else {
              _tmpSubtipo = _cursor.getString(_cursorIndexOfSubtipo);
            }
            final String _tmpPeriodo;
            if (_cursor.isNull(_cursorIndexOfPeriodo)) {
              _tmpPeriodo = null;
            } else {
              _tmpPeriodo = _cursor.getString(_cursorIndexOfPeriodo);
            }
            final String _tmpDetalle;
            if (_cursor.isNull(_cursorIndexOfDetalle)) {
              _tmpDetalle = null;
            } else {
              _tmpDetalle = _cursor.getString(_cursorIndexOfDetalle);
            }
            final String _tmpFecha;
            if (_cursor.isNull(_cursorIndexOfFecha)) {
              _tmpFecha = null;
            } else {
              _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
            }
            final String _tmpVisto;
            if (_cursor.isNull(_cursorIndexOfVisto)) {
              _tmpVisto = null;
            } else {
              _tmpVisto = _cursor.getString(_cursorIndexOfVisto);
            }
            final String _tmpTipElem;
            if (_cursor.isNull(_cursorIndexOfTipElem)) {
              _tmpTipElem = null;
            } else {
              _tmpTipElem = _cursor.getString(_cursorIndexOfTipElem);
            }
            // Arguments are positional and must follow the constructor's parameter order; the
            // local names do not enforce it.
            _result.add(new Notificacion(_tmpElemento,_tmpTipo,_tmpSubtipo,_tmpPeriodo,_tmpDetalle,_tmpFecha,_tmpVisto,_tmpTipElem));
          }
          return _result;
        } finally {
          // Only the cursor closes after each run; the statement stays open for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is finalized, because every rerun of
        // the flow needs it until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Categoria>> getCategorias() {
    // The CASE gives each category type a rank, Gasto 1, Ingreso 2, Otro 3 and anything else, NULL
    // included, 4, and rows then sort by categoria_fijvar and categoria_descr; rows typed Ingreso,
    // Gasto and NULL come back as Gasto, Ingreso, then the NULL one.
    final String _sql = "Select * From categorias order by case when categoria_tipo='Gasto' then 1 when categoria_tipo='Ingreso' then 2 when categoria_tipo='Otro' then 3 else 4 end, categoria_fijvar, categoria_descr ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only categorias is watched, so this list refreshes on category writes alone.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categorias"}, new Callable<List<Categoria>>() {
      @Override
      public List<Categoria> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices come from names because Select * leaves their positions to the table
          // layout.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoriaDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_descr");
          final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_icono");
          final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_color");
          final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_tipo");
          final int _cursorIndexOfCategoriaFijvar = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_fijvar");
          final int _cursorIndexOfCategoriaTpLim = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_tp_lim");
          final int _cursorIndexOfImpLim = CursorUtil.getColumnIndexOrThrow(_cursor, "imp_lim");
          final List<Categoria> _result = new ArrayList<Categoria>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            // id is read as a long, unlike the int ids some other queries here read.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCategoria_descr;
            if (_cursor.isNull(_cursorIndexOfCategoriaDescr)) {
              _tmpCategoria_descr = null;
            } else {
              _tmpCategoria_descr = _cursor.getString(_cursorIndexOfCategoriaDescr);
            }
            final int _tmpCategoria_icono;
            // Icon and colour are read as ints straight from their columns, with no null check.
            _tmpCategoria_icono = _cursor.getInt(_cursorIndexOfCategoriaIcono);
            final int _tmpCategoria_color;
            _tmpCategoria_color = _cursor.getInt(_cursorIndexOfCategoriaColor);
            final String _tmpCategoria_tipo;
            if (_cursor.isNull(_cursorIndexOfCategoriaTipo)) {
              _tmpCategoria_tipo = null;
            } else {
              _tmpCategoria_tipo = _cursor.getString(_cursorIndexOfCategoriaTipo);
            }
            final String _tmpCategoria_fijvar;
            if (_cursor.isNull(_cursorIndexOfCategoriaFijvar)) {
              _tmpCategoria_fijvar = null;
            } else {
              _tmpCategoria_fijvar = _cursor.getString(_cursorIndexOfCategoriaFijvar);
            }
            final String _tmpCategoria_tp_lim;
            if (_cursor.isNull(_cursorIndexOfCategoriaTpLim)) {
              _tmpCategoria_tp_lim = null;
            } else {
              _tmpCategoria_tp_lim = _cursor.getString(_cursorIndexOfCategoriaTpLim);
            }
            final double _tmpImp_lim;
            // imp_lim is read as a double with no null check before it goes to the constructor.
            _tmpImp_lim = _cursor.getDouble(_cursorIndexOfImpLim);
            _result.add(new Categoria(_tmpId,_tmpCategoria_descr,_tmpCategoria_icono,_tmpCategoria_color,_tmpCategoria_tipo,_tmpCategoria_fijvar,_tmpCategoria_tp_lim,_tmpImp_lim));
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
  public Flow<List<Cuenta>> getCuentas() {
    // Sorts by cuenta_tipo and then cuenta_descr, both ascending, so in SQLite any NULL values
    // come first in each key.
    final String _sql = "Select * From cuentas order by cuenta_tipo, cuenta_descr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cuentas"}, new Callable<List<Cuenta>>() {
      @Override
      public List<Cuenta> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per run because Select * fixes no column order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCuentaDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "cuenta_descr");
          final int _cursorIndexOfCuentaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "cuenta_tipo");
          final int _cursorIndexOfCuentaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "cuenta_icono");
          final int _cursorIndexOfCuentaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cuenta_color");
          final int _cursorIndexOfImporteInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "importe_inicial");
          final List<Cuenta> _result = new ArrayList<Cuenta>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCuenta_descr;
            if (_cursor.isNull(_cursorIndexOfCuentaDescr)) {
              _tmpCuenta_descr = null;
            } else {
              _tmpCuenta_descr = _cursor.getString(_cursorIndexOfCuentaDescr);
            }
            final String _tmpCuenta_tipo;
            if (_cursor.isNull(_cursorIndexOfCuentaTipo)) {
              _tmpCuenta_tipo = null;
            } else {
              _tmpCuenta_tipo = _cursor.getString(_cursorIndexOfCuentaTipo);
            }
            final int _tmpCuenta_icono;
            _tmpCuenta_icono = _cursor.getInt(_cursorIndexOfCuentaIcono);
            final int _tmpCuenta_color;
            _tmpCuenta_color = _cursor.getInt(_cursorIndexOfCuentaColor);
            final double _tmpImporte_inicial;
            // importe_inicial is read as a double with no null check.
            _tmpImporte_inicial = _cursor.getDouble(_cursorIndexOfImporteInicial);
            _result.add(new Cuenta(_tmpId,_tmpCuenta_descr,_tmpCuenta_tipo,_tmpCuenta_icono,_tmpCuenta_color,_tmpImporte_inicial));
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
  public Flow<List<Presupuesto>> getPresupuestos(final String archivado) {
    // One value fills both placeholders: 'All' makes the second test true and returns every
    // budget, any other string keeps only rows whose ind_archivado equals it, and null makes both
    // tests NULL, so no row is returned.
    final String _sql = "Select * From presupuestos where (ind_archivado=? or ?='All') order by presupuesto_descr asc";
    // Two arguments, because the SQL has two placeholders even though both get the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Each placeholder binds NULL when archivado is null, since bindString does not take a null
    // value.
    if (archivado == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, archivado);
    }
    _argIndex = 2;
    if (archivado == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, archivado);
    }
    // The binding happens once, before the flow starts, so every rerun filters on the same
    // archivado value.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"presupuestos"}, new Callable<List<Presupuesto>>() {
      @Override
      public List<Presupuesto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPresupuestoDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "presupuesto_descr");
          final int _cursorIndexOfPresupuestoIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "presupuesto_icono");
          final int _cursorIndexOfPresupuestoColor = CursorUtil.getColumnIndexOrThrow(_cursor, "presupuesto_color");
          final int _cursorIndexOfImpPresupuesto = CursorUtil.getColumnIndexOrThrow(_cursor, "imp_presupuesto");
          final int _cursorIndexOfIndArchivado = CursorUtil.getColumnIndexOrThrow(_cursor, "ind_archivado");
          final List<Presupuesto> _result = new ArrayList<Presupuesto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPresupuesto_descr;
            if (_cursor.isNull(_cursorIndexOfPresupuestoDescr)) {
              _tmpPresupuesto_descr = null;
            } else {
              _tmpPresupuesto_descr = _cursor.getString(_cursorIndexOfPresupuestoDescr);
            }
            final int _tmpPresupuesto_icono;
            _tmpPresupuesto_icono = _cursor.getInt(_cursorIndexOfPresupuestoIcono);
            final int _tmpPresupuesto_color;
            _tmpPresupuesto_color = _cursor.getInt(_cursorIndexOfPresupuestoColor);
            final double _tmpImp_presupuesto;
            // imp_presupuesto is read as a double and the icon and colour as ints, with no null
            // checks.
            _tmpImp_presupuesto = _cursor.getDouble(_cursorIndexOfImpPresupuesto);
            final String _tmpInd_archivado;
            if (_cursor.isNull(_cursorIndexOfIndArchivado)) {
              _tmpInd_archivado = null;
            } else {
              _tmpInd_archivado = _cursor.getString(_cursorIndexOfIndArchivado);
            }
            _result.add(new Presupuesto(_tmpId,_tmpPresupuesto_descr,_tmpPresupuesto_icono,_tmpPresupuesto_color,_tmpImp_presupuesto,_tmpInd_archivado));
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
  public Categoria getCategoria(final long ID) {
    // Looks up one category by its key; limit 1 stops the scan at the first match.
    final String _sql = "Select * From categorias where ID=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    // Runs the blocking read only after checking that the call does not come from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // This read runs at once on the caller's thread; no Flow wraps it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoriaDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_descr");
      final int _cursorIndexOfCategoriaIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_icono");
      final int _cursorIndexOfCategoriaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_color");
      final int _cursorIndexOfCategoriaTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_tipo");
      final int _cursorIndexOfCategoriaFijvar = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_fijvar");
      final int _cursorIndexOfCategoriaTpLim = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_tp_lim");
      final int _cursorIndexOfImpLim = CursorUtil.getColumnIndexOrThrow(_cursor, "imp_lim");
      final Categoria _result;
      // moveToFirst fails on an empty result, so an unknown ID returns null and not an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCategoria_descr;
        if (_cursor.isNull(_cursorIndexOfCategoriaDescr)) {
          _tmpCategoria_descr = null;
        } else {
          _tmpCategoria_descr = _cursor.getString(_cursorIndexOfCategoriaDescr);
        }
        final int _tmpCategoria_icono;
        _tmpCategoria_icono = _cursor.getInt(_cursorIndexOfCategoriaIcono);
        final int _tmpCategoria_color;
        _tmpCategoria_color = _cursor.getInt(_cursorIndexOfCategoriaColor);
        final String _tmpCategoria_tipo;
        if (_cursor.isNull(_cursorIndexOfCategoriaTipo)) {
          _tmpCategoria_tipo = null;
        } else {
          _tmpCategoria_tipo = _cursor.getString(_cursorIndexOfCategoriaTipo);
        }
        final String _tmpCategoria_fijvar;
        if (_cursor.isNull(_cursorIndexOfCategoriaFijvar)) {
          _tmpCategoria_fijvar = null;
        } else {
          _tmpCategoria_fijvar = _cursor.getString(_cursorIndexOfCategoriaFijvar);
        }
        final String _tmpCategoria_tp_lim;
        if (_cursor.isNull(_cursorIndexOfCategoriaTpLim)) {
          _tmpCategoria_tp_lim = null;
        } else {
          _tmpCategoria_tp_lim = _cursor.getString(_cursorIndexOfCategoriaTpLim);
        }
        final double _tmpImp_lim;
        _tmpImp_lim = _cursor.getDouble(_cursorIndexOfImpLim);
        // The same column mapping as getCategorias, applied to the first row only.
        _result = new Categoria(_tmpId,_tmpCategoria_descr,_tmpCategoria_icono,_tmpCategoria_color,_tmpCategoria_tipo,_tmpCategoria_fijvar,_tmpCategoria_tp_lim,_tmpImp_lim);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, since nothing reuses it after this single read.
      _statement.release();
    }
  }

  @Override
  public List<limpiacuenta_data> LimpiaCuentasImportes(final String fecha_input) {
    // Adds up, per account, movements whose year is at least five years before the input's year,
    // so for an input year Y only movements from Y-5 or earlier count; the first half uses the
    // movement's cuenta and the second its cuentaneteo.
    final String _sql = "Select c.id as id_cuenta, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else -a.imp_movimiento end ),0) as importe from cuentas as c inner join movimientos as a on a.cuenta=c.id inner join categorias as b on a.categoria=b.id where  cast(strftime('%Y',fecha) as integer)<=cast(strftime('%Y',?) as integer)-5 group by 1" + " " + "union all" + " " + "Select c.id as id_cuenta, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else a.imp_movimiento end ),0) as importe from cuentas as c inner join movimientos as a on a.cuentaneteo=c.id inner join categorias as b on a.categoria=b.id where cast(strftime('%Y',fecha) as integer)<=cast(strftime('%Y',?) as integer)-5 group by 1 ";
    // Both halves take the same date, one for each placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null fecha_input binds NULL; strftime then gives NULL, so the year test fails and no row
    // is returned.
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 2;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    __db.assertNotSuspendingTransaction();
    // The sign rules differ only for types other than Gasto and Ingreso: such a movement of 50
    // counts -50 on its cuenta in the first half and +50 on its cuentaneteo in the second.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // UNION ALL keeps both halves, so one account can come back twice, once as cuenta and once
      // as cuentaneteo, and the caller has to add the two rows.
      final List<limpiacuenta_data> _result = new ArrayList<limpiacuenta_data>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final limpiacuenta_data _item;
        final int _tmpId_cuenta;
        // Columns are read by position, 0 for id_cuenta and 1 for importe, matching the two
        // aliases in each SELECT; id_cuenta is read as an int.
        _tmpId_cuenta = _cursor.getInt(0);
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(1);
        _item = new limpiacuenta_data(_tmpId_cuenta,_tmpImporte);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // As in getCategoria, the statement goes as soon as the one read finishes.
      _statement.release();
    }
  }

  @Override
  public Flow<List<Movimientos_enriq>> getMovimientosEnri(final String fecha, final String tipo,
      final long categoria, final long cuenta, final long presupuesto) {
    // Selects a month's movements whose year-month equals fecha, plus rows with pendiente 'S' from
    // that month or earlier; tipo 'All' and a zero categoria, cuenta or presupuesto each turn off
    // their filter, cuenta matches either the main or the netting account, and rows sort pendiente
    // descending, then fecha descending.
    final String _sql = "Select a.id, a.fecha,a.categoria as id_cat, b.categoria_descr as categoria, a.detalle, a.imp_movimiento, a.cuenta as id_cuen, c.cuenta_descr as cuenta,a.cuentaneteo as id_cuenneteo, coalesce(d.cuenta_descr,'') as cuentaneteo, a.presupuesto as id_presu, coalesce(e.presupuesto_descr,'') as presupuesto, coalesce(e.presupuesto_color,0) as presu_color,  b.categoria_icono as icono, b.categoria_color as color , a.automatico as automatico, b.categoria_tipo as tip_movi, a.pendiente from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id left join cuentas as d on a.cuentaneteo=d.id left join presupuestos as e on a.presupuesto=e.id where (strftime('%Y-%m',a.fecha)=? or (a.pendiente='S' and strftime('%Y-%m',a.fecha)<=? )) and (b.categoria_tipo=? or ?='All') and(b.id=? or ?=0) and (c.id=? or d.id=? or ?=0) and (e.id=? or ?=0)order by a.pendiente desc, a.fecha desc";
    // Eleven placeholders, bound strictly in SQL order: fecha twice, tipo twice, categoria twice,
    // cuenta three times, presupuesto twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // A null fecha or tipo binds NULL, so that value's test is never true; with tipo null, for
    // instance, the type filter rejects every row.
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 3;
    if (tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tipo);
    }
    _argIndex = 4;
    if (tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tipo);
    }
    _argIndex = 5;
    // Each number fills both its equality test and its '=0' test, so 0 means no filter and any
    // other value needs an exact id match.
    _statement.bindLong(_argIndex, categoria);
    _argIndex = 6;
    _statement.bindLong(_argIndex, categoria);
    _argIndex = 7;
    _statement.bindLong(_argIndex, cuenta);
    _argIndex = 8;
    _statement.bindLong(_argIndex, cuenta);
    _argIndex = 9;
    _statement.bindLong(_argIndex, cuenta);
    _argIndex = 10;
    _statement.bindLong(_argIndex, presupuesto);
    _argIndex = 11;
    _statement.bindLong(_argIndex, presupuesto);
    // All four joined tables are watched, so renaming a category, account or budget also pushes a
    // new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"movimientos","categorias","cuentas","presupuestos"}, new Callable<List<Movimientos_enriq>>() {
      @Override
      public List<Movimientos_enriq> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position, 0 to 17, in the SELECT list's order; reordering or
          // adding a selected column means moving these indices with it.
          final List<Movimientos_enriq> _result = new ArrayList<Movimientos_enriq>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Movimientos_enriq _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpFecha;
            if (_cursor.isNull(1)) {
              _tmpFecha = null;
            } else {
              _tmpFecha = _cursor.getString(1);
            }
            // The left join keeps movements whose category has no row; the category's description
            // then reads as null, and the CASE-free icon and colour are read with no check.
            final long _tmpId_cat;
            _tmpId_cat = _cursor.getLong(2);
            final String _tmpCategoria;
            if (_cursor.isNull(3)) {
              _tmpCategoria = null;
            } else {
              _tmpCategoria = _cursor.getString(3);
            }
            final String _tmpDetalle;
            if (_cursor.isNull(4)) {
              _tmpDetalle = null;
            } else {
              _tmpDetalle = _cursor.getString(4);
            }
            final double _tmpImp_movimiento;
            _tmpImp_movimiento = _cursor.getDouble(5);
            final long _tmpId_cuen;
            _tmpId_cuen = _cursor.getLong(6);
            final String _tmpCuenta;
            if (_cursor.isNull(7)) {
              _tmpCuenta = null;
            } else {
              _tmpCuenta = _cursor.getString(7);
            }
            final long _tmpId_cuenneteo;
            _tmpId_cuenneteo = _cursor.getLong(8);
            final String _tmpCuentaneteo;
            if (_cursor.isNull(9)) {
              // When the movement has no netting account, coalesce in the SQL gives an empty
              // string here, not null.
              _tmpCuentaneteo = null;
            } else {
              _tmpCuentaneteo = _cursor.getString(9);
            }
            final long _tmpId_presu;
            _tmpId_presu = _cursor.getLong(10);
            final String _tmpPresupuesto;
            if (_cursor.isNull(11)) {
              _tmpPresupuesto = null;
            } else {
              _tmpPresupuesto = _cursor.getString(11);
            }
            // presu_color comes from coalesce(...,0), so a movement with no budget reads 0 and not
            // a missing value.
            final int _tmpPresu_color;
            _tmpPresu_color = _cursor.getInt(12);
            final int _tmpIcono;
            _tmpIcono = _cursor.getInt(13);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(14);
            final String _tmpAutomatico;
            if (_cursor.isNull(15)) {
              _tmpAutomatico = null;
            } else {
              _tmpAutomatico = _cursor.getString(15);
            }
            final String _tmpTip_movi;
            if (_cursor.isNull(16)) {
              _tmpTip_movi = null;
            } else {
              _tmpTip_movi = _cursor.getString(16);
            }
            // pendiente is the flag the WHERE and ORDER BY use to pull pending rows from earlier
            // months to the top.
            final String _tmpPendiente;
            if (_cursor.isNull(17)) {
              _tmpPendiente = null;
            } else {
              _tmpPendiente = _cursor.getString(17);
            }
            // The eighteen values go to the constructor in the same order as the SELECT columns.
            _item = new Movimientos_enriq(_tmpId,_tmpFecha,_tmpId_cat,_tmpCategoria,_tmpDetalle,_tmpImp_movimiento,_tmpId_cuen,_tmpCuenta,_tmpId_cuenneteo,_tmpCuentaneteo,_tmpId_presu,_tmpPresupuesto,_tmpPresu_color,_tmpIcono,_tmpColor,_tmpAutomatico,_tmpTip_movi,_tmpPendiente);
            _result.add(_item);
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
  public Flow<List<Periodicos_enriq>> getPeriodicosEnri() {
    // Lists periodic entries with category and account names joined in; budgets are not joined, so
    // presupuesto is always an empty string and only id_presu carries the budget.
    final String _sql = "Select a.id, a.categoria as id_cat, b.categoria_descr as categoria, a.detalle, a.imp_movimiento, a.cuenta as id_cuen, c.cuenta_descr as cuenta,a.cuentaneteo as id_cuenneteo, coalesce(d.cuenta_descr,'') as cuentaneteo, a.presupuesto as id_presu, '' as presupuesto, b.categoria_icono as icono, b.categoria_color as color , a.fecha_inicio, a.tip_repeticion, a.num_repeticion, a.fec_ultrep,a.liquidacion from periodicos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id left join cuentas as d on a.cuentaneteo=d.id order by categoria asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only periodicos, categorias and cuentas are watched, so budget changes alone do not rerun
    // this query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"periodicos","categorias","cuentas"}, new Callable<List<Periodicos_enriq>>() {
      @Override
      public List<Periodicos_enriq> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No filter and no arguments, so each run reads every periodic entry.
          final List<Periodicos_enriq> _result = new ArrayList<Periodicos_enriq>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Periodicos_enriq _item;
            final long _tmpId;
            // Positions follow the SELECT list, from id at 0 to liquidacion at 17.
            _tmpId = _cursor.getLong(0);
            final long _tmpId_cat;
            _tmpId_cat = _cursor.getLong(1);
            final String _tmpCategoria;
            if (_cursor.isNull(2)) {
              _tmpCategoria = null;
            } else {
              _tmpCategoria = _cursor.getString(2);
            }
            final String _tmpDetalle;
            if (_cursor.isNull(3)) {
              _tmpDetalle = null;
            } else {
              _tmpDetalle = _cursor.getString(3);
            }
            final double _tmpImp_movimiento;
            _tmpImp_movimiento = _cursor.getDouble(4);
            final long _tmpId_cuen;
            _tmpId_cuen = _cursor.getLong(5);
            final String _tmpCuenta;
            if (_cursor.isNull(6)) {
              _tmpCuenta = null;
            } else {
              _tmpCuenta = _cursor.getString(6);
            }
            final long _tmpId_cuenneteo;
            _tmpId_cuenneteo = _cursor.getLong(7);
            final String _tmpCuentaneteo;
            if (_cursor.isNull(8)) {
              _tmpCuentaneteo = null;
            } else {
              _tmpCuentaneteo = _cursor.getString(8);
            }
            final long _tmpId_presu;
            _tmpId_presu = _cursor.getLong(9);
            // Column 10 is the constant '' from the SQL, so this null check never finds NULL for
            // it.
            final String _tmpPresupuesto;
            if (_cursor.isNull(10)) {
              _tmpPresupuesto = null;
            } else {
              _tmpPresupuesto = _cursor.getString(10);
            }
            final int _tmpIcono;
            // Icon and colour come from the left-joined category and are read as ints with no null
            // check.
            _tmpIcono = _cursor.getInt(11);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(12);
            final String _tmpFecha_inicio;
            if (_cursor.isNull(13)) {
              _tmpFecha_inicio = null;
            } else {
              _tmpFecha_inicio = _cursor.getString(13);
            }
            final String _tmpTip_repeticion;
            if (_cursor.isNull(14)) {
              _tmpTip_repeticion = null;
            } else {
              _tmpTip_repeticion = _cursor.getString(14);
            }
            final long _tmpNum_repeticion;
            // num_repeticion is read as a long and the date columns fecha_inicio and fec_ultrep
            // stay as text.
            _tmpNum_repeticion = _cursor.getLong(15);
            final String _tmpFec_ultrep;
            if (_cursor.isNull(16)) {
              _tmpFec_ultrep = null;
            } else {
              _tmpFec_ultrep = _cursor.getString(16);
            }
            final String _tmpLiquidacion;
            if (_cursor.isNull(17)) {
              _tmpLiquidacion = null;
            } else {
              _tmpLiquidacion = _cursor.getString(17);
            }
            // Constructor arguments follow the SELECT order, as in getMovimientosEnri.
            _item = new Periodicos_enriq(_tmpId,_tmpId_cat,_tmpCategoria,_tmpDetalle,_tmpImp_movimiento,_tmpId_cuen,_tmpCuenta,_tmpId_cuenneteo,_tmpCuentaneteo,_tmpId_presu,_tmpPresupuesto,_tmpIcono,_tmpColor,_tmpFecha_inicio,_tmpTip_repeticion,_tmpNum_repeticion,_tmpFec_ultrep,_tmpLiquidacion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released when the Callable is finalized, because every rerun of the
        // flow needs it until then.
        _statement.release();
      }
    });
  }
}
