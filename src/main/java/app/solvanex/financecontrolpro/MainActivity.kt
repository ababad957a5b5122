/*
 * Hosts the app's bottom navigation, side drawer and toolbar, and when created it catches up on
 * recurring movements. For each periodic record, it posts every repetition whose date has been
 * reached, up to today, through the view model, and then writes the last posted date back to the
 * record. Each resume starts a collector on the notifications flow. The collector keeps only
 * unseen notifications in ListadoNotificaciones and invalidates the menu, so onPrepareOptionsMenu
 * can switch the bell icon. Dates travel as "yyyy-MM-dd" strings and are compared as strings,
 * which matches date order for that fixed-width format.
 */
package app.solvanex.financecontrolpro

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.solvanex.financecontrolpro.databinding.ActivityMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the drawer's item listener, so drawer taps arrive in onNavigationItemSelected.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    private lateinit var my_toolBar  : Toolbar
    private lateinit var binding: ActivityMainBinding
    /**
     * Set in onCreate and set again on every onResume, where the notifications collector reads it.
     */
    lateinit var database: FinanceRoomDatabase
    /**
     * Unseen notifications only; it starts empty in onCreate, the onResume collector replaces it,
     * and onPrepareOptionsMenu reads it to choose the bell icon.
     */
    lateinit var ListadoNotificaciones : List<Notificacion>
    // The notifications collector of the last onResume; the next one replaces it.
    var notificacionesJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView

        // The cast assumes the layout's nav host fragment is a NavHostFragment; if the lookup
        // returns null, the cast throws.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        navView.setupWithNavController(navController)

        ListadoNotificaciones = listOf()

        my_toolBar = findViewById(R.id.my_toolbar)
        setActionBarTitle("Principal")
        setSupportActionBar(my_toolBar)
        my_toolBar.showOverflowMenu()

        var supportActionBar = getSupportActionBar();
        var drawer_layout = findViewById<DrawerLayout>(R.id.drawer_layout)

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            var toggle = ActionBarDrawerToggle(this, drawer_layout, my_toolBar, R.string.OpenDrawerStringResource, 0 )
            val navigation_lateral = findViewById<NavigationView>(R.id.navigation_lateral)
            // The drawer listener is only registered inside the null check on the support action
            // bar.
            navigation_lateral.setNavigationItemSelectedListener(this)
        }

        //Carga fecha actual
        val fecha_a = LocalDate.now()
        // Today's date as a "yyyy-MM-dd" string; every loop condition below compares repetition
        // dates against it as text.
        val fecha_act = fecha_a.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // These mutable values are shared across all periodic records in the coroutine, and each
        // record overwrites them before reading them.
        var fecultrep = ""
        var dia_fec_inicio = 0
        var dias_fec_proxrep = 0
        var TipMovi = ""
        var importe = 0.0

        //Instancia de la BBDD
        database = FinanceRoomDatabase.getDatabase(applicationContext)
        val finances_dao = database.RegistrosDao()
        val model: RegistrosViewModel = RegistrosViewModel(finances_dao)

        //Generación notificaciones
        if (LocalDate.parse(fecha_act,formatter).dayOfMonth >= 25) {
            GeneraNotificaciones(this,fecha_act,0,0,0,0,"Ingreso","")
        }else{
            val fecha_anterior = LocalDate.parse(fecha_act, formatter).plusMonths(-1).format(formatter)
            GeneraNotificaciones(this,fecha_anterior,0,0,0,0,"Ingreso","")
        }


        //Tratamiento movimientos periódicos
        lifecycleScope.launch {
          withContext(Dispatchers.IO) {
            val PeriodicosList = database.RegistrosDao().getPeriodicos().toMutableList()

            if (PeriodicosList.size != 0) {
                for (periodicos in PeriodicosList){
                    if (periodicos.fec_ultrep == "0001-01-01"){
                        if (periodicos.fecha_inicio.compareTo(fecha_act) <= 0) {
                            // For liquidacion "S", the amount is what GetLiquidacion returns for
                            // that date and cuentaneteo; any other value uses the fixed
                            // imp_movimiento.
                            if (periodicos.liquidacion == "S"){
                                importe = database.RegistrosDao().GetLiquidacion(periodicos.fecha_inicio,periodicos.cuentaneteo)
                            }else{
                                importe = periodicos.imp_movimiento
                            }
                            // A zero amount posts nothing and raises no notification. The date
                            // still advances, so that occurrence is not tried again on a later
                            // run.
                            if (importe != 0.0){
                                // The amount is passed as its string form, and the "A" and "N"
                                // flags are passed as they are.
                                model.addMovimiento(periodicos.fecha_inicio,importe.toString(),periodicos.detalle,periodicos.categoria,periodicos.cuenta,periodicos.presupuesto,periodicos.cuentaneteo,"A","N")
                                // The category's type is looked up so GeneraNotificaciones can be
                                // called for the posted date, category, accounts and budget.
                                TipMovi = database.RegistrosDao().GetTipCat(periodicos.categoria)
                                GeneraNotificaciones(this@MainActivity,periodicos.fecha_inicio,periodicos.categoria,periodicos.cuenta,periodicos.cuentaneteo,periodicos.presupuesto,TipMovi,"A")
                            }
                            fecultrep = periodicos.fecha_inicio
                        }else{
                            fecultrep = periodicos.fec_ultrep
                        }
                    }else{
                        fecultrep = periodicos.fec_ultrep
                    }

                      // Each while step computes the next date, continues only while that date is
                      // on or before today, and then posts it. For example, with "Semana",
                      // num_repeticion 2, the last posting on the 1st and today the 20th, only the
                      // 15th is posted, because the 29th comes after today.
                      if (fecultrep !="0001-01-01") {
                          // A tip_repeticion other than the three listed leaves fecultrep
                          // unchanged, so nothing more is posted for that record.
                          when (periodicos.tip_repeticion) {
                              //Movimientos por semana
                              "Semana" -> while (LocalDate.parse(
                                      fecultrep,
                                      formatter).plusWeeks(periodicos.num_repeticion).format(formatter
                                  ) <= fecha_act
                              ) {
                                  //Obtiene la próxima repetición
                                  fecultrep = LocalDate.parse(fecultrep, formatter).plusWeeks(periodicos.num_repeticion)
                                      .format(formatter)
                                  //añade el movimiento a la tabla de movimientos
                                  if (periodicos.liquidacion == "S") {
                                      // Settlement amounts are requested for each repetition's own
                                      // date, not for the start date.
                                      importe = database.RegistrosDao().GetLiquidacion(fecultrep,periodicos.cuentaneteo)
                                  }else{
                                      importe = periodicos.imp_movimiento
                                  }
                                  if (importe != 0.0) {
                                   model.addMovimiento(
                                      fecultrep, importe.toString(), periodicos.detalle,
                                      periodicos.categoria, periodicos.cuenta,periodicos.presupuesto,periodicos.cuentaneteo,"A", "N")
                                   TipMovi = database.RegistrosDao().GetTipCat(periodicos.categoria)
                                   GeneraNotificaciones(this@MainActivity,fecultrep,periodicos.categoria,periodicos.cuenta,periodicos.cuentaneteo,periodicos.presupuesto,TipMovi,"A")

                                  }
                              }

                              //Movimientos por di­as
                              "Dia" -> while (LocalDate.parse(
                                      fecultrep,
                                      formatter).plusDays(periodicos.num_repeticion).format(formatter) <= fecha_act
                              ) {
                                  // Advances by num_repeticion days; the amount and posting steps
                                  // match the weekly branch.
                                  fecultrep = LocalDate.parse(fecultrep, formatter).plusDays(periodicos.num_repeticion)
                                      .format(formatter)
                                  if (periodicos.liquidacion == "S"){
                                      importe = database.RegistrosDao().GetLiquidacion(fecultrep,periodicos.cuentaneteo)
                                  }else{
                                      importe = periodicos.imp_movimiento
                                  }
                                  if (importe != 0.0) {
                                        model.addMovimiento(
                                            fecultrep, importe.toString(), periodicos.detalle,
                                            periodicos.categoria, periodicos.cuenta,periodicos.presupuesto,periodicos.cuentaneteo,"A", "N")
                                        TipMovi = database.RegistrosDao().GetTipCat(periodicos.categoria)
                                        GeneraNotificaciones(this@MainActivity,fecultrep,periodicos.categoria,periodicos.cuenta,periodicos.cuentaneteo,periodicos.presupuesto,TipMovi,"A")
                                  }
                              }

                              //Movimientos por mes
                              // The check uses the same day as the repetition it posts (below).
                              "Mes" -> while (LocalDate.parse(
                                      fecultrep,
                                      formatter).plusMonths(periodicos.num_repeticion).let { it.withDayOfMonth(minOf(LocalDate.parse(periodicos.fecha_inicio, formatter).dayOfMonth, it.lengthOfMonth())) }.format(formatter) <= fecha_act
                              ) {
                                  // The day always comes from fecha_inicio, never from fecultrep,
                                  // so a shortened month does not carry over. A start on the 31st
                                  // posts the 30th in a 30-day month and returns to the 31st in
                                  // the next 31-day month.
                                  dia_fec_inicio = LocalDate.parse(periodicos.fecha_inicio, formatter).dayOfMonth
                                  dias_fec_proxrep = LocalDate.parse(fecultrep, formatter).plusMonths(periodicos.num_repeticion).lengthOfMonth()

                                  // When the start day does not exist in the target month, the
                                  // month's last day is used instead, for example day 31 becomes
                                  // 28 in a 28-day month.
                                  if (dia_fec_inicio > dias_fec_proxrep) {
                                      fecultrep = LocalDate.parse(fecultrep, formatter).plusMonths(periodicos.num_repeticion).withDayOfMonth(dias_fec_proxrep).format(formatter)
                                  } else {
                                      fecultrep = LocalDate.parse(fecultrep, formatter).plusMonths(periodicos.num_repeticion).withDayOfMonth( dia_fec_inicio).format(formatter)
                                  }

                                  if (periodicos.liquidacion == "S"){
                                   // Settlement uses the clamped repetition date computed just
                                   // above.
                                   importe = database.RegistrosDao().GetLiquidacion(fecultrep,periodicos.cuentaneteo)
                                  }else{
                                   importe = periodicos.imp_movimiento
                                  }

                                  if (importe != 0.0) {
                                      model.addMovimiento(
                                          fecultrep, importe.toString(), periodicos.detalle,
                                          periodicos.categoria, periodicos.cuenta,periodicos.presupuesto,periodicos.cuentaneteo,"A","N")
                                      TipMovi = database.RegistrosDao().GetTipCat(periodicos.categoria)
                                      GeneraNotificaciones(this@MainActivity,fecultrep,periodicos.categoria,periodicos.cuenta,periodicos.cuentaneteo,periodicos.presupuesto,TipMovi,"A")
                                  }
                              }
                          }
                      }
                    // The record is written back for every periodic, even when nothing was posted,
                    // storing either the latest posted date or the unchanged marker.
                    database.RegistrosDao().update_periodicos(periodicos.copy(fec_ultrep = fecultrep))
                }
            }
          }
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated top_app_bar menu show.
        menuInflater.inflate(R.menu.top_app_bar, menu)
        return true;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the notifications item opens a screen; every item still returns true, marking it as
        // handled.
        if (item.itemId == R.id.notifications) {
            var notificaciones_Intent = Intent(this,VisualNotificaciones::class.java).apply {
            }
            startActivity(notificaciones_Intent)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // A non-empty unseen list shows the "important" bell and an empty one shows the plain
        // bell; the collector's invalidateOptionsMenu calls are what trigger this check again.
        if (!ListadoNotificaciones.isEmpty()){
            var button_notification_important_48px = getDrawable(R.drawable.button_notification_important_48px)
            val menuItem = my_toolBar.menu.findItem(R.id.notifications)
            menuItem.setIcon(button_notification_important_48px)
        }else{
            var button_notificaciones_48px = getDrawable(R.drawable.button_notification_48px)
            val menuItem = my_toolBar.menu.findItem(R.id.notifications)
            menuItem.setIcon(button_notificaciones_48px)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Exit goes through Salir, and every other listed id opens its admin activity; unknown
            // ids do nothing and still return true.
            R.id.boton_salir -> Salir(this@MainActivity)

            R.id.boton_categorias -> {
                var categorias =
                    Intent(this@MainActivity, AdminCategorias::class.java).apply { }
                startActivity(categorias)
            }
            R.id.boton_cuentas -> {
                var cuentas = Intent(this@MainActivity, AdminCuentas::class.java).apply { }
                startActivity(cuentas)
            }
            R.id.boton_recurrentes -> {
                var recurrentes  = Intent(this@MainActivity, AdminPeriodicos::class.java).apply { }
                startActivity(recurrentes)
            }
            R.id.boton_ajustes -> {
                var ajustes  = Intent(this@MainActivity, AdminAjustes::class.java).apply { }
                startActivity(ajustes)
            }
            R.id.boton_notificaciones -> {
                var notificaciones  = Intent(this@MainActivity, AdminAvisos::class.java).apply { }
                startActivity(notificaciones)
            }
        }
    return true
    }

    override fun onBackPressed() {
        var drawer_layout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Back closes an open drawer first. On the home tab it calls Salir instead of the default
        // behaviour, and on other tabs it falls back to the default back handling.
        if (drawer_layout.isDrawerVisible(GravityCompat.START)) {
            drawer_layout.close()
        } else {
            if (binding.navView.getSelectedItemId() == R.id.navigation_home) {
                Salir(this)
            }else{
                super.onBackPressed()
            }
        }
    }

    //Función que se ejecuta al entrar en la página para cargar las notificaciones no visualizadas en la lista actual
    override fun onResume() {
        // The database is fetched again before the collector starts, because the collector depends
        // on it.
        database = FinanceRoomDatabase.getDatabase(applicationContext)
        // Cancelling the previous job ensures that repeated resumes never leave more than one
        // collector updating the list.
        notificacionesJob?.cancel()
        notificacionesJob = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The collector reruns on every emission of the notifications flow, so the icon
                // follows later changes until the next onResume replaces it.
                database.RegistrosDao().getNotificaciones().collect {
                    // se quedan solo las notificaciones no vistas
                    val ListadoNotvis = it
                    // Only notifications whose visto is "N" count as unseen.
                    val ListadoNormal = ListadoNotvis.filter { it.visto == "N" }
                    ListadoNotificaciones = ListadoNormal
                    // lifecycleScope dispatches on the main thread, so invalidateOptionsMenu runs
                    // on the UI thread even though the collector runs on IO.
                    lifecycleScope.launch{
                        invalidateOptionsMenu()
                    }
                }
            }
        }
        super.onResume()
    }

    //Función que se ejecuta para cambiar el título del toolbar
    fun setActionBarTitle(title: String) {
        // Requires my_toolBar to be initialised, otherwise the lateinit access throws; onCreate
        // therefore assigns it before calling this.
        my_toolBar.title = title
    }
}
