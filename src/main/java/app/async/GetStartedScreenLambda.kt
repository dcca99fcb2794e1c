/*
 * Holds everything the get-started screen needs and, when invoked as a composable, passes all
 * eight values on unchanged to GetStartedScreen.
 */
package app.async

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account2.ScreenCallbacks
// The screen the frame draws: the first commit's get-started screen in PromptNotificationsNavigation's companion.
import app.longevity.ui.PromptNotificationsNavigation.Companion.GetStartedContent as GetStartedScreen

class GetStartedScreenLambda(
    private val state: GetStartedScreenState,
    private val onCreateUserClick: () -> Unit,
    private val onReadyToAdvance: () -> Unit,
    private val onLogInClick: () -> Unit,
    private val modifier: Modifier,
    private val uiConfig: ScreenCallbacks,
    private val context: Context,
    private val isLoading: Boolean
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so swapping two of the same-typed () -> Unit callbacks
        // would still compile but change which action each control triggers.
        GetStartedScreen(
            state,
            onCreateUserClick,
            onReadyToAdvance,
            onLogInClick,
            modifier,
            uiConfig,
            context,
            isLoading
        )
    }
}
