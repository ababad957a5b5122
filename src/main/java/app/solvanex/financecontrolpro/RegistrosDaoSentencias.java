/*
 * Builds, for the tables movimientos, categorias, cuentas, presupuestos, ajustes, periodicos and
 * notificaciones, the SQL text and parameter binding that Room uses to insert, delete and update
 * whole entity objects. It also builds fixed statements that empty a table, move references from
 * one id to another, and purge old or dependent rows. Every adapter and statement is created once
 * in the constructor around the same RoomDatabase and kept in a final field for reuse. Entity
 * getters feed each bind method, whose positional indexes must line up with the placeholder order
 * in that adapter's query string.
 */
package app.solvanex.financecontrolpro;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

// The constructor creates the insert, delete and update adapters and the prepared
// statements used for the database tables.
@SuppressWarnings({"unchecked", "deprecation"})
abstract class RegistrosDaoSentencias implements RegistrosDao {
  // The database every adapter and statement below is built on; the field and all of them refer to
  // the same RoomDatabase passed to the constructor.
  final RoomDatabase __db;

  // Insert adapters, one per table. Their SQL uses INSERT OR IGNORE, so a row that violates a
  // constraint such as a duplicate key is skipped without raising an error and without replacing
  // the stored row.
  final EntityInsertionAdapter<Movimiento> __insertionAdapterOfMovimiento;

  final EntityInsertionAdapter<Categoria> __insertionAdapterOfCategoria;

  final EntityInsertionAdapter<Cuenta> __insertionAdapterOfCuenta;

  final EntityInsertionAdapter<Presupuesto> __insertionAdapterOfPresupuesto;

  final EntityInsertionAdapter<Ajuste> __insertionAdapterOfAjuste;

  final EntityInsertionAdapter<Periodico> __insertionAdapterOfPeriodico;

  // Notifications have no id column. Their delete and update adapters match on elemento, tipo,
  // subtipo, periodo and tip_elem together instead.
  final EntityInsertionAdapter<Notificacion> __insertionAdapterOfNotificacion;

  // Delete adapters match rows by key only. An object whose key matches no row deletes nothing
  // and raises no error.
  final EntityDeletionOrUpdateAdapter<Movimiento> __deletionAdapterOfMovimiento;

  final EntityDeletionOrUpdateAdapter<Categoria> __deletionAdapterOfCategoria;

  final EntityDeletionOrUpdateAdapter<Cuenta> __deletionAdapterOfCuenta;

  final EntityDeletionOrUpdateAdapter<Presupuesto> __deletionAdapterOfPresupuesto;

  final EntityDeletionOrUpdateAdapter<Ajuste> __deletionAdapterOfAjuste;

  final EntityDeletionOrUpdateAdapter<Periodico> __deletionAdapterOfPeriodico;

  final EntityDeletionOrUpdateAdapter<Notificacion> __deletionAdapterOfNotificacion;

  // Update adapters rewrite every mapped column of the row whose key equals the object's key.
  // UPDATE OR ABORT makes a constraint conflict stop the statement, undo its changes and throw to
  // the caller. An object whose key matches no row changes nothing.
  final EntityDeletionOrUpdateAdapter<Movimiento> __updateAdapterOfMovimiento;

  final EntityDeletionOrUpdateAdapter<Categoria> __updateAdapterOfCategoria;

  final EntityDeletionOrUpdateAdapter<Cuenta> __updateAdapterOfCuenta;

  final EntityDeletionOrUpdateAdapter<Presupuesto> __updateAdapterOfPresupuesto;

  final EntityDeletionOrUpdateAdapter<Ajuste> __updateAdapterOfAjuste;

  final EntityDeletionOrUpdateAdapter<Periodico> __updateAdapterOfPeriodico;

  final EntityDeletionOrUpdateAdapter<Notificacion> __updateAdapterOfNotificacion;

