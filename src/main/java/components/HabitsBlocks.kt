/*
 * Supplies two blocks for Compose constraint layouts: one sets the measurer as the layout's
 * design-info provider in its semantics, the other places a child below a reference with a margin
 * and lines its start up with the reference's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/** A constraint layout's semantics: its [measurer] answers the design tools ([kind] picks the merged block). */
internal class MeasurerSemanticsBlock(private val measurer: Measurer, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Setting this semantics property lets the design tools query layout information from the
        // measurer.
        receiver.designInfoProvider = measurer
    }
}

/** Places its target under [ref] by [margin], at [ref]'s start ([kind] picks the merged block). */
class RefConstraintBlock(private val ref: ConstrainedLayoutReference, private val margin: Dp, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // margin is the gap from the reference's bottom edge to the target's top edge.
        scope.top.linkTo(ref.bottom, margin)
        // The start link has no margin, so both starts line up exactly.
        scope.start.linkTo(ref.start)
    }
}
