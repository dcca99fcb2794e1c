package app.fenlerex.ui

import Z.call
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.review.ReviewScreen
import app.review.ReviewViewModel
import com.fenlerex.NavigationCallback

/**
 * The share-survey-results route's content (kind 0), as ComposeScreenLambda's kind 0 shows it: the
 * share screen over the route's ReviewViewModel, with the graph's two actions in their order (back is
 * the first, [onDone]: NavigationActionAdapter 14, up; continue the second, [onCancel]: 15, the report).
 */
class RouteContent(private val onDone: NavigationCallback, private val onCancel: NavigationCallback, private val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = composer.call {
        val viewModel = hiltViewModel<ReviewViewModel>()
        val state = viewModel.uiStateReadOnly.collectAsState().value
        ReviewScreen(
            state, onDone, onCancel, viewModel::createInvitationToShare, viewModel::clearInvitationWithImageUri, viewModel::onSubmitReviewClick,
            {}, {}, viewModel::start,
        )
    }
}
