package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import buttons.IconButtons
import components.IconStyle
import icons.AppIcon

/** [icon] in [tint] that runs [onClick] (the kit's IconButtons.IconButton), as ExpandableSection calls it. */
@Composable
fun IconActionButton(
    icon: AppIcon, onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color, style: IconStyle? = null, enabled: Boolean = true,
) = IconButtons.IconButton(icon, onClick, modifier, 0L, tint, style, enabled, false, null, 0L, currentComposer, 0, 0)
