/*
 * Builds a screen header as one full-width column holding a top bar, a dimmed subtitle and the
 * caller's content. A separate no-argument version only reserves room below the status bar.
 */
package header

import Z.asLambda
import Z.call
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fenlerex.ui.AppThemeTokens
import components.TopBarConfig
import text.AppText
import topbar.TopBars

object ScreenHeaders {
    /** A screen's [title] bar (with back when [onBackClick] is given), its [subtitle] and [content] below. */
    @Suppress("UNCHECKED_CAST")
    fun ScreenHeader(title: String, subtitle: String, modifier: Modifier?, onBackClick: (() -> Unit)?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            // The theme's colors, read once so the subtitle's colour follows the current theme.
            val colors = AppThemeTokens.colors
            // A null modifier falls back to the empty Modifier.
            Column((modifier ?: Modifier).fillMaxWidth()) {
                TopBars.TopBar(TopBarConfig(title, null, null, null, false, 0), onBackClick, null, null, currentComposer, 0, 0)
                // The subtitle uses the theme's text colour at 60% alpha, at 13 sp, inset 20 dp on
                // each side.
                AppText(subtitle, Modifier.padding(horizontal = 20.dp), colors.textColor.copy(alpha = 0.6f), 13.sp, style = AppThemeTokens.typography.body)
                // The content must be a (Composer, Int) -> Unit, or the cast fails; it is drawn
                // last, below the subtitle.
                content.asLambda<(Composer, Int) -> Unit>()(currentComposer, 0)
            }
        }
}

/** The room a screen keeps at its top, under the status bar. */
@androidx.compose.runtime.Composable
fun ScreenHeader() = androidx.compose.foundation.layout.Spacer(
    Modifier.statusBarsPadding().padding(top = 24.dp)
)
