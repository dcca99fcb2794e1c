package app.account3

import app.longevity.ScreenActionReference
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversion.VerifyErrorHandler
import app.repository.AccountService
import app.login.LogInScreenUiState
import app.utility.AppUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PhoneViewModel(
    val repository: AccountService,
    val appUtility: AppUtility
) : ViewModel() {

    internal var pendingJob: Job? = null

    // ScreenActionReference 22's names: the log-in's handle and its context.
    internal var updateJob: Job? by this::pendingJob
    internal val dispatcher get() = lazyScope
    /**
     * Starts from LogInScreenUiState.INITIAL; PhoneUpdater reads phoneNumber from this value when
     * it runs.
     */
    internal val state = MutableStateFlow(LogInScreenUiState.INITIAL)
    val stateFlow = state.asStateFlow()
    /**
     * Combines VerifyErrorHandler with the view model scope's context, so coroutines launched with
     * it are cancelled when the view model is cleared.
     */
    private val lazyScope = VerifyErrorHandler(this) + viewModelScope.coroutineContext

    fun updatePhoneNumber(phone: String) = state.update { it.copy(phoneNumber = phone) }

    /** Asks the server for a code for the phone entered (PhoneUpdater), one request at a time. */
    fun logIn() {
        ScreenActionReference(22, this)()
    }
}
