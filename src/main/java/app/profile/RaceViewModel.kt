/*
 * Holds the race screen state, starting with every race option listed, and launches
 * SetRaceModeTask with the checkpoint service when created. Each selection runs its own
 * RaceAnalyticsTask in viewModelScope.
 */
package app.profile

import analytics3.AnalyticsHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import profile.Race as RaceOption
import app.repository.UserActionService
import app.ui.state.RaceScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RaceViewModel(
    checkpointService: UserActionService,
    val repository: UserActionService,
    val analytics: AnalyticsHelper
) : ViewModel() {
    val mutableState = MutableStateFlow(RaceScreenState(RaceOption.entries, null, null, true))
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            SetRaceModeTask(checkpointService).run()
        }
    }

    /** Saves [race]; the task turns answering off until it is done. */
    fun updateRaceSelected(race: RaceOption) {
        // Each call starts a new task, with no job kept to skip repeats.
        viewModelScope.launch { RaceAnalyticsTask(this@RaceViewModel, race).run() }
    }
}
