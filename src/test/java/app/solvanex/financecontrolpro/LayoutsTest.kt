/*
 * Inflates every generated view binding under Robolectric, except ActivityMainBinding, and counts
 * the ones that return a binding.
 */
package app.solvanex.financecontrolpro

import android.view.LayoutInflater
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /** bind() throws on a view its layout lacks, so each binding proves its layout (activity_main: MainActivityTest). */
    @Test
    fun everyBindingInflatesItsLayout() {
        Fixture.reset()
        // The activity's inflater gives each layout an activity context and its theme.
        val inflater = Robolectric.buildActivity(FirstStepActivity::class.java).setup().get().layoutInflater
        // The path is relative to the working directory, and the list is taken from the binding
        // source files with their ".java" suffix removed.
        val names = File("src/main/java/app/solvanex/financecontrolpro/databinding").list()!!
            .map { it.removeSuffix(".java") }.filter { it != "ActivityMainBinding" }
        val bound = names.filter { name ->
            Class.forName("app.solvanex.financecontrolpro.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) != null
        }
        // A binding that fails throws rather than returning null, so this count rises or falls
        // whenever a binding is added or removed.
        assertEquals(49, bound.size)
    }
}
