/*
 * Registers the evaluation section destination under a fixed route with no arguments. It also
 * adapts ConstraintLayout's vertical linkTo for callers that pass the margin as a plain float.
 */
package evaluation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

/** The evaluation section route ("evaluation_section_route", NavigationActionAdapter 18) as the nav graph names it. */
object EvaluationSectionNavigation {
    /**
     * The route has no placeholders, so navigating to it needs this exact string.
     */
    private const val ROUTE = "evaluation_section_route"

    /**
     * The evaluation's sections with their view model (`ui.observers.ReminderViewModel`, Hilt's): after
     * the last, on to the plan's landing ([onContinueClick]); [onEvaluationClick] back to the report.
     */
    fun addSectionRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onContinueClick: () -> Unit, onEvaluationClick: () -> Unit) = builder.composable(ROUTE) {
        // hiltViewModel scopes the view model to this back-stack entry, so a new entry for the
        // route gets a fresh instance.
        EvaluationSectionScreen(hiltViewModel(), onBackClick, onContinueClick, onEvaluationClick)
    }

    /** linkTo(anchor, margin); [defaults] marks the arguments left at their default, 0 */
    fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin.dp)

    /** [linkTo] under the name ConstraintBlock gives it */
    fun linkVertical(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        linkTo(anchorable, anchor, margin, defaults)
}
