/*
 * Holds every argument of one ReviewScreen call and, when invoked with a Composer, calls
 * ReviewScreen again with the same values, so the screen can be recomposed without its caller. The
 * two changed-flag words and the defaults mask are kept with the other arguments and passed back
 * on each call.
 */
package app.review

import kotlinx.coroutines.CoroutineScope
import analytics3.AnalyticsHelper
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.paywall.PaywallHelper
import app.functions.ScreenCallbacks
import share.ShareService

// Re-invokes ReviewScreen with the captured arguments when it is recomposed.
class ReviewScreenLambda2(
    val `$uiState`: ReviewScreenState,
    val `$onBackClick`: () -> Unit,
    val `$onContinueClick`: () -> Unit,
    val `$onShareImage`: (SelectionGroup, UserLevel, EvaluationTag) -> Unit,
    val `$onInvitationShared`: () -> Unit,
    val `$onSubmitReviewClick`: (Int, String) -> Unit,
    val `$onShareTalmeRenOutput`: (EvaluationTag) -> Unit,
    val `$onTalmeRenVideoShared`: () -> Unit,
    val `$onLaunched`: () -> Unit,
    val `$modifier`: Modifier,
    val `$scope`: CoroutineScope,
    val `$callbacks`: ScreenCallbacks,
    val `$context`: Context,
    val `$analytics`: AnalyticsHelper,
    val `$shareService`: ShareService,
    val `$paywallHelper`: PaywallHelper,
    val `$sourceName`: String,
    val `$$changed`: Int,
    val `$$changed1`: Int,
    val `$$default`: Int
) : (Composer?, Int) -> Unit {
    /**
     * The Int argument is ignored; only the Composer is passed on, and the flags come from the
     * captured fields.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // The first changed word gets bit 0 set before updateChangedFlags (6 becomes 7), the
        // second goes through updateChangedFlags as captured, and the defaults mask is passed
        // through unchanged.
        ReviewScreen(
            `$uiState`,
            `$onBackClick`,
            `$onContinueClick`,
            `$onShareImage`,
            `$onInvitationShared`,
            `$onSubmitReviewClick`,
            `$onShareTalmeRenOutput`,
            `$onTalmeRenVideoShared`,
            `$onLaunched`,
            `$modifier`,
            `$scope`,
            `$callbacks`,
            `$context`,
            `$analytics`,
            `$shareService`,
            `$paywallHelper`,
            `$sourceName`,
            p1,
            updateChangedFlags(`$$changed` or 1),
            updateChangedFlags(`$$changed1`),
            `$$default`
        )
    }
}
