package app.checklist.ui

// This data class represents the state for the snackbar feedback.
data class Snackbar(
    val text: String = "Item added!",
    val display: Boolean = false,
    val duration: SnackbarDuration = SnackbarDuration.Short
)
