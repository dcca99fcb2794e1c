/*
 * Renders LogInOptionsScreen under Robolectric over an EmailViewModel built from DeviceAccounts,
 * clicks the Google log-in button, and waits for the resulting error. The rules run in their
 * stated order: ComponentActivity is registered before the compose rule launches it, and
 * BackendStandIn and TemporaryFolder give DeviceAccounts a backend and a place for its files. The
 * coroutine scope backs the accounts' stores. It is cancelled after each test so nothing is still
 * running when the folder goes.
 */
package app.dispatch2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account3.EmailViewModel
import app.auth.google.GoogleCredentialProvider
import app.conversion.DeviceAccounts
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.fenlerex.ui.texts
import app.network.resources.BackendStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The first commit's log-in options screen over its view model: "Log In with Google" on a device with no
 * Google account (fenlerex.google.account unset) shows the app's error on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogInOptionsScreenTest {
    /**
     * Order 0 runs this before the compose rule at order 1, so the package manager already knows
     * ComponentActivity when the compose rule launches it.
     */
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    /**
     * The Job is the parent of every coroutine started on this scope, so closeStores can cancel
     * all of them with one call.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun googleLogInWithoutAnAccountShowsTheErrorOnTheScreen() = with(DeviceAccounts(backend, folder.root, scope)) {
        val viewModel = EmailViewModel(accounts, appUtility, accounts)
        compose.setContent {
            // The Google credential provider is built over the compose rule's activity, so the
            // Google click runs against a real activity.
            LogInOptionsScreen({}, {}, {}, Modifier, rememberCoroutineScope(), GoogleCredentialProvider(compose.activity), viewModel, currentComposer, 0, 0)
        }
        // Confirms the screen has rendered before anything is clicked.
        compose.onNodeWithText("Log In with Phone").assertExists()
        compose.onNodeWithText("Log In with Google").performClick()
        // Both conditions must hold: the message text is among the rendered texts and the state
        // flags it for display. A message set in state but not drawn keeps the poll going until
        // awaitTrue's 30 s limit fails the test.
        compose.awaitTrue { viewModel.stateFlow.value.errorMessage in compose.texts() && viewModel.stateFlow.value.displayErrorMessage }
        compose.activity.saveScreenshot("log-in-options.png")
        // Without this the body would end on saveScreenshot's Bitmap, and JUnit 4 accepts only
        // test methods that return nothing.
        Unit
    }
}
