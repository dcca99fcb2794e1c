/*
 * Backs the opt-in screen: a state flow starts with a null first field and every AnswerType entry,
 * and setAnswer maps the chosen answer to a ZoomMode and runs ZoomAnimationTask in viewModelScope.
 * start hands the view model to EvaluationActionFunction with kind 11. ZoomOptInViewModel is
 * another name for the same class.
 */
package app.profile

import evaluation.EvaluationActionFunction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.disclaimer.AnswerType
import app.disclaimer.ZoomMode
import app.disclaimer.ZoomOptInScreenUiState
import app.repository.UserActionService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The zoom opt-in's view model, the name its tasks and screen (OnboardingComposablesKt) give it. */
typealias ZoomOptInViewModel = NavigationState

/**
 * The zoom opt-in's view model, written from its callers (the DI, DependencyProvider 15, its tasks,
 * EvaluationActionFunction 11 and ZoomOptInRoute): a yes asks for the onboarding call, a no goes on.
 */
class NavigationState(val repository: UserActionService, val userActionService: UserActionService) : ViewModel() {
    var job: Job? = null
    /**
     * Only this flow is writable; screens read uiState, the read-only view of the same flow.
     */
    val mutableState = MutableStateFlow(ZoomOptInScreenUiState(null, AnswerType.entries))
    val uiState = mutableState.asStateFlow()

    /** Records the ZoomOptIn checkpoint, once. */
    fun start() {
        EvaluationActionFunction(11, this)()
    }

    /** Allow plays the offer (the call is asked for), any other answer skips it; then the screen goes on. */
    fun setAnswer(answer: AnswerType) {
        // Only Allow maps to Play and every other entry maps to Skip. Each call starts its own
        // coroutine, and it is cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch { ZoomAnimationTask(if (answer == AnswerType.Allow) ZoomMode.Play else ZoomMode.Skip, this@NavigationState).run() }
    }
}
