package app.solvanex.financecontrolpro;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

// The constructor creates the insert, delete and update adapters and the prepared
// statements used for the database tables.
@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistrosDao_Impl implements RegistrosDao {
  // Every adapter and statement below is created against this one database and runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Movimiento> __insertionAdapterOfMovimiento;

  private final EntityInsertionAdapter<Categoria> __insertionAdapterOfCategoria;

  private final EntityInsertionAdapter<Cuenta> __insertionAdapterOfCuenta;

  private final EntityInsertionAdapter<Presupuesto> __insertionAdapterOfPresupuesto;

  private final EntityInsertionAdapter<Ajuste> __insertionAdapterOfAjuste;

  private final EntityInsertionAdapter<Periodico> __insertionAdapterOfPeriodico;

  private final EntityInsertionAdapter<Notificacion> __insertionAdapterOfNotificacion;

  // Delete adapters match rows by key only.
  private final EntityDeletionOrUpdateAdapter<Movimiento> __deletionAdapterOfMovimiento;

  private final EntityDeletionOrUpdateAdapter<Categoria> __deletionAdapterOfCategoria;

  private final EntityDeletionOrUpdateAdapter<Cuenta> __deletionAdapterOfCuenta;

  private final EntityDeletionOrUpdateAdapter<Presupuesto> __deletionAdapterOfPresupuesto;

  private final EntityDeletionOrUpdateAdapter<Ajuste> __deletionAdapterOfAjuste;

  private final EntityDeletionOrUpdateAdapter<Periodico> __deletionAdapterOfPeriodico;

  private final EntityDeletionOrUpdateAdapter<Notificacion> __deletionAdapterOfNotificacion;

  // Update adapters rewrite every column of the row found by its key.
  private final EntityDeletionOrUpdateAdapter<Movimiento> __updateAdapterOfMovimiento;

  private final EntityDeletionOrUpdateAdapter<Categoria> __updateAdapterOfCategoria;

  private final EntityDeletionOrUpdateAdapter<Cuenta> __updateAdapterOfCuenta;

  private final EntityDeletionOrUpdateAdapter<Presupuesto> __updateAdapterOfPresupuesto;

  private final EntityDeletionOrUpdateAdapter<Ajuste> __updateAdapterOfAjuste;

  private final EntityDeletionOrUpdateAdapter<Periodico> __updateAdapterOfPeriodico;

  private final EntityDeletionOrUpdateAdapter<Notificacion> __updateAdapterOfNotificacion;

  // Fixed queries with no entity behind them. Callers bind their placeholders in the order the
  // placeholders appear.
  private final SharedSQLiteStatement __preparedStmtOfDelete_table_mov;

  private final SharedSQLiteStatement __preparedStmtOfDelete_table_cat;

  private final SharedSQLiteStatement __preparedStmtOfDelete_table_cuenta;

  private final SharedSQLiteStatement __preparedStmtOfDelete_table_pres;

  private final SharedSQLiteStatement __preparedStmtOfDelete_table_ajustes;

  private final SharedSQLiteStatement __preparedStmtOfDelete_table_peri;

  private final SharedSQLiteStatement __preparedStmtOfDelete_table_notificacion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMovimientosCategorias;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMovimientosCuentas;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMovimientosCuentasNeteo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMovimientosPresupuesto;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePeriodicosCategorias;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePeriodicosCuentas;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePeriodicosCuentasNeteo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifporActu;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifElem;

  private final SharedSQLiteStatement __preparedStmtOfActuCuentaLimpieza;

  private final SharedSQLiteStatement __preparedStmtOfLimpiaMovi;

  private final SharedSQLiteStatement __preparedStmtOfLimpiaNotif;

  private final SharedSQLiteStatement __preparedStmtOfLimpiamovimientosporCat;

  private final SharedSQLiteStatement __preparedStmtOfLimpiamovimientosporCuen;

  private final SharedSQLiteStatement __preparedStmtOfLimpiaperiodicosporCat;

  private final SharedSQLiteStatement __preparedStmtOfLimpiaperiodicosporCuen;

  private final SharedSQLiteStatement __preparedStmtOfLimpiaMovimientosTransf;

  private final SharedSQLiteStatement __preparedStmtOfLimpiaPeriodicosTransf;

  // No SQL runs here. Each query string is read only when its statement is first used, and each
  // statement is then reused on later calls.
  public RegistrosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovimiento = new EntityInsertionAdapter<Movimiento>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `movimientos` (`id`,`fecha`,`categoria`,`detalle`,`imp_movimiento`,`cuenta`,`presupuesto`,`cuentaneteo`,`automatico`,`pendiente`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movimiento value) {
        // Bind indexes follow the column list in createQuery exactly. Adding or reordering a
        // column means changing both places together.
        stmt.bindLong(1, value.getId());
        if (value.getFecha() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFecha());
        }
        // Numeric fields come from primitive getters and are bound as they are, so this adapter
        // never writes NULL into categoria, cuenta, presupuesto or cuentaneteo. Only the String
        // fields can become NULL.
        stmt.bindLong(3, value.getCategoria());
        if (value.getDetalle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetalle());
        }
        stmt.bindDouble(5, value.getImp_movimiento());
        stmt.bindLong(6, value.getCuenta());
        stmt.bindLong(7, value.getPresupuesto());
        stmt.bindLong(8, value.getCuentaneteo());
        if (value.getAutomatico() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAutomatico());
        }
        if (value.getPendiente() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPendiente());
        }
      }
    };
    this.__insertionAdapterOfCategoria = new EntityInsertionAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `categorias` (`id`,`categoria_descr`,`categoria_icono`,`categoria_color`,`categoria_tipo`,`categoria_fijvar`,`categoria_tp_lim`,`imp_lim`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        stmt.bindLong(1, value.getId());
        if (value.getCategoria_descr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoria_descr());
        }
        stmt.bindLong(3, value.getCategoria_icono());
        stmt.bindLong(4, value.getCategoria_color());
        if (value.getCategoria_tipo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoria_tipo());
        }
        if (value.getCategoria_fijvar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoria_fijvar());
        }
        if (value.getCategoria_tp_lim() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoria_tp_lim());
        }
        stmt.bindDouble(8, value.getImp_lim());
      }
    };
    this.__insertionAdapterOfCuenta = new EntityInsertionAdapter<Cuenta>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `cuentas` (`id`,`cuenta_descr`,`cuenta_tipo`,`cuenta_icono`,`cuenta_color`,`importe_inicial`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cuenta value) {
        stmt.bindLong(1, value.getId());
        if (value.getCuenta_descr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCuenta_descr());
        }
        if (value.getCuenta_tipo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCuenta_tipo());
        }
        stmt.bindLong(4, value.getCuenta_icono());
        stmt.bindLong(5, value.getCuenta_color());
        stmt.bindDouble(6, value.getImporte_inicial());
      }
    };
    this.__insertionAdapterOfPresupuesto = new EntityInsertionAdapter<Presupuesto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `presupuestos` (`id`,`presupuesto_descr`,`presupuesto_icono`,`presupuesto_color`,`imp_presupuesto`,`ind_archivado`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Presupuesto value) {
        stmt.bindLong(1, value.getId());
        if (value.getPresupuesto_descr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPresupuesto_descr());
        }
        stmt.bindLong(3, value.getPresupuesto_icono());
        stmt.bindLong(4, value.getPresupuesto_color());
        stmt.bindDouble(5, value.getImp_presupuesto());
        if (value.getInd_archivado() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInd_archivado());
        }
      }
    };
    this.__insertionAdapterOfAjuste = new EntityInsertionAdapter<Ajuste>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ajustes` (`id`,`divisa`,`formatodivisa`,`formatofecha`,`separadordecimal`,`limitemensual`,`limiteanual`,`AhorroOK`,`AhorroKO`,`GastoCercano`,`GastoSobrepasado`,`PresupuestoSobrepasado`,`CuentaNegativo`,`Automaticos`,`Password`,`SecQuestion`,`SecAnswer`,`pendientes`,`fase`,`finalizado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ajuste value) {
        stmt.bindLong(1, value.getId());
        if (value.getDivisa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDivisa());
        }
        if (value.getFormatodivisa() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFormatodivisa());
        }
        if (value.getFormatofecha() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFormatofecha());
        }
        if (value.getSeparadordecimal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSeparadordecimal());
        }
        stmt.bindDouble(6, value.getLimitemensual());
        stmt.bindDouble(7, value.getLimiteanual());
        if (value.getAhorroOK() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAhorroOK());
        }
        if (value.getAhorroKO() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAhorroKO());
        }
        if (value.getGastoCercano() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGastoCercano());
        }
        if (value.getGastoSobrepasado() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGastoSobrepasado());
        }
        if (value.getPresupuestoSobrepasado() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPresupuestoSobrepasado());
        }
        if (value.getCuentaNegativo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCuentaNegativo());
        }
        if (value.getAutomaticos() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAutomaticos());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPassword());
        }
        if (value.getSecQuestion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSecQuestion());
        }
        if (value.getSecAnswer() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSecAnswer());
        }
        if (value.getPendientes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPendientes());
        }
        if (value.getFase() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFase());
        }
        if (value.getFinalizado() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFinalizado());
        }
      }
    };
    this.__insertionAdapterOfPeriodico = new EntityInsertionAdapter<Periodico>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `periodicos` (`id`,`categoria`,`detalle`,`imp_movimiento`,`cuenta`,`presupuesto`,`cuentaneteo`,`fecha_inicio`,`tip_repeticion`,`num_repeticion`,`fec_ultrep`,`liquidacion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Periodico value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoria());
        if (value.getDetalle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetalle());
        }
        stmt.bindDouble(4, value.getImp_movimiento());
        stmt.bindLong(5, value.getCuenta());
        stmt.bindLong(6, value.getPresupuesto());
        stmt.bindLong(7, value.getCuentaneteo());
        if (value.getFecha_inicio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFecha_inicio());
        }
        if (value.getTip_repeticion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTip_repeticion());
        }
        stmt.bindLong(10, value.getNum_repeticion());
        if (value.getFec_ultrep() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFec_ultrep());
        }
        if (value.getLiquidacion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLiquidacion());
        }
      }
    };
    this.__insertionAdapterOfNotificacion = new EntityInsertionAdapter<Notificacion>(__db) {
      @Override
      public String createQuery() {
        // This table has no id column and no nullif. The delete and update adapters below match on
        // elemento, tipo, subtipo, periodo and tip_elem, so those five columns identify a
        // notification. Under INSERT OR IGNORE, a notification whose key is already stored is
        // dropped, and the stored detalle, fecha and visto are kept.
        return "INSERT OR IGNORE INTO `notificaciones` (`elemento`,`tipo`,`subtipo`,`periodo`,`detalle`,`fecha`,`visto`,`tip_elem`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notificacion value) {
        stmt.bindLong(1, value.getElemento());
        if (value.getTipo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTipo());
        }
        if (value.getSubtipo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtipo());
        }
        if (value.getPeriodo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPeriodo());
        }
        if (value.getDetalle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetalle());
        }
        if (value.getFecha() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFecha());
        }
        if (value.getVisto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVisto());
        }
        if (value.getTip_elem() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTip_elem());
        }
      }
    };
    // Only the id is read from the object and its other fields are ignored. A missing id deletes
    // nothing and raises no error. The same applies to the other id-based delete adapters below.
    this.__deletionAdapterOfMovimiento = new EntityDeletionOrUpdateAdapter<Movimiento>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `movimientos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movimiento value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfCategoria = new EntityDeletionOrUpdateAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `categorias` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfCuenta = new EntityDeletionOrUpdateAdapter<Cuenta>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cuentas` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cuenta value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfPresupuesto = new EntityDeletionOrUpdateAdapter<Presupuesto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `presupuestos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Presupuesto value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfAjuste = new EntityDeletionOrUpdateAdapter<Ajuste>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ajustes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ajuste value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfPeriodico = new EntityDeletionOrUpdateAdapter<Periodico>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `periodicos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Periodico value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfNotificacion = new EntityDeletionOrUpdateAdapter<Notificacion>(__db) {
      @Override
      public String createQuery() {
        // Each key field is compared with "=", and in SQL "= NULL" is never true. A Notificacion
        // with a null tipo, subtipo, periodo or tip_elem therefore matches no row and deletes
        // nothing.
        return "DELETE FROM `notificaciones` WHERE `elemento` = ? AND `tipo` = ? AND `subtipo` = ? AND `periodo` = ? AND `tip_elem` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notificacion value) {
        stmt.bindLong(1, value.getElemento());
        if (value.getTipo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTipo());
        }
        if (value.getSubtipo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtipo());
        }
        if (value.getPeriodo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPeriodo());
        }
        if (value.getTip_elem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTip_elem());
        }
      }
    };
    this.__updateAdapterOfMovimiento = new EntityDeletionOrUpdateAdapter<Movimiento>(__db) {
      @Override
      public String createQuery() {
        // SET id uses the same value as the WHERE id, so the key never changes. OR ABORT makes a
        // constraint violation stop this statement with an exception and undo what it changed. An
        // id that matches no row updates nothing.
        return "UPDATE OR ABORT `movimientos` SET `id` = ?,`fecha` = ?,`categoria` = ?,`detalle` = ?,`imp_movimiento` = ?,`cuenta` = ?,`presupuesto` = ?,`cuentaneteo` = ?,`automatico` = ?,`pendiente` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movimiento value) {
        stmt.bindLong(1, value.getId());
        if (value.getFecha() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFecha());
        }
        stmt.bindLong(3, value.getCategoria());
        if (value.getDetalle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetalle());
        }
        stmt.bindDouble(5, value.getImp_movimiento());
        stmt.bindLong(6, value.getCuenta());
        stmt.bindLong(7, value.getPresupuesto());
        stmt.bindLong(8, value.getCuentaneteo());
        if (value.getAutomatico() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAutomatico());
        }
        if (value.getPendiente() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPendiente());
        }
        // The 11th placeholder is the WHERE id. Placeholders are numbered from 1 in the order they
        // appear in the query text, so any added column shifts this index.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__updateAdapterOfCategoria = new EntityDeletionOrUpdateAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `categorias` SET `id` = ?,`categoria_descr` = ?,`categoria_icono` = ?,`categoria_color` = ?,`categoria_tipo` = ?,`categoria_fijvar` = ?,`categoria_tp_lim` = ?,`imp_lim` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        stmt.bindLong(1, value.getId());
        if (value.getCategoria_descr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoria_descr());
        }
        stmt.bindLong(3, value.getCategoria_icono());
        stmt.bindLong(4, value.getCategoria_color());
        if (value.getCategoria_tipo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoria_tipo());
        }
        if (value.getCategoria_fijvar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoria_fijvar());
        }
        if (value.getCategoria_tp_lim() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoria_tp_lim());
        }
        stmt.bindDouble(8, value.getImp_lim());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__updateAdapterOfCuenta = new EntityDeletionOrUpdateAdapter<Cuenta>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cuentas` SET `id` = ?,`cuenta_descr` = ?,`cuenta_tipo` = ?,`cuenta_icono` = ?,`cuenta_color` = ?,`importe_inicial` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cuenta value) {
        stmt.bindLong(1, value.getId());
        if (value.getCuenta_descr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCuenta_descr());
        }
        if (value.getCuenta_tipo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCuenta_tipo());
        }
        stmt.bindLong(4, value.getCuenta_icono());
        stmt.bindLong(5, value.getCuenta_color());
        stmt.bindDouble(6, value.getImporte_inicial());
        stmt.bindLong(7, value.getId());
      }
    };
    this.__updateAdapterOfPresupuesto = new EntityDeletionOrUpdateAdapter<Presupuesto>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `presupuestos` SET `id` = ?,`presupuesto_descr` = ?,`presupuesto_icono` = ?,`presupuesto_color` = ?,`imp_presupuesto` = ?,`ind_archivado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Presupuesto value) {
        stmt.bindLong(1, value.getId());
        if (value.getPresupuesto_descr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPresupuesto_descr());
        }
        stmt.bindLong(3, value.getPresupuesto_icono());
        stmt.bindLong(4, value.getPresupuesto_color());
        stmt.bindDouble(5, value.getImp_presupuesto());
        if (value.getInd_archivado() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInd_archivado());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__updateAdapterOfAjuste = new EntityDeletionOrUpdateAdapter<Ajuste>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ajustes` SET `id` = ?,`divisa` = ?,`formatodivisa` = ?,`formatofecha` = ?,`separadordecimal` = ?,`limitemensual` = ?,`limiteanual` = ?,`AhorroOK` = ?,`AhorroKO` = ?,`GastoCercano` = ?,`GastoSobrepasado` = ?,`PresupuestoSobrepasado` = ?,`CuentaNegativo` = ?,`Automaticos` = ?,`Password` = ?,`SecQuestion` = ?,`SecAnswer` = ?,`pendientes` = ?,`fase` = ?,`finalizado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ajuste value) {
        stmt.bindLong(1, value.getId());
        if (value.getDivisa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDivisa());
        }
        if (value.getFormatodivisa() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFormatodivisa());
        }
        if (value.getFormatofecha() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFormatofecha());
        }
        if (value.getSeparadordecimal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSeparadordecimal());
        }
        stmt.bindDouble(6, value.getLimitemensual());
        stmt.bindDouble(7, value.getLimiteanual());
        if (value.getAhorroOK() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAhorroOK());
        }
        if (value.getAhorroKO() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAhorroKO());
        }
        if (value.getGastoCercano() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGastoCercano());
        }
        if (value.getGastoSobrepasado() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGastoSobrepasado());
        }
        if (value.getPresupuestoSobrepasado() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPresupuestoSobrepasado());
        }
        if (value.getCuentaNegativo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCuentaNegativo());
        }
        if (value.getAutomaticos() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAutomaticos());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPassword());
        }
        if (value.getSecQuestion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSecQuestion());
        }
        if (value.getSecAnswer() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSecAnswer());
        }
        if (value.getPendientes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPendientes());
        }
        if (value.getFase() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFase());
        }
        if (value.getFinalizado() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFinalizado());
        }
        stmt.bindLong(21, value.getId());
      }
    };
    this.__updateAdapterOfPeriodico = new EntityDeletionOrUpdateAdapter<Periodico>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `periodicos` SET `id` = ?,`categoria` = ?,`detalle` = ?,`imp_movimiento` = ?,`cuenta` = ?,`presupuesto` = ?,`cuentaneteo` = ?,`fecha_inicio` = ?,`tip_repeticion` = ?,`num_repeticion` = ?,`fec_ultrep` = ?,`liquidacion` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Periodico value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoria());
        if (value.getDetalle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetalle());
        }
        stmt.bindDouble(4, value.getImp_movimiento());
        stmt.bindLong(5, value.getCuenta());
        stmt.bindLong(6, value.getPresupuesto());
        stmt.bindLong(7, value.getCuentaneteo());
        if (value.getFecha_inicio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFecha_inicio());
        }
        if (value.getTip_repeticion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTip_repeticion());
        }
        stmt.bindLong(10, value.getNum_repeticion());
        if (value.getFec_ultrep() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFec_ultrep());
        }
        if (value.getLiquidacion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLiquidacion());
        }
        stmt.bindLong(13, value.getId());
      }
    };
    this.__updateAdapterOfNotificacion = new EntityDeletionOrUpdateAdapter<Notificacion>(__db) {
      @Override
      public String createQuery() {
        // The first eight placeholders hold the new values and the last five hold the key used to
        // find the row.
        return "UPDATE OR ABORT `notificaciones` SET `elemento` = ?,`tipo` = ?,`subtipo` = ?,`periodo` = ?,`detalle` = ?,`fecha` = ?,`visto` = ?,`tip_elem` = ? WHERE `elemento` = ? AND `tipo` = ? AND `subtipo` = ? AND `periodo` = ? AND `tip_elem` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notificacion value) {
        stmt.bindLong(1, value.getElemento());
        if (value.getTipo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTipo());
        }
        if (value.getSubtipo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtipo());
        }
        if (value.getPeriodo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPeriodo());
        }
        if (value.getDetalle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetalle());
        }
        if (value.getFecha() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFecha());
        }
        if (value.getVisto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVisto());
        }
        if (value.getTip_elem() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTip_elem());
        }
        // The WHERE key is read from the same object as the new values, so the row found is the
        // one already holding this key. The key columns cannot be moved to new values through this
        // adapter. As with the delete, a null in any key field matches no row.
        stmt.bindLong(9, value.getElemento());
        if (value.getTipo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTipo());
        }
        if (value.getSubtipo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubtipo());
        }
        if (value.getPeriodo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPeriodo());
        }
        if (value.getTip_elem() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTip_elem());
        }
      }
    };
    this.__preparedStmtOfDelete_table_mov = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed. The same holds for the
        // six statements that follow.
        final String _query = "delete From movimientos";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_table_cat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete From categorias";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_table_cuenta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete From cuentas";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_table_pres = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete From presupuestos";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_table_ajustes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete From ajustes";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_table_peri = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete From periodicos";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_table_notificacion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete From notificaciones";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovimientosCategorias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new category is bound first and the old one second. Moving rows from category 3 to 7
        // binds 7, then 3. Rows whose categoria already equals the new value are left as they are,
        // and a NULL categoria never matches.
        final String _query = "update movimientos set categoria=? where categoria=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovimientosCuentas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same order as above: new account first, then old.
        final String _query = "update movimientos set cuenta=? where cuenta=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovimientosCuentasNeteo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same order: new value first, then old.
        final String _query = "update movimientos set cuentaneteo=? where cuentaneteo=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovimientosPresupuesto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same order: new value first, then old.
        final String _query = "update movimientos set presupuesto=? where presupuesto=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeriodicosCategorias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same order as the movimientos version: new value first, then old.
        final String _query = "update periodicos set categoria=? where categoria=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeriodicosCuentas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same order: new value first, then old.
        final String _query = "update periodicos set cuenta=? where cuenta=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeriodicosCuentasNeteo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same order: new value first, then old.
        final String _query = "update periodicos set cuentaneteo=? where cuentaneteo=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotifporActu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only notifications with visto 'N' are removed. One with the same key and any other visto
        // stays.
        final String _query = "delete from notificaciones where elemento=? and tipo=? and subtipo=? and periodo=? and tip_elem=? and visto='N'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotifElem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on elemento and tip_elem only, so every notification of that element is removed
        // whatever its tipo, subtipo, periodo or visto.
        final String _query = "delete from notificaciones where elemento=? and tip_elem=? ";
        return _query;
      }
    };
    this.__preparedStmtOfActuCuentaLimpieza = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound amount is added to the stored value, so a negative amount lowers it. For
        // example, 100.0 plus -25.5 stores 74.5. An id that matches no account changes nothing and
        // raises no error.
        final String _query = "Update cuentas set importe_inicial=importe_inicial+? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaMovi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the year part of each date is compared. If the bound reference date is in year N,
        // rows from year N-5 or earlier are removed and years N-4 through N stay. Both fecha and
        // the argument need a form SQLite's date functions read, such as YYYY-MM-DD. strftime
        // gives NULL for anything else, the comparison is then NULL, and that row is kept. An
        // unreadable argument removes nothing.
        final String _query = "delete from movimientos where cast(strftime('%Y',fecha) as integer)<=cast(strftime('%Y',?) as integer)-5";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaNotif = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two placeholders are bound separately. date(x, '-1 month', 'start of month', '-1
        // days') gives the last day of the month two before x's month: a date in the 5th month
        // yields the last day of the 3rd month. The '-3 month' form yields the last day of the 1st
        // month. Rows with visto 'X' go up to the first cutoff and rows with visto 'S' up to the
        // older one. Rows with any other visto are never touched. periodo is compared as text, so
        // it orders correctly only in the same YYYY-MM-DD layout.
        final String _query = "delete from notificaciones where (visto='X' and periodo<=date(?,'-1 month', 'start of month','-1 days')) or ( visto='S' and periodo<=date(?,'-3 month', 'start of month','-1 days'))";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiamovimientosporCat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from movimientos where categoria =?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiamovimientosporCuen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The account id has to be bound to both placeholders to catch rows that use the account
        // in either column. If only the first is bound, the second stays NULL and matches nothing.
        final String _query = "delete from movimientos where cuenta =? or cuentaneteo=?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaperiodicosporCat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from periodicos where categoria =?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaperiodicosporCuen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same two-placeholder rule as the movimientos version: bind the account id to both.
        final String _query = "delete from periodicos where cuenta =? or cuentaneteo=?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaMovimientosTransf = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose cuenta and cuentaneteo hold the same value are removed, and that includes
        // rows where both are 0. Both columns are bound from primitive getters, so neither is NULL
        // when written by this class.
        final String _query = "delete from movimientos where cuenta=cuentaneteo";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaPeriodicosTransf = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from periodicos where cuenta=cuentaneteo";
        return _query;
      }
    };
  }

  // Rejects blocking calls made from inside a suspending Room transaction before any work starts.
  // The same guard opens every method in this class.
  @Override
  public long insert_movimiento(final Movimiento movi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is read inside the transaction. The finally block still ends the transaction before
      // the value reaches the caller.
      final long _result = __insertionAdapterOfMovimiento.insertAndReturnId(movi);
      // Without this mark, endTransaction rolls the insert back. An exception thrown by the
      // adapter skips the mark, so a failed insert leaves no row.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert_categoria(final Categoria cate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCategoria.insertAndReturnId(cate);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert_cuenta(final Cuenta cuen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCuenta.insertAndReturnId(cuen);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert_presupuesto(final Presupuesto pres) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPresupuesto.insertAndReturnId(pres);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert_ajuste(final Ajuste ajus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAjuste.insertAndReturnId(ajus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert_periodico(final Periodico peri) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPeriodico.insertAndReturnId(peri);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert_notificacion(final Notificacion noti) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificacion.insertAndReturnId(noti);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_mov(final Movimiento movi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of affected rows is discarded. Callers cannot tell whether a row was actually
      // removed.
      __deletionAdapterOfMovimiento.handle(movi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_cat(final Categoria cate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoria.handle(cate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_cuenta(final Cuenta cuen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCuenta.handle(cuen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_pres(final Presupuesto pres) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPresupuesto.handle(pres);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_ajustes(final Ajuste ajus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAjuste.handle(ajus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_peri(final Periodico peri) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPeriodico.handle(peri);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_notificacion(final Notificacion noti) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificacion.handle(noti);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update_mov(final Movimiento movi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of changed rows is dropped. Updating an object that has no
      // stored row is silent.
      __updateAdapterOfMovimiento.handle(movi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update_cat(final Categoria cate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoria.handle(cate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update_cuen(final Cuenta cuen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCuenta.handle(cuen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update_pres(final Presupuesto pres) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPresupuesto.handle(pres);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update_ajustes(final Ajuste ajus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAjuste.handle(ajus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update_periodicos(final Periodico peri) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPeriodico.handle(peri);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update_notificaciones(final Notificacion noti) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotificacion.handle(noti);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_table_mov() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. If acquiring fails, no transaction
    // has been opened that would need ending.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_table_mov.acquire();
    __db.beginTransaction();
    try {
      // The statement takes no arguments. Every call runs it unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, and inside finally, so the shared statement returns to
      // its pool on success and on failure alike.
      __preparedStmtOfDelete_table_mov.release(_stmt);
    }
  }

  @Override
  public void delete_table_cat() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_table_cat.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_table_cat.release(_stmt);
    }
  }

  @Override
  public void delete_table_cuenta() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_table_cuenta.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_table_cuenta.release(_stmt);
    }
  }

  @Override
  public void delete_table_pres() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_table_pres.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_table_pres.release(_stmt);
    }
  }

  @Override
  public void delete_table_ajustes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_table_ajustes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_table_ajustes.release(_stmt);
    }
  }

  @Override
  public void delete_table_peri() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_table_peri.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_table_peri.release(_stmt);
    }
  }

  @Override
  public void delete_table_notificacion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_table_notificacion.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_table_notificacion.release(_stmt);
    }
  }

  // Example: updateMovimientosCategorias(5, 9) binds 9 to placeholder 1 and 5 to placeholder 2.
  @Override
  public void updateMovimientosCategorias(final long id_categoria_vieja,
      final long id_categoria_nueva) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMovimientosCategorias.acquire();
    int _argIndex = 1;
    // Placeholders are 1-based. Swapping these two binds would move references in the opposite
    // direction without any error.
    _stmt.bindLong(_argIndex, id_categoria_nueva);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id_categoria_vieja);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMovimientosCategorias.release(_stmt);
    }
  }

  // Same binding pattern as the category case: the new account id goes to placeholder 1 and the
  // old one to placeholder 2.
  @Override
  public void updateMovimientosCuentas(final long id_cuenta_vieja, final long id_cuenta_nueva) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMovimientosCuentas.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_cuenta_nueva);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id_cuenta_vieja);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMovimientosCuentas.release(_stmt);
    }
  }

  // Shares its argument order with updateMovimientosCuentas but runs a separate prepared
  // statement.
  @Override
  public void updateMovimientosCuentasNeteo(final long id_cuenta_vieja,
      final long id_cuenta_nueva) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMovimientosCuentasNeteo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_cuenta_nueva);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id_cuenta_vieja);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMovimientosCuentasNeteo.release(_stmt);
    }
  }

  @Override
  public void updateMovimientosPresupuesto(final long id_presupuesto_viejo,
      final long id_presupuesto_nuevo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMovimientosPresupuesto.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_presupuesto_nuevo);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id_presupuesto_viejo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMovimientosPresupuesto.release(_stmt);
    }
  }

  // Mirrors updateMovimientosCategorias on its own statement, with the new id at placeholder 1 and
  // the old id at placeholder 2.
  @Override
  public void updatePeriodicosCategorias(final long id_categoria_vieja,
      final long id_categoria_nueva) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeriodicosCategorias.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_categoria_nueva);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id_categoria_vieja);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePeriodicosCategorias.release(_stmt);
    }
  }

  @Override
  public void updatePeriodicosCuentas(final long id_cuenta_vieja, final long id_cuenta_nueva) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeriodicosCuentas.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_cuenta_nueva);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id_cuenta_vieja);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePeriodicosCuentas.release(_stmt);
    }
  }

  // Mirrors updateMovimientosCuentasNeteo on its own statement.
  @Override
  public void updatePeriodicosCuentasNeteo(final long id_cuenta_vieja,
      final long id_cuenta_nueva) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeriodicosCuentasNeteo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_cuenta_nueva);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id_cuenta_vieja);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePeriodicosCuentasNeteo.release(_stmt);
    }
  }

  // Binds the five arguments in parameter order to placeholders 1 to 5. The int id is widened to
  // long for binding.
  @Override
  public void DeleteNotifporActu(final int id_elemento, final String tipo,
      final String subtipo, final String periodo, final String tipo_elem) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifporActu.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_elemento);
    _argIndex = 2;
    // A null string is bound as SQL NULL. Passing null to bindString would throw instead.
    if (tipo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tipo);
    }
    _argIndex = 3;
    if (subtipo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subtipo);
    }
    _argIndex = 4;
    if (periodo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, periodo);
    }
    _argIndex = 5;
    if (tipo_elem == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tipo_elem);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotifporActu.release(_stmt);
    }
  }

  // Binds the element id to placeholder 1 and its type to placeholder 2. A null type is bound as
  // SQL NULL.
  @Override
  public void DeleteNotifElem(final int id_elemento, final String tipo_elem) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifElem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_elemento);
    _argIndex = 2;
    if (tipo_elem == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tipo_elem);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotifElem.release(_stmt);
    }
  }

  // The amount is bound first and the account id second, which is the reverse of the parameter
  // order.
  @Override
  public void ActuCuentaLimpieza(final int id_cuenta, final double importe) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfActuCuentaLimpieza.acquire();
    int _argIndex = 1;
    // The amount goes in as a SQLite REAL through a double, so it carries double rounding. For
    // example, 0.1 + 0.2 is stored as 0.30000000000000004.
    _stmt.bindDouble(_argIndex, importe);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id_cuenta);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfActuCuentaLimpieza.release(_stmt);
    }
  }

  // The date string is bound as text exactly as passed. Any ordering or comparison against it
  // depends on the caller's string format.
  @Override
  public void LimpiaMovi(final String fecha_input) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLimpiaMovi.acquire();
    int _argIndex = 1;
    if (fecha_input == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fecha_input);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfLimpiaMovi.release(_stmt);
    }
  }

  // The same date is bound to both placeholder 1 and placeholder 2. Both must be rebound on every
  // call because the statement is shared.
  @Override
  public void LimpiaNotif(final String fecha_input) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLimpiaNotif.acquire();
    int _argIndex = 1;
    if (fecha_input == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fecha_input);
    }
    // Repeats the null check for the second placeholder. A null date therefore puts SQL NULL in
    // both positions.
    _argIndex = 2;
    if (fecha_input == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fecha_input);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfLimpiaNotif.release(_stmt);
    }
  }

    @Override
    public void LimpiaMovimientosTransf() {
        // This is a blocking write. It throws when called inside a suspending Room transaction,
        // where blocking access is not allowed.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfLimpiaMovimientosTransf.acquire();
        this.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Runs on success and failure alike. Releasing returns the shared statement so later
            // calls reuse it instead of compiling a new one.
            this.__preparedStmtOfLimpiaMovimientosTransf.release(_stmt);
        }
    }

    @Override
    public void LimpiaPeriodicosTransf() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfLimpiaPeriodicosTransf.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfLimpiaPeriodicosTransf.release(_stmt);
        }
    }

    @Override
    public void LimpiamovimientosporCat(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfLimpiamovimientosporCat.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfLimpiamovimientosporCat.release(_stmt);
        }
    }

    @Override
    public void LimpiamovimientosporCuen(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfLimpiamovimientosporCuen.acquire();
        _stmt.bindLong(1, id);
        // The statement has two parameters and both take the same id. Without this bind, SQLite
        // would treat the second parameter as NULL.
        _stmt.bindLong(2, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfLimpiamovimientosporCuen.release(_stmt);
        }
    }

    @Override
    public void LimpiaperiodicosporCat(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfLimpiaperiodicosporCat.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfLimpiaperiodicosporCat.release(_stmt);
        }
    }

    @Override
    public void LimpiaperiodicosporCuen(long idCuenta) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfLimpiaperiodicosporCuen.acquire();
        _stmt.bindLong(1, idCuenta);
        // The same account id goes to both parameters, as in LimpiamovimientosporCuen. An unbound
        // parameter would be NULL.
        _stmt.bindLong(2, idCuenta);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfLimpiaperiodicosporCuen.release(_stmt);
        }
    }

    @Override
    public Flow<List<Movimiento>> getMovimientos() {
        // Acquired once here, outside call(), and reused for every query the flow runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From movimientos", 0);
        // The table array decides which writes re-emit. Any change to movimientos reruns call()
        // and emits a fresh full list. The false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"movimientos"}, new Callable<List<Movimiento>>() {
            @Override
            public List<Movimiento> call() throws Exception {
                Cursor _cursor = DBUtil.query(RegistrosDao_Impl.this.__db, _statement, false, null);
                try {
                    // Each lookup throws if the column is missing from the result. A renamed
                    // column therefore fails on the first query instead of silently reading other
                    // data.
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
                    // The list is sized from the row count so it does not grow inside the loop.
                    List<Movimiento> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpFecha = _cursor.isNull(_cursorIndexOfFecha) ? null : _cursor.getString(_cursorIndexOfFecha);
                        // A NULL in a numeric column reads as 0 here. The String columns, by
                        // contrast, keep null through the isNull check.
                        long _tmpCategoria = _cursor.getLong(_cursorIndexOfCategoria);
                        String _tmpDetalle = _cursor.isNull(_cursorIndexOfDetalle) ? null : _cursor.getString(_cursorIndexOfDetalle);
                        double _tmpImpMovimiento = _cursor.getDouble(_cursorIndexOfImpMovimiento);
                        long _tmpCuenta = _cursor.getLong(_cursorIndexOfCuenta);
                        long _tmpPresupuesto = _cursor.getLong(_cursorIndexOfPresupuesto);
                        long _tmpCuentaneteo = _cursor.getLong(_cursorIndexOfCuentaneteo);
                        String _tmpAutomatico = _cursor.isNull(_cursorIndexOfAutomatico) ? null : _cursor.getString(_cursorIndexOfAutomatico);
                        String _tmpPendiente = _cursor.isNull(_cursorIndexOfPendiente) ? null : _cursor.getString(_cursorIndexOfPendiente);
                        // Constructor arguments are positional, and four of them are long. A
                        // reordering here still compiles but puts values into the wrong fields.
                        _result.add(new Movimiento(_tmpId, _tmpFecha, _tmpCategoria, _tmpDetalle, _tmpImpMovimiento, _tmpCuenta, _tmpPresupuesto, _tmpCuentaneteo, _tmpAutomatico, _tmpPendiente));
                    }
                    return _result;
                } finally {
                    // Closed in finally so that an exception from a getter or constructor does not
                    // leak the cursor. The statement stays acquired for the next emission.
                    _cursor.close();
                }
            }

            // The statement is shared by every run of call(), because the flow reruns the query
            // each time the table changes. It is returned to the pool only when this Callable is
            // finalized, not after a single query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Ajuste getAjustes() {
        // Only the row with id 1 is read. Any other rows in ajustes are ignored.
        String _sql = "Select * From ajustes where id=1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Ajuste _result = null;
        // false means the cursor is not copied, and null means the query cannot be cancelled.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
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
            // Only the first row is used. When no row has id 1, the method returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                _result = new Ajuste(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfDivisa) ? null : _cursor.getString(_cursorIndexOfDivisa), _cursor.isNull(_cursorIndexOfFormatoDivisa) ? null : _cursor.getString(_cursorIndexOfFormatoDivisa), _cursor.isNull(_cursorIndexOfFormatoFecha) ? null : _cursor.getString(_cursorIndexOfFormatoFecha), _cursor.isNull(_cursorIndexOfSeparadordecimal) ? null : _cursor.getString(_cursorIndexOfSeparadordecimal), _cursor.getDouble(_cursorIndexOfLimiteMensual), _cursor.getDouble(_cursorIndexOfLimiteAnual), _cursor.isNull(_cursorIndexOfAhorroOK) ? null : _cursor.getString(_cursorIndexOfAhorroOK), _cursor.isNull(_cursorIndexOfAhorroKO) ? null : _cursor.getString(_cursorIndexOfAhorroKO), _cursor.isNull(_cursorIndexOfGastoCercano) ? null : _cursor.getString(_cursorIndexOfGastoCercano), _cursor.isNull(_cursorIndexOfGastoSobrepasado) ? null : _cursor.getString(_cursorIndexOfGastoSobrepasado), _cursor.isNull(_cursorIndexOfPresupuestoSobrepasado) ? null : _cursor.getString(_cursorIndexOfPresupuestoSobrepasado), _cursor.isNull(_cursorIndexOfCuentaNegativo) ? null : _cursor.getString(_cursorIndexOfCuentaNegativo), _cursor.isNull(_cursorIndexOfAutomaticos) ? null : _cursor.getString(_cursorIndexOfAutomaticos), _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword), _cursor.isNull(_cursorIndexOfSecQuestion) ? null : _cursor.getString(_cursorIndexOfSecQuestion), _cursor.isNull(_cursorIndexOfSecAnswer) ? null : _cursor.getString(_cursorIndexOfSecAnswer), _cursor.isNull(_cursorIndexOfPendientes) ? null : _cursor.getString(_cursorIndexOfPendientes), _cursor.isNull(_cursorIndexOfFase) ? null : _cursor.getString(_cursorIndexOfFase), _cursor.isNull(_cursorIndexOfFinalizado) ? null : _cursor.getString(_cursorIndexOfFinalizado));
            }
            return _result;
        } finally {
            _cursor.close();
            // This is a one-shot query, so the statement goes back to the pool right after the
            // cursor closes.
            _statement.release();
        }
    }

    @Override
    public Flow<Ajuste> getFlowAjustes() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From ajustes where id=1", 0);
        // This emits again on every change to the ajustes table. It emits null whenever no row
        // with id 1 exists.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"ajustes"}, new Callable<Ajuste>() {
            @Override
            public Ajuste call() throws Exception {
                Ajuste _result = null;
                Cursor _cursor = DBUtil.query(RegistrosDao_Impl.this.__db, _statement, false, null);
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
                    if (_cursor.moveToFirst()) {
                        _result = new Ajuste(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfDivisa) ? null : _cursor.getString(_cursorIndexOfDivisa), _cursor.isNull(_cursorIndexOfFormatoDivisa) ? null : _cursor.getString(_cursorIndexOfFormatoDivisa), _cursor.isNull(_cursorIndexOfFormatoFecha) ? null : _cursor.getString(_cursorIndexOfFormatoFecha), _cursor.isNull(_cursorIndexOfSeparadordecimal) ? null : _cursor.getString(_cursorIndexOfSeparadordecimal), _cursor.getDouble(_cursorIndexOfLimiteMensual), _cursor.getDouble(_cursorIndexOfLimiteAnual), _cursor.isNull(_cursorIndexOfAhorroOK) ? null : _cursor.getString(_cursorIndexOfAhorroOK), _cursor.isNull(_cursorIndexOfAhorroKO) ? null : _cursor.getString(_cursorIndexOfAhorroKO), _cursor.isNull(_cursorIndexOfGastoCercano) ? null : _cursor.getString(_cursorIndexOfGastoCercano), _cursor.isNull(_cursorIndexOfGastoSobrepasado) ? null : _cursor.getString(_cursorIndexOfGastoSobrepasado), _cursor.isNull(_cursorIndexOfPresupuestoSobrepasado) ? null : _cursor.getString(_cursorIndexOfPresupuestoSobrepasado), _cursor.isNull(_cursorIndexOfCuentaNegativo) ? null : _cursor.getString(_cursorIndexOfCuentaNegativo), _cursor.isNull(_cursorIndexOfAutomaticos) ? null : _cursor.getString(_cursorIndexOfAutomaticos), _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword), _cursor.isNull(_cursorIndexOfSecQuestion) ? null : _cursor.getString(_cursorIndexOfSecQuestion), _cursor.isNull(_cursorIndexOfSecAnswer) ? null : _cursor.getString(_cursorIndexOfSecAnswer), _cursor.isNull(_cursorIndexOfPendientes) ? null : _cursor.getString(_cursorIndexOfPendientes), _cursor.isNull(_cursorIndexOfFase) ? null : _cursor.getString(_cursorIndexOfFase), _cursor.isNull(_cursorIndexOfFinalizado) ? null : _cursor.getString(_cursorIndexOfFinalizado));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // This is released only on finalization because call() reuses the same statement on
            // each re-emission.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a snapshot that blocks the calling thread. Unlike getMovimientos, it does not
     * observe later changes.
     */
    @Override
    public List<Periodico> getPeriodicos() {
        String _sql = "Select * From periodicos";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
            int _cursorIndexOfDetalle = CursorUtil.getColumnIndexOrThrow(_cursor, "detalle");
            int _cursorIndexOfImpMovimiento = CursorUtil.getColumnIndexOrThrow(_cursor, "imp_movimiento");
            int _cursorIndexOfCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "cuenta");
            int _cursorIndexOfPresupuesto = CursorUtil.getColumnIndexOrThrow(_cursor, "presupuesto");
            int _cursorIndexOfCuentaneteo = CursorUtil.getColumnIndexOrThrow(_cursor, "cuentaneteo");
            int _cursorIndexOfFechaInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_inicio");
            int _cursorIndexOfTipRepeticion = CursorUtil.getColumnIndexOrThrow(_cursor, "tip_repeticion");
            int _cursorIndexOfNumRepeticion = CursorUtil.getColumnIndexOrThrow(_cursor, "num_repeticion");
            int _cursorIndexOfFecUltrep = CursorUtil.getColumnIndexOrThrow(_cursor, "fec_ultrep");
            int _cursorIndexOfLiquidacion = CursorUtil.getColumnIndexOrThrow(_cursor, "liquidacion");
            List<Periodico> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The same positional-order rule applies. NULL numeric columns such as
                // num_repeticion arrive as 0.
                _result.add(new Periodico(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfCategoria), _cursor.isNull(_cursorIndexOfDetalle) ? null : _cursor.getString(_cursorIndexOfDetalle), _cursor.getDouble(_cursorIndexOfImpMovimiento), _cursor.getLong(_cursorIndexOfCuenta), _cursor.getLong(_cursorIndexOfPresupuesto), _cursor.getLong(_cursorIndexOfCuentaneteo), _cursor.isNull(_cursorIndexOfFechaInicio) ? null : _cursor.getString(_cursorIndexOfFechaInicio), _cursor.isNull(_cursorIndexOfTipRepeticion) ? null : _cursor.getString(_cursorIndexOfTipRepeticion), _cursor.getLong(_cursorIndexOfNumRepeticion), _cursor.isNull(_cursorIndexOfFecUltrep) ? null : _cursor.getString(_cursorIndexOfFecUltrep), _cursor.isNull(_cursorIndexOfLiquidacion) ? null : _cursor.getString(_cursorIndexOfLiquidacion)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public Flow<List<Notificacion>> getNotificaciones() {
    // fecha is text, so newest-first holds only while dates are stored in a form whose string
    // order matches time order.
    final String _sql = "Select * From notificaciones order by fecha desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. Only changes to notificaciones re-run
    // it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"notificaciones"}, new Callable<List<Notificacion>>() {
      @Override
      public List<Notificacion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if a column is renamed or dropped, rather than
          // reading a wrong index.
          final int _cursorIndexOfElemento = CursorUtil.getColumnIndexOrThrow(_cursor, "elemento");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfSubtipo = CursorUtil.getColumnIndexOrThrow(_cursor, "subtipo");
          final int _cursorIndexOfPeriodo = CursorUtil.getColumnIndexOrThrow(_cursor, "periodo");
          final int _cursorIndexOfDetalle = CursorUtil.getColumnIndexOrThrow(_cursor, "detalle");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfVisto = CursorUtil.getColumnIndexOrThrow(_cursor, "visto");
          final int _cursorIndexOfTipElem = CursorUtil.getColumnIndexOrThrow(_cursor, "tip_elem");
          // Sized from the row count so the list does not grow while it is filled.
          final List<Notificacion> _result = new ArrayList<Notificacion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            // Argument order must follow the Notificacion constructor parameters.
            _result.add(new Notificacion(_tmpElemento,_tmpTipo,_tmpSubtipo,_tmpPeriodo,_tmpDetalle,_tmpFecha,_tmpVisto,_tmpTipElem));
          }
          return _result;
        } finally {
          // Closed in finally so an exception while mapping rows does not leak the cursor.
          _cursor.close();
        }
      }

      // The same statement is re-run every time the observed table changes, so it cannot be
      // released after one call. It goes back to the pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Categoria>> getCategorias() {
    // Types sort as Gasto, Ingreso, Otro, then any other value including null; within a type, by
    // categoria_fijvar and then description.
    final String _sql = "Select * From categorias order by case when categoria_tipo='Gasto' then 1 when categoria_tipo='Ingreso' then 2 when categoria_tipo='Otro' then 3 else 4 end, categoria_fijvar, categoria_descr ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categorias"}, new Callable<List<Categoria>>() {
      @Override
      public List<Categoria> call() throws Exception {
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
          final List<Categoria> _result = new ArrayList<Categoria>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            // Argument order must follow the Categoria constructor parameters.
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
    // Accounts are grouped by cuenta_tipo and sorted by description within each type.
    final String _sql = "Select * From cuentas order by cuenta_tipo, cuenta_descr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cuentas"}, new Callable<List<Cuenta>>() {
      @Override
      public List<Cuenta> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
    // 'All' returns every budget; any other value keeps only rows whose ind_archivado equals it. A
    // null archivado binds null to both placeholders, neither comparison is true, and the flow
    // emits an empty list.
    final String _sql = "Select * From presupuestos where (ind_archivado=? or ?='All') order by presupuesto_descr asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same value goes to both placeholders because each ? is numbered and bound separately.
    int _argIndex = 1;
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
    // Only the first matching row is used, and null is returned when none exists. ID in the text
    // matches the id column because SQLite column names are case-insensitive.
    final String _sql = "Select * From categorias where ID=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    // Room throws here if this blocking read is made while a suspending transaction is active for
    // the caller.
    __db.assertNotSuspendingTransaction();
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
        _result = new Categoria(_tmpId,_tmpCategoria_descr,_tmpCategoria_icono,_tmpCategoria_color,_tmpCategoria_tipo,_tmpCategoria_fijvar,_tmpCategoria_tp_lim,_tmpImp_lim);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the read, unlike the flow queries, because this statement runs only
      // once.
      _statement.release();
    }
  }

  @Override
  public List<limpiacuenta_data> LimpiaCuentasImportes(final String fecha_input) {
    // The two halves are joined by union all and each is grouped per account on its own. One
    // account can therefore come back in two rows: one from movements where it is cuenta, and one
    // from movements where it is cuentaneteo. A caller that needs one total per account has to add
    // them. In the cuenta half, Ingreso adds and every other type subtracts. In the cuentaneteo
    // half, only Gasto subtracts. So a movement of 100 under an "Otro" category gives -100 to its
    // cuenta and +100 to its cuentaneteo. Only movements whose year is at least five below the
    // input year count: an input in year Y keeps years up to Y-5. A null or unparsable fecha_input
    // makes strftime return null, no comparison is true, and the list is empty. The inner joins
    // leave out movements whose account or category row does not exist.
    final String _sql = "Select c.id as id_cuenta, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else -a.imp_movimiento end ),0) as importe from cuentas as c inner join movimientos as a on a.cuenta=c.id inner join categorias as b on a.categoria=b.id where  cast(strftime('%Y',fecha) as integer)<=cast(strftime('%Y',?) as integer)-5 group by 1" + " " + "union all" + " " + "Select c.id as id_cuenta, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else a.imp_movimiento end ),0) as importe from cuentas as c inner join movimientos as a on a.cuentaneteo=c.id inner join categorias as b on a.categoria=b.id where cast(strftime('%Y',fecha) as integer)<=cast(strftime('%Y',?) as integer)-5 group by 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One item per result row. An account present in both halves of the union appears twice.
      final List<limpiacuenta_data> _result = new ArrayList<limpiacuenta_data>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final limpiacuenta_data _item;
        final int _tmpId_cuenta;
        // Columns are read by position, 0 for id_cuenta and 1 for importe, so both select lists
        // must keep that column order.
        _tmpId_cuenta = _cursor.getInt(0);
        final double _tmpImporte;
        _tmpImporte = _cursor.getDouble(1);
        _item = new limpiacuenta_data(_tmpId_cuenta,_tmpImporte);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the single read; the statement is not reused.
      _statement.release();
    }
  }

  @Override
  public Flow<List<Movimientos_enriq>> getMovimientosEnri(final String fecha, final String tipo,
      final long categoria, final long cuenta, final long presupuesto) {
    // fecha is compared with strftime('%Y-%m', ...), so it must be a year-month string. Rows of
    // that month are returned, plus any pendiente='S' rows from that month or earlier. The value
    // 'All' for tipo, and 0 for categoria, cuenta or presupuesto, switches that filter off. cuenta
    // matches either the main account or the counter account. The left joins plus coalesce give ''
    // and 0 for a missing counter account or budget. The categoria and cuenta names stay null when
    // their row is missing. Once a presupuesto filter is set, movements without a budget drop out
    // because e.id is null for them.
    final String _sql = "Select a.id, a.fecha,a.categoria as id_cat, b.categoria_descr as categoria, a.detalle, a.imp_movimiento, a.cuenta as id_cuen, c.cuenta_descr as cuenta,a.cuentaneteo as id_cuenneteo, coalesce(d.cuenta_descr,'') as cuentaneteo, a.presupuesto as id_presu, coalesce(e.presupuesto_descr,'') as presupuesto, coalesce(e.presupuesto_color,0) as presu_color,  b.categoria_icono as icono, b.categoria_color as color , a.automatico as automatico, b.categoria_tipo as tip_movi, a.pendiente from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id left join cuentas as d on a.cuentaneteo=d.id left join presupuestos as e on a.presupuesto=e.id where (strftime('%Y-%m',a.fecha)=? or (a.pendiente='S' and strftime('%Y-%m',a.fecha)<=? )) and (b.categoria_tipo=? or ?='All') and(b.id=? or ?=0) and (c.id=? or d.id=? or ?=0) and (e.id=? or ?=0)order by a.pendiente desc, a.fecha desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    // The eleven placeholders are positional, so each filter value is bound once per ? it feeds:
    // fecha twice, tipo twice, categoria twice, cuenta three times, presupuesto twice. Any change
    // to the query text must keep this numbering in step.
    int _argIndex = 1;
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
    // The flow re-runs the query whenever any of these four tables changes, since the result draws
    // on all of them.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"movimientos","categorias","cuentas","presupuestos"}, new Callable<List<Movimientos_enriq>>() {
      @Override
      public List<Movimientos_enriq> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Movimientos_enriq> _result = new ArrayList<Movimientos_enriq>(_cursor.getCount());
          // Values are read by column position 0 to 17, in select-list order. Adding or moving a
          // column in the query shifts every index after it.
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
            final String _tmpPendiente;
            if (_cursor.isNull(17)) {
              _tmpPendiente = null;
            } else {
              _tmpPendiente = _cursor.getString(17);
            }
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
    // presupuesto is the constant '' and presupuestos is not joined, so budget changes never
    // re-emit this flow. "order by categoria" resolves to the result alias, the category
    // description, not to a.categoria. Periodicos with no matching category have a null name and
    // sort first in ascending order.
    final String _sql = "Select a.id, a.categoria as id_cat, b.categoria_descr as categoria, a.detalle, a.imp_movimiento, a.cuenta as id_cuen, c.cuenta_descr as cuenta,a.cuentaneteo as id_cuenneteo, coalesce(d.cuenta_descr,'') as cuentaneteo, a.presupuesto as id_presu, '' as presupuesto, b.categoria_icono as icono, b.categoria_color as color , a.fecha_inicio, a.tip_repeticion, a.num_repeticion, a.fec_ultrep,a.liquidacion from periodicos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id left join cuentas as d on a.cuentaneteo=d.id order by categoria asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"periodicos","categorias","cuentas"}, new Callable<List<Periodicos_enriq>>() {
      @Override
      public List<Periodicos_enriq> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Periodicos_enriq> _result = new ArrayList<Periodicos_enriq>(_cursor.getCount());
          // Values are read by column position 0 to 17, matching the select list. The query text
          // and these indexes must change together.
          while (_cursor.moveToNext()) {
            final Periodicos_enriq _item;
            final long _tmpId;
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
            final String _tmpPresupuesto;
            if (_cursor.isNull(10)) {
              _tmpPresupuesto = null;
            } else {
              _tmpPresupuesto = _cursor.getString(10);
            }
            final int _tmpIcono;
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
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Notificaciones_enriq>> getNotificacionesEnri() {
    // Each left join also matches on tip_elem, so at most one of b, c or d supplies a row.
    // coalesce then takes the first non-null value from the table that matched. A notification
    // whose element matches nothing still gets '' as its description and 0 as color and icon.
    final String _sql = "Select a.*, coalesce(b.categoria_descr, c.cuenta_descr,d.presupuesto_descr,'') as elemento_descr, "
        + "coalesce(b.categoria_color,c.cuenta_color, d.presupuesto_color,0) as color, "
        + "coalesce(b.categoria_icono,c.cuenta_icono, d.presupuesto_icono,0) as icono from notificaciones as a "
        + "left join categorias as b on a.elemento=b.id and a.tip_elem='CA' left join cuentas as c on "
        + "a.elemento=c.id and a.tip_elem='CU' left join presupuestos as d on a.elemento=d.id and a.tip_elem='PR' where a.visto in ('N','S') order by fecha desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All four joined tables are observed, so editing a category, account or budget name re-emits
    // the list just as a new notification does.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notificaciones","categorias","cuentas","presupuestos"}, new Callable<List<Notificaciones_enriq>>() {
      @Override
      public List<Notificaciones_enriq> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw if the select stops producing a column with this exact name. The
          // first eight come from a.*, so renaming a column of notificaciones breaks them as well.
          final int _cursorIndexOfElemento = CursorUtil.getColumnIndexOrThrow(_cursor, "elemento");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfSubtipo = CursorUtil.getColumnIndexOrThrow(_cursor, "subtipo");
          final int _cursorIndexOfPeriodo = CursorUtil.getColumnIndexOrThrow(_cursor, "periodo");
          final int _cursorIndexOfDetalle = CursorUtil.getColumnIndexOrThrow(_cursor, "detalle");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfVisto = CursorUtil.getColumnIndexOrThrow(_cursor, "visto");
          final int _cursorIndexOfTipElem = CursorUtil.getColumnIndexOrThrow(_cursor, "tip_elem");
          // elemento_descr is never NULL here because coalesce ends with ''. The null check keeps
          // the mapping uniform.
          final int _cursorIndexOfElementoDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "elemento_descr");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "icono");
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
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpIcono;
            _tmpIcono = _cursor.getInt(_cursorIndexOfIcono);
            _item = new Notificaciones_enriq(_tmpElemento,_tmpTipo,_tmpSubtipo,_tmpPeriodo,_tmpDetalle,_tmpFecha,_tmpVisto,_tmpTipElem,_tmpElemento_descr,_tmpColor,_tmpIcono);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every re-run. The statement is kept so later runs can reuse
          // it.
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
  public Flow<Double> GetSaldoTipoMes(final String Tipo, final String Mes, final String Anio) {
    // An aggregate without GROUP BY always yields exactly one row, and coalesce turns an empty sum
    // into 0. When nothing matches, the flow emits 0.0 rather than null.
    final String _sql = "Select coalesce(sum(a.imp_movimiento),0)"
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where b.categoria_tipo=? and strftime('%Y',fecha)=? and strftime('%m',fecha)=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    // The placeholders run type, year, month, which differs from the parameter order. Anio
    // therefore goes to slot 2 and Mes to slot 3. A null argument makes its comparison never true,
    // so the sum becomes 0.
    _argIndex = 2;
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
    return CoroutinesRoom.createFlow(__db, false, new String[] {"movimientos","categorias","cuentas"}, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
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
    // 'YYYY-MM' strings sort chronologically as text, so desc puts the newest month first.
    final String _sql = "Select strftime('%Y-%m',fecha) as MesAnio from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id group by 1 order by strftime('%Y-%m',fecha) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This call blocks the thread, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // A fecha that is NULL or not a date makes strftime return NULL. All such rows group into
      // one NULL entry, and that entry sorts last under desc.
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
      // One-shot queries release the statement here, after the cursor is closed.
      _statement.release();
    }
  }

  // Same query as getMesesTotal, but re-emitted whenever movimientos, categorias or cuentas
  // change.
  @Override
  public Flow<List<String>> getMesesTotalFlow() {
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
    // Returns distinct years, newest first, with at most one NULL entry for fechas that do not
    // parse as dates.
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
    // The window holds exactly Nummeses months and ends at the given month. With Mes "03" and
    // Nummeses 3 it covers months 01, 02 and 03 of Anio. With Mes "02" it reaches back to month 12
    // of the previous year. A Nummeses of 0 yields no rows. A one-digit Mes makes date() return
    // NULL, which also yields no rows.
    final String _sql = "Select b.categoria_tipo as Tipo, strftime('%Y-%m',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  AND b.categoria_tipo=? "
        + "group by 1,2 order by 3 asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Anio and Mes are each bound twice because the SQL uses them for both the upper and the lower
    // bound. Slot order must follow the placeholders exactly.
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
        // Importe comes from coalesce(sum, 0), so it is never NULL and getDouble needs no null
        // check.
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
    // Rows are grouped by categoria_fijvar but filtered by categoria_tipo. Tipo selects the
    // movement type, and the output splits it into fixed and variable.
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
    // Gasto amounts count as negative and Ingreso amounts as positive. Any other type, including
    // movements with no category, adds 0. A month with Ingreso 100 and Gasto 40 gives 60. Grouping
    // on the constant 'Resultado' leaves one row per month.
    final String _sql = "Select 'Resultado' as Tipo, strftime('%Y-%m',fecha) as MesAnio, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ) ,0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  "
        + "group by 1,2 order by 3 asc";
    // This query has no type filter, so it needs only five arguments.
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
    // Passing 'Total' as Fijvar disables the fixed/variable filter. A null Fijvar makes both
    // comparisons unknown and returns no rows.
    final String _sql = "Select b.categoria_descr as Tipo, strftime('%Y-%m',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total') "
        + "group by 1,2 order by 3 asc, 1 asc";
    // Fijvar fills both slot 7 and slot 8, one for the column comparison and one for the 'Total'
    // check.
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
    // Returns each category and color that has movements in the same window and filters as
    // GetCategoriasMeses, ordered by name. This lets chart colors line up with those series.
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
        // A NULL categoria_color is read as 0 here.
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
    // Same as GetCategoriasMeses, narrowed to the one category whose description equals Categoria
    // exactly.
    final String _sql = "Select b.categoria_descr as Tipo, strftime('%Y-%m',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y-%m',fecha)<=?||'-'||? AND strftime('%Y-%m',fecha)> strftime('%Y-%m',date(?||'-'||?||'-01','-'||?||' months'))  AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total')"
        + "AND b.categoria_descr=? "
        + "group by 1,2 order by 3 asc, 1 asc";
    // The ninth slot is the category description, which comes after the type and the two Fijvar
    // slots.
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
    // The yearly form of the month window. It returns Numanios years ending at Anio, so with 3
    // these are Anio and the two years before it. The MesAnio alias holds only the year here. Rows
    // are ordered by amount.
    final String _sql = "Select b.categoria_tipo as Tipo, strftime('%Y',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe "
        + "from movimientos as a "
        + "left join categorias as b on a.categoria=b.id "
        + "left join cuentas as c on a.cuenta=c.id "
        + "where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  AND b.categoria_tipo=? "
        + "group by 1,2 order by 3 asc";
    // Anio fills both the upper-bound slot and the date() slot, and Numanios fills slot 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
  public List<Element_graf> GetFijoVarAnios(final String Tipo, final String Anio,
      final int Numanios) {
    // Keeps years in (Anio - Numanios, Anio]. For Anio "2024" and Numanios 3,
    // date('2024-01-01','-3 years') gives '2021-01-01', so only 2022, 2023 and 2024 count.
    // Numanios 0 leaves the window empty, and a null Anio makes every comparison NULL, so both
    // return an empty list. The years are compared as text, which orders correctly only for
    // four-digit years.
    final String _sql = "Select b.categoria_fijvar as Tipo, strftime('%Y',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  AND b.categoria_tipo=? group by 1,2 order by 3 asc";
    // The count passed to acquire must equal the number of ? in _sql. Anio is bound twice because
    // it appears twice in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    // Numanios is concatenated into a modifier such as '-3 years'.
    _statement.bindLong(_argIndex, Numanios);
    _argIndex = 4;
    if (Tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Tipo);
    }
    // Room raises here if it is called from inside a suspending transaction, before any query work
    // starts.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The rows come in Importe ascending order, not year order. Columns are read by position, so
      // reordering the SELECT list changes which value lands in each constructor argument.
      final List<Element_graf> _result = new ArrayList<Element_graf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Element_graf _item;
        final String _tmpCodigo;
        if (_cursor.isNull(0)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(0);
        }
        final String _tmpNombre;
        if (_cursor.isNull(1)) {
          _tmpNombre = null;
        } else {
          _tmpNombre = _cursor.getString(1);
        }
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(2);
        _item = new Element_graf(_tmpCodigo,_tmpNombre,_tmpValor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Element_graf> GetResultadoAnios(final String Anio, final int Numanios) {
    // Net result per year: Gasto amounts are negated, Ingreso amounts are added, and any other or
    // missing category adds 0. Grouping by the constant label gives one row per year.
    final String _sql = "Select 'Resultado' as Tipo, strftime('%Y',fecha) as MesAnio,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ) ,0) as Importe from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  group by 1,2 order by 3 asc";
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
        final String _tmpCodigo;
        if (_cursor.isNull(0)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(0);
        }
        final String _tmpNombre;
        if (_cursor.isNull(1)) {
          _tmpNombre = null;
        } else {
          _tmpNombre = _cursor.getString(1);
        }
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(2);
        _item = new Element_graf(_tmpCodigo,_tmpNombre,_tmpValor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Element_graf> GetCategoriasAnios(final String Tipo, final String Fijvar,
      final String Anio, final int Numanios) {
    // Tipo is bound to both categoria_tipo placeholders. Passing 'Total' as Fijvar turns off the
    // fixed/variable filter, while a null Fijvar matches nothing. Movements with no category never
    // pass the categoria_tipo test, so the left join keeps no uncategorised rows.
    final String _sql = "Select b.categoria_descr as Tipo, strftime('%Y',fecha) as MesAnio,  coalesce(sum(a.imp_movimiento),0) as Importe from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  AND b.categoria_tipo=? AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total')group by 1,2 order by 3 asc, 1 asc";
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
        final String _tmpCodigo;
        if (_cursor.isNull(0)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(0);
        }
        final String _tmpNombre;
        if (_cursor.isNull(1)) {
          _tmpNombre = null;
        } else {
          _tmpNombre = _cursor.getString(1);
        }
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(2);
        _item = new Element_graf(_tmpCodigo,_tmpNombre,_tmpValor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoriaColor> GetCategoriasAnioColor(final String Tipo, final String Fijvar,
      final String Anio, final int Numanios) {
    // Returns each distinct category name and colour pair in the same year window, ordered by
    // name. Column 1 is read as an int colour.
    final String _sql = "Select b.categoria_descr as Categoria, b.categoria_color as Color from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id where strftime('%Y',fecha)<=? AND strftime('%Y',fecha)> strftime('%Y',date(?||'-01-01','-'||?||' years'))  AND b.categoria_tipo=? AND (b.categoria_fijvar=? or ?='Total')group by 1,2 order by 1 asc";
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

  @Override
  public List<Element_graf> GetCategoriaAnios(final String Tipo, final String Fijvar,
      final String Categoria, final String Anio, final int Numanios) {
    // Same as GetCategoriasAnios, narrowed to the single category whose description equals
    // Categoria. A null Categoria matches nothing.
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
        final String _tmpCodigo;
        if (_cursor.isNull(0)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(0);
        }
        final String _tmpNombre;
        if (_cursor.isNull(1)) {
          _tmpNombre = null;
        } else {
          _tmpNombre = _cursor.getString(1);
        }
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(2);
        _item = new Element_graf(_tmpCodigo,_tmpNombre,_tmpValor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notif_data> GetLimiteMOVI(final String fecha_input, final long Categoria) {
    // Placeholders 1 to 19 all take fecha_input and the 20th takes Categoria; adding or moving a ?
    // in the SQL shifts every index after it. periodo is the last day of the current limit period.
    // For fecha_input '2024-02-10': Mensual gives '2024-02-29', Semanal gives the next Sunday on
    // or after that date, and Quincenal gives '2024-02-14', because 29/2 is 14 in integer division
    // and 14 >= 10. For '2024-02-20' Quincenal gives '2024-02-29'. A limit type outside the three
    // yields periodo '0'.
    final String _sql = "Select b.id as elem, b.imp_lim as importe, coalesce(case when categoria_tp_lim='Mensual' then date(?, 'start of month','+1 month','-1 days') when categoria_tp_lim='Semanal' then date(?, 'weekday 0') when categoria_tp_lim='Quincenal' then (case when cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',?) as INTEGER) THEN strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2) ELSE date(?, 'start of month','+1 month','-1 days') end )end,'0') as periodo, coalesce(sum(a.imp_movimiento),0)/imp_lim as porcentaje, categoria_tp_lim as detalle from categorias as b left join movimientos as a on a.categoria=b.id AND ((categoria_tp_lim='Mensual' AND strftime('%Y-%m',fecha)=strftime('%Y-%m',?)) OR (categoria_tp_lim='Semanal' AND date(fecha, 'weekday 0')=date(?, 'weekday 0')) OR(categoria_tp_lim='Quincenal' AND ((cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',?) as INTEGER) AND a.fecha>=date(?, 'start of month') AND a.fecha<=strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2)) OR (cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2<cast(strftime('%d',?) as INTEGER) AND a.fecha>strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2) AND a.fecha<=date(?, 'start of month','+1 month','-1 days') ))))  where b.categoria_tp_lim!='' and imp_lim!=0 AND b.id=? group by 1,2,3,5 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 20);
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
      // Columns map in order: elem, importe, periodo, porcentaje, detalle.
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

  @Override
  public List<Notif_data> GetAhorroMOVI(final String fecha_input) {
    // Returns up to two rows: elem 0 for the year ending on date(fecha_input,'start of year','+1
    // year','-1 days') (for example '2024-12-31'), and elem 1 for the month end. A row appears
    // only when ajustes row 1 exists, its limit is non-zero and at least one settled movement
    // ('N') falls in the period, because a grouped query over no rows returns nothing. Net amount
    // is Ingreso minus Gasto.
    final String _sql = "Select 0 as elem, c.limiteanual as importe, date(?,'start of year','+1 year', '-1 days')  as periodo, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0)/c.limiteanual as porcentaje, 'ANUAL' as detalle from movimientos as a left join categorias as b on a.categoria=b.id inner join ajustes as c on c.id=1 where strftime('%Y',fecha)=strftime('%Y',?) and c.limiteanual!=0 and a.pendiente='N' group by 1,2,3,5 union all Select 1 as elem, c.limitemensual as importe, date(?,'start of month','+1 month', '-1 days')  as periodo, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0)/c.limitemensual as porcentaje, 'MENSUAL' as detalle from movimientos as a left join categorias as b on a.categoria=b.id inner join ajustes as c on c.id=1 where strftime('%Y-%m',fecha)=strftime('%Y-%m',?) and c.limitemensual!=0 and a.pendiente='N' group by 1,2,3,5 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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

  @Override
  public List<Notif_data> GetPresupuestoMOVI(final long Presupuesto) {
    // One row for budget Presupuesto. The left join keeps a budget with no movements, and coalesce
    // turns its sum into 0. The result is an empty list when the id does not exist. periodo and
    // detalle are always ''.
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

  @Override
  public List<Notif_data> GetCuentaMOVI(final long cuenta1, final long cuenta2, final String today) {
    // Balance per account as the sum of three parts: movements on cuenta (Gasto and uncategorised
    // or other types subtract, Ingreso adds), movements whose cuentaneteo is the account (other
    // types add), and importe_inicial. For example, initial 100, Ingreso 50, Gasto 20 and an
    // outgoing movement of another type for 30 give 100. The third part has no movement join, so
    // an account with no qualifying movements still returns its initial amount.
    final String _sql = "Select elem, sum(importe) as importe, periodo, porcentaje, detalle from ( Select c.id as elem, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else -a.imp_movimiento end ),0) as importe, '' as periodo, '' as porcentaje, '' as detalle from cuentas as c left join movimientos as a on a.cuenta=c.id left join categorias as b on a.categoria=b.id left join ajustes as d on d.id=1 where c.id in (?,?) and (a.pendiente='N' and (d.pendientes='N' or  fecha<=?))  and c.cuenta_tipo='Cuenta' group by 1,3,4,5 union all Select c.id as elem, coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else a.imp_movimiento end ),0) as importe, '' as periodo, '' as porcentaje, '' as detalle from cuentas as c left join movimientos as a on a.cuentaneteo=c.id left join categorias as b on a.categoria=b.id left join ajustes as d on d.id=1 where c.id in (?,?) and (a.pendiente='N' and (d.pendientes='N' or  fecha<=?))  and c.cuenta_tipo='Cuenta' group by 1,3,4,5 union all Select c.id as elem, c.importe_inicial as importe, '' as periodo, '' as porcentaje, '' as detalle from cuentas as c where c.id in (?,?)  and c.cuenta_tipo='Cuenta' ) as a group by 1,3,4,5 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    // The pattern cuenta1, cuenta2, today repeats for the first two subqueries, and the last
    // subquery takes only the two ids, so the eight indexes must follow that order.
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

  @Override
  public String GetTipCat(final long categoria) {
    // Returns null both when no category has this id and when its categoria_tipo is NULL, so
    // callers cannot tell the two apart.
    final String _sql = "select a.categoria_tipo from categorias as a where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoria);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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

  @Override
  public double GetLiquidacion(final String fecha_input, final long cuenta) {
    // Balance before the day of fecha_input. A movement with the account in cuenta adds its
    // amount, one with the account in cuentaneteo subtracts it, and only rows with pendiente='N'
    // count. The second branch subtracts the account's importe_inicial. For example, 300 in, 50
    // out and an initial 100 give 300 - 50 - 100 = 150. Dates compare by day only and must be
    // strictly earlier, so movements on fecha_input itself are excluded.
    final String _sql = "select sum(Importe) as Importe from (select coalesce(sum(case when cuenta=? then a.imp_movimiento when cuentaneteo=? then -a.imp_movimiento else 0 end),0) as Importe from movimientos as a  where strftime('%Y-%m-%d',fecha)<strftime('%Y-%m-%d',?) and (cuenta=? or cuentaneteo=?) and  a.pendiente='N' union all select -c.importe_inicial as Importe from cuentas as c  where id=? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Placeholders 1, 2, 4, 5 and 6 take the account id and 3 takes the date. A null date matches
    // no movement, leaving only -importe_inicial.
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
    // Room rejects this blocking call inside a suspending transaction; the query runs on the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // The outer sum always returns one row, and it is not null because the first branch is
      // coalesced to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is returned only after the cursor closes, on every path including
      // exceptions.
      _statement.release();
    }
  }

  @Override
  public Flow<List<Limites>> GetLimites(final String fecha_input, final String TipoLim) {
    // Each category with a limit gets a row even with no movements in its period, because the
    // period test sits in the left join's ON clause; moving it to WHERE would drop those
    // categories. Period ends are: Mensual, the month's last day; Semanal, the Sunday on or after
    // the date; Quincenal, a split at days-in-month/2 with integer division. For March, 31/2=15,
    // so 2024-03-10 ends on 2024-03-15 and 2024-03-20 ends on 2024-03-31. A category with no
    // matching movement gets fecha '0' and consumo 0. Only categories with a non-empty limit type
    // and a non-zero imp_lim appear, which also keeps consumo_porc from dividing by zero. TipoLim
    // 'ALL' keeps every type. Pending movements are not filtered out here. In the ORDER BY, a type
    // other than the three named gets NULL, which SQLite sorts first.
    final String _sql = "Select b.id, b.categoria_descr, b.categoria_icono, b.categoria_color, b.categoria_tipo, b.categoria_fijvar, b.categoria_tp_lim, b.imp_lim, coalesce(case when categoria_tp_lim='Mensual' then date(fecha, 'start of month','+1 month','-1 days') when categoria_tp_lim='Semanal' then date(fecha, 'weekday 0') when categoria_tp_lim='Quincenal' then (case when cast(strftime('%d',date(fecha, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',fecha) as INTEGER) THEN strftime('%Y-%m',fecha)||'-'||printf('%02d',cast(strftime('%d',date(fecha, 'start of month','+1 month','-1 days')) as INTEGER)/2) ELSE date(fecha, 'start of month','+1 month','-1 days') end )end,'0') as fecha, coalesce(sum(a.imp_movimiento),0) as consumo, coalesce(sum(a.imp_movimiento),0)/imp_lim as consumo_porc  from categorias as b left join movimientos as a on a.categoria=b.id AND ((categoria_tp_lim='Mensual' AND strftime('%Y-%m',fecha)=strftime('%Y-%m',?)) OR (categoria_tp_lim='Semanal' AND date(fecha, 'weekday 0')=date(?, 'weekday 0')) OR(categoria_tp_lim='Quincenal' AND ((cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',?) as INTEGER) AND a.fecha>=date(?, 'start of month') AND a.fecha<=strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2)) OR (cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2<cast(strftime('%d',?) as INTEGER) AND a.fecha>strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2) AND a.fecha<=date(?, 'start of month','+1 month','-1 days') ))))  where b.categoria_tp_lim!='' and imp_lim!=0 AND (?='ALL' OR ?=categoria_tp_lim) group by 1,2,3,4,5,6,7,8 order by case when b.categoria_tp_lim='Mensual' then 1 when b.categoria_tp_lim='Quincenal' then 2 when b.categoria_tp_lim='Semanal' then 3 end asc, consumo_porc desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
    // Placeholders 1 to 12 all take fecha_input and 13 to 14 take TipoLim, in the order the ?
    // marks appear in the SQL. Editing the query means renumbering these binds and the count
    // passed to acquire. A null TipoLim leaves both type tests unknown, so the flow emits an empty
    // list.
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
    // The flow re-runs the query whenever a listed table changes. The array must name every table
    // the SQL reads, or changes to an unlisted table go unseen.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categorias","movimientos"}, new Callable<List<Limites>>() {
      @Override
      public List<Limites> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position 0 to 10 in SELECT order; adding or reordering select
          // columns shifts every index.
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
            final String _tmpFecha_limite;
            if (_cursor.isNull(8)) {
              _tmpFecha_limite = null;
            } else {
              _tmpFecha_limite = _cursor.getString(8);
            }
            final double _tmpConsumo_presu;
            _tmpConsumo_presu = _cursor.getDouble(9);
            final float _tmpConsumo_porc;
            // consumo_porc is narrowed from the query's double to float.
            _tmpConsumo_porc = _cursor.getFloat(10);
            _item = new Limites(_tmpId,_tmpCategoria_descr,_tmpCategoria_icono,_tmpCategoria_color,_tmpCategoria_tipo,_tmpCategoria_fijvar,_tmpCategoria_tp_lim,_tmpImp_lim,_tmpFecha_limite,_tmpConsumo_presu,_tmpConsumo_porc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is collected, not after each run,
      // because every re-run of the flow reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Movimientos_enriq> getMovimientosDetail(final String input_tipo, final long input_ID,
      final String fecha_input) {
    // input_tipo selects the mode. 'Limite' returns movements of category input_ID that fall in
    // the same limit period as fecha_input, using the period rules of GetLimites. 'Presupuesto'
    // returns every movement of budget input_ID at any date. Any other value returns an empty
    // list. A missing neteo account or budget comes back as '' with color 0. Rows are newest
    // first.
    final String _sql = "Select a.id, a.fecha,a.categoria as id_cat, b.categoria_descr as categoria, a.detalle, a.imp_movimiento, a.cuenta as id_cuen, c.cuenta_descr as cuenta,a.cuentaneteo as id_cuenneteo, coalesce(d.cuenta_descr,'') as cuentaneteo, a.presupuesto as id_presu, coalesce(e.presupuesto_descr,'') as presupuesto, coalesce(e.presupuesto_color,0) as presu_color,  b.categoria_icono as icono, b.categoria_color as color , a.automatico as automatico, b.categoria_tipo as tip_movi, a.pendiente from movimientos as a left join categorias as b on a.categoria=b.id left join cuentas as c on a.cuenta=c.id left join cuentas as d on a.cuentaneteo=d.id left join presupuestos as e on a.presupuesto=e.id where (?='Limite' and a.categoria=? and  ((categoria_tp_lim='Mensual' AND strftime('%Y-%m',fecha)=strftime('%Y-%m',?)) OR (categoria_tp_lim='Semanal' AND date(fecha, 'weekday 0')=date(?, 'weekday 0')) OR(categoria_tp_lim='Quincenal' AND ((cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2>=cast(strftime('%d',?) as INTEGER) AND a.fecha>=date(?, 'start of month') AND a.fecha<=strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2)) OR (cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2<cast(strftime('%d',?) as INTEGER) AND a.fecha>strftime('%Y-%m',?)||'-'||printf('%02d',cast(strftime('%d',date(?, 'start of month','+1 month','-1 days')) as INTEGER)/2) AND a.fecha<=date(?, 'start of month','+1 month','-1 days') ))))  ) or ((?='Presupuesto' and a.presupuesto=?))order by fecha desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 16);
    // Binds follow the ? order: 1 and 15 take input_tipo, 2 and 16 take input_ID, and 3 to 14 take
    // fecha_input.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<String>> GetFechasLimites(final String TipoLim) {
    // Returns distinct period-end dates that have at least one movement, newest first.
    // 'YYYY-MM-DD' strings sort correctly as text, and '0' lands last. An empty TipoLim means all
    // limit types here, unlike the 'ALL' used by GetLimites. For 'Mensual' or 'Anual' the second
    // branch adds month ends or year ends over all categorized movements; for example, 2024-05-10
    // gives 2024-05-31 or 2024-12-31. The outer GROUP BY merges dates that both branches produce.
    final String _sql = "Select * from (Select coalesce(case when categoria_tp_lim='Mensual' then date(fecha,'start of month','+1 month', '-1 days') when categoria_tp_lim='Semanal' then date(fecha, 'weekday 0') when categoria_tp_lim='Quincenal' then (case when cast(strftime('%d',date(fecha,'start of month','+1 month', '-1 days')) as INTEGER)/2>=cast(strftime('%d',fecha) as INTEGER) THEN strftime('%Y-%m',fecha)||'-'||printf('%02d',cast(strftime('%d',date(fecha,'start of month','+1 month', '-1 days')) as INTEGER)/2) ELSE date(fecha,'start of month','+1 month', '-1 days') end )end,'0') as fecha from categorias as b inner join movimientos as a on a.categoria=b.id where b.categoria_tp_lim!='' AND (?='' OR ?=categoria_tp_lim) group by 1 union all Select coalesce(case when ?='Mensual' then date(fecha, 'start of month','+1 month','-1 days') when ?='Anual' then date(fecha,'+1 year', 'start of year','-1 days') end,'0') as fecha from categorias as b inner join movimientos as a on a.categoria=b.id where ? in ('Mensual','Anual')group by 1 ) as a group by 1 order by 1 desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // All five placeholders take TipoLim; a null value yields an empty list.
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

  @Override
  public Flow<List<String>> GetTiposLimites(final String TipoLim) {
    // Returns the limit types in use, plus 'Anual' and 'Mensual' whenever any categorized movement
    // exists and ajustes has a row with id 1. The outer GROUP BY merges a 'Mensual' found in both
    // branches. Order is Anual, Mensual, Quincenal, Semanal, and any other type sorts first as
    // NULL. An empty TipoLim disables the type filter.
    final String _sql = "select * from (select b.categoria_tp_lim from categorias as b inner join movimientos as a on a.categoria=b.id where b.categoria_tp_lim!='' AND (?='' OR ?=categoria_tp_lim) group by 1 union all Select 'Anual' as categoria_tp_lim from categorias as b inner join movimientos as a on a.categoria=b.id inner join ajustes as c on c.id=1 group by 1 union all Select 'Mensual' as categoria_tp_lim from categorias as b inner join movimientos as a on a.categoria=b.id inner join ajustes as c on c.id=1 group by 1 ) as a group by 1 order by case when categoria_tp_lim='Anual' then 0 when categoria_tp_lim='Mensual' then 1 when categoria_tp_lim='Quincenal' then 2 when categoria_tp_lim='Semanal' then 3 end asc";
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
    // ajustes is observed because its row with id 1 gates the 'Anual' and 'Mensual' rows.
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

  @Override
  public Flow<List<Limites>> GetAhorro(final String fecha_input, final String periodo) {
    // Returns up to two summary rows shaped like Limites, both with id 0: 'Anual' for the year of
    // fecha_input and 'Mensual' for its month. fecha is the period's last day, so 2024-02-10 gives
    // 2024-12-31 and 2024-02-29. consumo is savings: Ingreso counts positive, Gasto negative,
    // other types 0, and pending movements are excluded. For example, 1500 income and 1000 expense
    // give 500, which against a limit of 2000 gives consumo_porc 0.25. Movements join only to the
    // ajustes row with id 1, and the left join keeps that row, with consumo 0, in an empty period.
    // A row appears only when periodo is its name or 'ALL' and its limit is non-zero.
    final String _sql = "Select 0 as id, 'Anual' as categoria_descr, 0 as categoria_icono, 0 as categoria_color, '' as categoria_tipo, '' as categoria_fijvar, '' as categoria_tp_lim, c.limiteanual as imp_lim, date(?,'start of year','+1 year', '-1 days')  as fecha,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0) as consumo,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0)/c.limiteanual as consumo_porc from ajustes as c left join movimientos as a on c.id=1 and a.pendiente='N' and strftime('%Y',fecha)=strftime('%Y',?) left join categorias as b on a.categoria=b.id where ? in ('Anual','ALL') and c.limiteanual!=0 group by 1,2,3,4,5,6,7,8 union all Select 0 as id,  'Mensual' as categoria_descr, 0 as categoria_icono, 0 as categoria_color, '' as categoria_tipo, '' as categoria_fijvar, '' as categoria_tp_lim, c.limitemensual as imp_lim, date(?,'start of month','+1 month', '-1 days')  as fecha,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0) as consumo,  coalesce(sum(case when b.categoria_tipo='Gasto' then -a.imp_movimiento when b.categoria_tipo='Ingreso' then a.imp_movimiento else 0.0 end ),0)/c.limitemensual as consumo_porc from ajustes as c left join movimientos as a on c.id=1 and a.pendiente='N' and strftime('%Y-%m',fecha)=strftime('%Y-%m',?) left join categorias as b on a.categoria=b.id where ? in ('Mensual','ALL') and c.limitemensual!=0 group by 1,2,3,4,5,6,7,8 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Binds 1, 2, 4 and 5 take fecha_input and 3 and 6 take periodo, following the ? order of the
    // two branches.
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
            final String _tmpFecha_limite;
            if (_cursor.isNull(8)) {
              _tmpFecha_limite = null;
            } else {
              _tmpFecha_limite = _cursor.getString(8);
            }
            final double _tmpConsumo_presu;
            _tmpConsumo_presu = _cursor.getDouble(9);
            final float _tmpConsumo_porc;
            _tmpConsumo_porc = _cursor.getFloat(10);
            _item = new Limites(_tmpId,_tmpCategoria_descr,_tmpCategoria_icono,_tmpCategoria_color,_tmpCategoria_tipo,_tmpCategoria_fijvar,_tmpCategoria_tp_lim,_tmpImp_lim,_tmpFecha_limite,_tmpConsumo_presu,_tmpConsumo_porc);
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
  public Flow<List<PresupuestoImpor>> getPresupuestosImpor(final String archivado) {
    // consumo_porc is a fraction, not a percentage: 150 spent of a 600 budget gives 0.25. Only the
    // ratio is coalesced, so imp_consumido stays NULL for a budget with no movements. A zero
    // imp_presupuesto makes the division NULL in SQLite.
    final String _sql = "Select a.id, a.presupuesto_descr, a.presupuesto_icono, a.presupuesto_color, a.imp_presupuesto, a.ind_archivado ,"
            + " sum(b.imp_movimiento) as imp_consumido,coalesce(sum(b.imp_movimiento),0)/imp_presupuesto as consumo_porc "
            + " From presupuestos as a"
            + " left join movimientos as b on a.id=b.presupuesto"
            + " where ind_archivado=?"
            + " group by 1,2,3,4,5,6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null archivado binds NULL. ind_archivado=NULL is never true, so the flow then emits empty
    // lists.
    if (archivado == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, archivado);
    }
    // The flow re-runs the query whenever presupuestos or movimientos change. A table added to the
    // SQL must also be listed here, or its changes won't refresh the result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"presupuestos","movimientos"}, new Callable<List<PresupuestoImpor>>() {
      @Override
      public List<PresupuestoImpor> call() throws Exception {
        // Each emission re-executes the same bound statement, so binding happens once, outside
        // call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position, so this order must match the SELECT list.
          final List<PresupuestoImpor> _result = new ArrayList<PresupuestoImpor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PresupuestoImpor _item;
            final long _tmpId;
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
            // Read as float, so consumo_porc keeps only about seven significant digits.
            _tmpConsumoPorc = _cursor.getFloat(7);
            _item = new PresupuestoImpor(_tmpId,_tmpPresupuestoDescr,_tmpPresupuestoIcono,_tmpPresupuestoColor,_tmpImpPresupuesto,_tmpIndArchivado,_tmpImpConsumido,_tmpConsumoPorc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the callable is finalized, because every
      // re-query of the flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ListaImportes>> ListadoImportes(final String fecha_input, final String AnioMes,
      final String today) {
    // Every branch of the union yields the same seven columns. The outer query sums importe over
    // equal values of the first six, so rows from different branches with identical keys merge
    // into one row. A new branch must keep that column order and produce matching key values, or
    // it shows up as an extra line.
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
    // There are 54 placeholders. The four category branches use four each (fecha_input, AnioMes,
    // fecha_input, AnioMes), covering 1 to 16. The two movement-based Saldo branches take 17 to
    // 24. The six settled and pending branches use five each, with today last, covering 25 to 54.
    // The importe_inicial branches bind none. Adding or moving a branch shifts every later index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 54);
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
    // today closes the five-placeholder group of the first settled branch and fills its fecha<=?
    // test.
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
    // Lists every table the query reads, including ajustes for the pending setting, so a change to
    // any of them triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categorias","movimientos","cuentas","ajustes"}, new Callable<List<ListaImportes>>() {
      @Override
      public List<ListaImportes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position and must follow the outer SELECT order.
          final List<ListaImportes> _result = new ArrayList<ListaImportes>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListaImportes _item;
            final long _tmpNivel;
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
            // The outer sum is coalesced, so importe is never NULL.
            _tmpImporte = _cursor.getDouble(6);
            _item = new ListaImportes(_tmpNivel,_tmpCategoria_icono,_tmpCategoria_color,_tmpCategoria_tipo,_tmpCategoria_fijvar,_tmpConcepto,_tmpImporte);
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

  /**
   * No type converters are needed, because every argument and column is a plain string or number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
