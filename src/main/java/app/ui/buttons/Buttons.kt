/*
 * The kit's buttons, built on material3. Each variant maps its own parameters onto Button,
 * TextButton, OutlinedButton or Surface. The loading variants swap their content for a small
 * spinner and turn off taps while loading. AppTextButton and SurfaceButton play a click sound and
 * a haptic effect on the host view before the caller's onClick runs. SurfaceButton and
 * IconLabelButton take an explicit Composer, packed Long colours, nullable arguments and a
 * defaults bit mask, and they fill in Modifier, RectangleShape or true where an argument is
 * missing.
 */
package app.ui.buttons

import Z.asLambda
import Z.call
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import feedback.ClickSound
import feedback.HapticEffect
import icons.Icon

/** A button's size (app.survey3.ButtonSize). */
typealias ButtonSize = app.survey3.ButtonSize

/** The kit's filled button; while [loading] it shows a spinner instead of [text] and takes no taps. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false) =
    Button(onClick, modifier, enabled && !loading) {
        // An 18dp spinner with a 2dp stroke keeps the button close to its text height; the other
        // loading buttons here use the same size.
        if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(text)
    }

/**
 * The kit's text button: [icon]'s shape (icons.IconShape) before [text] in [color]; a tap plays
 * [feedback]'s sound and haptic effect, when given, before [onClick]. The two values after [icon]
 * are null at its one positional call (UiHelpersKt.textButton); they are read as a trailing icon
 * and a font size.
 */
@Composable
fun AppTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Icon? = null,
    trailingIcon: Icon? = null,
    fontSize: androidx.compose.ui.unit.TextUnit? = null,
    feedback: Pair<ClickSound, HapticEffect>? = null,
    size: ButtonSize = ButtonSize.Medium,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = null,
) {
    // The host view is read during composition so that the click lambda can play feedback on it
    // later.
    val view = LocalView.current
    // Small trims the padding to 8dp by 4dp, while Medium keeps material3's default text-button
    // padding.
    val padding = if (size == ButtonSize.Small) PaddingValues(horizontal = 8.dp, vertical = 4.dp) else ButtonDefaults.TextButtonContentPadding
    // The sound and the haptic effect play before onClick; when feedback is null, only onClick
    // runs.
    TextButton({ if (feedback != null) { view.playSoundEffect(feedback.first.effect); view.performHapticFeedback(feedback.second.constant) }; onClick() }, modifier, contentPadding = padding) {
        // A null fontSize becomes TextUnit.Unspecified, so the icon and the text fall back to
        // their style's size.
        if (icon != null) icons.IconShape(icon, Modifier.padding(end = 4.dp), color, fontSize ?: androidx.compose.ui.unit.TextUnit.Unspecified)
        Text(text, color = color, fontSize = fontSize ?: androidx.compose.ui.unit.TextUnit.Unspecified, fontFamily = fontFamily)
        // The trailing icon gets its 4dp gap on the start side, mirroring the leading icon's gap
        // on the end side.
        if (trailingIcon != null) icons.IconShape(trailingIcon, Modifier.padding(start = 4.dp), color, fontSize ?: androidx.compose.ui.unit.TextUnit.Unspecified)
    }
}

/**
 * The kit's clickable surface in its compiled shape (R8's android.support.v4.media.session.b_2.b): [content] on
 * [container] in [shape]; a tap plays [feedback] (a ClickSound and HapticEffect) before [onClick]. A set
 * [defaults] bit leaves its argument at its default (enabled: true).
 */
