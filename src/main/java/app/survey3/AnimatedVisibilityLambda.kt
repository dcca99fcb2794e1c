/*
 * Draws a circular progress indicator as the content of an animated-visibility block. The stored
 * visible flag picks which of two indicator calls runs. The scope and the incoming changed flags
 * are ignored, so only visible and color, fixed at construction, shape what is drawn.
 */
package app.survey3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dimens.dimension
import progress.ProgressValue
import kotlin.jvm.functions.Function3

internal final class AnimatedVisibilityLambda(
    private val visible: Boolean,
    private val color: Long
) : Function3<AnimatedVisibilityScope, @JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Each branch opens its own replaceable group with a distinct key. Flipping visible
        // therefore makes the composer replace the indicator's slots instead of reusing the other
        // branch's.
        if (this.visible) {
            composer.startReplaceableGroup(1348078110)
            val strokeWidth = dimension(2, composer, 6)
            // Only this branch passes a ProgressValue. The else branch calls the overload without
            // one, and both read their stroke width inside their own group.
            CircularProgressIndicator(
                ProgressValue(13),
                Modifier,
                color,
                strokeWidth,
                0L,
                0,
                composer,
                54,
                48
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1348295172)
            val strokeWidth = dimension(2, composer, 6)
            CircularProgressIndicator(
                Modifier,
                color,
                strokeWidth,
                0L,
                0,
                composer,
                6,
                24
            )
            composer.endReplaceableGroup()
        }
    }
}
