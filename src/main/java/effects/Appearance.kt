package effects

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/** Fades the element in, [delayMillis] after [key] (a new list) appears. */
fun Modifier.animateAppearance(key: Any?, delayMillis: Int): Modifier = composed {
    val alpha = remember(key) { Animatable(0f) }
    LaunchedEffect(key) { alpha.animateTo(1f, tween(300, delayMillis)) }
    graphicsLayer { this.alpha = alpha.value }
}

/** Blurs the element by the [radius] read now (Android 12 and later draw it; earlier ones skip it). */
fun Modifier.blurEffect(context: Context, radius: () -> Dp): Modifier = blur(radius())
