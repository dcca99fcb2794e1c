/*
 * Implements the row-content function type, emitting the icon, spacer and label in order into the
 * row that calls it.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.fenlerex.ui.AppThemeTokens
import icons.Icon
import app.navigation.login.StyledText
import dimens.scaledDp
import dimens.scaledSp
import iconstyle.IconStyle
import iconview.AppIcon
import spacers.AppSpacer

// Row content of a menu item: icon, gap, label, both drawn in the same color.
internal class MenuItemContent(
    private val icon: Icon,
    private val color: Color,
    private val label: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The box and the glyph font size are both 17 scaled units, so the light glyph is centred
        // in a square of its own size.
        val modifier = Modifier.size(scaledDp(17))
        AppIcon(icon, modifier, scaledSp(17), color, IconStyle.Light, TextAlign.Center)
        AppSpacer(Modifier.width(scaledDp(16)))
        // The label uses the body style at 13 scaled sp and takes its natural width, since only a
        // bare Modifier is passed.
        StyledText(
            label,
            modifier = Modifier,
            color = color,
            fontSize = scaledSp(13),
            style = AppThemeTokens.typography.body
        )
    }
}
