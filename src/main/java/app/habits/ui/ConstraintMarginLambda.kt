/*
 * Constraint block that places an element after a reference element's end and stretches it
 * vertically between the parent's top and bottom edges.
 */
package app.habits.ui

import constraint.*
import anchors.HorizontalAnchorables
import anchors.VerticalAnchorables
import constraint.ConstrainScope
import constraint.ConstrainedLayoutReference
import constraint.DimensionSpec
import constraint.DimensionType

class ConstraintMarginLambda(@JvmField val `$startMargin`: ConstrainedLayoutReference, @JvmField val `$start`: Float, @JvmField val `$top`: Float, @JvmField val `$bottom`: Float) : Function1<ConstrainScope, Unit> {

override operator fun invoke(p1: ConstrainScope) {
val constraintlayoutscope = p1
// Start is linked to the reference's end with $start as the margin. In the habits screen this puts
// the caption row 76 scaled dp after the decoration.
VerticalAnchorables.linkTo(constraintlayoutscope.start, this.`$startMargin`.end, this.`$start`, 0f, 4)
val parent = constraintlayoutscope.parent
HorizontalAnchorables.linkTo(constraintlayoutscope.top, parent.top, this.`$top`, 4)
HorizontalAnchorables.linkTo(constraintlayoutscope.bottom, parent.bottom, this.`$bottom`, 4)
// Height fills the space between the two vertical links, so it follows $top and $bottom rather
// than the content's size.
constraintlayoutscope.setHeight(DimensionSpec(DimensionType.FILL_TO_CONSTRAINTS))
}
}
