package app.account3

import app.profile.DispatchingLambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import app.login.GoogleLogInCoroutine
import app.credential.GoogleCredential
import app.auth.google.CredentialProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.repository.AccountService
import app.login.LogInOptionsScreenUiState
import app.utility.AppUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EmailViewModel(
    val repository: AccountService,
    val appUtility: AppUtility,
    val secondaryRepository: AccountService
) : ViewModel() {
    /** The DI's call (DependencyProvider 19): its sync role (the store of kind 7) syncs the account service's user. */
    constructor(repository: AccountService, appUtility: AppUtility, sync: app.dispatch2.BitmapStore) : this(repository, appUtility, repository)

    internal var pendingJob: Job? = null
    /**
     * Starts with no error message, an empty string and both flags false; updaters write here and
     * the UI reads stateFlow.
     */
    internal val state = MutableStateFlow(LogInOptionsScreenUiState(null, false, false, ""))
    /**
     * Read-only view of state, so only code in this module can change it.
     */
    val stateFlow = state.asStateFlow()

    /** Google sign-in through [provider], one at a time (GoogleLogInCoroutine); its outcome comes back to the two members below. */
    fun logInWithGoogle(provider: CredentialProvider) {
        if (pendingJob == null) {
            pendingJob = viewModelScope.launch { GoogleLogInCoroutine(this@EmailViewModel, provider).run() }
            pendingJob!!.invokeOnCompletion(DispatchingLambda(this, 23)::invoke)
        }
    }

    /** The Google account's email logs in (EmailUpdater). */
    fun logInWithGoogleCredentialData(credential: GoogleCredential) {
        viewModelScope.launch { EmailUpdater(this@EmailViewModel, credential).update() }
    }

    /** A failed Google sign-in ends the loading and shows its message. */
    fun displayErrorFromGoogleException(error: Throwable) =
        state.update { it.copy(loadingSSO = false, errorMessage = error.message ?: "Google sign-in failed", displayErrorMessage = true) }
}
