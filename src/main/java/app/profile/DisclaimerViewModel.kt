/*
 * Holds the gender screen state, starting with every gender option listed, and launches
 * SetGenderTask on the checkpoint service when created. A gender save is launched only while job
 * is null, and a DispatchingLambda runs when that job finishes.
 */
package app.profile

import analytics3.AnalyticsHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import profile.Gender as GenderOption
import app.repository.UserActionService
import app.ui.state.GenderScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DisclaimerViewModel(
    checkpointService: UserActionService,
    val repository: UserActionService,
    val analytics: AnalyticsHelper
) : ViewModel() {
    var job: Job? = null
    val mutableState = MutableStateFlow(GenderScreenState(GenderOption.entries, null, null, true))
    val state: StateFlow<GenderScreenState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            SetGenderTask(checkpointService).run()
        }
    }

    /** Saves [gender], one save at a time. */
    fun updateGenderSelected(gender: GenderOption) {
        // Taps are ignored while job holds a job.
        if (job == null) {
            job = viewModelScope.launch(block = GenderSaveCoroutine(this, gender))
            // This runs whether the save completes, is cancelled or fails.
            job!!.invokeOnCompletion(DispatchingLambda(this, 1)::invoke)
        }
    }
}
