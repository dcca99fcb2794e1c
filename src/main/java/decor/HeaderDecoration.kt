/*
 * Draws the header decoration as a 40 by 4 dp box filled with the theme's accent color, with the
 * size applied on top of the caller's modifier.
 */
package decor

import Z.call
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fenlerex.ui.AppThemeTokens

/** The title's decoration: a plain accent bar (the first commit ships no art for it). */
object HeaderDecoration {
    fun decoration(modifier: Modifier, color: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Box(modifier.size(40.dp, 4.dp).background(AppThemeTokens.colors.accent)) }
}
