/*
 * Holds every AccountScreen argument, including thirteen callbacks, the UI state, lifecycle owner,
 * context, analytics, scope and URI handler, so that the same AccountScreen call can run again
 * when Compose invokes this function. The uiState is the instance captured at construction, so a
 * rerun through this object shows that snapshot and not a newer one.
 */
package app.account2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.LifecycleOwner
import app.analytics.ScreenCallbacks
import app.longevity.ui.AccountScreen
import kotlinx.coroutines.CoroutineScope

// Restarts AccountScreen on recomposition with the captured arguments.
class ScreenContentLambda(
    private val uiState: HomeScreenUiState,
    private val onAskQuestionClick: () -> Unit,
    private val onCardClick: (CardModel) -> Unit,
    private val onDeleteAccountClick: () -> Unit,
    private val onDocumentsClick: () -> Unit,
    private val onHealthProfileClick: () -> Unit,
    private val onLaunched: () -> Unit,
    private val onLogOutClick: () -> Unit,
    private val onMySubscriptionClick: () -> Unit,
    private val onResume: () -> Unit,
    private val onShareSurveyResultsClick: () -> Unit,
    private val onUserReadyToLogOut: () -> Unit,
    private val onUserSuccessfullyDeleted: () -> Unit,
    private val modifier: Modifier,
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val analytics: ScreenCallbacks,
    private val scope: CoroutineScope,
    private val uriHandler: UriHandler,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed parameter is not used: the captured this.changed gets its lowest
        // bit set by or 1, while changed1 is passed without that bit and default goes through as
        // is.
        AccountScreen(uiState, onAskQuestionClick, onCardClick,
            onDeleteAccountClick, onDocumentsClick, onHealthProfileClick,
            onLaunched, onLogOutClick, onMySubscriptionClick, onResume,
            onShareSurveyResultsClick, onUserReadyToLogOut, onUserSuccessfullyDeleted,
            modifier, lifecycleOwner, context, analytics, scope,
            uriHandler, composer, i7.d_2.q(this.changed or 1), i7.d_2.q(changed1), default)
    }
}
