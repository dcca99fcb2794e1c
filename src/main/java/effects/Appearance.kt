/*
 * Modifiers that fade an element in after a delay, or blur it by handing the context and radius
 * provider on to withContextAction.
 */
package effects

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import modifiers.withContextAction

/** Fades the element in, [delayMillis] after [key] (a new list) appears. */
fun Modifier.animateAppearance(key: Any?, delayMillis: Int): Modifier = composed {
    // Keyed on key, so a new key starts a fresh Animatable at 0 and the fade plays again, while
    // the same key keeps the finished alpha.
    val alpha = remember(key) { Animatable(0f) }
    // Waits delayMillis, then takes 300 ms to reach full opacity; with a delay of 100 the fade
    // ends 400 ms after the key changes.
    LaunchedEffect(key) { alpha.animateTo(1f, tween(300, delayMillis)) }
    graphicsLayer { this.alpha = alpha.value }
}

/** The kit's blur (modifiers.withContextAction: UiActionHandler 5, by the radius [radius] returns), as the survey names it. */
fun Modifier.blurEffect(context: Context, radius: () -> Dp): Modifier = withContextAction(context, radius)
