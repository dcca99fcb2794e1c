/*
 * Lays out one habits-screen row as three texts: the current side aligned to the start, the title
 * centred in the accent colour, and the better side aligned to the end.
 */
package categories

import Z.call
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.fenlerex.ui.AppThemeTokens
import text.AppText

/** The habits screen's rows. */
object CategoryNames {
    /** [title] between the pair's two sides (current on the left, better on the right) */
    fun categoryRow(title: String, sides: Pair<String, String>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Row(modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                // Each text has weight 1f, so the three share equally the row width left after 32
                // dp of horizontal padding: a 360 dp row gives each about 109 dp, however long its
                // text.
                AppText(sides.first, Modifier.weight(1f), AppThemeTokens.colors.textPrimary, textAlign = TextAlign.Start)
                AppText(title, Modifier.weight(1f), AppThemeTokens.colors.accent, textAlign = TextAlign.Center)
                AppText(sides.second, Modifier.weight(1f), AppThemeTokens.colors.textPrimary, textAlign = TextAlign.End)
            }
        }
}
