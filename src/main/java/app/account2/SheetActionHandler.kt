/*
 * Turns a chosen SheetAction into its effect only after a call on the sheet state, launched in the
 * given scope, has finished. The settings flag is then cleared and the action picks a subscription
 * page, the log-out callback, or the delete dialog.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.account2

import W.X0_2
import W.b
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetActionHandler(
    private val scope: CoroutineScope,
    private val sheetState: X0_2,
    private val uiState: HomeScreenUiState,
    private val uriHandler: UriHandler,
    private val onMySubscriptionClick: () -> Unit,
    private val onLogOutClick: () -> Unit,
    private val showSettings: MutableState<Boolean>,
    private val showDeleteAccountDialog: MutableState<Boolean>
) : (SheetAction) -> Unit {
    override fun invoke(action: SheetAction) {
        // invokeOnCompletion also runs when the launched job is cancelled or fails, so the action
        // still happens in those cases.
        scope.launch { sheetState.b() }.invokeOnCompletion {
            showSettings.value = false
            when (action) {
                SheetAction.MANAGE_SUBSCRIPTION -> {
                    // userPremium is read from the uiState captured when this handler was built.
                    if (uiState.userPremium) {
                        uriHandler.openUri("https://play.google.com/store/account/subscriptions")
                    } else {
                        onMySubscriptionClick()
                    }
                }
                SheetAction.LOG_OUT -> onLogOutClick()
                SheetAction.DELETE_ACCOUNT -> showDeleteAccountDialog.value = true
            }
        }
    }
}
