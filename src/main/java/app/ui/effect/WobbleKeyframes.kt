package app.ui.effect

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Wobble helper block. With [type] 0 it configures the wobble keyframes on a
 * [KeyframesSpec.KeyframesSpecConfig]; otherwise it offsets a [GraphicsLayerScope]
 * by [offsetX] and [offsetY] scaled by the layer's density.
 */
class WobbleKeyframes(val offsetX: Float, val offsetY: Float, val type: Int) : (Any) -> Unit {
    override fun invoke(config: Any) {
        when (type) {
            0 -> {
                // This is an unchecked cast, so a config of another type fails at runtime.
                config as KeyframesSpec.KeyframesSpecConfig<Float>
                val steps = listOf(
                    offsetX,
                    0f,
                    -1f * offsetX,
                    0f,

                    offsetY,
                    0f,
                    -1f * offsetY,
                    0f,
                )
                // The steps are spread evenly over the first 500 ms
                val delay = 500 / steps.size
                // Each cycle lasts 3500 ms after the 2000 ms delay. After the last step the value
                // rests at 0.
                config.durationMillis = 3500
                config.delayMillis = 2000

                steps.forEachIndexed { index, value ->
                    with(config) {
                        value at delay * (index + 1) with EaseInOut
                    }
                }
            }
            else -> {
                // This throws if the config is not a GraphicsLayerScope.
                config as GraphicsLayerScope
                config.translationX = offsetX * config.density
                config.translationY = offsetY * config.density
            }
        }
    }
}
