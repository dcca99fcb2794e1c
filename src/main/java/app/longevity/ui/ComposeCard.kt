/*
 * Registers the gender question as a navigation destination and renders it. addCardRoute binds
 * ROUTE to GenderRoute with a Hilt-provided DisclaimerViewModel, and GenderRoute collects that
 * view model's state and passes a picked option's name back to it. navigateToCard opens the same
 * ROUTE, so the route must be registered on the graph before anything navigates to it.
 */
package app.longevity.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.navigation.documents.SurveyScreensKt
import app.profile.DisclaimerViewModel
import app.review.SwitchedAction
import profile.Gender

/** The gender question's route as the nav graph (NavHostBuilder) names it. */
object ComposeCard {
    private const val ROUTE = "gender_route"

    /** The gender question with its view model (DisclaimerViewModel); [onGenderSaved] goes on (the race question). */
    fun addCardRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onGenderSaved: () -> Unit) = builder.composable(ROUTE) {
        GenderRoute(hiltViewModel(), onBackClick, onGenderSaved)
    }

    /** The first commit's GenderSurveyScreen over [viewModel]: a chosen option (its name) is saved. */
    @Composable
    fun GenderRoute(viewModel: DisclaimerViewModel, onBackClick: () -> Unit, onGenderSaved: () -> Unit) {
        val state by viewModel.state.collectAsState()
        // Gender.valueOf throws IllegalArgumentException for a name that matches no Gender
        // constant, so the screen's option names must equal the enum's constant names.
        SurveyScreensKt.GenderSurveyScreen(state, onBackClick, { viewModel.updateGenderSelected(Gender.valueOf(it)) }, { SwitchedAction(17, onGenderSaved, viewModel)() })
    }

    fun navigateToCard(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