  // Statements with no placeholders that each empty one whole table. Other tables are left as they
  // are, so ids in them that pointed at the removed rows stay in place.
  final SharedSQLiteStatement __preparedStmtOfDelete_table_mov;

  final SharedSQLiteStatement __preparedStmtOfDelete_table_cat;

  final SharedSQLiteStatement __preparedStmtOfDelete_table_cuenta;

  final SharedSQLiteStatement __preparedStmtOfDelete_table_pres;

  final SharedSQLiteStatement __preparedStmtOfDelete_table_ajustes;

  final SharedSQLiteStatement __preparedStmtOfDelete_table_peri;

  final SharedSQLiteStatement __preparedStmtOfDelete_table_notificacion;

  // Reassignment statements take the new id as parameter 1 and the old id as parameter 2. The
  // account ones come in pairs because an account id can sit in either cuenta or cuentaneteo.
  final SharedSQLiteStatement __preparedStmtOfUpdateMovimientosCategorias;

  final SharedSQLiteStatement __preparedStmtOfUpdateMovimientosCuentas;

  final SharedSQLiteStatement __preparedStmtOfUpdateMovimientosCuentasNeteo;

  final SharedSQLiteStatement __preparedStmtOfUpdateMovimientosPresupuesto;

  final SharedSQLiteStatement __preparedStmtOfUpdatePeriodicosCategorias;

  final SharedSQLiteStatement __preparedStmtOfUpdatePeriodicosCuentas;

  final SharedSQLiteStatement __preparedStmtOfUpdatePeriodicosCuentasNeteo;

  // Narrower than DeleteNotifElem: it needs the full five-part key and touches only rows in one
  // visto state.
  final SharedSQLiteStatement __preparedStmtOfDeleteNotifporActu;

  final SharedSQLiteStatement __preparedStmtOfDeleteNotifElem;

  final SharedSQLiteStatement __preparedStmtOfActuCuentaLimpieza;

  // Age-based purges take their reference date as a parameter instead of reading the database
  // clock, so what they delete depends entirely on the date the caller binds.
  final SharedSQLiteStatement __preparedStmtOfLimpiaMovi;

  final SharedSQLiteStatement __preparedStmtOfLimpiaNotif;

  // Each of these holds one reusable delete statement. Every acquire must be matched by a release
  // on every path, or the cached statement stays checked out.
  final SharedSQLiteStatement __preparedStmtOfLimpiamovimientosporCat;

  final SharedSQLiteStatement __preparedStmtOfLimpiamovimientosporCuen;

  final SharedSQLiteStatement __preparedStmtOfLimpiaperiodicosporCat;

  final SharedSQLiteStatement __preparedStmtOfLimpiaperiodicosporCuen;

  // Take no parameters; they remove rows whose two account columns hold the same id.
  final SharedSQLiteStatement __preparedStmtOfLimpiaMovimientosTransf;

  final SharedSQLiteStatement __preparedStmtOfLimpiaPeriodicosTransf;

