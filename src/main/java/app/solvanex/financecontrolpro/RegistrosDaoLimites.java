/*
 * Runs SQLite queries through Room for four things: an account's balance before a date, spending
 * per category against its limit for the current period, the movements behind a limit or budget,
 * and annual and monthly savings targets. Each method binds its arguments by position into a
 * pooled RoomSQLiteQuery, reads the cursor by column index and maps rows into Limites,
 * Movimientos_enriq, strings or a double. GetLiquidacion and getMovimientosDetail run at once on
 * the calling thread and release their statement when done. The other four methods return Flows
 * that rerun the same bound statement whenever the watched tables change, so that statement is
 * released only when the Callable is finalized. The limit period rules (month end, following
 * Sunday, half-month split) are written out in SQL in several queries, so a change to one must be
 * made in the others too.
 */
package app.solvanex.financecontrolpro;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the limit and savings queries on top of RegistrosDaoGraficosAnios; the __db used by every
 * method here is inherited, not declared in this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
abstract class RegistrosDaoLimites extends RegistrosDaoGraficosAnios {
  // Passes the database up so the superclass can hold it for the queries below.
  RegistrosDaoLimites(RoomDatabase __db) {
    super(__db);
  }

  // Returns the account's net flow before the given day minus its importe_inicial. The inner
  // aggregate has no GROUP BY, so it always yields one row, and coalesce turns an empty match into
  // 0. The union adds -importe_inicial when a cuentas row with that id exists. Example for account
  // 3: a movement of 100 with cuenta=3 counts +100, one of 40 with cuentaneteo=3 counts -40, and
  // importe_inicial 500 adds -500, giving -440.
  @Override
  public double GetLiquidacion(final String fecha_input, final long cuenta) {
    // The date test is strictly earlier by day, so movements on fecha_input itself are left out,
    // and only rows with pendiente='N' count. A row whose cuenta and cuentaneteo are both this
    // account hits the first CASE branch and counts as positive. A null fecha_input makes the
    // comparison null, so no movement matches and only -importe_inicial remains.
    final String _sql = "select sum(Importe) as Importe from (select coalesce(sum(case when cuenta=? then a.imp_movimiento when cuentaneteo=? then -a.imp_movimiento else 0 end),0) as Importe from movimientos as a  where strftime('%Y-%m-%d',fecha)<strftime('%Y-%m-%d',?) and (cuenta=? or cuentaneteo=?) and  a.pendiente='N' union all select -c.importe_inicial as Importe from cuentas as c  where id=? )";
    // Six placeholders: 1 and 2 feed the CASE, 3 the date, 4 and 5 the account filter, and 6 the
    // cuentas lookup; binding must follow their order in the text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cuenta);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cuenta);
    _argIndex = 3;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, cuenta);
    _argIndex = 5;
    _statement.bindLong(_argIndex, cuenta);
    _argIndex = 6;
    _statement.bindLong(_argIndex, cuenta);
    // Room's guard against running this blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // The outer SUM has no GROUP BY, so a row is always returned and the 0.0 branch is only a
      // fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits, for each category with a non-empty categoria_tp_lim and a non-zero imp_lim, how much
  // was spent in that type's period containing fecha_input. The LEFT JOIN keeps categories with no
  // movements in the period, and coalesce gives them a consumo of 0. Rows come Mensual first, then
  // Quincenal, then Semanal, and within each type by consumo_porc from highest. TipoLim 'ALL'
  // keeps every type; any other value keeps only that type, and null matches nothing.
  @Override
  public Flow<List<Limites>> GetLimites(final String fecha_input, final String TipoLim) {
    // The fecha column is the period end: for Mensual the month's last day, for Semanal the Sunday
    // on or after the date, for Quincenal the half-month end. The half is the month length over
    // two with integer division. In a 31-day month that is 15, so days 1 to 15 end on day 15 and
    // days 16 to 31 on day 31; a 28-day month splits at 14. Any other type, or no date, yields
    // '0'. The join applies the same split to fecha_input, comparing bounds as text against
    // a.fecha, and keeps pending movements.
    final String _sql = "Select b.id, b.categoria_descr, b.categoria_icono, b.categoria_color, b.categoria_tipo, b.categoria_fijvar, b.categoria_tp_lim, b.imp_lim, coalesce(case when categoria_tp_lim='Mensual' then date(fecha, 'start of month','+1 month','-1 days') when categoria_tp_lim='Semanal' then date(fecha, 'weekday 0') when categoria_tp_lim='Quincenal' then (case when cast(strftime('%d',date(fecha, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',fecha) as INTEGER) THEN strftime('%Y-%m',fecha)||'-'||printf('%02d',cast(strftime('%d',date(fecha, 'start of month','+1 month','-1 days')) as INTEGER)/2) ELSE date(fecha, 'start of month','+1 month','-1 days') end )end,'0') as fecha, coalesce(sum(a.imp_movimiento),0) as consumo, coalesce(sum(a.imp_movimiento),0)/imp_lim as consumo_porc  from categorias as b left join movimientos as a on a.categoria=b.id AND ((categoria_tp_lim='Mensual' AND strftime('%Y-%m',fecha)=strftime('%Y-%m',?)) OR (categoria_tp_lim='Semanal' AND date(fecha, 'weekday 0')=date(?, 'weekday 0')) OR(categoria_tp_lim='Quincenal' AND ((cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',?) as INTEGER) AND a.fecha>=date(?, 'start of month') AND a.fecha<=strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2)) OR (cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2<cast(strftime('%d',?) as INTEGER) AND a.fecha>strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2) AND a.fecha<=date(?, 'start of month','+1 month','-1 days') ))))  where b.categoria_tp_lim!='' and imp_lim!=0 AND (?='ALL' OR ?=categoria_tp_lim) group by 1,2,3,4,5,6,7,8 order by case when b.categoria_tp_lim='Mensual' then 1 when b.categoria_tp_lim='Quincenal' then 2 when b.categoria_tp_lim='Semanal' then 3 end asc, consumo_porc desc";
    // Fourteen placeholders: the first twelve are the date references in the join, in text order,
    // and all take fecha_input; the last two are the TipoLim filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
    int _argIndex = 1;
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
    _argIndex = 3;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 4;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 5;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 6;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 7;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 8;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 9;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 10;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 11;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 12;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 13;
    if (TipoLim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TipoLim);
    }
    _argIndex = 14;
    if (TipoLim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TipoLim);
    }
    // The Flow reruns the query whenever categorias or movimientos change and reuses this bound
    // statement for every run. For that reason the Callable does not release it and leaves that to
    // finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categorias","movimientos"}, new Callable<List<Limites>>() {
      @Override
      public List<Limites> call() throws Exception {
        // Runs on each emission; the cursor is closed after each run, while the statement stays
        // alive across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Limites> _result = new ArrayList<Limites>(_cursor.getCount());
          // Columns are read by position, so the SELECT order (id, descr, icono, color, tipo,
          // fijvar, tp_lim, imp_lim, fecha, consumo, consumo_porc) must match these indexes.
          while(_cursor.moveToNext()) {
            final Limites _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpCategoria_descr;
            if (_cursor.isNull(1)) {
              _tmpCategoria_descr = null;
            } else {
              _tmpCategoria_descr = _cursor.getString(1);
            }
            final int _tmpCategoria_icono;
            _tmpCategoria_icono = _cursor.getInt(2);
            final int _tmpCategoria_color;
            _tmpCategoria_color = _cursor.getInt(3);
            final String _tmpCategoria_tipo;
            if (_cursor.isNull(4)) {
              _tmpCategoria_tipo = null;
            } else {
              _tmpCategoria_tipo = _cursor.getString(4);
            }
            final String _tmpCategoria_fijvar;
            if (_cursor.isNull(5)) {
              _tmpCategoria_fijvar = null;
            } else {
              _tmpCategoria_fijvar = _cursor.getString(5);
            }
            final String _tmpCategoria_tp_lim;
            if (_cursor.isNull(6)) {
              _tmpCategoria_tp_lim = null;
            } else {
              _tmpCategoria_tp_lim = _cursor.getString(6);
            }
            final double _tmpImp_lim;
            _tmpImp_lim = _cursor.getDouble(7);
            final String _tmpFecha;
            if (_cursor.isNull(8)) {
              _tmpFecha = null;
            } else {
              _tmpFecha = _cursor.getString(8);
            }
            final double _tmpConsumo;
            _tmpConsumo = _cursor.getDouble(9);
            final float _tmpConsumo_porc;
            // consumo_porc is consumo divided by imp_lim in SQL, and the imp_lim!=0 filter keeps
            // the divisor non-zero. For example, 150.0 spent against 200.0 reads as 0.75. The SQL
            // double is narrowed to a float here.
            _tmpConsumo_porc = _cursor.getFloat(10);
            _item = new Limites(_tmpId,_tmpCategoria_descr,_tmpCategoria_icono,_tmpCategoria_color,_tmpCategoria_tipo,_tmpCategoria_fijvar,_tmpCategoria_tp_lim,_tmpImp_lim,_tmpFecha,_tmpConsumo,_tmpConsumo_porc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement once the Callable is garbage collected, since no single run
      // owns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists movements with their category, account, offset account and budget names, newest fecha
  // first. input_tipo picks one of two modes. With 'Limite' it returns movements of category
  // input_ID that fall in that category's limit period containing fecha_input, using the same
  // month, Sunday-week and half-month rules as GetLimites. With 'Presupuesto' it returns every
  // movement whose presupuesto is input_ID, with no date bound. Any other input_tipo matches
  // nothing. Pending movements are included in both modes.
  @Override
  public List<Movimientos_enriq> getMovimientosDetail(final String input_tipo, final long input_ID,
      final String fecha_input) {
    // The left joins keep a movement even when its category, account or budget row is missing. The
    // offset account and budget names then fall back to '' and the budget color to 0, while the
    // categoria and cuenta names come back null.
    final String _sql = "Select a.id, a.fecha,a.categoria as id_cat, b.categoria_descr as categoria, a.detalle, a.imp_movimiento, a.cuenta as id_cuen, c.cuenta_descr as cuenta,a.cuentaneteo as id_cuenneteo, coalesce(d.cuenta_descr,'') as cuentaneteo, a.presupuesto as id_presu, coalesce(e.presupuesto_descr,'') as presupuesto, coalesce(e.presupuesto_color,0) as presu_color,  b.categoria_icono as icono, b.categoria_color as color , a.automatico as automatico, b.categoria_tipo as tip_movi, a.pendiente from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id left join cuentas as d on a.cuentaneteo=d.id left join presupuestos as e on a.presupuesto=e.id where (?='Limite' and a.categoria=? and  ((categoria_tp_lim='Mensual' AND strftime('%Y-%m',fecha)=strftime('%Y-%m',?)) OR (categoria_tp_lim='Semanal' AND date(fecha, 'weekday 0')=date(?, 'weekday 0')) OR(categoria_tp_lim='Quincenal' AND ((cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',?) as INTEGER) AND a.fecha>=date(?, 'start of month') AND a.fecha<=strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2)) OR (cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2<cast(strftime('%d',?) as INTEGER) AND a.fecha>strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2) AND a.fecha<=date(?, 'start of month','+1 month','-1 days') ))))  ) or ((?='Presupuesto' and a.presupuesto=?))order by fecha desc";
    // Sixteen placeholders: 1 and 15 take input_tipo, 2 and 16 take input_ID, and 3 to 14 take the
    // twelve fecha_input references of the period test, in text order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 16);
    int _argIndex = 1;
    if (input_tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input_tipo);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, input_ID);
    _argIndex = 3;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 4;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 5;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 6;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 7;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 8;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 9;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 10;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 11;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 12;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 13;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 14;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 15;
    if (input_tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input_tipo);
    }
    _argIndex = 16;
    _statement.bindLong(_argIndex, input_ID);
    // Runs synchronously on the caller's thread, unlike the Flow methods here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each row is mapped by column index in the order of the SELECT list, ending at a.pendiente;
      // reordering the SELECT means changing these reads too.
      final List<Movimientos_enriq> _result = new ArrayList<Movimientos_enriq>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Movimientos_enriq _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpFecha;
        if (_cursor.isNull(1)) {
          _tmpFecha = null;
        } else {
          _tmpFecha = _cursor.getString(1);
        }
        final long _tmpCategoria;
        _tmpCategoria = _cursor.getLong(2);
        final String _tmpCategoria_descr;
        if (_cursor.isNull(3)) {
          _tmpCategoria_descr = null;
        } else {
          _tmpCategoria_descr = _cursor.getString(3);
        }
        final String _tmpDetalle;
        if (_cursor.isNull(4)) {
          _tmpDetalle = null;
        } else {
          _tmpDetalle = _cursor.getString(4);
        }
        final double _tmpImp_movimiento;
        _tmpImp_movimiento = _cursor.getDouble(5);
        final long _tmpCuenta;
        _tmpCuenta = _cursor.getLong(6);
        final String _tmpCuenta_descr;
        if (_cursor.isNull(7)) {
          _tmpCuenta_descr = null;
        } else {
          _tmpCuenta_descr = _cursor.getString(7);
        }
        final long _tmpCuentaneteo;
        _tmpCuentaneteo = _cursor.getLong(8);
        final String _tmpCuentaneteo_descr;
        if (_cursor.isNull(9)) {
          _tmpCuentaneteo_descr = null;
        } else {
          _tmpCuentaneteo_descr = _cursor.getString(9);
        }
        final long _tmpPresupuesto;
        _tmpPresupuesto = _cursor.getLong(10);
        final String _tmpPresupuesto_descr;
        if (_cursor.isNull(11)) {
          _tmpPresupuesto_descr = null;
        } else {
          _tmpPresupuesto_descr = _cursor.getString(11);
        }
        final int _tmpPresupuesto_color;
        _tmpPresupuesto_color = _cursor.getInt(12);
        final int _tmpCategoria_icono;
        _tmpCategoria_icono = _cursor.getInt(13);
        final int _tmpCategoria_color;
        _tmpCategoria_color = _cursor.getInt(14);
        final String _tmpAutomatico;
        if (_cursor.isNull(15)) {
          _tmpAutomatico = null;
        } else {
          _tmpAutomatico = _cursor.getString(15);
        }
        final String _tmpCategoria_tipo;
        if (_cursor.isNull(16)) {
          _tmpCategoria_tipo = null;
        } else {
          _tmpCategoria_tipo = _cursor.getString(16);
        }
        final String _tmpPendiente;
        if (_cursor.isNull(17)) {
          _tmpPendiente = null;
        } else {
          _tmpPendiente = _cursor.getString(17);
        }
        _item = new Movimientos_enriq(_tmpId,_tmpFecha,_tmpCategoria,_tmpCategoria_descr,_tmpDetalle,_tmpImp_movimiento,_tmpCuenta,_tmpCuenta_descr,_tmpCuentaneteo,_tmpCuentaneteo_descr,_tmpPresupuesto,_tmpPresupuesto_descr,_tmpPresupuesto_color,_tmpCategoria_icono,_tmpCategoria_color,_tmpAutomatico,_tmpCategoria_tipo,_tmpPendiente);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cursor and statement are released here because this query runs only once.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the distinct period end dates that have at least one movement, sorted as text from
  // newest. The first branch maps each movement of a category with a non-empty limit type to its
  // period end; TipoLim '' takes every type, otherwise only that type. The second branch runs only
  // when TipoLim is 'Mensual' or 'Anual' and maps every movement with a category to its month end
  // or year end. Those two choices therefore list periods even for categories without a limit
  // type. The outer GROUP BY removes duplicates between the branches.
  @Override
  public Flow<List<String>> GetFechasLimites(final String TipoLim) {
    // The Anual end is built with '+1 year', 'start of year', '-1 days', so any date in year Y
    // lands on the last day of Y. A category type other than Mensual, Semanal or Quincenal gives
    // '0', which sorts after the dates in descending text order.
    final String _sql = "Select * from (Select coalesce(case when categoria_tp_lim='Mensual' then date(fecha,'start of month','+1 month', '-1 days') when categoria_tp_lim='Semanal' then date(fecha, 'weekday 0') when categoria_tp_lim='Quincenal' then (case when cast(strftime('%d',date(fecha,'start of month','+1 month', '-1 days')) as INTEGER)/2>=cast(strftime('%d',fecha) as INTEGER) THEN strftime('%Y-%m',fecha)||'-'||printf('%02d',cast(strftime('%d',date(fecha,'start of month','+1 month', '-1 days')) as INTEGER)/2) ELSE date(fecha,'start of month','+1 month', '-1 days') end )end,'0') as fecha from categorias as b inner join movimientos as a on a.categoria=b.id where b.categoria_tp_lim!='' AND (?='' OR ?=categoria_tp_lim) group by 1 union all Select coalesce(case when ?='Mensual' then date(fecha, 'start of month','+1 month','-1 days') when ?='Anual' then date(fecha,'+1 year', 'start of year','-1 days') end,'0') as fecha from categorias as b inner join movimientos as a on a.categoria=b.id where ? in ('Mensual','Anual')group by 1 ) as a group by 1 order by 1 desc";
    // All five placeholders take TipoLim: two for the first branch's filter and three for the
    // second branch's CASE and IN test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (TipoLim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TipoLim);
    }
    _argIndex = 2;
    if (TipoLim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TipoLim);
    }
    _argIndex = 3;
    if (TipoLim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TipoLim);
    }
    _argIndex = 4;
    if (TipoLim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TipoLim);
    }
    _argIndex = 5;
    if (TipoLim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TipoLim);
    }
    // Reruns when categorias or movimientos change; each row is one date string, and a null value
    // is kept as null.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categorias","movimientos"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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

  // Emits limit type names in the order Anual, Mensual, Quincenal, Semanal. Types come from
  // categories with a non-empty categoria_tp_lim that have at least one movement, filtered by
  // TipoLim ('' for all). 'Anual' and 'Mensual' are added whenever some movement has a category
  // and ajustes has a row with id 1, even if no category uses those types. The outer GROUP BY
  // drops the duplicate when a category type is also 'Mensual'.
  @Override
  public Flow<List<String>> GetTiposLimites(final String TipoLim) {
    // A type outside the four named in the ORDER BY gets a null sort key, which SQLite places
    // first in ascending order.
    final String _sql = "select * from (select b.categoria_tp_lim from categorias as b inner join movimientos as a on a.categoria=b.id where b.categoria_tp_lim!='' AND (?='' OR ?=categoria_tp_lim) group by 1 union all Select 'Anual' as categoria_tp_lim from categorias as b inner join movimientos as a on a.categoria=b.id inner join ajustes as c on c.id=1 group by 1 union all Select 'Mensual' as categoria_tp_lim from categorias as b inner join movimientos as a on a.categoria=b.id inner join ajustes as c on c.id=1 group by 1 ) as a group by 1 order by case when categoria_tp_lim='Anual' then 0 when categoria_tp_lim='Mensual' then 1 when categoria_tp_lim='Quincenal' then 2 when categoria_tp_lim='Semanal' then 3 end asc";
    // Both placeholders take TipoLim for the first branch's filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (TipoLim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TipoLim);
    }
    _argIndex = 2;
    if (TipoLim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TipoLim);
    }
    // Also watches ajustes, because the added 'Anual' and 'Mensual' rows depend on it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categorias","movimientos","ajustes"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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

  // Builds annual and monthly savings rows in the Limites shape for the year and month containing
  // fecha_input, filling id, icon and color with 0 and the type fields with ''. consumo is income
  // minus spending: Ingreso amounts add, Gasto amounts subtract, other types add 0, and only
  // movements with pendiente='N' count. For example, an Ingreso of 1000 and a Gasto of 400 give
  // 600, and against a limiteanual of 2000 consumo_porc is 0.3. periodo 'Anual' or 'Mensual' picks
  // that branch, 'ALL' picks both, and a zero limit drops its branch.
  @Override
  public Flow<List<Limites>> GetAhorro(final String fecha_input, final String periodo) {
    // Movements attach only through the ajustes row with id 1, through the join condition. The
    // year or month match compares strftime of fecha with that of fecha_input. The fecha column is
    // the last day of that year or month, worked out from fecha_input.
    final String _sql = "Select 0 as id, 'Anual' as categoria_descr, 0 as categoria_icono, 0 as categoria_color, '' as categoria_tipo, '' as categoria_fijvar, '' as categoria_tp_lim, c.limiteanual as imp_lim, date(?,'start of year','+1 year', '-1 days')  as fecha,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0) as consumo,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0)/c.limiteanual as consumo_porc from ajustes as c left join movimientos as a on c.id=1 and a.pendiente='N' and strftime('%Y',fecha)=strftime('%Y',?) left join categorias as b on a.categoria=b.id where ? in ('Anual','ALL') and c.limiteanual!=0 group by 1,2,3,4,5,6,7,8 union all Select 0 as id,  'Mensual' as categoria_descr, 0 as categoria_icono, 0 as categoria_color, '' as categoria_tipo, '' as categoria_fijvar, '' as categoria_tp_lim, c.limitemensual as imp_lim, date(?,'start of month','+1 month', '-1 days')  as fecha,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0) as consumo,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0)/c.limitemensual as consumo_porc from ajustes as c left join movimientos as a on c.id=1 and a.pendiente='N' and strftime('%Y-%m',fecha)=strftime('%Y-%m',?) left join categorias as b on a.categoria=b.id where ? in ('Mensual','ALL') and c.limitemensual!=0 group by 1,2,3,4,5,6,7,8 ";
    // Six placeholders: 1, 2 and 3 serve the annual branch (period end, year match, periodo test),
    // and 4, 5 and 6 serve the monthly branch in the same order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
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
    _argIndex = 3;
    if (periodo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, periodo);
    }
    _argIndex = 4;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 5;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 6;
    if (periodo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, periodo);
    }
    // Reruns when ajustes, movimientos or categorias change, so edits to limits or movements
    // refresh the rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ajustes","movimientos","categorias"}, new Callable<List<Limites>>() {
      @Override
      public List<Limites> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Limites> _result = new ArrayList<Limites>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Limites _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpCategoria_descr;
            if (_cursor.isNull(1)) {
              _tmpCategoria_descr = null;
            } else {
              _tmpCategoria_descr = _cursor.getString(1);
            }
            final int _tmpCategoria_icono;
            _tmpCategoria_icono = _cursor.getInt(2);
            final int _tmpCategoria_color;
            _tmpCategoria_color = _cursor.getInt(3);
            final String _tmpCategoria_tipo;
            if (_cursor.isNull(4)) {
              _tmpCategoria_tipo = null;
            } else {
              _tmpCategoria_tipo = _cursor.getString(4);
            }
            final String _tmpCategoria_fijvar;
            if (_cursor.isNull(5)) {
              _tmpCategoria_fijvar = null;
            } else {
              _tmpCategoria_fijvar = _cursor.getString(5);
            }
            final String _tmpCategoria_tp_lim;
            if (_cursor.isNull(6)) {
              _tmpCategoria_tp_lim = null;
            } else {
              _tmpCategoria_tp_lim = _cursor.getString(6);
            }
            final double _tmpImp_lim;
            _tmpImp_lim = _cursor.getDouble(7);
            final String _tmpFecha;
            if (_cursor.isNull(8)) {
              _tmpFecha = null;
            } else {
              _tmpFecha = _cursor.getString(8);
            }
            final double _tmpConsumo;
            _tmpConsumo = _cursor.getDouble(9);
            final float _tmpConsumo_porc;
            // consumo_porc comes from the SQL division by the limit, which the !=0 filters keep
            // non-zero; it is read as a float.
            _tmpConsumo_porc = _cursor.getFloat(10);
            _item = new Limites(_tmpId,_tmpCategoria_descr,_tmpCategoria_icono,_tmpCategoria_color,_tmpCategoria_tipo,_tmpCategoria_fijvar,_tmpCategoria_tp_lim,_tmpImp_lim,_tmpFecha,_tmpConsumo,_tmpConsumo_porc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the shared statement once the Callable is collected, as in the other Flow methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
