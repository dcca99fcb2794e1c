package app.documents

import androidx.compose.runtime.MutableState

/**
 * What follows the options sheet's hide (HideSheetAction): the guide's ScreenContentLambda kind 4,
 * which is a (Any?) -> Any? and can't compile, as the completion handler the hide takes. The sheet
 * closes, and Delete opens the delete dialog.
 */
class SheetActionCompletion(
    private val action: SheetAction,
    private val showBottomSheet: MutableState<Boolean>,
    private val showDeleteDocumentDialog: MutableState<Boolean>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        showBottomSheet.value = false
        when (action) {
            SheetAction.Delete -> showDeleteDocumentDialog.value = true
        }
    }
}
