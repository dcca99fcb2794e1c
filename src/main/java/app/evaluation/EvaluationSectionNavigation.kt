package app.evaluation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

/** R8's merge holding constraintlayout-compose's VerticalAnchorable.linkTo (its `$default` form). */
object EvaluationSectionNavigation {
    /** linkTo(anchor, margin); [defaults] marks the arguments left at their default, 0 */
    fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin.dp)

    /** [linkTo] under the name ConstraintBlock gives it */
    fun linkVertical(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        linkTo(anchorable, anchor, margin, defaults)
}
