/*
 * Shows the stored accounts in a RecyclerView and opens the AddCuenta dialog to create one.
 * onCreate inflates the binding, switches to the setup layout if requested, and wires the toolbar
 * and add button. It then collects the accounts flow from the DAO on the IO dispatcher. Each
 * emission posts back to lifecycleScope, which runs on the main thread, to swap the adapter.
 */
package app.solvanex.financecontrolpro

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.databinding.ActivityAdminCuentasBinding
import app.solvanex.financecontrolpro.ui.limites.VacioAdapter

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdminCuentas : AppCompatActivity() {

    /**
     * Reassigned on every emission from the flow, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ListadoCuentas: List<Cuenta>
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityAdminCuentasBinding
    lateinit var database: FinanceRoomDatabase


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAdminCuentasBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Initial setup flow: show the back/next buttons and header, hide the toolbar

        if (this.intent.getIntExtra("InitialLoad", 0) == 1) {
            // A missing extra reads as 0, so only an explicit 1 turns on the setup controls.
            val next       = findViewById<MaterialButton>(R.id.button_next)
            val back       = findViewById<MaterialButton>(R.id.button_back)
            val cabecera   = findViewById<TextView>(R.id.cabecera_initiaload)
            val toolbar    = findViewById<MaterialToolbar>(R.id.toolbar)
            next.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
            cabecera.visibility = View.VISIBLE
            toolbar.visibility = View.GONE
            back.setOnClickListener { finish() }
            // Passes the flag on to AdminPeriodicos without finishing, so pressing Back there
            // returns to this screen.
            next.setOnClickListener {
                val intent = Intent(this, AdminPeriodicos::class.java)
                intent.putExtra("InitialLoad", 1)
                startActivity(intent)
            }
        }


        setSupportActionBar(binding.toolbar)

        binding.toolbar.apply {
            // The !! holds because setSupportActionBar has just set the action bar, even when the
            // toolbar is hidden in setup mode.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        findViewById<ExtendedFloatingActionButton>(R.id.button_add_cuenta).setOnClickListener {
            val crearCuenta = AddCuenta(Cuenta(0,"","",0,0,0.0))
            crearCuenta.show(supportFragmentManager, "NoticeDialogFragment")
        }



        val recyclerView = findViewById<RecyclerView>(R.id.RecyclerCuentas)
        database = FinanceRoomDatabase.getDatabase(this.applicationContext)

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // collect does not return while the flow stays open, so this coroutine runs until
                // lifecycleScope is cancelled on destroy.
                database.RegistrosDao().getCuentas().collect { fetchedItems ->
                    // Store the fetched data
                    ListadoCuentas = fetchedItems
                    // Initialize and set your RecyclerView's adapter

                    lifecycleScope.launch {
                        // An empty result shows VacioAdapter with one title and one subtitle
                        // instead of a blank list.
                        if (ListadoCuentas.isEmpty()) {
                            val textoVacio = listOf(getString(R.string.hardcore_str_cuentas))
                            val subtextoVacio = listOf(getString(R.string.vacio_adapter_subtext_cuentas))
                            recyclerView.adapter = VacioAdapter(this@AdminCuentas.applicationContext, textoVacio, subtextoVacio)
                        }else{
                            recyclerView.adapter = CuentasAdapter(this@AdminCuentas.applicationContext, ListadoCuentas)
                        }
                    }




                }
            }
        }

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // android.R.id.home is the up arrow enabled above, and it simply closes this activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
    }
        return super.onOptionsItemSelected(item)
    }
}
