package iconview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import components.IconStyle
import icons.Icon

/** [icon]'s glyph at [size] in [tint], aligned by [textAlign] in its box, as MenuItemContent calls it. */
@Composable
fun AppIcon(icon: Icon, modifier: Modifier, size: TextUnit, tint: Color, style: IconStyle?, textAlign: TextAlign) =
    Text(icon.glyph, modifier, tint, size, textAlign = textAlign)
