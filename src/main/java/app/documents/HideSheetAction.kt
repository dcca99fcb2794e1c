/*
 * Packages a bottom-sheet dismissal as a callable, so it can be passed wherever a plain () -> Unit
 * handler is expected. Calling it starts the sheet hide in the given scope and registers a
 * SheetActionCompletion on that job, which receives the chosen action and both visibility states.
 */
package app.documents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAction(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    action: SheetAction,
    showBottomSheetDelegate: MutableState<Boolean>,
    showDeleteDocumentDialogDelegate: MutableState<Boolean>,
) : () -> Unit {

    private val coroutineScope = coroutineScope
    private val sheetState = sheetState
    private val action = action
    private val showBottomSheetDelegate = showBottomSheetDelegate
    private val showDeleteDocumentDialogDelegate = showDeleteDocumentDialogDelegate

    // Hides the sheet, then runs the follow-up for the chosen action.
    override fun invoke() {
        // invokeOnCompletion runs the handler when the hide job ends for any reason, including
        // cancellation, so the follow-up runs even if the hide is interrupted.
        coroutineScope.launch { sheetState.hide() }
            .invokeOnCompletion(SheetActionCompletion(action, showBottomSheetDelegate, showDeleteDocumentDialogDelegate))
    }
}
