package app.disclaimer

import androidx.compose.ui.focus.FocusManager

class FocusedClickAction(
    private val onAction: () -> Unit,
    private val focusManager: FocusManager,
    // Which button this action belongs to; every kind behaves the same.
    private val kind: Int,
) : () -> Unit {

    /**
     * The action runs first and focus is cleared afterwards, whatever the kind.
     */
    override fun invoke() {
        onAction()
        focusManager.clearFocus()
    }
}
