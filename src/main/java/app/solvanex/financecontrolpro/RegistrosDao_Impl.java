/*
 * Reads two reporting views from the Room database and exposes each one as a Kotlin Flow that
 * sends a new list whenever its source tables change. getPresupuestosImpor pairs each budget row
 * with the total of the movements assigned to it and the share of the budget those movements use.
 * ListadoImportes builds one ordered list of income, expense and account-balance rows for a month
 * or a year, using a single large UNION ALL query. Both methods bind their arguments into a pooled
 * RoomSQLiteQuery first and then pass a Callable to CoroutinesRoom.createFlow. Both read cursor
 * columns by fixed position, so the column order of each SELECT must match the reads and the
 * constructor calls.
 */
package app.solvanex.financecontrolpro;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

// The DAO that FinanceRoomDatabase_Impl hands out. Its methods are spread over the chain of
// classes it extends, from RegistrosDaoSentencias (the adapters and statements) to RegistrosDaoLimites.
public final class RegistrosDao_Impl extends RegistrosDaoLimites {
  /**
   * Passes the database to the superclass chain, which holds the __db reference that both queries
   * below run against.
   */
  public RegistrosDao_Impl(RoomDatabase __db) {
    super(__db);
  }

  /**
   * Emits the budgets whose ind_archivado equals the argument, each with its consumed amount and
   * consumed share, and sends a new list whenever presupuestos or movimientos changes.
   */
  @Override
  public Flow<List<PresupuestoImpor>> getPresupuestosImpor(final String archivado) {
    // The left join keeps budgets that have no movements; for them sum(b.imp_movimiento) is NULL,
    // while coalesce makes the ratio's numerator 0. Grouping by the six budget columns gives one
    // row per budget. Example: imp_presupuesto 200 with movements of 50.5 and 29.5 gives
    // imp_consumido 80.0 and consumo_porc 0.4. When a budget amount is 0, SQLite returns NULL for
    // the division instead of raising an error.
    final String _sql = "Select a.id, a.presupuesto_descr, a.presupuesto_icono, a.presupuesto_color, a.imp_presupuesto, a.ind_archivado ,"
            + " sum(b.imp_movimiento) as imp_consumido,coalesce(sum(b.imp_movimiento),0)/imp_presupuesto as consumo_porc "
            + " From presupuestos as a"
            + " left join movimientos as b on a.id=b.presupuesto"
            + " where ind_archivado=?"
            + " group by 1,2,3,4,5,6";
    // Takes a pooled statement with one bind slot. It is bound once here, reused every time the
    // flow re-runs the query, and released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and ind_archivado=NULL is never true, so that call
    // always emits an empty list.
    if (archivado == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, archivado);
    }
    // The false flag runs the query outside a transaction. The table array tells Room which table
    // changes should trigger a new query, so a write to either table produces a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"presupuestos","movimientos"}, new Callable<List<PresupuestoImpor>>() {
      @Override
      public List<PresupuestoImpor> call() throws Exception {
        // Runs on every emission against the same bound statement, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count; an empty result gives an empty list, never null.
          final List<PresupuestoImpor> _result = new ArrayList<PresupuestoImpor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PresupuestoImpor _item;
            final long _tmpId;
            // Column positions follow the SELECT list: 0 id, 1 description, 2 icon, 3 color, 4
            // budget amount, 5 archived flag, 6 consumed sum, 7 ratio. Reordering the query's
            // columns requires the same change here.
            _tmpId = _cursor.getLong(0);
            final String _tmpPresupuestoDescr;
            if (_cursor.isNull(1)) {
              _tmpPresupuestoDescr = null;
            } else {
              _tmpPresupuestoDescr = _cursor.getString(1);
            }
            final int _tmpPresupuestoIcono;
            _tmpPresupuestoIcono = _cursor.getInt(2);
            final int _tmpPresupuestoColor;
            _tmpPresupuestoColor = _cursor.getInt(3);
            final double _tmpImpPresupuesto;
            _tmpImpPresupuesto = _cursor.getDouble(4);
            final String _tmpIndArchivado;
            if (_cursor.isNull(5)) {
              _tmpIndArchivado = null;
            } else {
              _tmpIndArchivado = _cursor.getString(5);
            }
            final double _tmpImpConsumido;
            _tmpImpConsumido = _cursor.getDouble(6);
            final float _tmpConsumoPorc;
            // The ratio is read as a float, so it keeps less precision than the double amounts
            // read above.
            _tmpConsumoPorc = _cursor.getFloat(7);
            _item = new PresupuestoImpor(_tmpId,_tmpPresupuestoDescr,_tmpPresupuestoIcono,_tmpPresupuestoColor,_tmpImpPresupuesto,_tmpIndArchivado,_tmpImpConsumido,_tmpConsumoPorc);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this Callable is garbage collected, because
        // every emission of the flow reuses it.
        _statement.release();
      }
    });
  }

  /**
   * Builds the summary for the period chosen by AnioMes: 'M' matches the month of fecha_input, 'A'
   * matches its year, and any other value or a null fecha_input matches no movement. In that last
   * case only zero sums, the constant rows and the opening balances remain. today separates
   * settled movements from pending ones in the account rows. A new list is emitted when
   * categorias, movimientos, cuentas or ajustes changes.
   */
  @Override
  public Flow<List<ListaImportes>> ListadoImportes(final String fecha_input, final String AnioMes,
      final String today) {
    // nivel tags each group of rows: 10 is Resultado (income minus expense), 11 is the total per
    // type, 12 is the total per type and fijvar, and 13 is the total per category. These four
    // levels left join from categorias, so every Ingreso or Gasto category appears even with no
    // movements in the period. The three constant 0.0 rows make the level 10 and 11 rows exist
    // even when there are no categories, and the outer sum absorbs them. Example: income 1000 and
    // expenses 300 give Resultado 700, Ingreso 1000 and Gasto 300.
    final String _sql = "Select nivel, categoria_icono, categoria_color ,categoria_tipo,categoria_fijvar, concepto, coalesce(sum(a.importe),0) as importe from ( "
            + " Select 10 as nivel, 0 as categoria_icono, 0 as categoria_color ,'Resultado' as categoria_tipo,'' as categoria_fijvar,'' as concepto, "
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0) as importe "
            + " from  categorias as b"
            + " left join movimientos as a on a.categoria=b.id and ((strftime('%Y-%m',fecha)=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)=strftime('%Y',?) and ?='A'))"
            + " left join cuentas as c on a.cuenta=c.id"
            + " where b.categoria_tipo in ('Ingreso','Gasto')"
            + " group by 1,2,3,4,5,6"
            + " union all Select 11 as nivel, 0 as categoria_icono, 0 as categoria_color ,b.categoria_tipo,'' as categoria_fijvar,'' as concepto, "
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0) as importe "
            + " from  categorias as b"
            + " left join movimientos as a on a.categoria=b.id and ((strftime('%Y-%m',fecha)=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)=strftime('%Y',?) and ?='A'))"
            + " left join cuentas as c on a.cuenta=c.id"
            + " where b.categoria_tipo in ('Ingreso','Gasto')"
            + " group by 1,2,3,4,5,6"
            + " union all Select 12 as nivel, 0 as categoria_icono, 0 as categoria_color , b.categoria_tipo, b.categoria_fijvar, '' as concepto ,"
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0) as importe "
            + " from  categorias as b"
            + " left join movimientos as a on a.categoria=b.id and ((strftime('%Y-%m',fecha)=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)=strftime('%Y',?) and ?='A'))"
            + " left join cuentas as c on a.cuenta=c.id"
            + " where b.categoria_tipo in ('Ingreso','Gasto')"
            + " group by 1,2,3,4,5,6"
            + " union all Select 13 as nivel, b.categoria_icono, b.categoria_color, b.categoria_tipo, b.categoria_fijvar, b.categoria_descr as concepto, "
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0) as importe "
            + " from  categorias as b"
            + " left join movimientos as a on a.categoria=b.id and ((strftime('%Y-%m',fecha)=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)=strftime('%Y',?) and ?='A'))"
            + " left join cuentas as c on a.cuenta=c.id"
            + " where b.categoria_tipo in ('Ingreso','Gasto')"
            + " group by 1,2,3,4,5,6"

            + " union all Select 11 as nivel, 0 as categoria_icono, 0 as categoria_color ,'Gasto' as categoria_tipo,'' as categoria_fijvar,'' as concepto, "
            + " 0.0 as importe"
            + " union all Select 11 as nivel, 0 as categoria_icono, 0 as categoria_color ,'Ingreso' as categoria_tipo,'' as categoria_fijvar,'' as concepto, "
            + " 0.0 as importe"
            + " union all Select 10 as nivel, 0 as categoria_icono, 0 as categoria_color ,'Resultado' as categoria_tipo,'' as categoria_fijvar,'' as concepto, "
            + " 0.0 as importe"

            + " union all Select 20 as nivel, 0 as categoria_icono, 0 as categoria_color ,"
            + " 'ADZ' as categoria_tipo, 'ZZ'categoria_fijvar, 'Saldo' as concepto,"
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else -a.imp_movimiento end ),0) as importe"
            + " from cuentas as c"
            + " left join movimientos as a on a.cuenta=c.id"
            + " left join categorias as b on a.categoria=b.id"
            + " where ((strftime('%Y-%m',fecha)<=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)<=strftime('%Y',?) and ?='A'))"
            + " group by 1,2,3,4,5,6"

            + " union all Select 20 as nivel, 0 as categoria_icono, 0 as categoria_color ,"
            + " 'ADZ' as categoria_tipo, 'ZZ'categoria_fijvar, 'Saldo' as concepto,"
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else a.imp_movimiento end ),0) as importe"
            + " from cuentas as c"
            + " left join movimientos as a on a.cuentaneteo=c.id"
            + " left join categorias as b on a.categoria=b.id"
            + " where ((strftime('%Y-%m',fecha)<=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)<=strftime('%Y',?) and ?='A'))"
            + " group by 1,2,3,4,5,6"

            + " union all Select 20 as nivel, 0 as categoria_icono, 0 as categoria_color ,"
            + " 'ADZ' as categoria_tipo, 'ZZ'categoria_fijvar, 'Saldo' as concepto,"
            + " c.importe_inicial as importe"
            + " from cuentas as c"

            + " union all Select 21 as nivel, 0 as categoria_icono, 0 as categoria_color,"
            + " case when c.cuenta_tipo='Cuenta' then 'ACB' else 'ABB' end as categoria_tipo, 'ZZ'categoria_fijvar,"
            + " c.cuenta_tipo as concepto,"
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else -a.imp_movimiento end ),0) as importe"
            + " from cuentas as c"
            + " left join movimientos as a on a.cuenta=c.id"
            + " left join categorias as b on a.categoria=b.id"
            + " left join ajustes as d on d.id=1"
            + " where ((strftime('%Y-%m',fecha)<=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)<=strftime('%Y',?) and ?='A'))"
            + " and (a.pendiente='N' and (d.pendientes='N' or  fecha<=?))"
            + " group by 1,2,3,4,5,6"

            + " union all Select 21 as nivel, 0 as categoria_icono, 0 as categoria_color,"
            + " case when c.cuenta_tipo='Cuenta' then 'ACB' else 'ABB' end as categoria_tipo, 'ZZ'categoria_fijvar,"
            + " c.cuenta_tipo as concepto,"
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else a.imp_movimiento end ),0) as importe"
            + " from cuentas as c"
            + " left join movimientos as a "
            + " on a.cuentaneteo=c.id"
            + " left join categorias as b on a.categoria=b.id"
            + " left join ajustes as d on d.id=1"
            + " where ((strftime('%Y-%m',fecha)<=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)<=strftime('%Y',?) and ?='A'))"
            + " and (a.pendiente='N' and (d.pendientes='N' or  fecha<=?))"
            + " group by 1,2,3,4,5,6"

            + " union all Select 21 as nivel, 0 as categoria_icono, 0 as categoria_color,"
            + " 'AAB' as categoria_tipo, 'ZZ'categoria_fijvar,"
            + " 'Pendiente' as concepto,"
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else -a.imp_movimiento end ),0) as importe"
            + " from cuentas as c"
            + " left join movimientos as a "
            + " on a.cuenta=c.id"
            + " left join categorias as b on a.categoria=b.id"
            + " left join ajustes as d on d.id=1"
            + " where ((strftime('%Y-%m',fecha)<=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)<=strftime('%Y',?) and ?='A'))"
            + " and (a.pendiente='S' or (d.pendientes='S' and  fecha>?))"
            + " group by 1,2,3,4,5,6"

            + " union all Select 21 as nivel, 0 as categoria_icono, 0 as categoria_color,"
            + " 'AAB' as categoria_tipo, 'ZZ'categoria_fijvar,"
            + " 'Pendiente' as concepto,"
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else a.imp_movimiento end ),0) as importe"
            + " from cuentas as c"
            + " left join movimientos as a "
            + " on a.cuentaneteo=c.id"
            + " left join categorias as b on a.categoria=b.id"
            + " left join ajustes as d on d.id=1"
            + " where ((strftime('%Y-%m',fecha)<=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)<=strftime('%Y',?) and ?='A'))"
            + " and (a.pendiente='S' or (d.pendientes='S' and  fecha>?))"
            + " group by 1,2,3,4,5,6"

            + " union all Select 21 as nivel, 0 as categoria_icono, 0 as categoria_color,"
            + " case when c.cuenta_tipo='Cuenta' then 'ACB' else 'ABB' end as categoria_tipo, 'ZZ'categoria_fijvar,"
            + " c.cuenta_tipo as concepto,"
            + " c.importe_inicial as importe"
            + " from cuentas as c"

            + " union all Select 22 as nivel, c.cuenta_icono as categoria_icono, c.cuenta_color as categoria_color,"
            + " case when c.cuenta_tipo='Cuenta' then 'ACA' else 'ABA' end as categoria_tipo, 'ZZ'categoria_fijvar,"
            + " c.cuenta_descr as concepto,"
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else -a.imp_movimiento end ),0) as importe"
            + " from cuentas as c"
            + " left join movimientos as a on a.cuenta=c.id"
            + " left join categorias as b on a.categoria=b.id"
            + " left join ajustes as d on d.id=1"
            + " where ((strftime('%Y-%m',fecha)<=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)<=strftime('%Y',?) and ?='A'))"
            + " and (a.pendiente='N' and (d.pendientes='N' or  fecha<=?))"
            + " group by 1,2,3,4,5,6"

            + " union all Select 22 as nivel, c.cuenta_icono as categoria_icono, c.cuenta_color as categoria_color,"
            + " case when c.cuenta_tipo='Cuenta' then 'ACA' else 'ABA' end as categoria_tipo, 'ZZ'categoria_fijvar,"
            + " c.cuenta_descr as concepto,"
            + " coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else a.imp_movimiento end ),0) as importe"
            + " from cuentas as c"
            + " left join movimientos as a on a.cuentaneteo=c.id "
            + " left join categorias as b on a.categoria=b.id"
            + " left join ajustes as d on d.id=1"
            + " where ((strftime('%Y-%m',fecha)<=strftime('%Y-%m',?) and ?='M') or (strftime('%Y',fecha)<=strftime('%Y',?) and ?='A'))"
            + " and (a.pendiente='N' and (d.pendientes='N' or  fecha<=?))"
            + " group by 1,2,3,4,5,6"

            + " union all Select 22 as nivel, c.cuenta_icono as categoria_icono, c.cuenta_color as categoria_color,"
            + " case when c.cuenta_tipo='Cuenta' then 'ACA' else 'ABA' end as categoria_tipo, 'ZZ'categoria_fijvar,"
            + " c.cuenta_descr as concepto,"
            + " c.importe_inicial as importe"
            + " from cuentas as c"
            + " ) as a"
            + " group by 1,2,3,4,5,6"
            + " order by categoria_tipo desc, categoria_fijvar asc, concepto asc";
    // Levels 20 to 22 are running balances up to the end of the period (fecha in or before the
    // month or year), so earlier periods add up. A movement counts against its cuenta with Ingreso
    // positive and every other category negative. It counts toward its cuentaneteo with only Gasto
    // negative. Each account's importe_inicial is added once. Example: a transfer of 100 whose
    // category is neither type lowers its cuenta by 100 and raises its cuentaneteo by 100. Level
    // 20 is one Saldo total, 21 gives totals per cuenta_tipo, and 22 gives one row per account.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 54);
    // Twelve period filters each take fecha_input, AnioMes, fecha_input, AnioMes in that order.
    // The six filters in levels 21 and 22 that test pending status also take today as a fifth
    // value. That gives 12×4+6=54 slots, matching the count acquired above. Slots 1 to 16 serve
    // levels 10 to 13.
    int _argIndex = 1;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 2;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 3;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 4;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 5;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 6;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 7;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 8;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 9;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 10;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 11;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 12;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 13;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 14;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 15;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 16;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    // Slots 17 to 24 feed the two level 20 Saldo filters, which have no pending check and so take
    // no today value.
    _argIndex = 17;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 18;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 19;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 20;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 21;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 22;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 23;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 24;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    // From slot 25 on, each filter is followed by today, so slots 29, 34, 39, 44, 49 and 54 hold
    // today. Adding a placeholder earlier in the SQL shifts every one of these positions.
    _argIndex = 25;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 26;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 27;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 28;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    // today is compared with the raw fecha value rather than through strftime, so the comparison
    // uses fecha as it is stored.
    _argIndex = 29;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    _argIndex = 30;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 31;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 32;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 33;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 34;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    // Slots 35 to 44 feed the Pendiente rows. A movement goes there when its pendiente flag is
    // 'S', or when ajustes row 1 has pendientes 'S' and fecha is after today. With 'S'/'N' flags,
    // the level 21 and 22 account rows take the opposite case, so under pendientes 'S' a movement
    // dated after today moves from its account row into Pendiente. If ajustes has no row 1,
    // d.pendientes is NULL; account rows then need fecha on or before today, and Pendiente needs
    // pendiente 'S'.
    _argIndex = 35;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 36;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 37;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 38;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 39;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    _argIndex = 40;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 41;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 42;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 43;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 44;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    // Slots 45 to 54 feed the level 22 per-account rows, which use the same settled-movement test
    // as level 21. An account with no settled movements still appears through its importe_inicial
    // row.
    _argIndex = 45;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 46;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 47;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 48;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 49;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    _argIndex = 50;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 51;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 52;
    if (fecha_input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha_input);
    }
    _argIndex = 53;
    if (AnioMes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnioMes);
    }
    _argIndex = 54;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    // The outer query sums the rows that share all six key columns and orders them by
    // categoria_tipo descending. The groups therefore come as Resultado, Ingreso, Gasto, then ADZ,
    // ACB, ACA, ABB, ABA and AAB. Within a type, the empty fijvar of level 11 sorts before the
    // level 12 and 13 rows, and a level 12 row with empty concepto sorts before its categories.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categorias","movimientos","cuentas","ajustes"}, new Callable<List<ListaImportes>>() {
      @Override
      public List<ListaImportes> call() throws Exception {
        // Re-runs the single bound statement on each emission; the cursor is closed in the finally
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ListaImportes> _result = new ArrayList<ListaImportes>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListaImportes _item;
            final long _tmpNivel;
            // Positions 0 to 6 follow the outer SELECT: nivel, icon, color, type, fijvar,
            // concepto, importe. For the level 20 and 21 balance rows, icon and color are the
            // constant 0.
            _tmpNivel = _cursor.getLong(0);
            final int _tmpCategoria_icono;
            _tmpCategoria_icono = _cursor.getInt(1);
            final int _tmpCategoria_color;
            _tmpCategoria_color = _cursor.getInt(2);
            final String _tmpCategoria_tipo;
            if (_cursor.isNull(3)) {
              _tmpCategoria_tipo = null;
            } else {
              _tmpCategoria_tipo = _cursor.getString(3);
            }
            final String _tmpCategoria_fijvar;
            if (_cursor.isNull(4)) {
              _tmpCategoria_fijvar = null;
            } else {
              _tmpCategoria_fijvar = _cursor.getString(4);
            }
            final String _tmpConcepto;
            if (_cursor.isNull(5)) {
              _tmpConcepto = null;
            } else {
              _tmpConcepto = _cursor.getString(5);
            }
            final double _tmpImporte;
            // The outer coalesce keeps importe from being NULL even when every value summed in a
            // group is NULL.
            _tmpImporte = _cursor.getDouble(6);
            _item = new ListaImportes(_tmpNivel,_tmpCategoria_icono,_tmpCategoria_color,_tmpCategoria_tipo,_tmpCategoria_fijvar,_tmpConcepto,_tmpImporte);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if building a ListaImportes throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the 54-slot pooled statement only when the Callable is collected, because every
        // emission reuses it.
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO relies on no type converter classes by returning an empty, immutable
   * list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
