package modifiers

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

object ModifierExtensions {
    /** Keeps [modifier]'s content clear of the system bars and the keyboard. */
    fun withInsets(modifier: Modifier) = modifier.safeDrawingPadding()
}

/** The kit's low shadow (NavigationHelpers.coloredShadow) under a raised surface, as the road map's snackbar takes it. */
fun androidx.compose.ui.Modifier.elevatedShadow() =
    navigation.NavigationHelpers.coloredShadow(this, theme.ThemeDefaults.defaultColors.shadowColor, androidx.compose.ui.unit.Dp(8f), design.ShadowLevel.Low, androidx.compose.ui.unit.Dp(0f), 0f, 0)
