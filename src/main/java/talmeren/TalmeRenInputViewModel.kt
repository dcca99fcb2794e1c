/*
 * Holds the input screen's state flow and starts the coroutines that record the checkpoint and
 * save preferences before navigation. The mutable uiState is shared with LoadSettingsLambda, which
 * sets readyToNavigate; jobs are kept in fields that ClearJobCallback nulls when they complete.
 */
package talmeren

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as viewModelCoroutineScope
import app.utility.AppUtility
import helpers.MathUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.UserActionService

class TalmeRenInputViewModel(
    savedStateHandle: SavedStateHandle,
    val userFlow: UserActionService,
    val appUtility: AppUtility,
    val featureFlags: UserActionService,
    val preferences: UserActionService,
    val sessionState: UserActionService,
    val viewModelScope: CoroutineDispatcher

) : ViewModel() {

    val uiState: MutableStateFlow<TalmeRenInputUiState>
    val uiStateFlow: StateFlow<TalmeRenInputUiState>

    var navigationJob: Job? = null
    var talmeRenJob: Job? = null
    var saveJob: Job? = null

    // ScreenActionReference's names (ClearJobCallback 1 and 0 clear them).
    var settingsJob: Job? by this::saveJob
    var featureJob: Job? by this::talmeRenJob

    init {
        var displayBack = savedStateHandle.get<Boolean>("displayBack")
        // Throws IllegalArgumentException when the saved state lacks displayBack, and smart-casts
        // it to Boolean for the initial state.
        requireNotNull(value = displayBack)
        uiState = MutableStateFlow(
            TalmeRenInputUiState(
                displayBackArg = displayBack,
                null,
                imageUri = null,
                loadingRequest = false
            )
        )
        // Observers get this read-only view; updates go through uiState.
        uiStateFlow = uiState.asStateFlow()
        // Records the aged-face checkpoint once, as the other onboarding steps' view models do.
        viewModelCoroutineScope.launch { LoadFeatureLambda(this@TalmeRenInputViewModel).invoke(this) }
    }


    fun launchNavigationJob() {
        // Guards against a second launch while one is pending; the completion callback with index
        // 2 clears navigationJob, so after the job ends by success, failure or cancellation, a new
        // call launches again.
        if (navigationJob != null) return
        navigationJob = viewModelCoroutineScope.launch(
            MathUtils.combine(viewModelScope, viewModelCoroutineScope.coroutineContext)
        ) { LoadSettingsLambda(this@TalmeRenInputViewModel).invoke(this) }
        navigationJob?.invokeOnCompletion(
            ClearJobCallback(
                owner = this,
                index = 2
            )
        )
    }

}
