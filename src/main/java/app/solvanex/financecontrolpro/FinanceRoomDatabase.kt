package app.solvanex.financecontrolpro

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's database: movimientos, categorias, cuentas, presupuestos, ajustes, periodicos and
 * notificaciones (FinanceRoomDatabase_Impl). Several screens call the DAO's blocking methods on the
 * main thread, so those are allowed.
 */
abstract class FinanceRoomDatabase : RoomDatabase() {

    abstract fun RegistrosDao(): RegistrosDao

    companion object {
        @Volatile
        private var INSTANCE: FinanceRoomDatabase? = null

        fun getDatabase(context: Context): FinanceRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    FinanceRoomDatabase::class.java,
                    "finance_database"
                ).allowMainThreadQueries().build().also { INSTANCE = it }
            }
        }
    }
}
