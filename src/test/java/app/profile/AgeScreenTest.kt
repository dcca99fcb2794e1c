/*
 * Types ages into the real age screen bound to ProfileViewModel. 121 must leave Continue disabled;
 * 67 must enable it, save it and call the screen's done callback. The age is then read back from
 * the device's primary user store, not from the screen, so the test shows the value was stored.
 */
package app.profile

import analytics3.NoOpAnalytics
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.lifecycle.SavedStateHandle
import app.conversion.DeviceAccounts
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.navigation.documents.AgeScreen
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The age question on screen: Continue stays off for an age out of 5 to 120; a valid one is saved and the screen goes on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgeScreenTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun anAgeOutOfRangeCantBeSentAndAValidOneIsSaved() {
        val device = DeviceAccounts(backend, folder.root, scope, "ann@example.com")
        // users is read only at the end; actions fills both of the view model's collaborator
        // parameters.
        val (users, actions) = device.users to device.actions
        val viewModel = ProfileViewModel(SavedStateHandle(mapOf("showBackButton" to true)), actions, actions, NoOpAnalytics())
        var saved = 0
        compose.setContent {
            val state by viewModel.uiStateFlow.collectAsState()
            // The last callback counts how often the screen reports the age as saved.
            AgeScreen.AgeScreen(state, { viewModel.updateAge(it as String) }, viewModel::updateUserAge, {}, { saved++ })
        }

        // performTextReplacement replaces the whole field, so no digits from an earlier entry
        // remain; 121 is one above the allowed 120.
        compose.onNode(hasSetTextAction()).performTextReplacement("121")
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        // 67 lies within 5 to 120, so Continue is expected to be enabled.
        compose.onNode(hasSetTextAction()).performTextReplacement("67")
        compose.onNodeWithText("Continue").assertIsEnabled().performClick()
        compose.awaitTrue { saved == 1 }
        compose.activity.saveScreenshot("onboarding-age.png")
        // The stored primary user's age, read once through first(), must equal the 67 that was
        // typed.
        assertEquals(67, runBlocking { users.primary.first().age })
    }
}
