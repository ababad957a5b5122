/*
 * Marks the stored settings as finished, then opens MainActivity in a fresh task. The database
 * write runs on the IO dispatcher, and navigation resumes on the main thread only after the write
 * returns.
 */
package app.solvanex.financecontrolpro

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.solvanex.financecontrolpro.databinding.Activity1StepBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Última pantalla de la configuración inicial: marca los ajustes como finalizados y abre la principal.
class LastStepActivity : AppCompatActivity() {
    private lateinit var binding: Activity1StepBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Activity1StepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.TextoEntradilla.text = getString(R.string.activity_last_step_texto)

        binding.buttonEnter.setOnClickListener {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    val dao = FinanceRoomDatabase.getDatabase(applicationContext).RegistrosDao()
                    // Requires a settings row to exist, since !! throws on null. copy keeps every
                    // other field and changes only finalizado.
                    dao.update_ajustes(dao.getAjustes()!!.copy(finalizado = "S"))
                }
                // Runs after withContext completes, so MainActivity starts only once the update
                // has been written.
                val intent = Intent(this@LastStepActivity, MainActivity::class.java)
                // Clearing the task drops the setup screens from the back stack, so Back from
                // MainActivity cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }
    }
}
