package core

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.navigation.onboarding.CreateAccountNavigation
import app.viewmodel.MainViewModel
import app.viewmodel.VersionCheckTask
import app.viewmodel.requestPermission
import callbacks.Function1
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The start's routes as the nav graph (NavHostBuilder) names them. */
object CoreNavigation {
    const val SPLASH_ROUTE = "splash_route"

    /**
     * The splash with MainViewModel: the version check runs once (then the start-up flow), and
     * the screen it picks goes to [onNext] (NavHostBuilder's k 1 navigates to it).
     */
    fun addCoreGraph(builder: NavGraphBuilder, onNext: Function1) = builder.composable(SPLASH_ROUTE) {
        val viewModel: MainViewModel = hiltViewModel()
        val state by viewModel.uiFlow.collectAsState()
        // MultiCaseAction's kind 7: a second call is ignored while scope holds the version-check job.
        if (viewModel.scope == null) viewModel.scope = viewModel.viewModelScope.launch(block = VersionCheckTask(viewModel))
        CreateAccountNavigation(
            state,
            { next -> onNext(next!!) },
            { viewModel.viewModelScope.launch { viewModel.requestPermission() } },
            { viewModel.uiState.update { it.copy(displayNotificationsPermission = false, pushNotificationsPromptAnswered = true) } },
            { viewModel.uiState.update { it.copy(initialAnimationFinished = Unit) } },
        )
    }
}
