package iconview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import components.IconStyle
import icons.Icon

/** [icon]'s shape at [size] in [tint], as MenuItemContent calls it. */
@Composable
fun AppIcon(icon: Icon, modifier: Modifier, size: TextUnit, tint: Color, style: IconStyle?, textAlign: TextAlign) =
    icons.IconShape(icon, modifier, tint, size)
