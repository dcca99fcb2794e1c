/*
 * Callback that runs rememberClose and then onStartFromBeginningClick, so the close step always
 * comes before the start callback.
 */
package app.longevity

class CloseAndStartFromBeginningAction(
    val rememberClose: () -> Unit,
    val onStartFromBeginningClick: () -> Unit,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Each variant, including any unknown value, runs the same two calls in the same order, so
        // variant changes nothing here.
        when (variant) {
            0 -> {
                rememberClose()
                onStartFromBeginningClick()
            }

            1 -> {
                rememberClose()
                onStartFromBeginningClick()
            }

            2 -> {
                rememberClose()
                onStartFromBeginningClick()
            }

            else -> {
                rememberClose()
                onStartFromBeginningClick()
            }
        }
    }
}
