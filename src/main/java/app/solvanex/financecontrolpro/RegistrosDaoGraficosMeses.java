/*
 * Answers read-only chart and notification queries against the Room database. It totals movement
 * amounts per category type, fixed/variable group, category, month or year, lists the months and
 * years that have movements, and attaches to each notification the description, color and icon of
 * the item it refers to. Every method acquires a RoomSQLiteQuery, binds its parameters by
 * position, runs it through DBUtil.query and maps the cursor rows into Notificaciones_enriq,
 * Element_graf, CategoriaColor, Double or String values before closing the cursor. Flow methods
 * hand the query to CoroutinesRoom.createFlow, while blocking methods read once and release the
 * statement in their finally block.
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

/**
 * The monthly methods share one window rule: a month passes when it is at most Anio-Mes and later
 * than the month reached by going Nummeses months back from the first day of Anio-Mes. So Nummeses
 * months are covered, ending at the given month.
 */
@SuppressWarnings({"unchecked", "deprecation"})
abstract class RegistrosDaoGraficosMeses extends RegistrosDaoListados {
  // Hands the database to RegistrosDaoListados; every query below runs against that inherited
  // __db.
  RegistrosDaoGraficosMeses(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public Flow<List<Notificaciones_enriq>> getNotificacionesEnri() {
    // tip_elem decides which of the three left joins can match: 'CA' joins categorias, 'CU'
    // cuentas, 'PR' presupuestos. coalesce then takes the first non-null value, so the
    // description, color and icon come from whichever table matched, else '', 0 and 0. Only rows
    // with visto 'N' or 'S' are kept, newest fecha first by text order.
    final String _sql = "Select a.*, coalesce(b.categoria_descr, c.cuenta_descr,d.presupuesto_descr,'') as elemento_descr, "
        + "coalesce(b.categoria_color,c.cuenta_color, d.presupuesto_color,0) as color, "
        + "coalesce(b.categoria_icono,c.cuenta_icono, d.presupuesto_icono,0) as icono from notificaciones as a "
        + "left join categorias as b on a.elemento=b.id and a.tip_elem='CA' left join cuentas as c on "
        + "a.elemento=c.id and a.tip_elem='CU' left join presupuestos as d on a.elemento=d.id and a.tip_elem='PR' where a.visto in ('N','S') order by fecha desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list is what the Flow watches; a write to notificaciones, categorias, cuentas or
    // presupuestos re-runs call() and emits a fresh list. A table joined here but left out of this
    // array would not trigger updates.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notificaciones","categorias","cuentas","presupuestos"}, new Callable<List<Notificaciones_enriq>>() {
      @Override
      public List<Notificaciones_enriq> call() throws Exception {
        // The same _statement is run on every emission, which is why it is released in finalize()
        // rather than after the first read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a.* must keep providing elemento, tipo, subtipo,
          // periodo, detalle, fecha, visto and tip_elem; getColumnIndexOrThrow throws
          // IllegalArgumentException if one is missing.
          final int _cursorIndexOfElemento = CursorUtil.getColumnIndexOrThrow(_cursor, "elemento");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfSubtipo = CursorUtil.getColumnIndexOrThrow(_cursor, "subtipo");
          final int _cursorIndexOfPeriodo = CursorUtil.getColumnIndexOrThrow(_cursor, "periodo");
          final int _cursorIndexOfDetalle = CursorUtil.getColumnIndexOrThrow(_cursor, "detalle");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfVisto = CursorUtil.getColumnIndexOrThrow(_cursor, "visto");
          final int _cursorIndexOfTipElem = CursorUtil.getColumnIndexOrThrow(_cursor, "tip_elem");
          final int _cursorIndexOfElementoDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "elemento_descr");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "icono");
          // getCount() only pre-sizes the list; rows are added in cursor order, keeping the fecha
          // desc ordering.
          final List<Notificaciones_enriq> _result = new ArrayList<Notificaciones_enriq>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notificaciones_enriq _item;
            final int _tmpElemento;
            _tmpElemento = _cursor.getInt(_cursorIndexOfElemento);
            final String _tmpTipo;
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
            final String _tmpElemento_descr;
            if (_cursor.isNull(_cursorIndexOfElementoDescr)) {
              _tmpElemento_descr = null;
            } else {
              _tmpElemento_descr = _cursor.getString(_cursorIndexOfElementoDescr);
            }
            // color and icono are read without a null check because the coalesce in the SQL turns
            // a missing value into 0.
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpIcono;
            _tmpIcono = _cursor.getInt(_cursorIndexOfIcono);
            // Arguments are passed positionally, so this order must match the Notificaciones_enriq
            // constructor parameters.
            _item = new Notificaciones_enriq(_tmpElemento,_tmpTipo,_tmpSubtipo,_tmpPeriodo,_tmpDetalle,_tmpFecha,_tmpVisto,_tmpTipElem,_tmpElemento_descr,_tmpColor,_tmpIcono);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to Room's pool once the Callable, and so the Flow using it,
        // is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Double> GetSaldoTipoMes(final String Tipo, final String Mes, final String Anio) {
    // Sums all movements whose category has type Tipo in one calendar month. The coalesce turns an
    // empty match into 0, and an aggregate without GROUP BY always yields one row. For example,
    // Tipo "Gasto", Anio "2024" and Mes "03" sum every Gasto movement dated in March 2024.
    final String _sql = "Select coalesce(sum(a.imp_movimiento),0)"
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where b.categoria_tipo=? and strftime('%Y',fecha)=? and strftime('%m',fecha)=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Parameters bind in SQL order, not method order: Tipo first, then Anio for the '%Y' test,
    // then Mes for the '%m' test.
    int _argIndex = 1;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    _argIndex = 2;
    // strftime('%m') returns two digits, so Mes must be zero-padded ("03", not "3") or no row
    // matches and the sum stays 0.
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 3;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    // Re-emits the total whenever movimientos, categorias or cuentas change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"movimientos","categorias","cuentas"}, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // Given the single aggregate row and the coalesce, the null branches only act as a
          // fallback; in practice the Flow emits 0.0 rather than null when nothing matches.
          if (_cursor.moveToFirst()) {
            final Double _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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
  public List<String> getMesesTotal() {
    // Returns each distinct 'YYYY-MM' that has at least one movement, newest first. The left joins
    // add no filter, so a movement counts whether or not its category or account exists. A fecha
    // that strftime cannot parse groups into a single null entry.
    final String _sql = "Select strftime('%Y-%m',fecha) as MesAnio from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id group by 1 order by strftime('%Y-%m',fecha) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking query is not running inside a suspending transaction on this
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is single-use here, so it goes back to the pool as soon as the cursor is
      // closed.
      _statement.release();
    }
  }

  @Override
  public Flow<List<String>> getMesesTotalFlow() {
    // Same query as getMesesTotal, but wrapped in a Flow so a month list on screen refreshes when
    // movements, categories or accounts change.
    final String _sql = "Select strftime('%Y-%m',fecha) as MesAnio from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id group by 1 order by strftime('%Y-%m',fecha) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"movimientos","categorias","cuentas"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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
  public List<String> getAniosTotal() {
    // Distinct years with movements, newest first. Ordering by column 1 sorts the 'YYYY' text,
    // which matches numeric order for four-digit years.
    final String _sql = "Select strftime('%Y',fecha) as Anio from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id group by 1 order by 1 desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Element_graf> GetGastoIngresoMeses(final String Tipo, final String Mes,
      final String Anio, final int Nummeses) {
    // Totals one category type per month inside the window. Example: Anio "2024", Mes "03",
    // Nummeses 3 gives date('2024-03-01','-3 months') = '2023-12-01', so months after '2023-12'
    // and up to '2024-03' remain: January to March 2024. Nummeses 0 leaves an empty range. Rows
    // come sorted by amount ascending, not by month.
    final String _sql = "Select b.categoria_tipo as Tipo, strftime('%Y-%m',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  AND b.categoria_tipo=? "
        + "group by 1,2 order by 3 asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // The SQL uses Anio and Mes twice, once for the upper bound and once to build the start date,
    // so each is bound at two positions. Mes must be two digits, or date() gets a malformed string
    // and the lower bound becomes null, filtering out every row.
    int _argIndex = 1;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 2;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 3;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 4;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 5;
    // Nummeses binds as an integer, but the concatenation in the SQL turns it into text such as
    // '-3 months'.
    _statement.bindLong(_argIndex, Nummeses);
    _argIndex = 6;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    // The filter b.categoria_tipo=? drops movements with no matching category, since a null type
    // never equals the bound value. A null Tipo likewise matches nothing and returns an empty
    // list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Element_graf> _result = new ArrayList<Element_graf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Element_graf _item;
        final String _tmpTipo;
        if (_cursor.isNull(0)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(0);
        }
        final String _tmpMes_anio;
        if (_cursor.isNull(1)) {
          _tmpMes_anio = null;
        } else {
          _tmpMes_anio = _cursor.getString(1);
        }
        final double _tmpImporte;
        // Importe is read without a null check because the coalesce in the SQL never returns null.
        _tmpImporte = _cursor.getDouble(2);
        _item = new Element_graf(_tmpTipo,_tmpMes_anio,_tmpImporte);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Element_graf> GetFijoVarMeses(final String Tipo, final String Mes, final String Anio,
      final int Nummeses) {
    // Same window and type filter as GetGastoIngresoMeses, but the rows are grouped and labeled by
    // categoria_fijvar. Tipo still binds to b.categoria_tipo, so one call splits a single category
    // type into its fixed/variable groups per month.
    final String _sql = "Select b.categoria_fijvar as Tipo, strftime('%Y-%m',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  AND b.categoria_tipo=? "
        + "group by 1,2 order by 3 asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 2;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 3;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 4;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, Nummeses);
    _argIndex = 6;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Element_graf> _result = new ArrayList<Element_graf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Element_graf _item;
        final String _tmpTipo;
        if (_cursor.isNull(0)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(0);
        }
        final String _tmpMes_anio;
        if (_cursor.isNull(1)) {
          _tmpMes_anio = null;
        } else {
          _tmpMes_anio = _cursor.getString(1);
        }
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(2);
        _item = new Element_graf(_tmpTipo,_tmpMes_anio,_tmpImporte);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Element_graf> GetResultadoMeses(final String Mes, final String Anio,
      final int Nummeses) {
    // Computes one net figure per month: Ingreso amounts add, Gasto amounts subtract and any other
    // or missing type adds 0.0. Example: a month with 1000 of Ingreso and 300 of Gasto yields
    // Importe 700, labeled 'Resultado'. With no type filter, this query takes only five
    // parameters.
    final String _sql = "Select 'Resultado' as Tipo, strftime('%Y-%m',fecha) as MesAnio, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ) ,0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  "
        + "group by 1,2 order by 3 asc";
    // Five slots: Anio and Mes for the upper bound, Anio and Mes again for the start date, then
    // Nummeses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 2;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 3;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 4;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, Nummeses);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Element_graf> _result = new ArrayList<Element_graf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Element_graf _item;
        final String _tmpTipo;
        if (_cursor.isNull(0)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(0);
        }
        final String _tmpMes_anio;
        if (_cursor.isNull(1)) {
          _tmpMes_anio = null;
        } else {
          _tmpMes_anio = _cursor.getString(1);
        }
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(2);
        _item = new Element_graf(_tmpTipo,_tmpMes_anio,_tmpImporte);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Element_graf> GetCategoriasMeses(final String Tipo, final String Fijvar,
      final String Mes, final String Anio, final int Nummeses) {
    // Totals per category description and month inside the window, for one category type. Passing
    // Fijvar "Total" makes the second half of the OR true, so every fixed/variable group is kept;
    // any other value keeps only categories whose categoria_fijvar equals it. Ties in amount are
    // broken by category name.
    final String _sql = "Select b.categoria_descr as Tipo, strftime('%Y-%m',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total') "
        + "group by 1,2 order by 3 asc, 1 asc";
    // Eight slots because Fijvar appears twice in the SQL: once compared with categoria_fijvar and
    // once with the literal 'Total'.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 2;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 3;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 4;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, Nummeses);
    _argIndex = 6;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    _argIndex = 7;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    // Fijvar is bound again for the ?='Total' test. With a null Fijvar both tests are unknown, so
    // no category passes.
    _argIndex = 8;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Element_graf> _result = new ArrayList<Element_graf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Element_graf _item;
        final String _tmpTipo;
        if (_cursor.isNull(0)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(0);
        }
        final String _tmpMes_anio;
        if (_cursor.isNull(1)) {
          _tmpMes_anio = null;
        } else {
          _tmpMes_anio = _cursor.getString(1);
        }
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(2);
        _item = new Element_graf(_tmpTipo,_tmpMes_anio,_tmpImporte);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoriaColor> GetCategoriasMesesColor(final String Tipo, final String Fijvar,
      final String Mes, final String Anio, final int Nummeses) {
    // Lists the distinct category/color pairs that have movements in the same window and filter as
    // GetCategoriasMeses, sorted by name. Rows come one per pair rather than per month, so a
    // legend can be built for the series that GetCategoriasMeses returns.
    final String _sql = "Select b.categoria_descr as Categoria, b.categoria_color as Color "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total')"
        + "group by 1,2 order by 1 asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 2;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 3;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 4;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, Nummeses);
    _argIndex = 6;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    _argIndex = 7;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    _argIndex = 8;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CategoriaColor> _result = new ArrayList<CategoriaColor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoriaColor _item;
        final String _tmpCategoria;
        if (_cursor.isNull(0)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(0);
        }
        final int _tmpColor;
        // The color is read as an int with no null check, unlike the name.
        _tmpColor = _cursor.getInt(1);
        _item = new CategoriaColor(_tmpCategoria,_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Element_graf> GetCategoriaMeses(final String Tipo, final String Fijvar,
      final String Categoria, final String Mes, final String Anio, final int Nummeses) {
    // Narrows GetCategoriasMeses to a single category, matched by its description rather than its
    // id. Categories sharing the same description under the same type are therefore summed
    // together.
    final String _sql = "Select b.categoria_descr as Tipo, strftime('%Y-%m',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total')"
        + "AND b.categoria_descr=? "
        + "group by 1,2 order by 3 asc, 1 asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 2;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 3;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 4;
    if (Mes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Mes);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, Nummeses);
    _argIndex = 6;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    _argIndex = 7;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    _argIndex = 8;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    // Categoria takes the ninth slot, after the shared window, type and Fijvar parameters.
    _argIndex = 9;
    if (Categoria == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Categoria);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Element_graf> _result = new ArrayList<Element_graf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Element_graf _item;
        final String _tmpTipo;
        if (_cursor.isNull(0)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(0);
        }
        final String _tmpMes_anio;
        if (_cursor.isNull(1)) {
          _tmpMes_anio = null;
        } else {
          _tmpMes_anio = _cursor.getString(1);
        }
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(2);
        _item = new Element_graf(_tmpTipo,_tmpMes_anio,_tmpImporte);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Element_graf> GetGastoIngresoAnios(final String Tipo, final String Anio,
      final int Numanios) {
    // Yearly version of the type totals. Example: Anio "2024" and Numanios 3 give
    // date('2024-01-01','-3 years') = '2021-01-01', so years after '2021' up to '2024' are kept:
    // 2022, 2023 and 2024. The second column is still named MesAnio but holds only the year.
    final String _sql = "Select b.categoria_tipo as Tipo, strftime('%Y',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  AND b.categoria_tipo=? "
        + "group by 1,2 order by 3 asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Anio binds twice, once for the upper bound and once to build the start date; Numanios comes
    // third and Tipo last.
    int _argIndex = 1;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 2;
    if (Anio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Anio);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, Numanios);
    _argIndex = 4;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Element_graf> _result = new ArrayList<Element_graf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Element_graf _item;
        final String _tmpTipo;
        if (_cursor.isNull(0)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(0);
        }
        final String _tmpMes_anio;
        if (_cursor.isNull(1)) {
          _tmpMes_anio = null;
        } else {
          _tmpMes_anio = _cursor.getString(1);
        }
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(2);
        // Each row becomes an Element_graf of type, year text and total, in ascending order of
        // amount.
        _item = new Element_graf(_tmpTipo,_tmpMes_anio,_tmpImporte);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
