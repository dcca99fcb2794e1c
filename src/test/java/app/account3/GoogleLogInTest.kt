package app.account3

import android.content.Context
import androidx.activity.ComponentActivity
import app.auth.google.GoogleCredentialProvider
import app.conversion.DeviceAccounts
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.idleUntil
import app.network.resources.BackendStandIn
import app.repository.AccountService
import app.time.TimeZoneProvider
import app.utility.AppUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import viewmodel.AccountViewModel

/** Google log-in and sign-up on a device with no Google account (Robolectric's): the credential manager fails and the app shows its error. */
@RunWith(RobolectricTestRunner::class)
class GoogleLogInTest {
    @get:Rule val declared = ComponentActivityDeclared()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    private fun accounts(kind: Int) = DeviceAccounts(backend, folder.root, scope).run { AccountService(repository, TimeZoneProvider(), surveyQuestions, kind) }

    // No credential provider on this device: Robolectric's framework credential service never answers.
    private fun google(): GoogleCredentialProvider {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Shadow.extract<ShadowContextImpl>(activity.baseContext).removeSystemService(Context.CREDENTIAL_SERVICE)
        return GoogleCredentialProvider(activity)
    }

    @Test
    fun googleLogInWithoutAnAccountShowsTheError() {
        val accounts = accounts(1)
        val logIn = EmailViewModel(accounts, AppUtility(app, Dispatchers.IO), accounts)
        logIn.logInWithGoogle(google())
        idleUntil { logIn.stateFlow.value.displayErrorMessage }

        val state = logIn.stateFlow.value
        assertTrue(state.displayErrorMessage)
        assertTrue(state.errorMessage.isNotEmpty())
        assertFalse(state.loadingSSO)
        assertNull(state.successfulLogIn)
    }

    @Test
    fun googleSignUpWithoutAnAccountShowsTheError() {
        val signUp = AccountViewModel(accounts(0), AppUtility(app, Dispatchers.IO))
        signUp.createAccountWithGoogle(google())
        idleUntil { signUp.uiState.value.displayErrorMessage }

        val state = signUp.uiState.value
        assertTrue(state.displayErrorMessage)
        assertTrue(state.errorMessage.isNotEmpty())
        assertFalse(state.loadingSSO)
        assertNull(state.accountCreated)
    }
}
