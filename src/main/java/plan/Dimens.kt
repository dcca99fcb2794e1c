package plan

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.onboarding.OnboardingQuestion

/** The longevity plan's section route ("longevity_plan_section_route", NavigationActionAdapter 22) as the nav graph names it. */
object Dimens {
    private const val ROUTE = "longevity_plan_section_route"

    /**
     * The chosen section: on to the summary ([onContinueClick]) or the evaluation report. Its screen
     * (`RaceNavigation.showLongevityScreen`) and view model (P12's `ProductViewModel`) are out (README).
     */
    fun addDimensRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onContinueClick: () -> Unit, onEvaluationClick: () -> Unit) = builder.composable(ROUTE) {
        OnboardingQuestion("Your longevity plan", true, onBackClick) {
            Button(onContinueClick) { Text("Continue") }
            TextButton(onEvaluationClick) { Text("See my evaluation") }
        }
    }
}
