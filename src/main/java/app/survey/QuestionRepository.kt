/*
 * A source of survey questions as a flow. The results default to an empty flow and the dispatcher
 * to Dispatchers.IO, so an implementation only has to supply flow.
 */
package app.survey

import app.model.Question
import app.model.SurveyResults
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Serves the survey questions; each emission is the whole current list. */
interface QuestionRepository {
    val flow: Flow<List<Question>>

    /** The user's survey results, as the server computed them from the answers (home's scores); none unless served. */
    val surveyResults: Flow<SurveyResults> get() = emptyFlow()

    /** Where home's survey block runs (ClearErrorCoroutine). */
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
