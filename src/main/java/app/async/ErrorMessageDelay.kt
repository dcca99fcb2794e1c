package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// Keeps the error message visible for a fixed time.
internal class ErrorMessageDelay() : suspend (CoroutineScope) -> Unit {
    /**
     * Cancelling this job ends the wait early, which still runs the completion callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5.seconds)
    }
}
