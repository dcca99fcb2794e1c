@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Runs the selection handle gestures of [block] for the end handle inside a new coroutine scope. */
internal suspend fun PointerInputScope.runSuspendFlagFalse(block: TextFieldSelectionState) {
    // false selects the end handle; otherwise identical to runSuspendFlag.
    with(block) { selectionHandleGestures(false) }
}
