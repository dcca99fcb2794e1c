/*
 * Holds the services and the mutable screen state shared by CreateUserFlow and ShowErrorMessage,
 * which read its fields and write uiState directly. The state starts with no user created, an
 * empty message and both flags off.
 */
package app.async

import analytics3.AnalyticsHelper
import androidx.lifecycle.ViewModel
import app.analytics.UserClient
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.utility.AppUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class CreateUserViewModel(
    internal val userRepository: UserClient,
    internal val userLookup: MultiTypeHolder,
    internal val appUtility: AppUtility,
    internal val invitationStatusUseCase: InvitationService,
    internal val analyticsHelper: AnalyticsHelper,
    internal val invitationService: MultiTypeHolder
) : ViewModel() {
    internal var job: Job? = null
    /**
     * Timer of the error message now shown; ShowErrorMessage cancels it before showing a new
     * message, then replaces it.
     */
    internal var delayJob: Job? = null

    /** ScreenActionReference 11's name for [job], as the get-started route reads it. */
    internal var createUserJob: Job? by this::job
    internal val uiState: MutableStateFlow<GetStartedScreenState> = MutableStateFlow(
        GetStartedScreenState(
            userCreated = null,
            errorMessage = "",
            loadingUserCreation = false,
            displayErrorMessage = false
        )
    )
    public val uiStateFlow: StateFlow<GetStartedScreenState> = uiState.asStateFlow()
}
