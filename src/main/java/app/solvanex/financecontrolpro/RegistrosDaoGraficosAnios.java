/*
 * Read queries for the yearly charts and for the alert checks. The …Anios methods sum movement
 * amounts per calendar year over a window that ends at Anio, returning Element_graf points or
 * category/colour pairs. The …MOVI methods return Notif_data rows holding, for a category limit, a
 * savings goal, a budget or an account, a reference amount, a period end, and either the share
 * used or the balance. Each method binds its arguments positionally into a RoomSQLiteQuery, reads
 * the cursor columns in select order, and in finally closes the cursor and releases the query.
 * Dates are compared as text, which gives correct results only for fecha stored as YYYY-MM-DD.
 */
package app.solvanex.financecontrolpro;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the yearly chart queries and the alert lookups on top of RegistrosDaoGraficosMeses.
 */
abstract class RegistrosDaoGraficosAnios extends RegistrosDaoGraficosMeses {
  RegistrosDaoGraficosAnios(RoomDatabase __db) {
    super(__db);
  }

  /**
   * Returns one point per fixed/variable group and year for categories of type Tipo. The window
   * keeps years above Anio minus Numanios, up to and including Anio: for Anio Y and Numanios 3,
   * the lower bound is year Y-3, so Y-2, Y-1 and Y qualify. Numanios 0 leaves no year, and a null
   * Anio makes both bounds NULL, so the list comes back empty.
   */
  @Override
  public List<Element_graf> GetFijoVarAnios(final String Tipo, final String Anio,
      final int Numanios) {
    // Movements whose category row is missing drop out, because b.categoria_tipo is then NULL and
    // fails the equality despite the left join. Points are ordered by amount, not by year, so the
    // list is not in year order.
    final String _sql = "Select b.categoria_fijvar as Tipo, strftime('%Y',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  AND b.categoria_tipo=? group by 1,2 order by 3 asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Anio fills both year bounds, and Numanios is bound as an integer that SQLite concatenates
    // into the '-N years' modifier.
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
        // Never null here, because coalesce turns an empty sum into 0.
        _tmpImporte = _cursor.getDouble(2);
        _item = new Element_graf(_tmpTipo,_tmpMes_anio,_tmpImporte);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor is freed and the pooled RoomSQLiteQuery can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the net result per year as a single 'Resultado' series. Income adds, expense
   * subtracts, and any other category type or a missing category counts 0. A year with 1000 of
   * income and 300 of expense gives 700; years with no movement get no point at all.
   */
  @Override
  public List<Element_graf> GetResultadoAnios(final String Anio, final int Numanios) {
    final String _sql = "Select 'Resultado' as Tipo, strftime('%Y',fecha) as MesAnio,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ) ,0) as Importe from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  group by 1,2 order by 3 asc";
    // Only three placeholders: Anio twice for the window bounds and Numanios once, because no type
    // filter applies.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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

  /**
   * Returns one series per category description, per year, for categories of type Tipo. Tipo is
   * bound to placeholders 4 and 5 and Fijvar to 6 and 7. Fijvar 'Total' makes the fixed/variable
   * test true for every category; any other value keeps only categories whose categoria_fijvar
   * equals it. Equal amounts are ordered by name.
   */
  @Override
  public List<Element_graf> GetCategoriasAnios(final String Tipo, final String Fijvar,
      final String Anio, final int Numanios) {
    final String _sql = "Select b.categoria_descr as Tipo, strftime('%Y',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  AND b.categoria_tipo=? AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total')group by 1,2 order by 3 asc, 1 asc";
    // Seven placeholders: Anio twice, Numanios, Tipo twice and Fijvar twice, bound in exactly that
    // order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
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
    _argIndex = 5;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    _argIndex = 6;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    _argIndex = 7;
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

  /**
   * Returns the distinct description and colour of each category of type Tipo that has at least
   * one movement in the year window, sorted by name. This gives a colour for each series name that
   * GetCategoriasAnios returns for the same arguments; two categories sharing a description but
   * differing in colour produce two rows.
   */
  @Override
  public List<CategoriaColor> GetCategoriasAnioColor(final String Tipo, final String Fijvar,
      final String Anio, final int Numanios) {
    final String _sql = "Select b.categoria_descr as Categoria, b.categoria_color as Color from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total')group by 1,2 order by 1 asc";
    // Six placeholders, one fewer than GetCategoriasAnios, because the type test appears only once
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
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
    _argIndex = 5;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    _argIndex = 6;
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

  /**
   * Same as GetCategoriasAnios, but narrowed to categories whose description equals Categoria,
   * bound at placeholder 7. Categories sharing that description are summed into one series,
   * because grouping is by description.
   */
  @Override
  public List<Element_graf> GetCategoriaAnios(final String Tipo, final String Fijvar,
      final String Categoria, final String Anio, final int Numanios) {
    final String _sql = "Select b.categoria_descr as Tipo, strftime('%Y',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total')AND b.categoria_descr=? group by 1,2 order by 3 asc, 1 asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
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
    _argIndex = 5;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    _argIndex = 6;
    if (Fijvar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Fijvar);
    }
    _argIndex = 7;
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

  /**
   * Measures spending against one category's limit in the period that contains fecha_input. A row
   * comes back only for a category with a non-empty categoria_tp_lim and a non-zero imp_lim. In
   * it, elem is the id, importe is the limit, periodo is the period's last day, porcentaje is the
   * amount spent divided by the limit (150 against 200 gives 0.75), and detalle is the limit type.
   * Because of the left join, a period with no movements still yields a row with porcentaje 0.
   */
  @Override
  public List<Notif_data> GetLimiteMOVI(final String fecha_input, final long Categoria) {
    // Mensual covers the calendar month of fecha_input and ends on its last day. Semanal compares
    // date(x,'weekday 0'), the Sunday on or after x, so weeks run Monday to Sunday. Quincenal
    // splits the month at last day / 2 by integer division: in a 31-day month the split is day 15,
    // so an input on day 15 or earlier covers days 1 to 15 and ends on day 15, and a later input
    // covers days 16 to 31. Any other type matches no movement and reports periodo '0'.
    final String _sql = "Select b.id as elem, b.imp_lim as importe, coalesce(case when categoria_tp_lim='Mensual' then date(?, 'start of month','+1 month','-1 days') when categoria_tp_lim='Semanal' then date(?, 'weekday 0') when categoria_tp_lim='Quincenal' then (case when cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',?) as INTEGER) THEN strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2) ELSE date(?, 'start of month','+1 month','-1 days') end )end,'0') as periodo, coalesce(sum(a.imp_movimiento),0)/imp_lim as porcentaje, categoria_tp_lim as detalle from categorias as b left join movimientos as a on a.categoria=b.id AND ((categoria_tp_lim='Mensual' AND strftime('%Y-%m',fecha)=strftime('%Y-%m',?)) OR (categoria_tp_lim='Semanal' AND date(fecha, 'weekday 0')=date(?, 'weekday 0')) OR(categoria_tp_lim='Quincenal' AND ((cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',?) as INTEGER) AND a.fecha>=date(?, 'start of month') AND a.fecha<=strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2)) OR (cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2<cast(strftime('%d',?) as INTEGER) AND a.fecha>strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2) AND a.fecha<=date(?, 'start of month','+1 month','-1 days') ))))  where b.categoria_tp_lim!='' and imp_lim!=0 AND b.id=? group by 1,2,3,5 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 20);
    // fecha_input fills placeholders 1 to 19, which are every date position in the statement, and
    // only placeholder 20 takes the category id; adding a date reference to the SQL means adding a
    // binding and raising the 20 passed to acquire.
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
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 16;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 17;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 18;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 19;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 20;
    _statement.bindLong(_argIndex, Categoria);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notif_data> _result = new ArrayList<Notif_data>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notif_data _item;
        final int _tmpElem;
        _tmpElem = _cursor.getInt(0);
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(1);
        final String _tmpPeriodo;
        if (_cursor.isNull(2)) {
          _tmpPeriodo = null;
        } else {
          _tmpPeriodo = _cursor.getString(2);
        }
        final double _tmpPorcentaje;
        // Spent amount over imp_lim, so 1.0 means exactly at the limit and anything above 1 means
        // the limit is exceeded.
        _tmpPorcentaje = _cursor.getDouble(3);
        final String _tmpDetalle;
        if (_cursor.isNull(4)) {
          _tmpDetalle = null;
        } else {
          _tmpDetalle = _cursor.getString(4);
        }
        _item = new Notif_data(_tmpElem,_tmpImporte,_tmpPeriodo,_tmpPorcentaje,_tmpDetalle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Measures savings against the settings row (ajustes id 1). The row with elem 0 covers the year
   * of fecha_input, with periodo set to the year's last day and limiteanual as the target; elem 1
   * covers the month, with limitemensual. porcentaje is income minus expense of non-pending
   * movements in the period, divided by the target: 2000 of income and 1600 of expense against a
   * monthly 500 gives 0.8. A part is missing when its target is 0, when there is no settings row,
   * or when the period has no non-pending movement.
   */
  @Override
  public List<Notif_data> GetAhorroMOVI(final String fecha_input) {
    final String _sql = "Select 0 as elem, c.limiteanual as importe, date(?,'start of year','+1 year', '-1 days')  as periodo, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0)/c.limiteanual as porcentaje, 'ANUAL' as detalle from movimientos as a left join categorias as b on a.categoria=b.id inner join ajustes as c on c.id=1 where strftime('%Y',fecha)=strftime('%Y',?) and c.limiteanual!=0 and a.pendiente='N' group by 1,2,3,5 union all Select 1 as elem, c.limitemensual as importe, date(?,'start of month','+1 month', '-1 days')  as periodo, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0)/c.limitemensual as porcentaje, 'MENSUAL' as detalle from movimientos as a left join categorias as b on a.categoria=b.id inner join ajustes as c on c.id=1 where strftime('%Y-%m',fecha)=strftime('%Y-%m',?) and c.limitemensual!=0 and a.pendiente='N' group by 1,2,3,5 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // fecha_input is bound four times: the annual part's period end and year filter, then the
    // monthly part's period end and month filter.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notif_data> _result = new ArrayList<Notif_data>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notif_data _item;
        final int _tmpElem;
        _tmpElem = _cursor.getInt(0);
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(1);
        final String _tmpPeriodo;
        if (_cursor.isNull(2)) {
          _tmpPeriodo = null;
        } else {
          _tmpPeriodo = _cursor.getString(2);
        }
        final double _tmpPorcentaje;
        _tmpPorcentaje = _cursor.getDouble(3);
        final String _tmpDetalle;
        if (_cursor.isNull(4)) {
          _tmpDetalle = null;
        } else {
          _tmpDetalle = _cursor.getString(4);
        }
        _item = new Notif_data(_tmpElem,_tmpImporte,_tmpPeriodo,_tmpPorcentaje,_tmpDetalle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Share of one budget already used: the sum of the movements linked to it through presupuesto,
   * divided by imp_presupuesto, with empty strings for periodo and detalle. A budget with no
   * movements gives porcentaje 0 through coalesce, and an unknown id gives an empty list.
   */
  @Override
  public List<Notif_data> GetPresupuestoMOVI(final long Presupuesto) {
    final String _sql = "Select a.id as elem,  a.imp_presupuesto as importe, '' as periodo ,coalesce(sum(b.imp_movimiento),0)/imp_presupuesto as porcentaje, '' as detalle from presupuestos as a left join movimientos as b on a.id=b.presupuesto where a.id=? group by 1,2,3,5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Presupuesto);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notif_data> _result = new ArrayList<Notif_data>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notif_data _item;
        final int _tmpElem;
        _tmpElem = _cursor.getInt(0);
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(1);
        final String _tmpPeriodo;
        if (_cursor.isNull(2)) {
          _tmpPeriodo = null;
        } else {
          _tmpPeriodo = _cursor.getString(2);
        }
        final double _tmpPorcentaje;
        _tmpPorcentaje = _cursor.getDouble(3);
        final String _tmpDetalle;
        if (_cursor.isNull(4)) {
          _tmpDetalle = null;
        } else {
          _tmpDetalle = _cursor.getString(4);
        }
        _item = new Notif_data(_tmpElem,_tmpImporte,_tmpPeriodo,_tmpPorcentaje,_tmpDetalle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Balance of up to two accounts of type 'Cuenta', one row each; passing the same id twice yields
   * a single row. Three parts are summed per account: movements booked to it as cuenta (income
   * adds, expense and any other type subtract), movements naming it as cuentaneteo (income adds,
   * expense subtracts, other types add), and importe_inicial. Starting at 100, income 50, expense
   * 30 and a 20 transfer out give 100.
   */
  @Override
  public List<Notif_data> GetCuentaMOVI(final long cuenta1, final long cuenta2, final String today) {
    // Requiring a.pendiente='N' removes accounts with no movements from the first two parts, but
    // the importe_inicial part always contributes, so each listed account of type 'Cuenta' still
    // gets a row. When the settings row's pendientes is anything other than 'N', or there is no
    // settings row, only movements dated up to today count.
    final String _sql = "Select elem, sum(importe) as importe, periodo, porcentaje, detalle from ( Select c.id as elem, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else -a.imp_movimiento end ),0) as importe, '' as periodo, '' as porcentaje, '' as detalle from cuentas as c left join movimientos as a on a.cuenta=c.id left join categorias as b on a.categoria=b.id left join ajustes as d on d.id=1 where c.id in (?,?) and (a.pendiente='N' and (d.pendientes='N' or  fecha<=?))  and c.cuenta_tipo='Cuenta' group by 1,3,4,5 union all Select c.id as elem, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else a.imp_movimiento end ),0) as importe, '' as periodo, '' as porcentaje, '' as detalle from cuentas as c left join movimientos as a on a.cuentaneteo=c.id left join categorias as b on a.categoria=b.id left join ajustes as d on d.id=1 where c.id in (?,?) and (a.pendiente='N' and (d.pendientes='N' or  fecha<=?))  and c.cuenta_tipo='Cuenta' group by 1,3,4,5 union all Select c.id as elem, c.importe_inicial as importe, '' as periodo, '' as porcentaje, '' as detalle from cuentas as c where c.id in (?,?)  and c.cuenta_tipo='Cuenta' ) as a group by 1,3,4,5 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    // Placeholders 1–3, 4–6 and 7–8 repeat cuenta1, cuenta2 and, in the first two parts, today,
    // once for each of the three parts.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cuenta1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cuenta2);
    _argIndex = 3;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, cuenta1);
    _argIndex = 5;
    _statement.bindLong(_argIndex, cuenta2);
    _argIndex = 6;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, cuenta1);
    _argIndex = 8;
    _statement.bindLong(_argIndex, cuenta2);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notif_data> _result = new ArrayList<Notif_data>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notif_data _item;
        final int _tmpElem;
        _tmpElem = _cursor.getInt(0);
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(1);
        final String _tmpPeriodo;
        if (_cursor.isNull(2)) {
          _tmpPeriodo = null;
        } else {
          _tmpPeriodo = _cursor.getString(2);
        }
        final double _tmpPorcentaje;
        _tmpPorcentaje = _cursor.getDouble(3);
        final String _tmpDetalle;
        if (_cursor.isNull(4)) {
          _tmpDetalle = null;
        } else {
          _tmpDetalle = _cursor.getString(4);
        }
        _item = new Notif_data(_tmpElem,_tmpImporte,_tmpPeriodo,_tmpPorcentaje,_tmpDetalle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the categoria_tipo of the category with that id, or null when no row matches or the
   * column holds NULL.
   */
  @Override
  public String GetTipCat(final long categoria) {
    final String _sql = "select a.categoria_tipo from categorias as a where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoria);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false on an empty result, which is how the no-match case is told apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
