package app.repository

import app.analytics.ItemComparator as SortComparator
import app.model.OnboardingCheckpoint
import app.model.Preferences
import app.billing.jobs.FetchCustomerInfoOnce
import app.billing.jobs.SyncContext
import kotlinx.coroutines.flow.first

/**
 * Each member wraps a single SyncContext call; the DI builds one instance per role, [selector]
 * naming the role, so callers depend only on the one operation they need.
 */
class UserActionService(
    val userRepository: SyncContext,
    selector: Int,
) {
    suspend fun setLevel(levelId: Int) {
        userRepository.saveLevel(levelId)
    }

    suspend fun getLevels(): List<Any?> =
        userRepository
            .fetchLevels()
            .sortedWith(SortComparator(3))

    suspend fun getText(): String? {
        val text = userRepository.fetchText()
        // An empty text is reported as null, so callers see one "no text" case instead of two.
        return if (text.isNotEmpty()) text else null
    }

    suspend fun submitRecord(request: OnboardingCheckpoint) {
        userRepository.saveCheckpoint(request)
    }

    suspend fun submitForm(request: Preferences) {
        userRepository.savePreferences(request)
    }

    suspend fun saveAnswers(answers: Map<String, Any?>) {
        userRepository.saveAnswers(answers)
    }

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

    suspend fun saveNote(content: String) {
        userRepository.saveNote(content)
    }

    /** After a purchase or restore of [userId]'s subscription: the signed-in user is fetched again, with the access the server now gives. */
    suspend fun syncSubscriber(userId: String) {
        FetchCustomerInfoOnce(userRepository).execute()
    }

    /** The stored refresh token, or null when no session is stored (the start-up flow resumes with it). */
    suspend fun loadData(): String? =
        (userRepository.sdkBridge.state.extra as kotlinx.coroutines.flow.Flow<*>).first()?.toString()?.ifEmpty { null }

    /** Sends user properties (the start-up flow's time-zone offset) with the user's analytics. */
    suspend fun trackEvent(properties: Map<String, Any?>) = userRepository.updateProperties(properties)
}
