/*
 * Suspends until QuestionRepository.surveyResults delivers its first value, then returns and
 * discards that value.
 */
package app.questions

import app.survey.QuestionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * ClearErrorCoroutine's block (no file held it): waits for the user's survey results from
 * [repository], so home offers to share them only once there are some.
 */
class SurveyBlock(private val repository: QuestionRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first cancels the collection after one value and throws NoSuchElementException if the
        // flow completes without emitting.
        repository.surveyResults.first()
    }
}
