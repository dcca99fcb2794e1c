/*
 * Composes one of several screens, picked by an integer fixed at construction, and hands the same
 * callback to whichever screen is shown. Kind 1 connects a Hilt-provided view model's state and
 * actions to SubcategoryScreen, kind 4 shows the disclaimer, and kinds 0, 2 and 3 throw.
 */
package app.navigation.plans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.disclaimer.DisclaimerScreen
import app.guide.ui.RecommendationViewModel
import app.longevity.ui.SubcategoryScreen
import app.navigation.login.ZoomOptInRoute

/**
 * A composable content lambda that shows one of several screens, chosen by [kind].
 */
class SwitchingLambda(
    private val callback: () -> Unit,
    private val kind: Int
) : @Composable (Any) -> Unit {

    /**
     * The argument is never read, so the output depends only on kind and callback.
     */
    @Composable
    override fun invoke(argument: Any) {
        // Any unlisted value, such as 7 or -1, reaches the else branch and shows ZoomOptInRoute.
        when (kind) {
            // Kinds 0, 2 and 3 are in SwitchingLambdaAppRoles.kt (out of the build, README).
            0, 2, 3 -> throw IllegalArgumentException("SwitchingLambda kind $kind")
            1 -> {
                val viewModel: RecommendationViewModel = hiltViewModel()
                // Collecting the flow as state makes the screen recompose whenever uiState emits a
                // new value.
                val uiState by viewModel.uiState.collectAsState()
                // Subcategory changes and recommendation requests go to the view model, while
                // navigation goes to the callback.
                SubcategoryScreen(
                    uiState = uiState,
                    onSubcategoryChange = viewModel::updateSubcategoryIdSelected,
                    onGenerateRecommendation = viewModel::requestNewRecommendation,
                    onNavigateTo = callback,
                    modifier = Modifier
                )
            }
            4 -> DisclaimerScreen(callback)
            else -> ZoomOptInRoute(callback)
        }
    }
}