@Suppress("UNUSED_PARAMETER")
fun SurfaceButton(
    onClick: Function0<Any?>?, modifier: Modifier?, shape: Shape?, container: Long, contentColor: Long, border: BorderStroke?,
    interactionSource: MutableInteractionSource?, enabled: Boolean, feedback: Pair<*, *>?, elevation: Float, x10: Boolean, x11: Any?,
    content: Any, composer: Composer, changed: Int, changed2: Int, defaults: Int,
) = composer.call {
    // The view is read during composition so that the tap lambda can use it later.
    val view = LocalView.current
    // Each half of the pair is used only if it has the expected type, so other types play nothing
    // and the tap still reaches onClick; a null onClick leaves only the feedback.
    val tap = { (feedback?.first as? ClickSound)?.let { view.playSoundEffect(it.effect) }; (feedback?.second as? HapticEffect)?.let { view.performHapticFeedback(it.constant) }; onClick?.invoke(); Unit }
    // Bit 128 of defaults means enabled was not passed, so the surface is enabled whatever the
    // enabled argument holds; for example, defaults 128 with enabled false still gives an enabled
    // surface. The Long colours are rebuilt as Colors from their bits.
    Surface(tap, modifier ?: Modifier, defaults and 128 != 0 || enabled, shape ?: RectangleShape, Color(container.toULong()), Color(contentColor.toULong()),
        shadowElevation = elevation.dp, border = border, interactionSource = interactionSource, content = content.asLambda())
}

/**
 * The kit's wide button with an icon in its compiled shape (R8's android.support.v4.media.session.b_2.g): [icon]'s
 * shape before [text] on the theme's [colorStyle] colour; while [loading] a spinner, and no taps unless [enabled].
 */
@Suppress("UNUSED_PARAMETER")
fun IconLabelButton(
    text: String, onClick: Function0<Any?>?, modifier: Modifier?, icon: Icon?, x4: Any?, x5: Any?, x6: Any?, enabled: Boolean, x8: Any?,
    x9: Float, x10: Any?, colorStyle: g6.E_2?, loading: Boolean, x13: Any?, iconStyle: components.IconStyle?,
    composer: Composer, changed: Int, changed2: Int, defaults: Int,
) = composer.call {
    // The scheme is read on each composition, and its surfaceContainerLowest and onSurface become
    // the button's container and content colours.
    val colors = app.theme.appColors()
    // enabled && !loading means a loading button never takes taps; for example, enabled true with
    // loading true gives false.
    OutlinedButton({ onClick?.invoke() }, modifier ?: Modifier, enabled && !loading,
        colors = ButtonDefaults.outlinedButtonColors(Color(colors.surfaceContainerLowest.toULong()), Color(colors.onSurface.toULong()))) {
        // While loading, the spinner replaces both the icon and the text.
        if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        else { if (icon != null) icons.IconShape(icon, Modifier.padding(end = 8.dp)); Text(text) }
    }
}

/** The kit's filled button (R8's android.support.v4.media.session.b): [content] in a row; while [loading] a spinner, no taps. */
@Composable
fun FilledButton(onClick: () -> Unit, modifier: Modifier, shape: Shape, containerColor: Color, contentColor: Color, enabled: Boolean, loading: Boolean, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) =
    Button(onClick, modifier, enabled && !loading, shape, ButtonDefaults.buttonColors(containerColor, contentColor)) {
        // content is not composed while loading, so everything it lays out disappears until
        // loading clears.
        if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else content()
    }

/** The kit's chip button (R8's android.support.v4.media.session.e): [label], then [trailingIcon]. */
@Composable
fun ChipButton(onClick: () -> Unit, modifier: Modifier, containerColor: Color, contentColor: Color, enabled: Boolean, contentPadding: PaddingValues, loading: Boolean, label: @Composable () -> Unit, trailingIcon: @Composable () -> Unit) =
    Button(onClick, modifier, enabled && !loading, colors = ButtonDefaults.buttonColors(containerColor, contentColor), contentPadding = contentPadding) {
        // Unlike the other loading buttons, this one keeps the label and the trailing icon visible
        // while loading; only taps are turned off.
        label()
        trailingIcon()
    }

/** The kit's pill button (R8's android.support.v4.media.session.b_2.b): [content] in [shape] with [border]; no taps while [loadingContent]. */
@Composable
fun PillButton(onClick: () -> Unit, modifier: Modifier, shape: Shape, containerColor: Color, contentColor: Color, border: BorderStroke?, loadingContent: Boolean, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) =
    Button(onClick, modifier, !loadingContent, shape, ButtonDefaults.buttonColors(containerColor, contentColor, containerColor, contentColor), border = border, content = content)
