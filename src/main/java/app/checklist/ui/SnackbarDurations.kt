/*
 * Maps each snackbar duration to milliseconds; Indefinite becomes Long.MAX_VALUE, so a wait of
 * that length never ends in practice.
 */
package app.checklist.ui

import androidx.compose.material3.SnackbarDuration

/** How long a snackbar of this duration stays, in ms (material3's own times for a snackbar without an action). */
val SnackbarDuration.millis: Long
    get() = when (this) {
        SnackbarDuration.Short -> 4000L
        SnackbarDuration.Long -> 10000L
        SnackbarDuration.Indefinite -> Long.MAX_VALUE
    }
