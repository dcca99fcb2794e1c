/*
 * Turns a picked integer into a follow-up dialog: the inline review prompt is hidden and a dialog
 * is built around that value.
 */
package app.review

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.checklist.ui.ScrollOrSubmitAction
import dialogs.DialogLauncher

class ReviewPromptHandler(
    private val activity: Activity?,
    private val displayReviewPrompt: MutableState<Boolean>,
    private val dialogLauncher: DialogLauncher,
    private val onSubmitReviewClick: (Int, String) -> Unit,
    private val snackbarLiveLonger: MutableState<SnackbarState?>
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        displayReviewPrompt.value = false
        // With a null activity the prompt still closes, but no dialog is shown.
        activity?.let { activity ->
            dialogLauncher.show(activity, ScrollOrSubmitAction(onSubmitReviewClick, intValue, snackbarLiveLonger))
        }
        return Unit
    }
}
