/*
 * Shows the stored periodic entries in a list and lets the user add new ones through a dialog.
 * onCreate wires the optional setup-flow buttons, the toolbar and the add button, then collects
 * the database query on the IO dispatcher. Each emission is saved in ListadoPeriodicos, and a
 * coroutine on the main thread swaps in a fresh adapter. That adapter is either the placeholder
 * for an empty list or the real one.
 */
package app.solvanex.financecontrolpro

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.solvanex.financecontrolpro.databinding.ActivityAdminPeriodicosBinding
import app.solvanex.financecontrolpro.ui.limites.VacioAdapter

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdminPeriodicos : AppCompatActivity() {
    //Database
    lateinit var database : FinanceRoomDatabase

    /**
     * Holds the latest list emitted by the query. Reading it before the first emission throws,
     * because it is lateinit.
     */
    lateinit var ListadoPeriodicos : List<Periodicos_enriq>
    private lateinit var binding: ActivityAdminPeriodicosBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdminPeriodicosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra yields 0, so only an explicit value of 1 turns on the setup-flow
        // controls.
        val initialLoad = intent.getIntExtra("InitialLoad", 0)
        if (initialLoad == 1){
            val Sigue = findViewById<MaterialButton>(R.id.button_next)
            val Atras = findViewById<MaterialButton>(R.id.button_back)
            val Cabecera = findViewById<TextView>(R.id.cabecera_initiaload)
            val ToolbarMaterial = findViewById<MaterialToolbar>(R.id.toolbar)
            Sigue.visibility = View.VISIBLE
            Atras.visibility = View.VISIBLE
            Cabecera.visibility = View.VISIBLE
            // The toolbar is hidden in setup mode but is still installed as the action bar below.
            ToolbarMaterial.visibility = View.GONE

            Atras.setOnClickListener {
                finish()
            }
            Sigue.setOnClickListener {
                val intent = Intent(this, LastStepActivity::class.java)
                startActivity(intent)
            }
        }
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        // This is non-null because setSupportActionBar was just called with the binding's toolbar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        // Agregar nuevos
        val addCat = findViewById<ExtendedFloatingActionButton>(R.id.button_add_cat)
        addCat.setOnClickListener {
            // A blank record with zeroed numbers and empty strings, handed to the dialog as the
            // starting point for a new entry.
            val nuevoPeriodico = Periodico(0,
                0,
                "",
                0.0,
                0,
                0,
                0,
                "",
                "",
                0,
                "",
                "N",
            )
            val periodicoDialog = AddPeriodico(nuevoPeriodico)

            periodicoDialog.show(supportFragmentManager, "NoticeDialogFragment")

        }
        // Desplegar periodicos

        val listPeriodicos = findViewById<RecyclerView>(R.id.RecyclerPeriodicos)

        database = FinanceRoomDatabase.getDatabase(applicationContext)

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // collect suspends for as long as lifecycleScope lives and runs this block again
                // on the IO thread for every new list the query emits.
                database.RegistrosDao().getPeriodicosEnri().collect {PeriodicosEnriq ->

                    ListadoPeriodicos = PeriodicosEnriq
                    // lifecycleScope launches on the main dispatcher, so the adapter is replaced
                    // on the UI thread. Each emission rebuilds the adapter instead of updating the
                    // old one.
                    lifecycleScope.launch{
                        // Aq inicia adapter
                        if (ListadoPeriodicos.isEmpty()){

                            // For an empty result, the placeholder adapter gets one title and one
                            // subtitle.
                            val textoVacio: List<String> = listOf(
                                getString(R.string.hardcore_str_periodicos)
                            )

                            val subtextoVacio: List<String> = listOf(
                                getString(R.string.vacio_adapter_subtext_periodico)
                            )


                            val adapterVac = VacioAdapter(this@AdminPeriodicos.applicationContext, textoVacio, subtextoVacio)

                            listPeriodicos.adapter = adapterVac
                        }
                        else{
                            val adapterPeriodicos = PeriodicosAdapter(this@AdminPeriodicos.applicationContext, ListadoPeriodicos)

                            listPeriodicos.adapter = adapterPeriodicos

                        }

                    }
                }
            }

        }


    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow just closes this screen rather than navigating to a declared parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
