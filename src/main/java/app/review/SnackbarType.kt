package app.review

/** How a snackbar reads: plain feedback or an error (SnackbarState.isError). */
enum class SnackbarType { Default, Error }
