package app.ui.effect

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Animates a composable's entry from off-screen to its resting position.
 *
 * Every time [target] changes, the composable is placed one screen width to the right
 * and then slides back to its original position with a tween animation.
 *
 * @param target A key that triggers a new animation when it changes.
 * @param animationDuration Duration of the slide animation in milliseconds.
 * @param enterOffset Delay before the slide starts, in milliseconds.
 */
fun Modifier.enterAnimation(
    target: Any,
    animationDuration: Int,
    enterOffset: Int,
): Modifier = composed {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // Screen width in Dp
    val screenWidth = remember {
        // Both remember blocks have no keys, so the width is computed once per composition
        // lifetime.
        Dp(configuration.screenWidthDp.toFloat())
    }
    // Screen width in pixels
    val offsetScreenWidth = remember {
        with(density) { screenWidth.toPx() }
    }

    // State for position animation
    val visible = remember(target) {
        mutableStateOf(true)
    }

    // After the first frame for a new target, this flips visible to false. The element therefore
    // starts one screen width to the right and then slides to 0.
    LaunchedEffect(target) {
        visible.value = false
    }

    // While visible, the target is the off-screen position. Once hidden, the target is the resting
    // position at 0.
    val parentPercentage = if (!visible.value) 0f else offsetScreenWidth

    // A zero duration lets the jump off screen happen instantly. The later slide back then uses
    // animationDuration, after the enterOffset delay.
    val offset = if (visible.value) {
        0
    } else {
        animationDuration
    }

    val animatedOffset = animateFloatAsState(
        targetValue = parentPercentage,
        animationSpec = tween(
            durationMillis = offset,
            delayMillis = if (visible.value) 0 else enterOffset,
        ),
        label = "Response enter transition"
    )

    this.graphicsLayer {
        translationX = animatedOffset.value
    }
}