  // Each adapter and statement is an anonymous subclass that only supplies query text and, for the
  // adapters, a bind method. Nothing is executed here; Room prepares each query when that adapter
  // or statement is first used.
  RegistrosDaoSentencias(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovimiento = new EntityInsertionAdapter<Movimiento>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `movimientos` (`id`,`fecha`,`categoria`,`detalle`,`imp_movimiento`,`cuenta`,`presupuesto`,`cuentaneteo`,`automatico`,`pendiente`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movimiento value) {
        // Indexes are 1-based. The id is always bound, and nullif in the SQL decides whether it is
        // kept.
        stmt.bindLong(1, value.getId());
        // Strings are bound as NULL when absent because bindString does not accept null. Numeric
        // fields are bound directly with no null check.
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
        // The amount is bound as a double and stored as a floating-point REAL. For example, 0.1 is
        // kept as the nearest binary double, not as an exact decimal.
        stmt.bindDouble(5, value.getImp_movimiento());
        // These three ids are bound as given with no check that the referenced rows exist. They
        // are the columns that the reassignment and cleanup statements below rewrite or match on.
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
        // Eight placeholders. Icon and color go in as integers, imp_lim as a double, and the four
        // descriptive fields as nullable text.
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
        // importe_inicial is the column ActuCuentaLimpieza later adds amounts to, so the value
        // inserted here is the base for those additions.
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
        // The presupuesto id that movimientos rows carry is rewritten by
        // UpdateMovimientosPresupuesto when one budget replaces another.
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
        // Twenty placeholders, one per column in the listed order. The bind method fills indexes 1
        // to 20 in that same order, so adding or moving a column means changing both.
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
        // The two limits are the only numeric settings besides id. Every other setting is text and
        // may be NULL.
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
        // Holds the same category, account and budget columns as movimientos, plus the repetition
        // fields. num_repeticion is the only integer among those extra fields.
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
        // No nullif here: with no id column, every column, elemento included, is inserted with
        // exactly the bound value.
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
        // All five key columns are compared with '='. A null tipo, subtipo, periodo or tip_elem is
        // bound as NULL, and NULL = NULL is not true in SQL, so a notification with any of those
        // null matches no row.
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
        // The id is both set and used in the WHERE clause, bound from the same getter at indexes 1
        // and 11, so this adapter never changes the key. The other nine columns all take the
        // object's values and overwrite the stored row in full.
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
        stmt.bindLong(11, value.getId());
      }
    };
    this.__updateAdapterOfCategoria = new EntityDeletionOrUpdateAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the eight SET values in insert order, then the WHERE id at index 9.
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
        // Seven placeholders; setting importe_inicial here replaces any amounts added earlier by
        // ActuCuentaLimpieza with the object's value.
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
        // Twenty-one placeholders: the twenty columns in insert order, then the key at 21. The
        // bind body repeats the insert binding and appends the id.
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
        // Thirteen placeholders; the key is the last one, at index 13.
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
        // SET rewrites the five key columns with the same values the WHERE clause matches (indexes
        // 1 to 4 and 8 against 9 to 13), so in effect only detalle, fecha and visto change. The
        // delete adapter's NULL rule also applies here: a null key part finds no row.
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
        // Indexes 9 to 13 repeat the key values bound at 1 to 4 and 8, in the order the WHERE
        // clause lists them.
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
        // No placeholders, so the caller executes it right after acquiring it, with nothing to
        // bind.
        final String _query = "delete From movimientos";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_table_cat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every category; movimientos and periodicos rows keep their categoria ids.
        final String _query = "delete From categorias";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_table_cuenta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every account; rows in other tables still hold their cuenta and cuentaneteo ids.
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
        // Removes all settings rows; a later read of ajustes finds none until one is inserted
        // again.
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
        // Removes notifications in every visto state.
        final String _query = "delete From notificaciones";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovimientosCategorias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With 7 at index 1 and 3 at index 2, every movement in category 3 moves to category 7.
        // Rows already in 7 are untouched, so the two groups merge. Binding the same id twice, or
        // an old id with no rows, changes nothing.
        final String _query = "update movimientos set categoria=? where categoria=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovimientosCuentas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves only the cuenta column; rows that use the old account as cuentaneteo need the next
        // statement too.
        final String _query = "update movimientos set cuenta=? where cuenta=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovimientosCuentasNeteo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Second half of an account move. For example, a row with cuenta 2 and cuentaneteo 4
        // becomes 2 and 2 once 4 is reassigned to 2, and LimpiaMovimientosTransf then deletes it.
        final String _query = "update movimientos set cuentaneteo=? where cuentaneteo=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovimientosPresupuesto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same argument order as the other reassignments: the new presupuesto first, the old
        // second.
        final String _query = "update movimientos set presupuesto=? where presupuesto=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeriodicosCategorias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Category ids also appear in periodicos; this applies the same new-then-old move there.
        final String _query = "update periodicos set categoria=? where categoria=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeriodicosCuentas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Account move for the cuenta column of periodicos, with parameters new id then old id.
        final String _query = "update periodicos set cuenta=? where cuenta=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeriodicosCuentasNeteo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the movimientos pair, running this after the cuenta update can leave a periodico
        // with equal ids in both columns, which LimpiaPeriodicosTransf removes.
        final String _query = "update periodicos set cuentaneteo=? where cuentaneteo=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotifporActu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five parameters in key order: elemento, tipo, subtipo, periodo, tip_elem. The literal
        // visto='N' limits the delete to rows in that state, so rows marked 'S' or 'X' with the
        // same key remain. A null key part matches nothing, as in the delete adapter.
        final String _query = "delete from notificaciones where elemento=? and tipo=? and subtipo=? and periodo=? and tip_elem=? and visto='N'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotifElem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every notification for one element and element type, whatever its tipo, periodo
        // or visto value. Parameter 1 is elemento and parameter 2 is tip_elem.
        final String _query = "delete from notificaciones where elemento=? and tip_elem=? ";
        return _query;
      }
    };
    this.__preparedStmtOfActuCuentaLimpieza = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the amount to add and parameter 2 the account id. For example,
        // importe_inicial 100.0 with amount -25.5 becomes 74.5. An id with no account row changes
        // nothing.
        final String _query = "Update cuentas set importe_inicial=importe_inicial+? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaMovi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares whole years only. With a reference in year N, every movement whose fecha falls
        // in year N-5 or earlier is deleted, whatever its month. fecha must be in a form strftime
        // reads, such as YYYY-MM-DD; otherwise strftime yields NULL, the comparison is not true,
        // and the row is kept. A NULL parameter deletes nothing for the same reason.
        final String _query = "delete from movimientos where cast(strftime('%Y',fecha) as integer)<=cast(strftime('%Y',?) as integer)-5";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaNotif = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each branch takes its own reference date. Going back one month, then to that month's
        // first day, then back one day gives the last day of month M-2 for a reference in month M.
        // The '-3 month' branch gives the end of M-4. Rows with 'X' up to the first cutoff and
        // rows with 'S' up to the second are deleted; other visto values are kept. periodo is
        // compared as text, so it orders by date only in the same YYYY-MM-DD layout.
        final String _query = "delete from notificaciones where (visto='X' and periodo<=date(?,'-1 month', 'start of month','-1 days')) or ( visto='S' and periodo<=date(?,'-3 month', 'start of month','-1 days'))";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiamovimientosporCat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the category's movements outright instead of moving them to another category as
        // the reassignment updates do.
        final String _query = "delete from movimientos where categoria =?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiamovimientosporCuen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding the account id to both placeholders removes every movement that uses it on
        // either side. Binding two different ids deletes rows matching either one.
        final String _query = "delete from movimientos where cuenta =? or cuentaneteo=?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaperiodicosporCat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the recurring entries of one category, with the same single parameter as the
        // movimientos version.
        final String _query = "delete from periodicos where categoria =?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaperiodicosporCuen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same two-placeholder rule as for movimientos: bind the account id twice to clear it from
        // both columns.
        final String _query = "delete from periodicos where cuenta =? or cuentaneteo=?";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaMovimientosTransf = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No parameters. A movement with cuenta 2 and cuentaneteo 2 is deleted, while one with 2
        // and 4 stays.
        final String _query = "delete from movimientos where cuenta=cuentaneteo";
        return _query;
      }
    };
    this.__preparedStmtOfLimpiaPeriodicosTransf = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same rule for periodicos: a row whose two account columns are equal is deleted.
        final String _query = "delete from periodicos where cuenta=cuentaneteo";
        return _query;
      }
    };
  }
}
