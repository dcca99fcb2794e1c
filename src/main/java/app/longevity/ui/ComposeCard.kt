package app.longevity.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.profile.DisclaimerViewModel
import app.survey.GenderScreen
import profile.Gender

/** The gender question's route as the nav graph (NavHostBuilder) names it. */
object ComposeCard {
    private const val ROUTE = "gender_route"

    /** The gender question with its view model (DisclaimerViewModel); [onGenderSaved] goes on (the race question). */
    fun addCardRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onGenderSaved: () -> Unit) = builder.composable(ROUTE) {
        val viewModel: DisclaimerViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        GenderScreen(state, onBackClick, { viewModel.updateGenderSelected(it as Gender) }, onGenderSaved)
    }

    fun navigateToCard(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
