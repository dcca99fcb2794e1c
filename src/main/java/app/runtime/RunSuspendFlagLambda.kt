@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Runs the selection handle gestures of [block] for the start handle inside a new coroutine scope. */
internal suspend fun PointerInputScope.runSuspendFlag(block: TextFieldSelectionState) {
    // true selects the start handle; runSuspendFlagFalse is the same for the end handle.
    with(block) { selectionHandleGestures(true) }
}
