/*
 * Adapts the server's survey calls to QuestionRepository. flow and surveyResults are cold flows
 * that each make one remote call per collection and emit once, and questions() flattens the
 * server's categories into one Question list, setting each option's third value to 0.
 */
package app.survey

import app.model.Question
import app.model.Response
import app.remote.RemoteDataSource
import app.survey2.ResponseDao
import kotlinx.coroutines.flow.flow
import survey3.CreateSurveyResponse

/**
 * The survey questions the server serves (`survey`, POST), as the app's questions: the
 * [QuestionRepository] that the log-in view models (a random question's survey id goes with a
 * log-in or sign-up), the first-name step and home read, and the user's results (survey/complete, GET). Each
 * collection asks the server again.
 * The application component's binding also holds the answers' store ([responses], as the survey reads it).
 */
class SurveyQuestions(val remote: RemoteDataSource, val responses: ResponseDao? = null) : QuestionRepository {
    /**
     * createSurvey gets an empty map, so no answers go with this request; if the call throws, the
     * collector's flow fails.
     */
    override val flow = flow { emit(remote.createSurvey(emptyMap()).questions()) }
    /**
     * Nothing is cached, so two collectors make two requests.
     */
    override val surveyResults = flow { emit(remote.fetchSurveyResultsForUser().toHealthResults()) }
}

/** The survey's questions by category, in the server's order. */
fun CreateSurveyResponse.questions(): List<Question> = categories.flatMap { category ->
    category.questions.map { q ->
        Question(category.id, category.name, q.id, q.imageTag, q.impactScore, q.infoIcon, q.infoText,
            q.responseOptions.map { Response(it.optionId, it.text, 0) }, q.sortOrder, q.sourceLabel, q.sourceUrl,
            surveyId, q.questionText, q.validationText)
    }
}
