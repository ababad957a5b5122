/*
 * Writes to the database. Each method runs exactly one insert, delete or update inside its own
 * transaction, using the adapters, prepared statements and __db handle inherited from
 * RegistrosDaoSentencias. The insert_, delete_ and update_ methods take a whole row object. The
 * remaining methods bind scalar arguments into a shared prepared statement, execute it and hand
 * the statement back. Every method first asserts that it is not inside a suspending transaction,
 * and it marks the transaction successful only after the write returns, so an exception skips that
 * step and endTransaction rolls the write back.
 */
package app.solvanex.financecontrolpro;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Sits between RegistrosDaoSentencias, which holds the adapters and statements these methods use,
 * and the subclasses that extend it; being abstract, it is never instantiated on its own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
abstract class RegistrosDaoEscrituras extends RegistrosDaoSentencias {
  // The handle is kept by the superclass as __db, which every method here uses for its transaction
  // calls.
  RegistrosDaoEscrituras(RoomDatabase __db) {
    super(__db);
  }

  // Returns the row id SQLite assigns to the new movement; the id is stored in _result, the commit
  // runs in finally, and only then does the value reach the caller.
  @Override
  public long insert_movimiento(final Movimiento movi) {
    // Room check that throws when called from within a suspending (coroutine) transaction's
    // context, so these blocking writes are meant for plain callers, including the main thread
    // that the database builder allows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMovimiento.insertAndReturnId(movi);
      // Skipped when the insert throws, so endTransaction then rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exception path, so the transaction is closed either way.
      __db.endTransaction();
    }
  }

  // Same pattern as insert_movimiento; returns the new category's row id.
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

  // Same pattern; returns the new account's row id.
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

  // Same pattern; returns the new budget's row id.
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

  // Writes the settings row; Ajuste documents it as id 1, so the id carried by ajus decides which
  // row is created.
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

  // Same pattern; returns the new recurring movement's row id.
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

  // Same pattern; the row is identified by its key fields (elemento, tipo, subtipo, periodo,
  // tip_elem), not by a generated id.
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

  // Deletes the movement through the deletion adapter inside one transaction.
  @Override
  public void delete_mov(final Movimiento movi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deletion adapter matches on the entity's primary key, so only movi's id matters, and
      // finding no row to delete is not an error.
      __deletionAdapterOfMovimiento.handle(movi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as delete_mov, matching the category by primary key.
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

  // Same pattern, matching the account by primary key.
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

  // Same pattern, matching the budget by primary key.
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

  // Same pattern, matching the settings row by primary key.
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

  // Same pattern, matching the recurring movement by primary key.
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

  // Matches on the notification's key fields, so all five key values must equal the stored ones;
  // detalle, fecha and visto play no part in the match.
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

  // Rewrites every column of the row whose primary key equals movi's; if no such row exists,
  // nothing changes and no error is raised.
  @Override
  public void update_mov(final Movimiento movi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter's count of changed rows is discarded, so the caller cannot tell a miss
      // from a hit.
      __updateAdapterOfMovimiento.handle(movi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as update_mov for categories.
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

  // Same pattern for accounts.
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

  // Same pattern for budgets.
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

  // Pass the Ajuste with the stored id (1, per Ajuste's doc); a different id updates no row.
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

  // Same pattern for recurring movements.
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

  // Finds the row by the notification's five key fields and overwrites its other columns.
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

  // Runs the table-wide statement for movements with no arguments.
  @Override
  public void delete_table_mov() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it is taken before the transaction begins
    // so that finally can release it after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_table_mov.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, on failure too, so later calls can reuse the compiled
      // statement instead of compiling a new one.
      __preparedStmtOfDelete_table_mov.release(_stmt);
    }
  }

  // Same acquire, execute and release pattern as delete_table_mov.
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

  // Same pattern as delete_table_mov.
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

  // Same pattern as delete_table_mov.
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

  // Same pattern as delete_table_mov.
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

  // Same pattern as delete_table_mov.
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

  // Same pattern as delete_table_mov.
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

  // The caller passes the old id first, but placeholder 1 receives the new id and placeholder 2
  // the old one; swapping the arguments at a call site would move the wrong rows.
  @Override
  public void updateMovimientosCategorias(final long id_categoria_vieja,
      final long id_categoria_nueva) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMovimientosCategorias.acquire();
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
      __preparedStmtOfUpdateMovimientosCategorias.release(_stmt);
    }
  }

  // Same binding order as updateMovimientosCategorias: new account id at placeholder 1, old at 2.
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

  // Same binding order: new account id at placeholder 1, old at 2.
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

  // Same binding order: new budget id at placeholder 1, old at 2.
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

  // Same binding order, applied to recurring movements: new category id at placeholder 1, old at
  // 2.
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

  // Same binding order for recurring movements: new account id at placeholder 1, old at 2.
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

  // Same binding order: new account id at placeholder 1, old at 2.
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

  // Binds five values in the order of the Notificacion key fields (element id, tipo, subtipo,
  // periodo, element type); a null string is bound as SQL NULL instead of throwing.
  @Override
  public void DeleteNotifporActu(final int id_elemento, final String tipo,
      final String subtipo, final String periodo, final String tipo_elem) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifporActu.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_elemento);
    _argIndex = 2;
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

  // Binds only the element id and element type, with the element type bound as NULL when null is
  // passed.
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

  // The amount goes to placeholder 1 and the account id to placeholder 2, the reverse of the
  // parameter order; the int id is widened to a long for binding.
  @Override
  public void ActuCuentaLimpieza(final int id_cuenta, final double importe) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfActuCuentaLimpieza.acquire();
    int _argIndex = 1;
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

  // Binds the single date argument, or NULL when null is passed.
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

  // Binds the same date to both placeholders; passing null binds NULL to both.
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
}
