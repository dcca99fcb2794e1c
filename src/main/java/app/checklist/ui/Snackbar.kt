package app.checklist.ui

import androidx.compose.material3.SnackbarDuration

// This data class represents the state for the snackbar feedback.
data class Snackbar(
    val text: String = "Item added!",
    val display: Boolean = false,
    val duration: SnackbarDuration = SnackbarDuration.Short
) {
    // The road map's names for display and text.
    val isVisible get() = display
    val message get() = text
}
