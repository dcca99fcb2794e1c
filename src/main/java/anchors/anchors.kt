// constraintlayout-compose's anchor links (HorizontalAnchorable/VerticalAnchorable.linkTo, their `$default` forms) under the names the decompiled lambdas give them, joined once here.
package anchors

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * The margin arrives as a plain Float and becomes dp here. defaults is ignored, so a caller that
 * left the margin at its default must still pass 0.
 */
object HorizontalAnchorables {
    /** linkTo(anchor, margin); [defaults] marks the arguments left at their default, 0 */
    fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin.dp)
}

/**
 * Both margins become dp; goneMargin is the one used when the target is gone. defaults is ignored,
 * so the caller must pass real values for both.
 */
object VerticalAnchorables {
    /** linkTo(anchor, margin, goneMargin); [defaults] marks the arguments left at their default, 0 */
    fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin.dp, goneMargin.dp)
}
