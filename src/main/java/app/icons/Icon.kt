package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** The app's icons (icons.Icon) under the package the checklist's buttons import */
typealias Icon = icons.Icon

/** The same icons, by the name the recommendation's contents import */
typealias IconName = icons.Icon
/** icons.AppIcon under the package IconButtonContent imports */
typealias AppIcon = icons.AppIcon
/** The same icons, by the name the documents' empty notice imports */
typealias IconGlyph = icons.Icon
/** components.IconStyle under the package the documents' empty notice imports */
typealias IconStyle = components.IconStyle

/** [icon] at [size] in [tint] (iconview.AppIcon), as the documents' empty notice calls it. */
@Composable
fun GlyphIcon(icon: Icon, modifier: Modifier, size: TextUnit, tint: Color, style: IconStyle?) =
    iconview.AppIcon(icon, modifier, size, tint, style, TextAlign.Unspecified)
