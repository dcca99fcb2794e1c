// R8's short names of constraintlayout-compose (androidx.constraintlayout.compose), joined once here.
package h1

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** ConstrainScope */
typealias g_2 = ConstrainScope
/** ConstrainedLayoutReference */
typealias h_2 = ConstrainedLayoutReference

/** ConstrainScope.parent */
val ConstrainScope.c: ConstrainedLayoutReference get() = parent
/** ConstrainScope.start */
val ConstrainScope.d get() = start
/** ConstrainScope.top */
val ConstrainScope.e get() = top
/** ConstrainScope.end */
val ConstrainScope.f get() = end
/** ConstrainScope.bottom */
val ConstrainScope.g get() = bottom
/** ConstrainScope.width's setter */
fun ConstrainScope.a(dimension: Dimension) { width = dimension }
/** ConstrainScope.height's setter */
fun ConstrainScope.b(dimension: Dimension) { height = dimension }

/** ConstrainedLayoutReference.start */
val ConstrainedLayoutReference.b get() = start
/** ConstrainedLayoutReference.top */
val ConstrainedLayoutReference.c get() = top
/** ConstrainedLayoutReference.end */
val ConstrainedLayoutReference.d get() = end
/** ConstrainedLayoutReference.bottom */
val ConstrainedLayoutReference.e get() = bottom

/** Dimension's companion values: A wrapContent, B fillToConstraints */
object r_2 {
    /**
     * Sizes the element to its own measured size, whatever span its links allow.
     */
    val A: Dimension = Dimension.wrapContent
    /**
     * Stretches the element to fill the space between its linked anchors. For example, with start
     * linked to the parent's start and end to the parent's end, it spans the parent's width less
     * the margins. An element without links on both sides has no span to fill.
     */
    val B: Dimension = Dimension.fillToConstraints
}
/** Dp(value) */
fun s(value: Float): Dp = Dp(value)
/** Dimension of a companion value */
fun t_2(dimension: Dimension): Dimension = dimension
/** Dimension.value(dp) */
fun t_2(value: Dp): Dimension = Dimension.value(value)
