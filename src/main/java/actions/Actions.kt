@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actions

import Z.asLambda
import Z.call
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.country.Country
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
    fun resolve(composer: Composer): Long
}

/** A button's content (kind 0): [content] in the button's row. */
class ButtonContent(private val content: Function3<*, *, *, *>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        content.asLambda<(RowScope, Composer, Int) -> Unit>()(scope, composer, changed)
}

/** A button's content: [icon] and [label] in [contentColor]. */
class IconLabelContent(private val icon: AppIcon?, private val contentColor: Long, private val label: String?) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.call {
        val color = Color(contentColor.toULong())
        if (icon != null) AppText(icon.glyph, color = color, fontSize = 14.sp)
        if (icon != null && label != null) Spacer(Modifier.width(8.dp))
        if (label != null) AppText(label, color = color)
    }
}

/**
 * Content by kind: 0 a country button's row (its flag and name; [first] the modifier, [second] the
 * country); 3 what the evaluation report's header holds below its subtitle (nothing more).
 */
class ItemContent(private val kind: Int, private val first: Any?, private val second: Any?) :
    (RowScope, Composer, Int) -> Unit, (Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.call {
        val country = second as Country
        AppText("${country.emoji} ${country.fullName} ${country.dialCode}", first as Modifier? ?: Modifier)
    }

    override fun invoke(composer: Composer, changed: Int) = Unit
}

/** AppThemeTokens.IconLabelButton's restart block: the first commit's IconButtonContent. */
typealias IconLabelButtonRecomposer = app.onboarding.IconButtonContent

/** Recomposes AppThemeTokens.EvaluationReportRoute (kind 9). */
class ReportRouteRecomposer(
    private val onBackClick: () -> Unit, private val onUnlockMyEvaluation: () -> Unit, private val onContinueClick: () -> Unit,
    private val modifier: Modifier?, private val viewModel: EvaluationReportViewModel?, private val changed: Int, private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AppThemeTokens.EvaluationReportRoute(
        onBackClick, onUnlockMyEvaluation, onContinueClick, modifier, viewModel, composer, updateChangedFlags(changed or 1), defaults,
    )
}

/** The account settings' actions as ChatNavigation.ActionList lists them (HomeScreenUiState.settingActions). */
typealias ActionItemModel = app.account2.SheetAction
