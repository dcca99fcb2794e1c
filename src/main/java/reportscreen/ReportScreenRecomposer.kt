/*
 * Keeps every argument of one EvaluationReportScreen call, so the Compose runtime can call it
 * again with the same inputs when that scope must recompose. The file-level suppressions give it
 * access to updateChangedFlags, which the runtime keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reportscreen

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.fenlerex.ui.AppThemeTokens
import evaluation.EvaluationReportScreenUiState

/** Recomposes AppThemeTokens.EvaluationReportScreen. */
class ReportScreenRecomposer(
    private val uiState: EvaluationReportScreenUiState, private val onBackClick: () -> Unit, private val onMainAction: () -> Unit,
    private val onContinueClick: () -> Unit, private val onStart: () -> Unit, private val modifier: Modifier?,
    private val context: Context?, private val tracker: AnalyticsTracker?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * OR-ing 1 into the stored flags sets the lowest bit, which makes the rerun recompose instead
     * of skipping. The flag int passed in by the runtime is not read.
     */
    override fun invoke(composer: Composer, ignored: Int) = AppThemeTokens.EvaluationReportScreen(
        uiState, onBackClick, onMainAction, onContinueClick, onStart, modifier, context, tracker, composer,
        updateChangedFlags(changed or 1), defaults,
    )
}
