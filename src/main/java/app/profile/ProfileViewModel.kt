/*
 * Holds the age screen's state, starting with empty text, no saved age and no loading. Creating
 * the model launches a task that records the Age checkpoint through checkpointService. Typed text
 * replaces ageText, and saving is handed to an action built with this model.
 */
package app.profile

import evaluation.EvaluationActionFunction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsHelper
import app.repository.UserActionService
import app.ui.state.AgeScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    savedStateHandle: SavedStateHandle,
    checkpointService: UserActionService,
    val repository: UserActionService,
    val analytics: AnalyticsHelper
) : ViewModel() {
    val uiState = MutableStateFlow(
        AgeScreenState(
            ageSaved = null,
            ageText = "",
            showBackButton = requireNotNull(savedStateHandle.get<Boolean>("showBackButton")),
            loading = false
        )
    )
    val uiStateFlow: StateFlow<AgeScreenState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            LoadProfileTask(checkpointService).execute()
        }
    }

    fun updateAge(text: String) {
        uiState.update { it.copy(ageText = text) }
    }

    /** Saves the age entered. */
    fun updateUserAge() {
        EvaluationActionFunction(6, this)()
    }
}
