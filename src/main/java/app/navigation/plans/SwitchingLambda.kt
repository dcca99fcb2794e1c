package app.navigation.plans

import android.support.v4.media.session.i
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.fenlerex.ui.AppThemeScreen
import app.disclaimer.DisclaimerScreen
import app.guide.ui.RecommendationViewModel
import app.longevity.ui.SubcategoryScreen
import app.longevity.ui.rememberLinkClick
import app.navigation.documents.RoadMapScreen
import app.navigation.login.ZoomOptInRoute
import app.survey3.ButtonSize

/**
 * A composable content lambda that shows one of several screens, chosen by [kind].
 */
class SwitchingLambda(
    private val callback: () -> Unit,
    private val kind: Int
) : @Composable (Any) -> Unit {

    /**
     * The argument is never read. It only lets this class stand in for a composable that takes one
     * parameter.
     */
    @Composable
    override fun invoke(argument: Any) {
        // The kind is fixed when the lambda is built, so one instance always shows the same
        // screen. Any value outside 0 to 4, including negatives, falls through to ZoomOptInRoute.
        when (kind) {
            0 -> RoadMapScreen(callback = callback)
            1 -> {
                // The view model comes from the nearest Hilt-aware owner, so it lives as long as
                // that owner and not just this call.
                val viewModel: RecommendationViewModel = hiltViewModel()
                // Collecting as state makes each new uiState value recompose the subcategory
                // screen.
                val uiState by viewModel.uiState.collectAsState()
                SubcategoryScreen(
                    uiState = uiState,
                    onSubcategoryChange = viewModel::updateSubcategoryIdSelected,
                    onGenerateRecommendation = viewModel::requestNewRecommendation,
                    onNavigateTo = callback,
                    modifier = Modifier
                )
            }
            // Content of an AnimatedVisibility block; the receiver scope is not used.
            2 -> i(
                text = "Next",
                onClick = rememberLinkClick(
                    eventName = "Share Score",
                    resultEventName = "Next",
                    callback = callback
                ),
                modifier = Modifier,
                enabled = true,
                size = ButtonSize.Small,
                loading = false
            )
            3 -> AppThemeScreen(callback = callback)
            4 -> DisclaimerScreen(callback = callback)
            else -> ZoomOptInRoute(callback = callback)
        }
    }
}
