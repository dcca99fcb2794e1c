package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.questions.SurveyBlock
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ClearErrorCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /** As LaunchAllEffects (Java) launches it: `new ClearErrorCoroutine(viewModel, null)`. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Runs SurveyBlock on the question repository's dispatcher and waits for it to finish.
        withContext(
            viewModel.deleteAccountFlow.questionRepository.dispatcher,
            SurveyBlock(viewModel.deleteAccountFlow.questionRepository)
        )
        // Set only after the block returns, so a failure there leaves enableShareSurveyResults false.
        viewModel.uiStateFlow.update { it.copy(enableShareSurveyResults = true) }
    }
}
