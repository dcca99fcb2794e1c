package app.longevity.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.documents.AgeScreen
import app.profile.ProfileViewModel

/** The age question's route as the nav graph (NavHostBuilder) names it; its showBackButton is the one ProfileViewModel reads. */
object AgeNavigation {
    private const val ROUTE = "age_route/{showBackButton}"

    /** The age question with its view model; [onAgeSaved] goes on (the gender question). */
    fun addAgeRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onAgeSaved: () -> Unit) =
        builder.composable(ROUTE, listOf(navArgument("showBackButton") { type = NavType.BoolType })) {
            val viewModel: ProfileViewModel = hiltViewModel()
            val state by viewModel.uiStateFlow.collectAsState()
            AgeScreen.AgeScreen(state, { viewModel.updateAge(it as String) }, viewModel::updateUserAge, onBackClick, onAgeSaved)
        }

    fun navigateToAge(navController: NavController, showBackButton: Boolean, navOptions: NavOptions?) =
        navController.navigate(ROUTE.replace("{showBackButton}", showBackButton.toString()), navOptions)

    /** To the first-name question (ComposeSheet's route), which reads the age saved here. */
    fun navigateToAgeDetail(navController: NavController, navOptions: NavOptions?) = navController.navigate(ComposeSheet.ROUTE, navOptions)
}
