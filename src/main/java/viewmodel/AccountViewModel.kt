/*
 * Drives sign-up with Google. createAccountWithGoogle starts one StartGoogleSignInLambda job at a
 * time. That job hands either a credential to createAccountWithGoogleCredentialData or a failure
 * to displayErrorFromGoogleException. Both paths end by updating uiState: loadingSSO is turned
 * off, and then either accountCreated is set or the error fields are filled. The job field is the
 * only guard against a second sign-in running at the same time.
 */
package viewmodel

import account.CreateOptionsScreenUiState
import account.StartGoogleSignInLambda
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.google.CredentialProvider
import app.credential.GoogleCredential
import app.repository.AccountService
import app.repository.UserActionService
import app.utility.AppUtility
import com.fenlerex.core.entities.User.RegisterException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The create-account options' view model (sign-up with Google), written from StartGoogleSignInLambda's
 * calls. [accountService] is AccountService's kind 0, which creates the account of an email and external id.
 */
class AccountViewModel(val accountService: AccountService, val appUtility: AppUtility) : ViewModel() {
    /** As the DI builds it (DependencyProvider 6, account.AccountPresenter); the user's service goes unused. */
    constructor(actions: UserActionService, accountService: AccountService, appUtility: AppUtility) : this(accountService, appUtility)

    /**
     * The state starts with no account created, no loading, no error shown and an empty message.
     * Each update copies the current value, so fields a step doesn't touch keep their state.
     */
    val uiState = MutableStateFlow(CreateOptionsScreenUiState(null, false, false, ""))
    /**
     * Non-null while a sign-in job runs.
     */
    var job: Job? = null

    /** Google sign-in through [provider], one at a time; its outcome comes back to the two members below. */
    fun createAccountWithGoogle(provider: CredentialProvider) {
        // A tap while a sign-in is running is ignored, not queued.
        if (job == null) {
            job = viewModelScope.launch { StartGoogleSignInLambda(this@AccountViewModel, provider).run() }
            // The field is cleared on any completion, whether normal, failed or cancelled, so the
            // next tap can start a new sign-in.
            job!!.invokeOnCompletion { job = null }
        }
    }

    /** The Google account's email and id make the account (/v1/user/create); a refused one shows the server's text. */
    fun createAccountWithGoogleCredentialData(credential: GoogleCredential) {
        viewModelScope.launch {
            try {
                accountService.submitPhoneCode(appUtility.appVersion, credential.email, credential.id)
                // Setting accountCreated to Unit is the one-shot signal that the screen and the
                // tests wait for.
                uiState.update { it.copy(loadingSSO = false, accountCreated = Unit) }
            } catch (e: RegisterException) {
                displayErrorFromGoogleException(e)
            }
        }
    }

    /** A failed Google sign-in ends the loading and shows its message. */
    fun displayErrorFromGoogleException(error: Throwable) =
        uiState.update { it.copy(loadingSSO = false, errorMessage = error.message ?: "Google sign-in failed", displayErrorMessage = true) }
}
