/*
 * Completion callback that marks a save as done in the view model's state. Branch 0 sets
 * responseSaved and any other branch sets surveyResultsSaved. The throwable is not read.
 */
package survey2

import kotlinx.coroutines.flow.update

class SurveyViewModelHandler(
    val viewModel: SurveyViewModel,
    val branch: Int,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        when (branch) {
            0 -> {
                viewModel.uiState.update { it.copy(responseSaved = Unit) }
            }

            else -> {
                viewModel.uiState.update { state ->
                    state.copy(
                        surveyResultsSaved = Unit
                    )
                }
            }
        }
    }
}
