/*
 * Holds small function objects that route setup and Compose pass around: an argument configurer,
 * recomposition wrappers for the chat route and chat screen, and the evaluation report's bottom
 * bar. Each recomposer keeps every argument of its call plus the changed and default flag words,
 * so the runtime can rerun it with the same inputs. The kind fields tag which variant an object
 * stands for, and nothing shown here reads them. The suppressions let the file call
 * updateChangedFlags, which the runtime keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package routes

import Z.call
import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.chat.screen.ChatScreenUiState
import app.fenlerex.ui.AppThemeTokens
import evaluation.EvaluationReportScreenUiState
import text.AppText

/** A route's boolean argument (kinds 7 and 8). */
class ArgumentConfig(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Every kind gets the same boolean type; no default value or nullability is set here.
        builder.type = NavType.BoolType
    }
}

/** Recomposes AppThemeTokens.ChatRoute (kind 5). */
class ChatRouteRecomposer(
    private val onBackClick: () -> Unit, private val modifier: Modifier?, private val changed: Int, private val defaults: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Setting bit 0 of the stored flags makes the rerun recompose rather than skip. The runtime's
     * own flag argument is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppThemeTokens.ChatRoute(onBackClick, modifier, composer, updateChangedFlags(changed or 1), defaults)
}

/** Recomposes AppThemeTokens.ChatScreen. */
class ChatScreenRecomposer(
    private val uiState: ChatScreenUiState, private val onLaunched: () -> Unit, private val onDispose: () -> Unit,
    private val onBackClick: () -> Unit, private val onTextInputChange: (String) -> Unit, private val onSendMessageClick: () -> Unit,
    private val onThumbDownClick: (String) -> Unit, private val onThumbUpClick: (String) -> Unit, private val modifier: Modifier?,
    private val tracker: AnalyticsTracker?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Same forced rerun as ChatRouteRecomposer, passing the chat screen's arguments in their
     * original order.
     */
    override fun invoke(composer: Composer, ignored: Int) = AppThemeTokens.ChatScreen(
        uiState, onLaunched, onDispose, onBackClick, onTextInputChange, onSendMessageClick, onThumbDownClick, onThumbUpClick,
        modifier, tracker, composer, updateChangedFlags(changed or 1), defaults,
    )
}

/**
 * The evaluation report's bar below its rows (kind 8; the rows are the header's content, ContentSlotLambda 3):
 * for a user without access, the rest of the evaluation stays locked behind the paywall; then the main
 * action ([onMainAction]: unlock, or continue for a user with access) and, when locked, continue.
 */
class ReportContent(
    private val uiState: EvaluationReportScreenUiState, private val onMainAction: () -> Unit, private val onContinueClick: () -> Unit,
    private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * The animation scope and the incoming flags are not read; only the captured state and
     * callbacks shape the bar.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.call {
        val colors = AppThemeTokens.colors
        // The children sit 8 dp apart, full width, on the theme's background color.
        Column(Modifier.fillMaxWidth().background(colors.backgroundColor), Arrangement.spacedBy(8.dp)) {
            // Only users without premium see the lock line. With premium the column starts
            // directly at the main button.
            if (!uiState.userPremium) {
                // The lock text uses the theme text color at 60% alpha, so it reads as secondary.
                AppText(
                    "\uD83D\uDD12 The rest of your evaluation is locked", Modifier.padding(vertical = 8.dp),
                    colors.textColor.copy(alpha = 0.6f), style = AppThemeTokens.typography.body,
                )
            }
            // The main button always shows. Its color goes in as the Color's packed value
            // converted to Long.
            AppThemeTokens.IconLabelButton(uiState.buttonLabel, null, colors.textColor.value.toLong(), onMainAction, Modifier.fillMaxWidth(), currentComposer, 0, 0)
            // The second button appears only when hintLabel is non-null, drawn in the accent color
            // and running onContinueClick. A null hintLabel leaves the main button alone.
            uiState.hintLabel?.let { AppThemeTokens.IconLabelButton(it, null, colors.accentColor.value.toLong(), onContinueClick, Modifier.fillMaxWidth(), currentComposer, 0, 0) }
        }
    }
}
