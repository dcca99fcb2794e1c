/*
 * Taps Male on the gender route drawn by ComposeCard.GenderRoute over DisclaimerViewModel. The
 * choice is then checked on the server through BackendStandIn and in the device's local user
 * store. After the tap, Female is expected to be disabled.
 */
package app.profile

import analytics3.NoOpAnalytics
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.conversion.DeviceAccounts
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.longevity.ui.ComposeCard
import app.network.resources.BackendStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The gender question on screen (gender_route's GenderSurveyScreen): a chosen gender is saved on the server and the screen goes on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenderScreenTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun aChosenGenderIsSaved() {
        val device = DeviceAccounts(backend, folder.root, scope, "ann@example.com")
        val viewModel = DisclaimerViewModel(device.actions, device.actions, NoOpAnalytics())
        var saved = 0
        // The last callback counts done events; the middle one is not exercised here.
        compose.setContent { ComposeCard.GenderRoute(viewModel, {}, { saved++ }) }

        compose.onNodeWithText("What is your gender?").assertExists()
        compose.onNodeWithText("Male").performClick()
        // The wait uses saved > 0 rather than == 1, so a repeated callback would not fail it.
        compose.awaitTrue { saved > 0 }
        compose.onNodeWithText("Female").assertIsNotEnabled()
        compose.activity.saveScreenshot("onboarding-gender.png")
        // Checked with a fresh server fetch and then in the local store, so both the remote update
        // and the stored copy must hold Male.
        assertEquals("Male", runBlocking { device.server.fetchCurrentUser().gender })
        assertEquals("Male", runBlocking { device.users.primary.first().gender })
    }
}
