/*
 * Closes a Material 3 bottom sheet from a plain callback by launching its hide animation in the
 * given scope.
 */
package sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the sheet, then marks it not shown ([sheetVisibility]); written from ModalBottomSheetContent's
 * call. [kind] is R8's merged-lambda kind, and every kind closes the same way.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CloseSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetVisibility: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // invokeOnCompletion runs both on normal completion and on cancellation, so
        // sheetVisibility turns false even if hiding is interrupted.
        scope.launch { sheetState.hide() }.invokeOnCompletion { sheetVisibility.value = false }
    }
}
