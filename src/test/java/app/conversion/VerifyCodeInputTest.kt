/*
 * Creates an account through its view model, then renders VerifyAccountContent with the
 * verification view model's state and callbacks, and drives it as a user would. The Continue
 * button must start disabled and become enabled once the issued code is typed into the Code field.
 * Its click must lead to a verified account and a stored user with a verified phone. A screenshot
 * of the filled-in screen is saved before the click.
 */
package app.conversion

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.createaccount.CreateAccountViewModel
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.idleUntil
import app.fenlerex.ui.saveScreenshot
import app.network.resources.BackendStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The code sent to a new account's phone, typed into the verification screen's code input (VerifyAccountContent), verifies it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerifyCodeInputTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so the activity is declared before
     * createAndroidComposeRule launches it.
     */
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun theCodeTypedInVerifiesTheAccount() = with(DeviceAccounts(backend, folder.root, scope)) {
        val create = CreateAccountViewModel(accounts, appUtility)
        create.stateFlow.update { it.copy(phoneNumber = "555 0143") }
        create.createAccount()
        idleUntil { create.uiState.value.accountCreated != null }
        val phone = create.uiState.value.fullNumber
        val verify = verification(phone)
        compose.setContent {
            // collectAsState recomposes on each state change, so typing the code updates the
            // button's enabled state.
            val state by verify.uiStateFlow.collectAsState()
            VerifyAccountContent(
                Modifier.fillMaxSize(), {}, state, verify::updateVerificationCode, LocalFocusManager.current,
                verify::verifyAccount, verify::requestNewVerificationCode,
            )
        }
        compose.onNodeWithText("Verify your phone").assertExists()
        // assertIsNotEnabled returns the node, which is kept so the same button can be checked
        // again and clicked after typing.
        val continueButton = compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNodeWithText("Code").performTextInput(backend.code(phone))
        continueButton.assertIsEnabled()
        compose.activity.saveScreenshot("verify-account.png")
        continueButton.performClick()
        // awaitTrue waits while the verification runs off the main thread. The stored user is then
        // read in a blocking call.
        compose.awaitTrue { verify.uiState.value.accountVerified != null }
        assertTrue(runBlocking { users.primary.first().phoneVerified })
    }
}
