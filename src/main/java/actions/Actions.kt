/*
 * Supplies the pieces of a screen's action buttons. ScreenAction and ColorToken say what a button
 * shows and in which color. The content blocks lay out a button's row. The restart blocks replay a
 * themed composable with the arguments they captured, setting bit 1 of the changed flags so the
 * replay recomposes. The typealiases give other packages' types the names the UI code uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actions

import Z.asLambda
import Z.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fenlerex.ui.AppThemeTokens
import icons.AppIcon
import report.EvaluationReportViewModel
import text.AppText

/** An action a screen offers as a button: its [label], in the color its token resolves to. */
interface ScreenAction {
    val label: String
    fun colorToken(): ColorToken
}

/** A color of the theme, resolved in the composition (as a packed Color). */
fun interface ColorToken {
    /**
     * Returns the color as a Long in the packed form that Color(value.toULong()) rebuilds, the
     * same way IconLabelContent rebuilds its contentColor.
     */
    fun resolve(composer: Composer): Long
}

/** A button's content (kind 0): [content] in the button's row (the kit's card button takes a plain content, as ContentSlotLambda 0 shows). */
class ButtonContent(private val content: Function3<*, *, *, *>, private val kind: Int) : (RowScope, Composer, Int) -> Unit, (Composer, Int) -> Unit {
    /**
     * The content is stored untyped, so it is cast back to a row-scoped composable and called with
     * the same scope, composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        content.asLambda<(RowScope, Composer, Int) -> Unit>()(scope, composer, changed)

    /**
     * Used as a plain block, it builds its own Row, padded 16 dp horizontally and 12 dp vertically
     * and centered both ways, and runs the row-scoped form inside it with changed flags of 0.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        Row(Modifier.padding(16.dp, 12.dp), Arrangement.Center, Alignment.CenterVertically) { invoke(this, currentComposer, 0) }
    }
}

/** A button's content: [icon] and [label] in [contentColor]. */
class IconLabelContent(private val icon: AppIcon?, private val contentColor: Long, private val label: String?) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.call {
        // The Long is read through its unsigned bits, so a negative value keeps its full 64-bit
        // pattern as the color.
        val color = Color(contentColor.toULong())
        // The icon is drawn at 14 sp, in the same color as the label.
        if (icon != null) icons.IconShape(icon, Modifier, color, 14.sp)
        // The 8 dp gap appears only when both parts are present, so a lone icon or a lone label
        // gets none; with both null the row stays empty.
        if (icon != null && label != null) Spacer(Modifier.width(8.dp))
        if (label != null) AppText(label, color = color)
    }
}

/**
 * The content hub app.onboarding.ContentSlotLambda (0: a country button's row; 3: the evaluation report's content under
 * its header), as AppThemeTokens builds it: the block of a composable lambda, running the hub's body (the Compose
 * compiler gives a class of a composable function type no Function2 bridge, so the hub can't be the block itself).
 */
internal fun ItemContent(kind: Int, first: Any?, second: Any?): (Composer, Int) -> Unit =
    { composer, _ -> composer.call { app.onboarding.ContentSlotLambda(kind, first, second)() } }

/** AppThemeTokens.IconLabelButton's restart block: the first commit's IconButtonContent. */
typealias IconLabelButtonRecomposer = app.onboarding.IconButtonContent

/** Recomposes AppThemeTokens.EvaluationReportRoute (kind 9). */
class ReportRouteRecomposer(
    private val onBackClick: () -> Unit, private val onUnlockMyEvaluation: () -> Unit, private val onContinueClick: () -> Unit,
    private val modifier: Modifier?, private val viewModel: EvaluationReportViewModel?, private val changed: Int, private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Every captured argument passes through unchanged except the changed flags, which get bit 1
     * so the route recomposes; kind is kept but not passed on.
     */
    override fun invoke(composer: Composer, ignored: Int) = AppThemeTokens.EvaluationReportRoute(
        onBackClick, onUnlockMyEvaluation, onContinueClick, modifier, viewModel, composer, updateChangedFlags(changed or 1), defaults,
    )
}

/** The account settings' actions as ChatNavigation.ActionList lists them (HomeScreenUiState.settingActions). */
typealias ActionItemModel = app.account2.SheetAction

/** The state hub app.checklist.ui.UiActionLambda (12: the report's blur radius), as ComposeContentLambda 10 names it */
internal typealias ModelAction = app.checklist.ui.UiActionLambda
