package app.account2

import app.questions.SurveyBlock
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ClearErrorCoroutine(private val viewModel: AccountViewModel) {
    suspend fun run() {
        // Runs SurveyBlock on the question repository's dispatcher and waits for it to finish.
        withContext(
            viewModel.deleteAccountFlow.questionRepository.dispatcher,
            SurveyBlock(viewModel.deleteAccountFlow.questionRepository)
        )
        // Set only after the block returns, so a failure there leaves userReadyToLogOut false.
        viewModel.uiStateFlow.update { it.copy(userReadyToLogOut = true) }
    }
}
