/*
 * Pins the constrained element to all four parent edges and sets both dimensions to
 * fillToConstraints, so it stretches to cover the parent exactly.
 */
package app.review

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstraintAnchorBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        val parent = constrain.parent
        constrain.top.linkTo(parent.top)
        constrain.start.linkTo(parent.start)
        constrain.end.linkTo(parent.end)
        constrain.bottom.linkTo(parent.bottom)
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.fillToConstraints
    }
}
