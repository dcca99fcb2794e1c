/*
 * Starts MainActivity with the maintenance system property set and checks that the maintenance
 * text shows and Get Started does not.
 */
package splash

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.fenlerex.ui.texts
import app.network.resources.BackendStandIn
import com.fenlerex.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start while the stand-in reports maintenance: the version check leads to the maintenance route's MaintenanceScreen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaintenanceTest {
    companion object {
        /**
         * The property is set when the class rule is created, before any activity starts;
         * serviceBack clears it so later test classes in the same JVM run without it.
         */
        @get:ClassRule @JvmStatic val backend = BackendStandIn().also { System.setProperty("fenlerex.server.maintenance", "true") }

        @AfterClass @JvmStatic fun serviceBack() { System.clearProperty("fenlerex.server.maintenance") }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theMaintenanceScreenAndNoWayOn() {
        // Advancing the clock 500 ms per poll lets the start-up screens move on.
        compose.awaitTrue { compose.mainClock.advanceTimeBy(500); "Maintenance work is in progress." in compose.texts() }
        compose.activity.saveScreenshot("maintenance.png")
        assertFalse("Get Started" in compose.texts())
    }
}
