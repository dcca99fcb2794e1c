/*
 * Holds two composition blocks for the theme's action button. One is a restart block that calls
 * AppThemeTokens.ActionButton again with its saved arguments. The other is a content block that
 * shows a ScreenAction's label as text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actionbutton

import Z.call
import actions.ScreenAction
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.fenlerex.ui.AppThemeTokens
import text.AppText

/** Recomposes AppThemeTokens.ActionButton. */
class ActionButtonRecomposer(
    private val contentColor: Long, private val onClick: () -> Unit, private val modifier: Modifier?,
    private val content: Function3<*, *, *, *>, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * ORing 1 into the saved changed flags marks the replayed call as forced, so it recomposes
     * instead of skipping; the incoming int is not read.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppThemeTokens.ActionButton(contentColor, onClick, modifier, content, composer, updateChangedFlags(changed or 1), defaults)
}

/** A button's content (kind 1): the [action]'s label. */
class ActionLabelContent(private val action: ScreenAction, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    /**
     * The row scope, the changed flags and kind go unused; only the action's label reaches
     * AppText.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.call { AppText(action.label) }
}
