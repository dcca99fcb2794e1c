/*
 * Draws the centred title bar: a full-width, padded Box with an optional back icon at the start
 * edge and the title in the middle. It uses AppThemeTokens' colours and body style. AppTopBar lets
 * a composable call it with the default arguments.
 */
package topbar

import Z.call
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fenlerex.ui.AppThemeTokens
import components.TopBarConfig
import icons.Icon
import text.AppText

object TopBars {
    /** The screen's title, centered, with a back button when [onBackClick] is given. */
    fun TopBar(config: TopBarConfig, onBackClick: (() -> Unit)?, modifier: Modifier?, actions: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            val colors = AppThemeTokens.colors
            Box((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
                // The back icon is composed only when a callback is given, so passing null gives a
                // bar with the title alone.
                if (onBackClick != null) {
                    buttons.IconButtons.IconButton(Icon.ArrowLeft, onBackClick, Modifier.align(Alignment.CenterStart), 0L, colors.textColor, null, true, false, "Back", 0L, currentComposer, 0, 0)
                }
                // The title is centred on the whole Box, not on the space beside the icon, so it
                // keeps the same position whether or not Back is shown. It uses the same textColor
                // as the icon.
                AppText(config.title, Modifier.align(Alignment.Center), colors.textColor, style = AppThemeTokens.typography.body)
            }
        }
}

/** [TopBars.TopBar] where a composable runs (the road map's top bar). */
@androidx.compose.runtime.Composable
fun AppTopBar(config: TopBarConfig, onBackClick: (() -> Unit)?) = TopBars.TopBar(config, onBackClick, null, null, currentComposer, 0, 0)
