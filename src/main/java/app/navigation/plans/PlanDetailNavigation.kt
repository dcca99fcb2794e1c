package app.navigation.plans

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.checklist.ui.PlanDetailViewModel
import app.checklist.ui.PlanItemType
import app.checklist.ui.addItemSuspend
import app.checklist.ui.completePlanSuspend
import app.checklist.ui.loadPlanSuspend
import kotlinx.coroutines.launch
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.onboarding.OnboardingQuestion

/** A plan's detail route ("plan_detail_route/planName={planName}", PlanDetailNavigationAdapter 0) as the nav graph names it. */
object PlanDetailNavigation {
    private const val ROUTE = "plan_detail_route/planName={planName}"

    /** The plan by name with PlanDetailViewModel; its screen (`app.roadmap.RoadMapScreen`) is in no file (README). */
    fun addPlanDetailRoute(builder: NavGraphBuilder, onBackClick: () -> Unit) =
        builder.composable(ROUTE, listOf(navArgument("planName") { type = NavType.StringType })) { PlanDetailScreen(onBackClick) }

    /** A plain checklist: the tabs, the current tab's cards; a to-do card's tick completes it, a suggested one's Add adds it. */
    @Composable
    fun PlanDetailScreen(onBackClick: () -> Unit, viewModel: PlanDetailViewModel = hiltViewModel()) {
        // The load, once per view model (its loadJob guard, as the left-out MultiCaseAction 0 starts it).
        LaunchedEffect(viewModel) { if (viewModel.loadJob == null) viewModel.loadJob = viewModel.viewModelScope.launch { loadPlanSuspend(viewModel) } }
        val state by viewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        // The to-do tab when it has cards, else the suggested one (TabSelectionCoroutine's rule).
        var tab by remember(state.actionItems.isEmpty()) { mutableStateOf(if (state.actionItems.isNotEmpty()) PlanItemType.ToDo else PlanItemType.Suggested) }
        OnboardingQuestion(state.nameArg, true, onBackClick) {
            Row { state.options.forEach { TextButton({ tab = it }) { Text(if (it == tab) "[${it.name}]" else it.name) } } }
            val cards = when (tab) { PlanItemType.ToDo -> state.selectedCards; PlanItemType.Added -> state.flaggedCards; else -> state.markedCards }
            cards.forEach { card ->
                Row {
                    when (tab) {
                        PlanItemType.Suggested -> TextButton({ scope.launch { addItemSuspend(viewModel, card.id) } }) { Text("Add") }
                        else -> Checkbox(card.completed, { scope.launch { completePlanSuspend(viewModel, card.id) } }, enabled = !card.completed)
                    }
                    Text(card.name)
                }
            }
            if (state.snackbar.display) Text(state.snackbar.text)
        }
    }
}
