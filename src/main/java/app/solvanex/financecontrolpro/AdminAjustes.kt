/*
 * Shows and edits the stored app settings: currency symbol, currency position, date format, number
 * separators, a password lock and a pending switch. onCreate sets up four spinners and two
 * switches, then collects the settings row from Room on an IO coroutine. Each emission is stored
 * in ajustes, and a main-thread job refreshes the controls and reattaches their listeners. Every
 * user change goes through actualiza_ajustes, which writes a copy of ajustes holding the current
 * control values and then rereads the row; most changes also update the shared formats in
 * FinanceApplication. With the InitialLoad extra set to 1, the screen acts as a setup step that
 * leads to AdminAvisos.
 */
package app.solvanex.financecontrolpro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import app.solvanex.financecontrolpro.databinding.ActivityAdminAjustesBinding
import app.solvanex.financecontrolpro.ui.resumen.SpinnerAdapter_custom

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings screen that can also be opened with InitialLoad set to 1 as a setup step; in that case
 * it passes the same flag on to the next screen.
 */
class AdminAjustes: AppCompatActivity() {

    private lateinit var binding: ActivityAdminAjustesBinding
    /**
     * Lock switch, checked when a non-empty password is stored; turning it on opens EditPassword
     * instead of saving directly.
     */
    lateinit var input_seguridad: MaterialSwitch
    /**
     * Pending switch, saved as "S" when checked and "N" otherwise.
     */
    lateinit var input_pending: MaterialSwitch
    lateinit var database: FinanceRoomDatabase
    /**
     * Opens EditPassword to change the password; visible only while the lock switch is on.
     */
    lateinit var button_security: MaterialButton
    lateinit var button_launcher: MaterialButton
    lateinit var button_privacy: MaterialButton
    lateinit var button_deleteall: MaterialButton
    /**
     * Latest settings row, taken from the flow or from a reread. actualiza_ajustes and the spinner
     * listeners dereference it with !!, so they rely on a row having been loaded first.
     */
    var ajustes: Ajuste? = null
    // The main-thread job of the last settings emission; the next emission replaces it.
    var ajustesJob: Job? = null
    /**
     * Currency symbols offered by the currency spinner. The stored divisa is found by its index in
     * this list, so the order here decides which item is preselected.
     */
    var lista_divisas = listOf("€", "$", "£", "¥", "֏", "₱", "₭", "₦", "₨", "₩", "₮", "฿", "₡", "៛", "₲", "₴", "₵", "₪", "₫", "₹", "₺", "Ar", "Br", "Bs", "C$", "D", "Db", "ƒ", "Fr", "Ft", "G", "K", "Kč", "KM", "kn", "kr", "Kz", "L", "Le", "Ls", "Lt", "m", "MK", "MT", "Nfk", "Nu", "P", "Q", "R", "R$", "RM", "Rp", "Rs", "S/", "Sh", "T", "T$", "UM", "Vt", "ZK", "zł", "ден", "дин", "ЅМ", "лв", "¤")



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdminAjustesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        button_launcher = findViewById(R.id.button_launcher)
        button_privacy = findViewById(R.id.button_privacy)
        button_deleteall = findViewById(R.id.button_deleteall)
        // Defaults to 0 when the extra is missing, which keeps the normal layout with the toolbar
        // and the launcher and delete-all buttons.
        val initialload = intent.getIntExtra("InitialLoad",0)
        // Setup mode: back and next buttons and a setup header replace the toolbar, and the
        // launcher and delete-all buttons are hidden.
        if (initialload==1) {
            val button_next = findViewById<MaterialButton>(R.id.button_next)
            val button_return = findViewById<MaterialButton>(R.id.button_back)
            val cabecera_initialload = findViewById<TextView>(R.id.cabecera_initiaload)
            val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
            button_next.visibility = View.VISIBLE
            button_return.visibility = View.VISIBLE
            cabecera_initialload.visibility = View.VISIBLE
            toolbar.visibility = View.GONE
            button_launcher.visibility = View.GONE
            button_deleteall.visibility = View.GONE
            button_return.setOnClickListener {
                finish()
            }
            // Moves on to the notices step and passes the flag, so that screen also opens in setup
            // mode.
            button_next.setOnClickListener {
                val nextscreen = Intent(this, AdminAvisos::class.java)
                nextscreen.putExtra("InitialLoad", 1)
                startActivity(nextscreen)

            }

        }

