/*
 * Opens the app's SQLite database at version 1: it creates or drops all seven tables, runs the
 * registered callbacks on create, open and destructive migration, and accepts any existing schema
 * without checking it. The open callback stores the opened database and starts the invalidation
 * tracker, which watches the same seven tables. clearAllTables empties every table in one
 * transaction and then checkpoints and vacuums. The single RegistrosDao_Impl is created lazily and
 * shared.
 */
package app.solvanex.financecontrolpro;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Written by hand in the shape of the code Room generates. The columns follow the INSERT
// statements of RegistrosDao_Impl. notificaciones has no id: its key is the five columns its
// delete and update adapters match on.
@SuppressWarnings({"unchecked", "deprecation"})
public final class FinanceRoomDatabase_Impl extends FinanceRoomDatabase {
  // volatile lets the unlocked read in RegistrosDao see a fully built DAO.
  private volatile RegistrosDao _registrosDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version. A stored version that differs from it sends RoomOpenHelper to
    // migrations or to dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `movimientos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fecha` TEXT NOT NULL, `categoria` INTEGER NOT NULL, `detalle` TEXT NOT NULL, `imp_movimiento` REAL NOT NULL, `cuenta` INTEGER NOT NULL, `presupuesto` INTEGER NOT NULL, `cuentaneteo` INTEGER NOT NULL, `automatico` TEXT NOT NULL, `pendiente` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `categorias` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoria_descr` TEXT NOT NULL, `categoria_icono` INTEGER NOT NULL, `categoria_color` INTEGER NOT NULL, `categoria_tipo` TEXT NOT NULL, `categoria_fijvar` TEXT NOT NULL, `categoria_tp_lim` TEXT NOT NULL, `imp_lim` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cuentas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cuenta_descr` TEXT NOT NULL, `cuenta_tipo` TEXT NOT NULL, `cuenta_icono` INTEGER NOT NULL, `cuenta_color` INTEGER NOT NULL, `importe_inicial` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `presupuestos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `presupuesto_descr` TEXT NOT NULL, `presupuesto_icono` INTEGER NOT NULL, `presupuesto_color` INTEGER NOT NULL, `imp_presupuesto` REAL NOT NULL, `ind_archivado` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ajustes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `divisa` TEXT NOT NULL, `formatodivisa` TEXT NOT NULL, `formatofecha` TEXT NOT NULL, `separadordecimal` TEXT NOT NULL, `limitemensual` REAL NOT NULL, `limiteanual` REAL NOT NULL, `AhorroOK` TEXT NOT NULL, `AhorroKO` TEXT NOT NULL, `GastoCercano` TEXT NOT NULL, `GastoSobrepasado` TEXT NOT NULL, `PresupuestoSobrepasado` TEXT NOT NULL, `CuentaNegativo` TEXT NOT NULL, `Automaticos` TEXT NOT NULL, `Password` TEXT NOT NULL, `SecQuestion` TEXT NOT NULL, `SecAnswer` TEXT NOT NULL, `pendientes` TEXT NOT NULL, `fase` TEXT NOT NULL, `finalizado` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `periodicos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoria` INTEGER NOT NULL, `detalle` TEXT NOT NULL, `imp_movimiento` REAL NOT NULL, `cuenta` INTEGER NOT NULL, `presupuesto` INTEGER NOT NULL, `cuentaneteo` INTEGER NOT NULL, `fecha_inicio` TEXT NOT NULL, `tip_repeticion` TEXT NOT NULL, `num_repeticion` INTEGER NOT NULL, `fec_ultrep` TEXT NOT NULL, `liquidacion` TEXT NOT NULL)");
        // There is no id column. The primary key spans five columns, so a second row with the same
        // elemento, tipo, subtipo, periodo and tip_elem conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificaciones` (`elemento` INTEGER NOT NULL, `tipo` TEXT NOT NULL, `subtipo` TEXT NOT NULL, `periodo` TEXT NOT NULL, `detalle` TEXT NOT NULL, `fecha` TEXT NOT NULL, `visto` TEXT NOT NULL, `tip_elem` TEXT NOT NULL, PRIMARY KEY(`elemento`, `tipo`, `subtipo`, `periodo`, `tip_elem`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `movimientos`");
        db.execSQL("DROP TABLE IF EXISTS `categorias`");
        db.execSQL("DROP TABLE IF EXISTS `cuentas`");
        db.execSQL("DROP TABLE IF EXISTS `presupuestos`");
        db.execSQL("DROP TABLE IF EXISTS `ajustes`");
        db.execSQL("DROP TABLE IF EXISTS `periodicos`");
        db.execSQL("DROP TABLE IF EXISTS `notificaciones`");
        // After the tables are dropped, each registered callback is told that a destructive
        // migration happened.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialized on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Every schema is reported as valid, so an existing database opens without its tables
        // being compared with the CREATE statements above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "financecontrolpro-schema-1", "financecontrolpro-schema-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these tables notify observers when they change. A table left out here would never
    // trigger a refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "movimientos","categorias","cuentas","presupuestos","ajustes","periodicos","notificaciones");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes commit together. If one throws, the transaction is not marked successful
      // and endTransaction rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `movimientos`");
      _db.execSQL("DELETE FROM `categorias`");
      _db.execSQL("DELETE FROM `cuentas`");
      _db.execSQL("DELETE FROM `presupuestos`");
      _db.execSQL("DELETE FROM `ajustes`");
      _db.execSQL("DELETE FROM `periodicos`");
      _db.execSQL("DELETE FROM `notificaciones`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even after a failure. VACUUM is skipped while an outer transaction is
      // open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // RegistrosDao is mapped to the converter classes that its implementation reports.
    _typeConvertersMap.put(RegistrosDao.class, RegistrosDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Version 1 has no auto-migration specs and no migrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RegistrosDao RegistrosDao() {
    // Double-checked creation: the fast path skips the lock, and the second null check inside it
    // ensures that only one DAO is built.
    if (_registrosDao != null) {
      return _registrosDao;
    } else {
      synchronized(this) {
        if(_registrosDao == null) {
          _registrosDao = new RegistrosDao_Impl(this);
        }
        return _registrosDao;
      }
    }
  }
}
