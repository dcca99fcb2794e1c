package graph

import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.guide.ui.RecommendationViewModel
import app.onboarding.OnboardingQuestion

/** The recommendations route ("recommendations_route/{categoryId}/{subcategory_id}") as the nav graph names it. */
object GraphExtensions {
    private const val ROUTE = "recommendations_route/{categoryId}/{subcategory_id}"

    /** A category's recommendations with RecommendationViewModel (its arguments are RecommendationsArgs'); the first commit's screen parts are out (README). */
    fun addDestination(builder: NavGraphBuilder, onBackClick: () -> Unit) = builder.composable(
        ROUTE, listOf(navArgument("categoryId") { type = NavType.IntType }, navArgument("subcategory_id") { type = NavType.IntType }),
    ) {
        val viewModel: RecommendationViewModel = hiltViewModel()
        val state by viewModel.stateFlow.collectAsState()
        OnboardingQuestion(state.categoryName, true, onBackClick) {
            state.selectedSubcategory?.let { Text(it.toString()) }
        }
    }
}