        val helpicon = findViewById<ImageView>(R.id.Icono_ayuda)
        helpicon.setOnClickListener {
            val builder = MaterialAlertDialogBuilder(this,
                R.style.Theme_FinanceControl_Dialogo_ayuda)

            // Set the message shown in the dialog
            builder.setMessage(getString(R.string.activity_admin_ajustes_help))

            // Create and show the Alert dialog
            val alertDialog = builder.show()
        }

        database = FinanceRoomDatabase.getDatabase(applicationContext)


        // The toolbar's up arrow is handled in onOptionsItemSelected, which finishes the screen.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val input_divisa = findViewById<Spinner>(R.id.input_divisa)
        val input_formatodivisa = findViewById<Spinner>(R.id.input_formatodivisa)
        val input_formatofecha = findViewById<Spinner>(R.id.input_formatofecha)
        val input_formatonum = findViewById<Spinner>(R.id.input_formatonum)
        input_seguridad = findViewById(R.id.Password)
        // Password written with every save. It is loaded from the row on each emission and cleared
        // when the lock is switched off, so saving any other setting keeps the current password.
        var val_seguridad = ""
        button_security = findViewById(R.id.button_security)
        input_pending = findViewById(R.id.Pending)
        button_privacy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy-policy")))
        }

        // Starts the first-step flow again with InitialLoad 1, from the normal settings screen.
        button_launcher.setOnClickListener {
            val nextscreen = Intent(this, FirstStepActivity::class.java)
            nextscreen.putExtra("InitialLoad", 1)
            startActivity(nextscreen)

        }
        // Asks for confirmation before wiping; the negative button only closes the dialog.
        button_deleteall.setOnClickListener {
            val builder = MaterialAlertDialogBuilder(this)
                .setTitle("¡ATENCIÓN!")
                .setMessage("Está a punto de eliminar todos los datos de la aplicación y restaurarla al estado inicial. ¿Está seguro?")
                .setPositiveButton("Sí") { dialog, which ->

                    CoroutineScope(Dispatchers.IO).launch {
                        // Empties the seven tables one after another on the IO thread, and only
                        // then starts any navigation.
                        database.RegistrosDao().delete_table_mov()
                        database.RegistrosDao().delete_table_cat()
                        database.RegistrosDao().delete_table_cuenta()
                        database.RegistrosDao().delete_table_pres()
                        database.RegistrosDao().delete_table_peri()
                        database.RegistrosDao().delete_table_notificacion()
                        database.RegistrosDao().delete_table_ajustes()
                        // Back on the main thread, LaunchActivity opens in a fresh task;
                        // CLEAR_TASK combined with NEW_TASK removes every screen of the old task.
                        lifecycleScope.launch {
                            val intent = Intent(this@AdminAjustes, LaunchActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }

                    }

                }
                .setNegativeButton("No") { dialog, which ->
                    // Respond to negative button press
                }
                .show()

        }


        // These lists hold the values as the settings row stores them, and each spinner index
        // matches the same index here.
        var lista_formatodivisa = listOf("123$", "$123")
        var lista_formatofecha = listOf("dd-MM-yyyy", "MM-dd-yyyy", "yyyy-MM-dd")
        // Display names for the date formats, in the same order as lista_formatofecha. The spinner
        // shows these names, but the row stores the pattern.
        var nombres_formatofecha = listOf(getString(R.string.hardcore_str_ddmmyyyy), getString(R.string.hardcore_str_mmddyyyy), getString(R.string.hardcore_str_yyyymmdd))

        var lista_formatonumero = listOf("123.456,25", "123,456.25")
        input_divisa.adapter = SpinnerAdapter_custom(
            this,
            R.layout.adapter_graf_tipo,
            lista_divisas
        )

        input_formatodivisa.adapter = SpinnerAdapter_custom(
            this,
            R.layout.adapter_graf_tipo,
            lista_formatodivisa
        )

        // This spinner shows localized names, so its selection is mapped back to a pattern by
        // position, not by selectedItem.
        input_formatofecha.adapter = SpinnerAdapter_custom(
            this,
            R.layout.adapter_graf_tipo,
            nombres_formatofecha
        )

        input_formatonum.adapter = SpinnerAdapter_custom(
            this,
            R.layout.adapter_graf_tipo,
            lista_formatonumero
        )




        // Saves all controls at once, not just the one that changed. It copies ajustes with all
        // four spinner values, val_seguridad and the pending switch as "S" or "N", updates the row
        // on IO, then rereads it. Example: picking the third date entry stores
        // lista_formatofecha[2], "yyyy-MM-dd", not its display name.
        fun actualiza_ajustes () {
            lifecycleScope.launch {
                withContext(Dispatchers.IO)
                {
                    val dao = database.RegistrosDao()
                    dao.update_ajustes(
                        ajustes!!.copy(
                            divisa = input_divisa.selectedItem.toString(),
                            formatodivisa = input_formatodivisa.selectedItem.toString(),
                            formatofecha =  lista_formatofecha.get(input_formatofecha.selectedItemPosition),
                            separadordecimal = input_formatonum.selectedItem.toString(),
                            password = val_seguridad,
                            pendientes = if (input_pending.isChecked) "S" else "N"
                        )
                    )
                    // The reread keeps ajustes matching the row, so the listeners compare against
                    // the value just written even before the flow emits again.
                    ajustes = database.RegistrosDao().getAjustes()!!
                }

            }
        }
        // Lógica de colección principal
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Each settings emission arrives on IO. It is stored at once, and the UI work is
                // handed to the main thread through lifecycleScope.
                database.RegistrosDao().getFlowAjustes().collect { ajuste ->
                    ajustes = ajuste
                    // The previous job is still suspended in password_return.collect, which never
                    // returns on its own, so it must be cancelled before the new job starts.
                    ajustesJob?.cancel()
                    ajustesJob = lifecycleScope.launch {
                        // With no row yet, the controls keep their defaults, but the listeners
                        // below are still attached.
                        if (ajustes != null) {
                            // Each stored value is turned into a position with indexOf on the list
                            // of stored values; for example, a stored "$123" selects position 1 of
                            // lista_formatodivisa.
                            input_divisa.setSelection(lista_divisas.indexOf(ajustes!!.divisa))
                            input_formatodivisa.setSelection(lista_formatodivisa.indexOf(ajustes!!.formatodivisa))
                            input_formatofecha.setSelection(lista_formatofecha.indexOf(ajustes!!.formatofecha))
                            input_formatonum.setSelection(lista_formatonumero.indexOf(ajustes!!.separadordecimal))

                            // Estado de seguridad y pending
                            val_seguridad = ajustes!!.password
                            // An empty password means no lock, so any non-empty value checks the
                            // switch.
                            input_seguridad.isChecked = ajustes?.password != ""
                            input_pending.isChecked = ajustes?.pendientes == "S"

                            // Visibilidad del botón de seguridad
                            button_security.visibility = if (input_seguridad.isChecked) View.VISIBLE else View.GONE
                        }
                        // These listeners can also fire on setSelection and on first layout. The
                        // comparison with ajustes skips those calls, so only a real change
                        // recomputes formats and saves.
                        input_divisa.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                val selectedItem = input_divisa.selectedItem.toString()
                                if (selectedItem != ajustes!!.divisa) {
                                    // The money format depends on the symbol, its position and the
                                    // separator together, so all three current selections are
                                    // passed on every change.
                                    FinanceApplication.formatomoneda = FinanceApplication.getFormatoMoneda(input_divisa.selectedItem.toString(), input_formatodivisa.selectedItem.toString(), input_formatonum.selectedItem.toString())
                                    actualiza_ajustes()
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                // Handle nothing selected if necessary
                            }
                        }
                        input_formatodivisa.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                val selectedItem = input_formatodivisa.selectedItem.toString()
                                if (selectedItem != ajustes!!.formatodivisa) {
                                    FinanceApplication.formatomoneda = FinanceApplication.getFormatoMoneda(input_divisa.selectedItem.toString(), input_formatodivisa.selectedItem.toString(), input_formatonum.selectedItem.toString())
                                    actualiza_ajustes()
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                // Handle nothing selected if necessary
                            }
                        }
                        input_formatofecha.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                val selectedItem = lista_formatofecha.get(input_formatofecha.selectedItemPosition)
                                if (selectedItem != ajustes!!.formatofecha) {
                                    FinanceApplication.formatofecha = lista_formatofecha.get(input_formatofecha.selectedItemPosition)
                                    // The shorter month-level pattern keeps the chosen order:
                                    // "dd-MM-yyyy" and "MM-dd-yyyy" both give "MM-yyyy", and
                                    // "yyyy-MM-dd" gives "yyyy-MM".
                                    val nuevoformato = when (FinanceApplication.formatofecha) {
                                        "dd-MM-yyyy" -> "MM-yyyy"
                                        "MM-dd-yyyy" -> "MM-yyyy"
                                        "yyyy-MM-dd" -> "yyyy-MM"
                                        else -> "yyyy-MM"
                                    }
                                    FinanceApplication.formatofecha_reduc = nuevoformato
                                    actualiza_ajustes()
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                // Handle nothing selected if necessary
                            }
                        }
                        input_formatonum.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                val selectedItem = input_formatonum.selectedItem.toString()
                                if (selectedItem != ajustes!!.separadordecimal) {
                                    FinanceApplication.formatomoneda = FinanceApplication.getFormatoMoneda(input_divisa.selectedItem.toString(), input_formatodivisa.selectedItem.toString(), input_formatonum.selectedItem.toString())
                                    // Only the separator spinner also rebuilds the percentage
                                    // format; the other two spinners leave it unchanged.
                                    FinanceApplication.formatoporcentaje = FinanceApplication.getFormatoPorcentaje(input_formatonum.selectedItem.toString())
                                    actualiza_ajustes()
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                // Handle nothing selected if necessary
                            }
                        }
                        // Switching on saves nothing here and only opens EditPassword. When
                        // password_return becomes true, the collector below resets the switch from
                        // the stored password.
                        input_seguridad.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                val d = EditPassword()
                                d.show(supportFragmentManager, "NoticeDialogFragment")
                            } else {
                                // Switching the lock off clears the password and saves at once,
                                // without a dialog.
                                val_seguridad = ""
                                button_security.visibility = View.GONE
                                actualiza_ajustes()
                            }
                        }
                        // Both branches save the same way, because actualiza_ajustes reads
                        // isChecked itself.
                        input_pending.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                actualiza_ajustes()
                            } else {
                                actualiza_ajustes()
                            }
                        }
                        button_security.setOnClickListener {
                            val d = EditPassword()
                            d.show(supportFragmentManager, "NoticeDialogFragment")
                        }

                        // Lógica de colección de password_return
                        FinanceApplication.password_return.collect { bool ->
                            if (bool == true) {
                                // The switch is re-derived from the stored password, not left as
                                // the user flipped it: the row is read again, since the flow may
                                // not have emitted EditPassword's update yet.
                                ajustes = database.RegistrosDao().getAjustes()
                                input_seguridad.isChecked = ajustes?.password != ""
                                button_security.visibility = if (input_seguridad.isChecked) View.VISIBLE else View.GONE
                                // Resetting the flag to false lets a later true count as a new
                                // confirmation.
                                FinanceApplication.password_return.value = false
                            }
                        }
                    }
                }
            }
        }

    }
    /**
     * Restores the switches from the last known row each time the screen comes back to the front;
     * if no row has loaded yet, it does nothing.
     */
    override fun onResume() {
        if (ajustes!=null) {
            input_seguridad.isChecked = ajustes!!.password != ""
            // In this check, any stored value other than "N" counts as checked.
            input_pending.isChecked = ajustes!!.pendientes != "N"
            // The security button is enabled only while the lock switch is on.
            button_security.isEnabled = input_seguridad.isChecked
        }
        super.onResume()
    }

    /**
     * The up arrow only closes this screen and returns to whatever screen opened it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
