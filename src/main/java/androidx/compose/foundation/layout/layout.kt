@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8's short names in Compose foundation-layout (androidx.compose.foundation.layout), joined once here.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** AspectRatioKt and PaddingKt */
object a_2 {
    /** Modifier.aspectRatio(ratio) */
    fun c(modifier: Modifier, ratio: Float) = modifier.aspectRatio(ratio)
    /** Modifier.padding(horizontal, vertical); [defaults] marks those left at 0 */
    fun l(modifier: Modifier, horizontal: Dp, vertical: Float, defaults: Int) = modifier.padding(horizontal, Dp(vertical))
}

/** BoxScopeInstance */
object b_2 {
    val a = BoxScopeAlign
}
/** BoxScopeInstance's align */
object BoxScopeAlign {
    /** Modifier.align(alignment) in a Box */
    fun a(modifier: Modifier, alignment: Alignment) = with(BoxScopeInstance) { modifier.align(alignment) }
}

/** SizeKt */
object d_2 {
    /** Modifier.fillMaxWidth(fraction) */
    fun d(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
}
