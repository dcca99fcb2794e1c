/*
 * An immutable snackbar description whose defaults give a hidden, default-type snackbar with an
 * empty message and long duration. The companion supplies canned error states and a hidden copy.
 */
package app.review

import androidx.compose.material3.SnackbarDuration

data class SnackbarState(
    val message: String = "",
    val type: SnackbarType = SnackbarType.Default,
    val display: Boolean = false,
    val duration: SnackbarDuration = SnackbarDuration.Long
) {
    /**
     * Computed once from type when the instance is built.
     */
    val isError = type == SnackbarType.Error

    companion object {
        @JvmField
        val SHARE_FAILURE = SnackbarState(message = "There was a problem saving the photo to share it", type = SnackbarType.Error, display = true)

        val SAVE_FAILURE = SnackbarState(message = "There was a problem saving the photo", type = SnackbarType.Error, display = true)

        /**
         * Copies every field but forces display to false.
         */
        @JvmStatic
        fun copyNotDisplayed(snackbarState: SnackbarState): SnackbarState =
            SnackbarState(snackbarState.message, snackbarState.type, false, snackbarState.duration)
    }
}
