package app.navigation.plans

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.checklist.ui.ChecklistLazyContent
import app.checklist.ui.PlanDetailViewModel
import app.checklist.ui.PlanItemType
import app.checklist.ui.TabIndicatorDrawer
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

    /** The checklist: the tabs and the current tab's cards (ChecklistLazyContent); RoadMapScreen's frame is in no file. */
    @Composable
    fun PlanDetailScreen(onBackClick: () -> Unit, viewModel: PlanDetailViewModel = hiltViewModel()) {
        // The load, once per view model (its loadJob guard, as the left-out MultiCaseAction 0 starts it).
        LaunchedEffect(viewModel) { if (viewModel.loadJob == null) viewModel.loadJob = viewModel.viewModelScope.launch { loadPlanSuspend(viewModel) } }
        val state by viewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        // The to-do tab when it has cards, else the suggested one (TabSelectionCoroutine's rule).
        var tab by remember(state.actionItems.isEmpty()) { mutableStateOf(if (state.actionItems.isNotEmpty()) PlanItemType.ToDo else PlanItemType.Suggested) }
        OnboardingQuestion(state.nameArg, true, onBackClick) {
            val index = state.options.indexOf(tab)
            // The tabs, the current one underlined by the checklist's TabIndicatorDrawer.
            TabRow(index, backgroundColor = Color.Transparent, indicator = { TabIndicatorDrawer(index)(it) }) {
                state.options.forEach { Tab(it == tab, { tab = it }, text = { Text(it.name) }) }
            }
            // The checklist's own lazy list and cards: a to-do card's tick completes it, a suggested one's Add adds it.
            val cardIdSelected = remember { mutableStateOf<Int?>(null) }
            LazyColumn(Modifier.weight(1f), content = ChecklistLazyContent(
                state, index, { id -> scope.launch { completePlanSuspend(viewModel, id) } },
                { id -> scope.launch { addItemSuspend(viewModel, id) } }, cardIdSelected,
            ))
            if (state.snackbar.display) Text(state.snackbar.text)
        }
    }
}
