/*
 * Suspends the caller for the snackbar state's duration, converted to milliseconds.
 */
package app.review

import app.checklist.ui.millis
import kotlinx.coroutines.delay

class ShareDelayAction(private val state: SnackbarState) {
    suspend operator fun invoke() {
        delay(state.duration.millis)
    }
}
