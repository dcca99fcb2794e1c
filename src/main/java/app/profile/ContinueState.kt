package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserActionService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The disclaimer screen's view model: [start] records the Disclaimer checkpoint, once. */
class ContinueState(val repository: UserActionService) : ViewModel() {
    var job: Job? = null

    fun start() {
        if (job == null) {
            job = viewModelScope.launch { SetDisclaimerTask(this@ContinueState).run() }
        }
    }
}
