package app.navigation.plans

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.checklist.ui.LaunchSuspendLambda
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.checklist.ui.ChecklistLazyContent
import app.checklist.ui.PlanDetailViewModel
import app.checklist.ui.PlanBottomSheetContent
import app.checklist.ui.ScopeSuspendLambda
import app.checklist.ui.removeItemSuspend
import app.checklist.ui.TabIndicatorDrawer
import app.checklist.ui.addItemSuspend
import app.checklist.ui.completePlanSuspend
import app.checklist.ui.loadPlanSuspend
import kotlinx.coroutines.CoroutineScope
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
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PlanDetailScreen(onBackClick: () -> Unit, viewModel: PlanDetailViewModel = hiltViewModel()) {
        // The load, once per view model (its loadJob guard, as the left-out MultiCaseAction 0 starts it): the first commit's
        // LaunchSuspendLambda, which launches loadPlanSuspend as a child.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(viewModel) { if (viewModel.loadJob == null) viewModel.loadJob = viewModel.viewModelScope.launch(block = LaunchSuspendLambda(viewModel, null) as suspend CoroutineScope.() -> Unit) }
        val state by viewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        val pager = rememberPagerState { state.options.size }
        // The to-do tab when it has cards, else the suggested one: the first commit's start of the
        // tabs (ScopeSuspendLambda, TabSelectionCoroutine), whenever the cards come or the to-do tab empties or fills.
        LaunchedEffect(state.allCards.isEmpty(), state.actionItems.isEmpty()) {
            (ScopeSuspendLambda(state, scope, pager, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        OnboardingQuestion(state.nameArg, true, onBackClick) {
            val index = pager.currentPage
            // The tabs, the current one underlined by the checklist's TabIndicatorDrawer.
            TabRow(index, backgroundColor = Color.Transparent, indicator = { TabIndicatorDrawer(index)(it) }) {
                state.options.forEachIndexed { i, it -> Tab(i == index, { scope.launch { pager.animateScrollToPage(i) } }, text = { Text(it.name) }) }
            }
            // The checklist's own lazy list and cards, a page a tab: a to-do card's tick completes it, a suggested one's Add adds it.
            val cardIdSelected = remember { mutableStateOf<Int?>(null) }
            HorizontalPager(pager, Modifier.weight(1f), verticalAlignment = Alignment.Top) { page ->
                LazyColumn(Modifier.fillMaxSize(), content = ChecklistLazyContent(
                    state, page, { id -> scope.launch { completePlanSuspend(viewModel, id) } },
                    { id -> scope.launch { addItemSuspend(viewModel, id) } }, cardIdSelected,
                ))
            }
            if (state.snackbar.display) Text(state.snackbar.text)
            // A tapped to-do card's sheet: Remove Item takes it off the plan (PlanBottomSheetContent, RemoveItemAction).
            val selected = cardIdSelected.value?.takeIf { id -> state.actionItems.any { it.id == id } }
            if (selected != null) {
                val sheet = rememberModalBottomSheetState()
                ModalBottomSheet({ cardIdSelected.value = null }, sheetState = sheet) {
                    with(PlanBottomSheetContent(selected, scope, sheet, cardIdSelected, { id -> scope.launch { removeItemSuspend(viewModel, id) } })) { Content() }
                }
            }
        }
    }
}
