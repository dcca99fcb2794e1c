/*
 * Holds two callable objects for composable call sites. SendAction hides the soft keyboard and
 * then runs the send. ButtonRecomposer redraws a themed button on restart, picking which one by
 * kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package input

import actions.ScreenAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.country.Country
import app.fenlerex.ui.AppThemeTokens

/** The chat's send (kind 6): hides the keyboard, then sends. */
class SendAction(private val kind: Int, private val onSend: () -> Unit, private val keyboardController: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        // A null controller skips the hide, but the send still runs.
        keyboardController?.hide()
        onSend()
    }
}

/** Recomposes a button by kind: 6 AppThemeTokens.ScreenActionButton, 7 AppThemeTokens.CountryButton. */
class ButtonRecomposer(
    private val item: Any, private val onClick: () -> Unit, private val modifier: Modifier?, private val changed: Int,
    private val defaults: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only kind 6 draws ScreenActionButton; every other kind draws CountryButton. item must match
     * the chosen type, or the cast throws ClassCastException. changed gets its lowest bit set
     * before updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) = if (kind == 6) {
        AppThemeTokens.ScreenActionButton(item as ScreenAction, onClick, modifier, composer, updateChangedFlags(changed or 1), defaults)
    } else {
        AppThemeTokens.CountryButton(item as Country, onClick, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
