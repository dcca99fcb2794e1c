package app.survey

import app.model.Question
import kotlinx.coroutines.flow.Flow

/** Serves the survey questions; each emission is the whole current list. */
interface QuestionRepository {
    val flow: Flow<List<Question>>
}
