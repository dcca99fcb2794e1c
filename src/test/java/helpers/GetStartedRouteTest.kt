/*
 * Launches MainActivity, replaces its content with FenleRexApp over a NavHostController the test
 * keeps, and follows the get-started screen's two exits by waiting for texts. Navigation and
 * popping run inside onActivity, on the main thread, and the final check reads the controller's
 * current route.
 */
package helpers

import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.fenlerex.ui.awaitText
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.fenlerex.ui.texts
import app.network.resources.BackendStandIn
import app.state.AppState
import com.fenlerex.FenleRexApp
import com.fenlerex.MainActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * get_started_route through the app's nav graph: the first commit's get-started screen; its log-in
 * link leads to the log-in options, Get Started makes the device's user on the stand-in and goes on
 * to the onboarding's start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GetStartedRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theScreenLeadsToLogInAndOn() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var nav: NavHostController
            scenario.onActivity { activity ->
                activity.setContent { nav = rememberNavController(); FenleRexApp(AppState(nav, rememberCoroutineScope(), calculateWindowSizeClass(activity))) }
            }
            compose.awaitText("Get Started")
            // Leads to the get-started screen, whose tagline is awaited next.
            scenario.onActivity { NavigationHelpers.navigateTo(nav, null) }
            compose.awaitText("Live better, longer.")
            println("Get started: " + compose.texts())
            scenario.onActivity { it.saveScreenshot("get-started.png") }

            compose.onNodeWithText("Already have an account?").performClick()
            compose.awaitText("Log In with Phone")
            scenario.onActivity { nav.popBackStack() }
            compose.awaitText("Live better, longer.")

            compose.onNodeWithText("Get Started").performClick()
            compose.awaitText("Backed by science, Powered by AI.")
            // route!! throws if there is no current destination; startsWith allows arguments after
            // the route name.
            assertTrue(nav.currentDestination?.route!!.startsWith("credentials_route"))
        }
    }
}
