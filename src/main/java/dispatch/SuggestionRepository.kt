package dispatch

import app.dispatch2.DataHolder
import app.survey.QuestionRepository

/** The survey's suggestions role as the DI builds it (DependencyProvider 35): the questions and a user/page holder. */
class SuggestionRepository(val questionRepository: QuestionRepository, val holder: DataHolder)
