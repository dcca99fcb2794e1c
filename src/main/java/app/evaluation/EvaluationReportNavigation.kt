package app.evaluation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

/** R8's merge holding constraintlayout-compose's HorizontalAnchorable.linkTo (its `$default` form). */
object EvaluationReportNavigation {
    /** linkTo(anchor, margin, goneMargin); [defaults] marks the arguments left at their default, 0 */
    fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin.dp, goneMargin.dp)

    /** [linkTo] under the name ConstraintBlock gives it */
    fun linkHorizontal(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, defaults: Int) =
        linkTo(anchorable, anchor, margin, goneMargin, defaults)
}
