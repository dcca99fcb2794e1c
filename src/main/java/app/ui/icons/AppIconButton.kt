package app.ui.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit
import app.fenlerex.ui.AppThemeTokens
import dimens.scaledSp

/** The app's icons (icons.Icon) */
typealias AppIcon = icons.Icon

/** [icon] and its word in [tint], [iconSize] high, on a round [background], that runs [onClick]. */
@Composable
fun AppIconButton(
    icon: AppIcon, onClick: () -> Unit, modifier: Modifier = Modifier, iconSize: TextUnit = scaledSp(14),
    tint: Color = AppThemeTokens.colors().iconTint, background: Color = Color.Transparent,
) = icons.IconWord(
    icon, modifier.semantics { contentDescription = icon.name }.background(background, CircleShape).clickable(onClick = onClick).wrapContentSize(),
    tint, iconSize,
)
