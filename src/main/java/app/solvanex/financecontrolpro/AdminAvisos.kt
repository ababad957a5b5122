/*
 * Shows seven notification toggles backed by the single settings row in the Room database. It
 * loads that row off the main thread and sets each switch from its "S"/"N" flag. Only then does it
 * attach listeners that write the whole row back on every toggle. The flags live in local
 * variables of onCreate, which the load coroutine, the listeners and actualiza_ajustes all share.
 * With InitialLoad 1 the screen becomes a setup step: back and next buttons replace the toolbar,
 * and next opens AdminCategorias.
 */
package app.solvanex.financecontrolpro

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.solvanex.financecontrolpro.databinding.ActivityAdminAvisosBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdminAvisos : AppCompatActivity() {

    // View Binding para acceder de forma segura a los elementos
    private lateinit var binding: ActivityAdminAvisosBinding

    /**
     * ajustes is only assigned inside the load coroutine, so any read before it finishes throws;
     * no listener can call actualiza_ajustes earlier because listeners are attached after the
     * assignment.
     */
    lateinit var ajustes: Ajuste
    lateinit var database: FinanceRoomDatabase

    // Propiedades de la clase para mantener las vistas
    lateinit var AhorroOK: MaterialSwitch
    lateinit var AhorroKO: MaterialSwitch
    lateinit var GastoCercano: MaterialSwitch
    lateinit var GastoSobrepasado: MaterialSwitch
    lateinit var PresupuestoSobrepasado: MaterialSwitch
    lateinit var CuentaNegativo: MaterialSwitch
    lateinit var Automaticos: MaterialSwitch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdminAvisosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Recogemos del Intent si es la carga inicial
        val initialLoad = intent.getIntExtra("InitialLoad", 0)

        // Any InitialLoad value other than 1, including the default 0 when the extra is missing,
        // leaves the normal toolbar layout.
        if (initialLoad == 1) {
            val btnNext: MaterialButton = findViewById(R.id.button_next)
            val btnBack: MaterialButton = findViewById(R.id.button_back)
            val cabecera = findViewById<TextView>(R.id.cabecera_initiaload)
            val toolbar = findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)
            btnNext.visibility = View.VISIBLE
            btnBack.visibility = View.VISIBLE
            cabecera.visibility = View.VISIBLE
            toolbar.visibility = View.GONE

            btnBack.setOnClickListener {
                finish()
            }

            // Passes InitialLoad 1 so the next screen also opens as a setup step. This activity is
            // not finished, so going back from there returns here.
            btnNext.setOnClickListener {
                val intent = Intent(this, AdminCategorias::class.java).apply {
                    putExtra("InitialLoad", 1)
                }
                startActivity(intent)
            }
        }

        // The toolbar is registered as the action bar even when hidden in setup mode, so the
        // non-null assertion on supportActionBar holds in both modes.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        AhorroOK = findViewById<MaterialSwitch>(R.id.AhorroOK)
        AhorroKO = findViewById<MaterialSwitch>(R.id.AhorroKO)
        GastoCercano = findViewById<MaterialSwitch>(R.id.GastoCercano)
        GastoSobrepasado = findViewById<MaterialSwitch>(R.id.GastoSobrepasado)
        PresupuestoSobrepasado = findViewById<MaterialSwitch>(R.id.PresupuestoSobrepasado)
        CuentaNegativo = findViewById<MaterialSwitch>(R.id.CuentaNegativo)
        Automaticos = findViewById<MaterialSwitch>(R.id.Automaticos)

        // Valores que modifican los listeners de los switches
        var valAhorroOK: String ="S"
        var valAhorroKO: String ="S"
        var valGastoCercano: String ="S"
        var valGastoSobrepasado: String ="S"
        var valPresupuestoSobrepasado: String ="S"
        var valCuentaNegativo: String ="S"
        var valAutomaticos: String ="S"

        database = FinanceRoomDatabase.getDatabase(applicationContext)

        // Builds a copy of the last loaded row with all seven current flags and updates it, so one
        // toggle rewrites every flag. For example, turning GastoCercano off stores gastoCercano
        // "N" and leaves the other six as they were.
        fun actualiza_ajustes(){
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    database.RegistrosDao().update_ajustes(
                        ajustes.copy(
                            ahorroOK = valAhorroOK,
                            ahorroKO = valAhorroKO,
                            gastoCercano = valGastoCercano,
                            gastoSobrepasado = valGastoSobrepasado,
                            presupuestoSobrepasado = valPresupuestoSobrepasado,
                            cuentaNegativo = valCuentaNegativo,
                            automaticos = valAutomaticos
                        )
                    )
                    // Rereads the row so the next copy starts from what was just stored rather
                    // than the row loaded at startup.
                    ajustes = database.RegistrosDao().getAjustes()!!
                }
            }
        }

        // getAjustes()!! throws if the table has no settings row, so that row must exist before
        // this screen opens.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                ajustes = database.RegistrosDao().getAjustes()!!
                valAhorroOK = ajustes.ahorroOK
                valAhorroKO = ajustes.ahorroKO
                valGastoCercano = ajustes.gastoCercano
                valGastoSobrepasado = ajustes.gastoSobrepasado
                valPresupuestoSobrepasado = ajustes.presupuestoSobrepasado
                valCuentaNegativo = ajustes.cuentaNegativo
                valAutomaticos = ajustes.automaticos
                // lifecycleScope launches on the main dispatcher, which is needed because the
                // switches are touched here, while the outer block runs on IO.
                lifecycleScope.launch {
                    // Checked states are set before the listeners exist, so this initial sync
                    // triggers no database writes. Any stored value other than "S" shows as
                    // unchecked.
                    AhorroOK.isChecked = (valAhorroOK=="S")
                    AhorroKO.isChecked = (valAhorroKO=="S")
                    GastoCercano.isChecked = (valGastoCercano=="S")
                    GastoSobrepasado.isChecked = (valGastoSobrepasado=="S")
                    PresupuestoSobrepasado.isChecked = (valPresupuestoSobrepasado=="S")
                    CuentaNegativo.isChecked = (valCuentaNegativo=="S")
                    Automaticos.isChecked = (valAutomaticos=="S")

                    // Each toggle maps checked to "S" and unchecked to "N" and immediately
                    // persists the whole row.
                    AhorroOK.setOnCheckedChangeListener {_, isChecked: Boolean ->
                        valAhorroOK = if (isChecked) {"S"} else {"N"}
                        actualiza_ajustes()
                    }

                    AhorroKO.setOnCheckedChangeListener {_, isChecked: Boolean ->
                        valAhorroKO = if (isChecked) {"S"} else {"N"}
                        actualiza_ajustes()
                    }

                    GastoCercano.setOnCheckedChangeListener {_, isChecked: Boolean ->
                        valGastoCercano = if (isChecked) {"S"} else {"N"}
                        actualiza_ajustes()
                    }

                    GastoSobrepasado.setOnCheckedChangeListener {_, isChecked: Boolean ->
                        valGastoSobrepasado = if (isChecked) {"S"} else {"N"}
                        actualiza_ajustes()
                    }

                    PresupuestoSobrepasado.setOnCheckedChangeListener {_, isChecked: Boolean ->
                        valPresupuestoSobrepasado = if (isChecked) {"S"} else {"N"}
                        actualiza_ajustes()
                    }

                    CuentaNegativo.setOnCheckedChangeListener {_, isChecked: Boolean ->
                        valCuentaNegativo = if (isChecked) {"S"} else {"N"}
                        actualiza_ajustes()
                    }
                    Automaticos.setOnCheckedChangeListener {_, isChecked: Boolean ->
                        valAutomaticos = if (isChecked) {"S"} else {"N"}
                        actualiza_ajustes()
                    }
                }
            }
        }
    }

    /**
     * The toolbar's up arrow simply closes this screen, the same as the back button in setup mode.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
