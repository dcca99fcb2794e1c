/*
 * Only suspends for the snackbar's duration; the completion handler on this job hides it.
 */
package app.checklist.ui

import kotlinx.coroutines.delay

suspend fun hideSnackbarSuspend(snackbar: Snackbar) {
    delay(snackbar.duration.millis)
}
