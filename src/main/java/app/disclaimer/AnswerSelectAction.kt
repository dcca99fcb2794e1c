/*
 * Zero-argument click handler that first stores its index in the shared int state, then passes its
 * ZoomMode answer to the callback.
 */
package app.disclaimer

import androidx.compose.runtime.MutableIntState

class AnswerSelectAction(
    private val selectedIndex: Int,
    private val onAnswerClick: (ZoomMode) -> Unit,
    private val answerType: ZoomMode,
    private val selectedIndexState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedIndexState.intValue = selectedIndex
        onAnswerClick(answerType)
    }
}
