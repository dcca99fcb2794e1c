/*
 * Holds survey dependencies the DI sets after construction, and lets a caller force a question
 * load by taking one value from the repository's flow.
 */
package interactor

import app.repository.MultiTypeHolder
import app.repository.UserActionService
import app.survey.QuestionRepository
import kotlinx.coroutines.flow.first

/**
 * The survey questions' interactor, written from its callers: the DI (DependencyProvider 12) fills
 * its four fields after construction; the first-name step calls [refresh] when no question is known.
 */
class QuestionInteractor {
    lateinit var questionRepository: QuestionRepository
    lateinit var userActionService: UserActionService
    lateinit var typeHolder: MultiTypeHolder
    var cacheRefresher: Any? = null

    /** Reads the question list again from its repository (which loads it when collected). */
    suspend fun refresh() {
        // first suspends until the flow emits, then discards the value; calling this before
        // questionRepository is set throws UninitializedPropertyAccessException.
        questionRepository.flow.first()
    }
}
