/*
 * Acts as the completion handler of a sheet's hide job: whatever the cause, it clears the held
 * state only if the sheet is no longer visible. A cancelled hide that leaves the sheet shown
 * therefore keeps the selection.
 */
package app.callbacks

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Runs when a sheet's hide coroutine ends, written from its call (kind 14, as UiActionHandler's
 * kind 14 does): the pending selection is cleared once the sheet is fully hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetCompletionCallback(private val kind: Int, private val sheetState: SheetState, private val state: MutableState<*>) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) (state as MutableState<Any?>).value = null
    }
}
