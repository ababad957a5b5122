/*
 * Shows the welcome screen of the first-run setup. Its enter button opens AdminAjustes with the
 * extra InitialLoad set to 1. This activity is not finished, so Back returns to it.
 */
package app.solvanex.financecontrolpro

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.solvanex.financecontrolpro.databinding.Activity1StepBinding

// Primera pantalla de la configuración inicial: da paso a AdminAjustes en modo InitialLoad.
class FirstStepActivity : AppCompatActivity() {
    private lateinit var binding: Activity1StepBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Activity1StepBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buttonEnter.setOnClickListener {
            val nextscreen = Intent(this, AdminAjustes::class.java)
            // The receiving screen reads the extra by the key InitialLoad. The value 1 is the one
            // sent here.
            nextscreen.putExtra("InitialLoad", 1)
            startActivity(nextscreen)
        }
    }
}
