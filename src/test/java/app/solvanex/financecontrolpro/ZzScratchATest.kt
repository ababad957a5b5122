package app.solvanex.financecontrolpro

import android.view.View
import android.widget.Spinner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZzScratchATest {
    @Test
    fun noBudgets() {
        Fixture.setupDone()
        Fixture.cuenta("Banco")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_detalle
        Fixture.settle(1500)
        Fixture.presupuesto("Viaje", 100.0)
        Fixture.settle(1500)
        assertEquals(View.VISIBLE, activity.findViewById<Spinner>(R.id.spinner_presupuesto).visibility)
    }
}
