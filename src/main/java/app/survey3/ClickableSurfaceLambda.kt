/*
 * Replays a ClickableSurface call with the stored modifier, shape, border, container color,
 * interaction source, enable flag, click handler, alpha provider and content. Unlike the b_2
 * wrappers, it forwards a single flag word and no default mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.functions.Function2

internal class ClickableSurfaceLambda(
    private val modifier: Modifier,
    private val shape: Shape,
    private val border: A.v_2?,
    private val containerColor: Long,
    private val interactionSource: D.l,
    private val isEnabled: Boolean,
    private val onClick: () -> Unit,
    private val alphaProvider: () -> Float,
    private val content: (@JvmSuppressWildcards Composer, Int) -> Unit,
    private val changed: Int
) : @JvmSuppressWildcards Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        // The incoming changeFlags are dropped. The stored word, with its low bit set, goes
        // through updateChangedFlags.
        ClickableSurface(
            modifier,
            shape,
            border,
            containerColor,
            interactionSource,
            isEnabled,
            onClick,
            alphaProvider,
            content,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
