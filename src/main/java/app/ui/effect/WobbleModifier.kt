package app.ui.effect

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Adds a subtle, repeating wobble animation to the composable.
 *
 * The wobble is an 8-step keyframe sequence of ±2.5dp and ±0.5dp offsets played within
 * the first 500 ms of each 3.5 s cycle, after a 2 s delay, repeated infinitely.
 *
 * @see WobbleKeyframes
 */
fun Modifier.animateWobble(): Modifier = composed {
    val infiniteTransition = rememberInfiniteTransition(label = "Wobble animation infinite transition")
    val xOffset = 2.5.dp
    val yOffset = 0.5.dp
    val density = LocalDensity.current
    val xPx = with(density) { xOffset.toPx() }
    val yPx = with(density) { yOffset.toPx() }

    // Keyed on the pixel offsets, so a density change rebuilds the keyframes.
    val fakeGraphicsLayerScopeforAnimation: KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = remember(xPx, yPx) {
        WobbleKeyframes(xPx, yPx, 0)
    }

    // The start and the end are both 0, so all motion comes from the keyframes.
    val xFloat = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(animation = keyframes(fakeGraphicsLayerScopeforAnimation)),
        label = "Wobble animation"
    )

    this.graphicsLayer {
        // Only translationX is animated, so the yOffset steps also shift the element horizontally.
        translationX = xFloat.value
    }
}

/** The wobble kinds Modifier.wobble takes; the share sheet names Gentle. */
enum class WobbleModifier { Gentle }
