package evaluation

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.onboarding.OnboardingQuestion
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

/** The evaluation section route ("evaluation_section_route", NavigationActionAdapter 18) as the nav graph names it. */
object EvaluationSectionNavigation {
    private const val ROUTE = "evaluation_section_route"

    /**
     * The evaluation's section: on to the plan's landing ([onContinueClick]) or back to the report.
     * Its view model (`ui.observers.ReminderViewModel`) and screen are in no file (README).
     */
    fun addSectionRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onContinueClick: () -> Unit, onEvaluationClick: () -> Unit) = builder.composable(ROUTE) {
        OnboardingQuestion("Your evaluation", true, onBackClick) {
            Button(onContinueClick) { Text("Continue") }
            TextButton(onEvaluationClick) { Text("See my evaluation") }
        }
    }

    /** linkTo(anchor, margin); [defaults] marks the arguments left at their default, 0 */
    fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin.dp)

    /** [linkTo] under the name ConstraintBlock gives it */
    fun linkVertical(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        linkTo(anchorable, anchor, margin, defaults)
}
