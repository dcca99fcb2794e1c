/*
 * Passes the report screen call on to the themed screen, turning an untyped callbacks slot into an
 * optional analytics tracker.
 */
package evaluationscreen

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.fenlerex.ui.AppThemeTokens
import evaluation.EvaluationReportScreenUiState
import screens.ScreenCallbacks

/**
 * The evaluation report screen as its restart block (app.login.LoginScreenContent) calls it:
 * AppThemeTokens.EvaluationReportScreen. The block keeps the screen's tracker in a slot it types
 * ScreenCallbacks; one that is no tracker leaves the screen its default (default bit 0x80).
 */
fun EvaluationReportScreen(
    uiState: EvaluationReportScreenUiState,
    onBackClick: () -> Unit,
    onMainAction: () -> Unit,
    onContinueClick: () -> Unit,
    onStart: () -> Unit,
    modifier: Modifier,
    context: Context,
    screenCallbacks: ScreenCallbacks,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // A value that is not an AnalyticsTracker becomes null here instead of throwing.
    val tracker = (screenCallbacks as Any) as? AnalyticsTracker
    // When there is no tracker, bit 0x80 is added to defaults so the screen falls back to its own
    // tracker; for example, defaults 0x10 becomes 0x90, and a tracker leaves defaults unchanged.
    AppThemeTokens.EvaluationReportScreen(
        uiState, onBackClick, onMainAction, onContinueClick, onStart, modifier, context, tracker, composer, changed,
        if (tracker == null) defaults or 0x80 else defaults,
    )
}
