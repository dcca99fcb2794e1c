/*
 * Compose modifier helpers: inset padding, the kit's low shadow under a raised surface, and a blur
 * applied in a cached draw step. elevatedShadow hands its receiver to
 * NavigationHelpers.coloredShadow with the theme's shadow color and an 8 dp radius.
 * withContextAction wraps its receiver in drawWithCache with a UiActionHandler built from 5, the
 * radius supplier and the context. ModifierUtils.contextClickable forwards to withContextAction.
 */
package modifiers

import android.content.Context
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache

/**
 * Groups the insets helper so callers reach it as ModifierExtensions.withInsets.
 */
object ModifierExtensions {
    /** Keeps [modifier]'s content clear of the system bars and the keyboard. */
    fun withInsets(modifier: Modifier) = modifier.safeDrawingPadding()
}

/** The kit's low shadow (NavigationHelpers.coloredShadow) under a raised surface, as the road map's snackbar takes it. */
fun androidx.compose.ui.Modifier.elevatedShadow() =
    navigation.NavigationHelpers.coloredShadow(this, theme.ThemeDefaults.defaultColors.shadowColor, androidx.compose.ui.unit.Dp(8f), design.ShadowLevel.Low, androidx.compose.ui.unit.Dp(0f), 0f, 0)

/**
 * The kit's blur: drawWithCache over UiActionHandler 5, which draws the content blurred (RenderScript) by the
 * radius [radius] returns (a Dp), or as it is at 0 (the evaluation lists: 0 for a user with access).
 */
@Suppress("UNCHECKED_CAST")
fun Modifier.withContextAction(context: Context, radius: () -> Any?): Modifier =
    drawWithCache(app.review.UiActionHandler(5, radius, context) as CacheDrawScope.() -> DrawResult)

/** The same blur under the name ComposeContentLambda 10 calls it by */
object ModifierUtils {
    // No click handling is added here; modifier, context and radius go straight to
    // withContextAction.
    fun contextClickable(modifier: Modifier, context: Context, radius: () -> Any?): Modifier = modifier.withContextAction(context, radius)
}
