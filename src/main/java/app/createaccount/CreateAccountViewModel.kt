/*
 * Holds the account-creation screen state and runs the phone-code request. createAccount sets the
 * loading flag and launches the request with VerifyErrorHandler as its context; on success it
 * clears loading and sets accountCreated. createJob keeps further taps from starting another
 * request until the first job completes.
 */
package app.createaccount

import account.CreateAccountScreenUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversion.VerifyErrorHandler
import app.repository.AccountService
import app.utility.AppUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Creates an account for the phone number entered: the server sends it a code, which the
 * verification screen takes. A refused account (the number has one) shows the server's message.
 */
class CreateAccountViewModel(val accountService: AccountService, val appUtility: AppUtility) : ViewModel() {
    val stateFlow = MutableStateFlow(CreateAccountScreenUiState.initial)
    val uiState = stateFlow.asStateFlow()

    var createJob: Job? = null

    fun createAccount() {
        // While a request is in flight, later calls return at once; the completion handler clears
        // createJob after success, failure or cancellation alike.
        if (createJob != null) return
        stateFlow.update { it.copy(loadingCreateAccount = true, displayErrorMessage = false) }
        createJob = viewModelScope.launch(VerifyErrorHandler(this)) {
            // The number is read from the state when the coroutine runs, not when createAccount
            // was called, so an edit made before it starts is the one sent.
            accountService.sendPhoneCode(appUtility.appVersion, stateFlow.value.fullNumber)
            stateFlow.update { it.copy(loadingCreateAccount = false, accountCreated = Unit) }
        }.also { it.invokeOnCompletion { createJob = null } }
    }

    fun updatePhoneNumber(phone: String) = stateFlow.update { it.copy(phoneNumber = phone) }
}
