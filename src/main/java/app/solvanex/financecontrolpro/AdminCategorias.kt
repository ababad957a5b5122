/*
 * Shows the finance categories stored in the Room database, leaving out those whose type is
 * "Traspaso", and offers a floating button that opens the AddCategoria dialog. When started with
 * the extra InitialLoad set to 1, it shows setup-flow Back and Next buttons plus a header and
 * hides the toolbar. Next opens AdminCuentas with the same flag. The list is observed as a Flow
 * collected on the IO dispatcher, and each emission replaces the RecyclerView adapter on the main
 * thread.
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
import app.solvanex.financecontrolpro.databinding.ActivityAdminCategoriasBinding
import app.solvanex.financecontrolpro.ui.limites.VacioAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdminCategorias : AppCompatActivity() {
    private lateinit var binding: ActivityAdminCategoriasBinding // Declaración del view binding
    lateinit var database: FinanceRoomDatabase
    /**
     * Assigned only inside the Flow collector, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ListadoCategorias: List<Categoria>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdminCategoriasBinding.inflate(layoutInflater) // Inicialización del binding
        val view = binding.root
        setContentView(view)
        //
        // ← BOTONES INITIAL LOAD
        //
        val initialLoad = intent.getIntExtra("InitialLoad", 0)
        // A missing extra defaults to 0, so only an explicit 1 switches the screen into the
        // setup-flow layout.
        if (initialLoad == 1) {
            val buttonNext = findViewById<MaterialButton>(R.id.button_next)
            val buttonBack = findViewById<MaterialButton>(R.id.button_back)
            val cabeceraInit = findViewById<TextView>(R.id.cabecera_initiaload)
            val toolBarInit = findViewById<MaterialToolbar>(R.id.toolbar)
            buttonNext.visibility = View.VISIBLE
            buttonBack.visibility = View.VISIBLE
            cabeceraInit.visibility = View.VISIBLE
            toolBarInit.visibility = View.GONE
            buttonBack.setOnClickListener {
                finish()
            }
            buttonNext.setOnClickListener {
                val intent = Intent(this, AdminCuentas::class.java)
                intent.putExtra("InitialLoad", 1)
                startActivity(intent)
            }
        }
        //
        // TOOLBAR
        //
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //
        // DIALOGO DE AGREGAR CATEGORIA
        //
        val fab = findViewById<ExtendedFloatingActionButton>(R.id.button_add_cat)
        fab.setOnClickListener {
            // The dialog receives a blank category whose numeric fields are zero and whose text
            // fields are empty, as its starting value.
            val nuevaCategoria = Categoria(0, "", 0, 0, "", "", "", 0.0)
            val dialog = AddCategoria(nuevaCategoria)
            dialog.show(supportFragmentManager, "NoticeDialogFragment")
        }
        //
        // LISTADO CATEGORIAS
        //
        val recycler = findViewById<RecyclerView>(R.id.RecyclerCategorias)
        database = FinanceRoomDatabase.getDatabase(applicationContext)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The collector keeps running for every database change until lifecycleScope is
                // cancelled when the activity is destroyed, and each emission re-applies the
                // "Traspaso" filter.
                database.RegistrosDao().getCategorias().collect { categorias ->
                    ListadoCategorias = categorias.filter { !it.categoria_tipo.equals("Traspaso") }
                    // lifecycleScope launches on the main dispatcher, so the adapter is swapped on
                    // the UI thread rather than on the IO thread doing the collecting.
                    lifecycleScope.launch {
                        // An empty filtered list shows VacioAdapter's placeholder text instead of
                        // an empty RecyclerView.
                        recycler.adapter = if (ListadoCategorias.isEmpty()) {
                            VacioAdapter(
                                applicationContext,
                                listOf(getString(R.string.hardcore_str_categorias)),
                                listOf(getString(R.string.vacio_adapter_subtext_categorias))
                            )
                        } else {
                            CategoriasAdapter(applicationContext, ListadoCategorias)
                        }
                    }
                }
            }
        }
    }
    //
    // TOOLBAR CLICK
    //
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow simply closes this activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
