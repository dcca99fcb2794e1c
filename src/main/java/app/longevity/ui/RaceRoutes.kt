package app.longevity.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.profile.RaceViewModel
import app.race.RaceScreen
import profile.Race

/**
 * The race question's route ("race_route") as the nav graph (NavHostBuilder) names it. RaceNavigation.kt,
 * R8's merge of this object with the plan section screen and library copies, is out of the build.
 */
object RaceNavigation {
    private const val ROUTE = "race_route"

    /** The race question with its view model; [onReadyToNavigate] goes on (the first-name question). */
    fun addRaceRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onReadyToNavigate: () -> Unit) = builder.composable(ROUTE) {
        val viewModel: RaceViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        RaceScreen(state, onBackClick, { viewModel.updateRaceSelected(it as Race) }, onReadyToNavigate)
    }

    fun navigateToRace(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
