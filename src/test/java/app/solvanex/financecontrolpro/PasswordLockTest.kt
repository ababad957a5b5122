/*
 * Drives the launch screen's code lock through a wrong code, the recovery question with a wrong
 * and then a right answer, and finally the right code. Fixture stores settings with the code 1234,
 * and every step clicks the same enter button, whose effect depends on which part of the screen is
 * showing. Each step is then checked through the latest toast, the shadow vibrator or the next
 * started activity.
 */
package app.solvanex.financecontrolpro

import android.os.VibratorManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PasswordLockTest {
    @Test
    fun lockRefusesWrongCodeLetsRightOneInAndRecoversIt() {
        Fixture.setupDone(password = "1234")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val enter = activity.findViewById<View>(R.id.button_enter)
        // The enter button is not visible right after setup, so the test polls until it appears
        // before typing anything.
        Fixture.waitFor { enter.visibility == View.VISIBLE }

        activity.findViewById<EditText>(R.id.password).setText("999")
        enter.performClick()
        // Lets queued work run, so the check that no activity started covers the handling of the
        // wrong code and not only the click.
        Fixture.settle(100)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertEquals(activity.getString(R.string.activity_launch_password_error1), ShadowToast.getTextOfLatestToast())
        val vibrator = activity.getSystemService(VibratorManager::class.java).defaultVibrator
        // A refused code also vibrates once for 400 ms, read back from the default vibrator's
        // shadow.
        assertEquals(400L, shadowOf(vibrator).milliseconds)

        activity.findViewById<View>(R.id.forget_password).performClick()
        val question = activity.findViewById<TextView>(R.id.secquestion)
        // The recovery question shown here is the one Fixture.setupDone stores.
        assertEquals("Color favorito", question.text.toString())
        activity.findViewById<EditText>(R.id.secanswer).setText("rojo")
        enter.performClick()
        assertEquals(activity.getString(R.string.activity_launch_password_error2), ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.secanswer).setText("AZUL")
        enter.performClick()
        // A wrong answer ("rojo") only shows the second error toast. The accepted answer ("AZUL")
        // puts the stored code, 1234, into the question's text view.
        assertEquals("1234", question.text.toString())

        enter.performClick() // back to the code
        activity.findViewById<EditText>(R.id.password).setText("1234")
        enter.performClick()
        // Only the right code starts MainActivity, so the next started activity's class is
        // compared with MainActivity's name.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
