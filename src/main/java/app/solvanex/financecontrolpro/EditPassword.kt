/*
 * Dialog for editing the app password together with its security question and answer. On creation
 * it clears FinanceApplication.password_return, reads the settings row from the Room database on
 * an IO thread, then fills the fields and attaches the accept handler on the main thread. Accept
 * validates the input, writes a copy of the loaded settings with the new values and dismisses;
 * onDismiss sets the flag back to true. onStart sizes the window to 95% of the screen width,
 * capped at 450dp.
 */
package app.solvanex.financecontrolpro

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditPassword : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Held false while the dialog is open; onDismiss sets it back to true, whether the dialog
        // closes after a save or through cancel.
        FinanceApplication.password_return.value = false
        val v: View = inflater.inflate(R.layout.dialog_edit_password, container, false)
        val etpassword = v.findViewById<TextInputEditText>(R.id.password)
        val etpasswordrepeat = v.findViewById<TextInputEditText>(R.id.passwordrepeat)
        var password_value = ""
        var passwordrepeat_value : String? = null
        val etsecuestion = v.findViewById<TextInputEditText>(R.id.secquestion)
        val etsecanswer = v.findViewById<TextInputEditText>(R.id.secanswer)
        var secquestion_value = ""
        var secanswer_value = ""
        val lpassword = v.findViewById<TextInputLayout>(R.id.lay_password)
        val lpasswordrepeat = v.findViewById<TextInputLayout>(R.id.lay_passwordrepeat)
        val lsecuestion = v.findViewById<TextInputLayout>(R.id.lay_secquestion)
        val lsecanswer = v.findViewById<TextInputLayout>(R.id.lay_secanswer)
        val btnaceptar = v.findViewById<Button>(R.id.button_aceptar)
        val btncancelar = v.findViewById<Button>(R.id.button_cancelar)

        val context = requireActivity().applicationContext

        val mDb = FinanceRoomDatabase.getDatabase(context)
        //OBTENCIÓN DE CONFIGURACIONES DEL USUARIO
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Requires a settings row to exist, since a null result throws here.
                val ajustes = mDb.RegistrosDao().getAjustes()!!
                // The inner launch runs on lifecycleScope's main dispatcher, so the views are
                // touched on the UI thread. The accept listener is attached only after the load
                // finishes, so taps before then do nothing.
                lifecycleScope.launch {
                    etpassword.setText(ajustes.password)
                    etsecuestion.setText(ajustes.secQuestion)
                    etsecanswer.setText(ajustes.secAnswer)
                    btnaceptar!!.setOnClickListener {
                        // Every check below runs, so one tap can show several toasts.
                        var error = false
                        password_value = etpassword.getText().toString()
                        passwordrepeat_value = etpasswordrepeat.getText().toString()
                        secquestion_value = etsecuestion.getText().toString()
                        secanswer_value = etsecanswer.getText().toString()
                        if (password_value == "") {
                            error = true
                            Toast.makeText(dialog!!.context, getString(R.string.dialog_edit_password_error0),Toast.LENGTH_SHORT).show()
                        }
                        // A password that differs from the stored one must match the repeat field.
                        // An unchanged password passes with an empty repeat but fails with a
                        // non-matching one. With stored "abc": "abc" plus an empty repeat passes,
                        // while "xyz" plus an empty repeat fails.
                        if (password_value != ajustes.password && password_value != passwordrepeat_value || password_value == ajustes.password && password_value != passwordrepeat_value && passwordrepeat_value != "") {
                            error = true
                            Toast.makeText(dialog!!.context, getString(R.string.dialog_edit_password_error1),Toast.LENGTH_SHORT).show()
                        }
                        // The question and answer are required only when a password is entered.
                        if (password_value != "" && secquestion_value == "") {
                            error = true
                            Toast.makeText(dialog!!.context, getString(R.string.dialog_edit_password_error2), Toast.LENGTH_SHORT).show()
                        }
                        if (password_value != "" && secanswer_value == ""){
                            error = true
                            Toast.makeText(dialog!!.context, getString(R.string.dialog_edit_password_error3), Toast.LENGTH_SHORT).show()
                        }
                        if (error == false) {
                            lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    // copy keeps every other settings field as it was when the
                                    // dialog loaded.
                                    mDb.RegistrosDao().update_ajustes(ajustes.copy(
                                        password = password_value,
                                        secQuestion = secquestion_value,
                                        secAnswer = secanswer_value
                                    ))
                                    // Dismissal is posted back to the main thread from the IO
                                    // context.
                                    lifecycleScope.launch {
                                        dialog!!.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        btncancelar!!.setOnClickListener{
            dialog!!.dismiss()
        }

        return v
    }

    override fun onDismiss(dialog: DialogInterface) {
        FinanceApplication.password_return.value = true
        super.onDismiss(dialog)
    }

    override fun onStart() {
        val width : Int
        // API 30 and later use currentWindowMetrics; older versions read the display metrics from
        // defaultDisplay.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            val windowMetrics = dialog!!.window!!.windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
        }
        else{
            val displayMetrics = DisplayMetrics()
            dialog!!.window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        // For a 1080px screen this gives 1026. With density 2.75 the cap is 1237, so the width is
        // 1026.
        val lateral_margin = (width * 0.95f).toInt() // 2.5% width en cada lado
        val max_width = (450 * resources.displayMetrics.density).toInt()
        dialog?.window?.setLayout(minOf(lateral_margin, max_width), WindowManager.LayoutParams.WRAP_CONTENT)
        super.onStart()
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}
