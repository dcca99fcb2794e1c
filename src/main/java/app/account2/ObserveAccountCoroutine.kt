/*
 * Forwards every survey result the question repository emits to the view model's
 * applyResultsCoroutine, one at a time and in the order emitted, for as long as the launching
 * coroutine stays active. Neither the scope nor the completion is used.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Home's scores (LaunchAllEffects; no file held it): each survey result the question repository
 * gives (the results the server computed from the user's answers) goes on the state through
 * [applyResultsCoroutine].
 */
class ObserveAccountCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.observeSurveyResults.questionRepository.surveyResults.collect { viewModel.applyResultsCoroutine(it) }
}
