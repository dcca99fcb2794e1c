/*
 * Suspends the calling coroutine for half a second without blocking its thread.
 */
package app.review

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

suspend fun HalfSecondDelay() {
    delay(0.5.seconds)
}
