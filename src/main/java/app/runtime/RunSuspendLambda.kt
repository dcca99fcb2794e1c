@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Runs the cursor handle gestures of [block] for this pointer scope inside a new coroutine scope. */
internal suspend fun PointerInputScope.runSuspend(block: TextFieldSelectionState) {
    with(block) { cursorHandleGestures() }
}
