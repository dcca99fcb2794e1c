package app.profile

import evaluation.EvaluationActionFunction
import androidx.lifecycle.ViewModel
import app.disclaimer.AnswerType as PromptAnswer
import app.disclaimer.PromptNotificationsScreenUiState
import app.onboarding3.NotificationsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the notifications prompt state; it starts with no navigation pending and every
 * PromptAnswer offered.
 */
class NotificationsViewModel(
    val notificationsHelper: NotificationsHelper
) : ViewModel() {
    /**
     * Holds a running job, if any; nothing here starts or cancels it.
     */
    var job: Job? = null
    val mutableState = MutableStateFlow(
        PromptNotificationsScreenUiState(null, PromptAnswer.entries)
    )
    val state = mutableState.asStateFlow()

    /** "Do not allow": goes on after a second (EvaluationActionFunction 9). */
    fun doNotAllow() {
        EvaluationActionFunction(9, this)()
    }

    /** "Allow": asks for the permission, one request at a time, then goes on (EvaluationActionFunction 10). */
    fun allow() {
        EvaluationActionFunction(10, this)()
    }
}
