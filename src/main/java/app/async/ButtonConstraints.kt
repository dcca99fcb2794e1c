package app.async

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Pins the element to every edge of the parent and stretches it to fill the space between them.
object ButtonConstraints : (ConstrainScope) -> Unit {
    /**
     * Used for the loading view in GetStartedContent so it fills the layout behind the other
     * elements.
     */
    override fun invoke(scope: ConstrainScope) {
        with(receiver = scope) {
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
