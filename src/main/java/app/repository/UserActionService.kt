package app.repository

import app.analytics.SortComparator
import app.model.OnboardingCheckpoint
import app.model.Preferences
import app.billing.jobs.SyncContext

/**
 * Each subclass wraps a single SyncContext call, so callers depend only on the one operation they
 * need.
 */
sealed class UserActionService {
    class Level(
        private val userRepository: SyncContext,
    ) : UserActionService() {
        suspend fun setLevel(levelId: Int) {
            userRepository.saveLevel(levelId)
        }
    }

    class Trace(
        private val userRepository: SyncContext,
    ) : UserActionService() {
        suspend fun getLevels(): List<Any?> =
            userRepository
                .fetchLevels()
                .sortedWith(SortComparator(3))
    }

    class Treatment(
        private val userRepository: SyncContext,
    ) : UserActionService() {
        suspend fun getText(): String? {
            val text = userRepository.fetchText()
            // An empty text is reported as null, so callers see one "no text" case instead of two.
            return if (text.isNotEmpty()) text else null
        }
    }

    class Record(
        private val userRepository: SyncContext,
    ) : UserActionService() {
        suspend fun submitRecord(request: OnboardingCheckpoint) {
            userRepository.saveCheckpoint(request)
        }
    }

    class Form(
        private val userRepository: SyncContext,
    ) : UserActionService() {
        suspend fun submitForm(request: Preferences) {
            userRepository.savePreferences(request)
        }
    }

    class Session(
        private val userRepository: SyncContext,
    ) : UserActionService() {
        suspend fun saveAnswers(answers: Map<String, String>) {
            userRepository.saveAnswers(answers)
        }
    }

    class Score(
        private val userRepository: SyncContext,
    ) : UserActionService() {
        suspend fun submitFeedback(
            targetId: Int,
            feedback: String?,
        ) {
            // Feedback is always sent, with a missing text sent as an empty string rather than
            // omitted, keyed by the option id.
            userRepository.submitFeedback(
                mapOf(
                    "option_id" to targetId,
                    "feedback_text" to (feedback ?: ""),
                ),
            )
        }
    }

    class Quiz(
        private val userRepository: SyncContext,
    ) : UserActionService() {
        suspend fun saveNote(content: String) {
            userRepository.saveNote(content)
        }
    }
}
