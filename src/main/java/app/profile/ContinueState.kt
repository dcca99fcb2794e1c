/*
 * Holds the disclaimer step's view model: start hands the view model to EvaluationActionFunction
 * with kind 8 and invokes the result, and job is a public slot that stays null until something
 * assigns it.
 */
package app.profile

import evaluation.EvaluationActionFunction
import androidx.lifecycle.ViewModel
import app.repository.UserActionService
import kotlinx.coroutines.Job

/** The disclaimer screen's view model: [start] records the Disclaimer checkpoint, once. */
class ContinueState(val repository: UserActionService) : ViewModel() {
    var job: Job? = null

    fun start() {
        EvaluationActionFunction(8, this)()
    }
}
