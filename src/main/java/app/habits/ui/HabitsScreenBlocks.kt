/*
 * Holds the constraint lambdas for the habits screen's ConstraintLayout. One stretches a child
 * over a reference's box, and one anchors a child's bottom to a reference with margins from the
 * parent's sides. Two wrappers turn Dp margins into the float values the other blocks take. Each
 * class is a (ConstrainScope) -> Unit, so it can be passed directly as a constrain block.
 */
package app.habits.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** The habits screen's constraint blocks. */
object ImageConstraintBlocks {
    /** the background picture, pinned to the parent's four edges */
    @JvmField val HEADER = ConstraintBlock.ConstraintBlockFirst
}

/** Lays its target over [ref] ([kind] picks the merged block). */
class ConstrainToRefBlock(private val ref: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.top)
        scope.bottom.linkTo(ref.bottom)
        scope.start.linkTo(ref.start)
        scope.end.linkTo(ref.end)
        // fillToConstraints makes the height the span between the linked top and bottom, so the
        // target covers the reference vertically.
        scope.height = Dimension.fillToConstraints
    }
}

/** Ends its target [bottom] above [ref]'s bottom, [horizontal] in from the parent's sides ([kind] picks the merged block). */
class RecommendationSection(private val ref: ConstrainedLayoutReference, private val bottom: Dp, private val horizontal: Dp, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(ref.bottom, bottom)
        scope.start.linkTo(scope.parent.start, horizontal)
        scope.end.linkTo(scope.parent.end, horizontal)
        // The width spans between the two parent-linked edges minus the margins. For example, a
        // 360 dp parent with horizontal = 16 dp gives a 328 dp wide target.
        scope.width = Dimension.fillToConstraints
    }
}

// The blocks take their margins as dp values: the screen passes Dp.
fun ConstrainWithMargins(first: Dp, second: Dp, case: Int) = ConstrainWithMargins(first.value, second.value, case)
/**
 * Dp.value is the raw float in dp units, so 16.dp passes 16f; no density conversion happens in
 * either wrapper.
 */
fun ConstraintMarginLambda(ref: ConstrainedLayoutReference, start: Dp, top: Dp, bottom: Dp) = ConstraintMarginLambda(ref, start.value, top.value, bottom.value)
