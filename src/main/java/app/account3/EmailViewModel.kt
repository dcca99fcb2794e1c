package app.account3

import androidx.lifecycle.ViewModel
import app.repository.AccountService as BitmapStore
import app.login.LogInOptionsScreenUiState
import app.utility.AppUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EmailViewModel(
    val repository: BitmapStore,
    val appUtility: AppUtility,
    val secondaryRepository: BitmapStore
) : ViewModel() {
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
}
