/*
 * Exercises Google log-in and sign-up against the backend rule, with GoogleCredentialProvider
 * hosted by a real ComponentActivity that Robolectric builds. The system property
 * fenlerex.google.account chooses the device's Google account. Each test sets it before starting
 * the flow, or leaves it unset to take the error path. closeStores clears the property and cancels
 * the shared store scope, so no test leaks into the next. Each test starts a view model's Google
 * action, then waits with idleUntil for its success or error field.
 */
package app.account3

import androidx.activity.ComponentActivity
import app.auth.google.GoogleCredentialProvider
import app.conversion.DeviceAccounts
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.idleUntil
import app.network.resources.BackendStandIn
import app.repository.AccountService
import app.time.TimeZoneProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodel.AccountViewModel

/**
 * Google log-in and sign-up through the credential manager, answered by the device's Google account
 * (the stand-in, stubs/googleaccount, set by fenlerex.google.account), and the app's error on a device with none.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleLogInTest {
    @get:Rule val declared = ComponentActivityDeclared()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * The property has to be cleared, because System properties outlive the test instance.
     */
    @After fun closeStores() = runBlocking {
        System.clearProperty("fenlerex.google.account")
        scope.coroutineContext.job.cancelAndJoin()
    }

    /**
     * A fresh activity for each call, brought up through setup() before the provider is built on
     * it.
     */
    private fun google() = GoogleCredentialProvider(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())

    @Test
    fun googleLogInSignsInTheAccountOfTheGoogleEmail() = with(DeviceAccounts(backend, folder.root, scope, "dana@example.com")) {
        System.setProperty("fenlerex.google.account", "dana@example.com")
        // The token saved when DeviceAccounts signed the account up, kept to show that log-in
        // replaced it.
        val signUpSession = runBlocking { tokenStore.data.first().accessToken }
        val logIn = EmailViewModel(accounts, appUtility, accounts)
        logIn.logInWithGoogle(google())
        idleUntil { logIn.stateFlow.value.successfulLogIn != null }

        assertFalse(logIn.stateFlow.value.displayErrorMessage)
        // The account of that email logged in (/v1/user/login): the device keeps the new session.
        assertNotEquals(signUpSession, runBlocking { tokenStore.data.first().accessToken })
    }

    @Test
    fun googleSignUpCreatesTheAccountOfTheGoogleEmail() = with(DeviceAccounts(backend, folder.root, scope)) {
        // Set before the flow starts, so the credential request finds this account.
        System.setProperty("fenlerex.google.account", "ann@example.com")
        val signUp = AccountViewModel(AccountService(repository, TimeZoneProvider(), surveyQuestions, 0), appUtility)
        signUp.createAccountWithGoogle(google())
        idleUntil { signUp.uiState.value.accountCreated != null }

        assertFalse(signUp.uiState.value.displayErrorMessage)
        // The backend now holds a six-character code for the Google email.
        assertEquals(6, backend.code("ann@example.com").length)
    }

    @Test
    fun googleLogInWithoutAnAccountShowsTheErrorAndCanBeTriedAgain() = with(DeviceAccounts(backend, folder.root, scope, "dana@example.com")) {
        val logIn = EmailViewModel(accounts, appUtility, accounts)
        logIn.logInWithGoogle(google())
        // With the property unset, the credential request finds no account and the view model
        // reports an error.
        idleUntil { logIn.stateFlow.value.displayErrorMessage }

        val state = logIn.stateFlow.value
        assertTrue(state.errorMessage.isNotEmpty())
        // Loading is off and no log-in is recorded, so the failure left the state ready for
        // another attempt.
        assertFalse(state.loadingSSO)
        assertNull(state.successfulLogIn)

        // The Google account added, the same button signs in.
        System.setProperty("fenlerex.google.account", "dana@example.com")
        // The same view model is reused, which shows that the failed attempt left nothing that
        // blocks a retry.
        logIn.logInWithGoogle(google())
        idleUntil { logIn.stateFlow.value.successfulLogIn != null }
    }
}
