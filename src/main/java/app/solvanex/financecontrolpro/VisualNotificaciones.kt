/*
 * Shows the stored notifications in a list that can be filtered by seen state and by type, and
 * lets the user mark every unseen one as seen. A Room query's flow is collected on the IO
 * dispatcher. Each emission replaces ListadoNotificaciones and then calls actualizaVista on the
 * main thread. actualizaVista is also called whenever the spinner or the toggle group changes. It
 * rebuilds the RecyclerView adapter from the current list, so the spinner, the toggle and the flow
 * all share that list and the verVistos flag.
 */
package app.solvanex.financecontrolpro

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.solvanex.financecontrolpro.databinding.ActivityVisualNotificacionesBinding
import app.solvanex.financecontrolpro.ui.limites.VacioAdapter
import app.solvanex.financecontrolpro.ui.resumen.SpinnerAdapter_custom
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VisualNotificaciones : AppCompatActivity() {
    lateinit var database: FinanceRoomDatabase
    // Empty until the flow first emits; the spinner may call actualizaVista before that.
    var ListadoNotificaciones:List<Notificaciones_enriq> = listOf()
    private lateinit var binding: ActivityVisualNotificacionesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityVisualNotificacionesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        var recyclerView = findViewById<RecyclerView>(R.id.RecyclerNotificaciones)
        var botones_visto=findViewById<MaterialButtonToggleGroup>(R.id.boton_visto_group)
        // True shows both seen and unseen entries. Only the boton_visto toggle changes it, setting
        // it to false while that button is checked.
        var verVistos=true
        lateinit var listado_final: List<Notificaciones_enriq>
        lateinit var listado:List<Notificaciones_enriq>
        var boton_marcvisto=findViewById<Button>(R.id.boton_marcvisto)
        database= FinanceRoomDatabase.getDatabase(applicationContext)
        var spinner=findViewById<Spinner>(R.id.spinner_tipo)
        var tipos:List<String> = listOf(getString(R.string.activity_visual_notif_spinner_todas),getString(R.string.activity_visual_notif_spinner_ahorro),getString(R.string.activity_visual_notif_spinner_objetivos),
            getString(R.string.activity_visual_notif_spinner_presupuestos),getString(R.string.activity_visual_notif_spinner_descubiertos),getString(R.string.activity_visual_notif_spinner_automaticos))
        spinner.adapter=SpinnerAdapter_custom(this,R.layout.adapter_graf_tipo,tipos)

        // Filters in two passes, first by seen state and then by the spinner position, whose order
        // follows tipos. For example, with verVistos false and position 2, only entries with visto
        // "N" and tipo "Gasto" stay.
        fun actualizaVista(){
            //Pongo por defecto todos
            listado=ListadoNotificaciones.filter{it.visto=="N"||it.visto=="S"}
            //Cojo el listado y cambio si solo quiero ver no vistos
            if (verVistos==false){
               listado=ListadoNotificaciones.filter { it.visto=="N" }
            }
            when(spinner.selectedItemPosition){
                1-> listado_final= listado.filter{it.tipo=="Ahorro"}
                2-> listado_final= listado.filter{it.tipo=="Gasto"}
                3-> listado_final= listado.filter{it.tipo=="Presupuesto"}
                4-> listado_final= listado.filter{it.tipo=="Cuenta"}
                5-> listado_final= listado.filter{it.tipo=="Automatico"}
                else -> listado_final=listado
            }
            // An empty result swaps in VacioAdapter with a single placeholder message, so the list
            // area is never left blank.
            if(listado_final.isNotEmpty()) {
                recyclerView.adapter = NotificacionesAdapter(applicationContext, listado_final)
            }else{
                //Aquí muestro adapterVacio
                var textoVacio=listOf(getString(R.string.hardcore_str_avisos))
                // One empty entry, so it matches the single entry in textoVacio.
                var subtextoVacio=listOf("")
                recyclerView.adapter = VacioAdapter(applicationContext,textoVacio,subtextoVacio)
            }
        }

        spinner.onItemSelectedListener=object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                actualizaVista()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Events from any other button in the group leave verVistos unchanged but still refresh
        // the list.
        botones_visto.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if(checkedId==R.id.boton_visto){
                if(isChecked==true){
                    verVistos=false
                }
                if(isChecked==false){
                    verVistos=true
                }
            }
            actualizaVista()
        }

        boton_marcvisto.setOnClickListener(){
            // all is true on an empty list, so this also returns when no notifications have loaded
            // yet.
            if(ListadoNotificaciones.all{it.visto=="S"}) {return@setOnClickListener}
            var lista_no_vistas=ListadoNotificaciones.filter { it.visto=="N" }
            for (elem in lista_no_vistas){
                // Launches one coroutine per unseen entry. Each one writes a copy of the entry's
                // fields with visto set to "S". The screen changes only when the collected flow
                // emits again.
                lifecycleScope.launch{
                    withContext(Dispatchers.IO){
                        database.RegistrosDao().update_notificaciones(Notificacion(elem.elemento,elem.tipo,elem.subtipo,elem.periodo,elem.detalle,elem.fecha,
                        "S",elem.tip_elem))
                    }
                }
            }
        }
        lifecycleScope.launch{
            withContext(Dispatchers.IO){
                // Collection suspends here for as long as lifecycleScope is active. It is
                // cancelled together with the scope when the activity is destroyed.
                database.RegistrosDao().getNotificacionesEnri().collect(){
                    ListadoNotificaciones=it
                    // lifecycleScope runs on the main dispatcher, so actualizaVista touches the
                    // views from the main thread rather than from IO.
                    lifecycleScope.launch{
                        actualizaVista()
                    }
                }
            }
        }
    }

    /**
     * The toolbar's up arrow closes the activity. Any other menu item is handled by the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                this.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
