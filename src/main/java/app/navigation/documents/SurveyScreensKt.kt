/*
 * Provides navigation and screen composables for a survey and for a road map of items, plus
 * standalone helpers for views, nullable comparison and flag remapping. RoadMapRoute collects a
 * view model's UI state and passes it, with the view model's item callbacks, to RoadMapScreen.
 * RoadMapScreen shows categories as tabs over a horizontal pager, opens a bottom sheet for a
 * tapped item and slides a snackbar in and out. GenderSurveyScreen calls a callback once its state
 * carries a saved gender, and surveyNavGraph registers the survey responses destination on a
 * navigation graph.
 */
package app.navigation.documents

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import analytics.TrackScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.fenlerex.ChatNavigationAdapter
import survey.SurveyResponsesRoute
import app.events.LoginComposables.OnboardingScaffold as SurveyScaffold
import app.onboarding.SurveyTemplateState as SurveyHeaderConfig
import app.ui.state.GenderScreenState as GenderSurveyState
import survey.GenderOptions
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.hilt.navigation.compose.hiltViewModel
import dimens.scaledDp
import dimens.scaledSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locals.LocalSystemBarsController
import modifiers.elevatedShadow
import roadmap.RoadMapItemSheet
import roadmap.RoadMapPage
import roadmap.RoadMapSectionHeader
import text.AppText
import theme.AppTheme
import topbar.AppTopBar
import widgets.RoadMapItemCard
import app.checklist.ui.Card as RoadMapItem
import app.checklist.ui.PlanDetailScreenUiState as RoadMapUiState
import app.checklist.ui.PlanDetailViewModel as RoadMapViewModel
import app.survey3.ToolbarColors as ColorRole
import app.ui.sheet.AppBottomSheet
import components.TopBarConfig
import controllers.SystemBarsController

const val TransitionDurationMs = 250
const val FadeDurationMs = 250
const val EnterDurationMs = 750
const val ExitDurationMs = 750
const val ShortDurationMs = 250

object SurveyScreensKt {
/**
 * Null sorts before any value. Two references to the same object, including two nulls, compare as
 * equal before any cast happens. For example, (null, 3) gives -1, (3, null) gives 1, and (2, 5)
 * gives a negative result from Int.compareTo.
 */
fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * Searches only the children, never the view itself, so a non-ViewGroup gives null. Each child's
 * findViewById checks that child and its descendants, and the first child in index order whose
 * subtree holds the id wins.
 */
fun findViewInChildren(view: View, id: Int): View? {
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (index in 0 until childCount) {
        val found = view.getChildAt(index).findViewById<View>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

/**
 * An inputType of 0, which is InputType.TYPE_NULL, counts as not editable. Any other input type
 * counts as editable, whatever its class or flags.
 */
fun isEditable(text: EditText): Boolean = text.inputType != 0

/**
 * This extension is declared inside the object, so callers need the object in scope as a dispatch
 * receiver. It adds a single destination whose content renders SurveyResponsesRoute with the given
 * adapter.
 */
fun NavGraphBuilder.surveyNavGraph(navController: ChatNavigationAdapter) {
    composable("survey_responses_route") {
        SurveyResponsesRoute(navController)
    }
}

// Copies the "same" bit of each packed changed-flag group onto its "different" bit position
fun remapChangedFlags(flags: Int): Int {
    // The two masks pick two disjoint sets of bit positions. The third mask keeps every other bit
    // of the input unchanged.
    val lowBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    // The result ORs together the untouched bits, the high-mask bits shifted down one place, the
    // low-mask bits in place, and the low-mask bits shifted up one place where a high-mask bit was
    // already set.
    return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
}

@Composable
fun GenderSurveyScreen(
    state: GenderSurveyState,
    onBackClick: () -> Unit,
    onGenderClick: (String) -> Unit,
    onGenderSaved: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TrackScreen("Survey")
    // The effect is keyed on the whole state, so it re-runs whenever a state that is not equal
    // arrives. Each such state with a non-null genderSaved calls onGenderSaved again.
    LaunchedEffect(state) {
        if (state.genderSaved != null) {
            onGenderSaved()
        }
    }
    // The header takes two string resources and one drawable resource by numeric id. The gender
    // options fill the scaffold's content slot and report clicks through onGenderClick.
    SurveyScaffold(
        header = SurveyHeaderConfig(stringResource(2131951800), stringResource(2131951801), 2131230935),
        onBackClick = onBackClick,
        modifier = modifier,
        content = { GenderOptions(state = state, onGenderClick = onGenderClick) },
    )
}

    /** The graph as NavHostBuilder calls it (JVM name apart from the extension's). */
    @JvmName("surveyNavGraphOf")
    fun surveyNavGraph(builder: NavGraphBuilder, navController: ChatNavigationAdapter) = builder.surveyNavGraph(navController)
}

@Composable
fun RoadMapItemRow(
    item: RoadMapItem,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isCompleted: Boolean = false,
    onClick: () -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit,
) {
    val title = item.title
    val subcategoryName = item.subcategoryName
    // Experimental items show no year count. For example, years = 3 with subcategory "Diet" gives
    // "+3 yrs · Diet", and an experimental item gives "Experimental · Diet".
    val subtitle = if (item.isExperimental) {
        "Experimental \u00b7 $subcategoryName"
    } else {
        "+${item.years} yrs \u00b7 $subcategoryName"
    }
    RoadMapItemCard(
        title,
        subtitle,
        item.icon,
        isSelected,
        item.isExperimental,
        modifier,
        isCompleted = isCompleted,
        onClick = onClick,
        trailingContent = trailingContent,
    )
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun RoadMapScreen(
    state: RoadMapUiState,
    onBackClick: () -> Unit,
    onRemoveItem: (Int) -> Unit,
    onMarkItemCompleted: (Int) -> Unit,
    onAddItem: (Int) -> Unit,
    onStart: () -> Unit,
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    systemBars: SystemBarsController = LocalSystemBarsController.current,
    density: Density = LocalDensity.current,
) {
    // Id of the item whose details are shown in the bottom sheet
    val selectedItemId = remember { mutableStateOf<Int?>(null) }
    TrackScreen("Road Map Item")
    // Keyed on Unit, so onStart runs once when the screen enters composition. The system bars are
    // restored when the screen leaves composition.
    DisposableEffect(Unit) {
        onStart()
        onDispose { systemBars.restore() }
    }
    Box(modifier) {
        Column {
            AppTopBar(TopBarConfig(title = state.title), onBackClick)
            // The page count lambda reads the current category list, so the pager follows changes
            // in its size. The tab selection is just the pager's current page, so swipes move the
            // tab indicator.
            val pagerState = rememberPagerState { state.categories.size }
            val selectedTabIndex = remember(pagerState.currentPage) { pagerState.currentPage }
            // Keyed on whether categories exist, so the jump to page 0 happens when the list goes
            // from empty to non-empty, not on every list change.
            LaunchedEffect(state.categories.isNotEmpty()) {
                if (state.categories.isNotEmpty()) {
                    coroutineScope.launch { pagerState.scrollToPage(0) }
                }
            }
            // The indicator is drawn only when the selected index exists among the tab positions.
            // An empty or shrunk category list therefore draws no indicator instead of indexing
            // past the end.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier,
                containerColor = ColorRole.Primary.containerColor(),
                contentColor = ColorRole.Primary.contentColor(),
                indicator = { tabPositions ->
                    if (selectedTabIndex < tabPositions.size) {
                        TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
                    }
                },
                divider = {},
                tabs = {
                    state.categories.forEachIndexed { index, category ->
                        Tab(
                            selected = index == selectedTabIndex,
                            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                            text = { Text(category.title) },
                        )
                    }
                },
            )
            // The illustration is added before the pager, and a Box draws later children on top.
            // The pager's pages therefore draw over the bottom-end illustration.
            Box(Modifier.fillMaxSize().background(AppTheme.colors.pageBackground)) {
                state.illustrationRes?.let { illustration ->
                    Image(
                        painter = painterResource(illustration),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomEnd).height(scaledDp(220)),
                        contentScale = ContentScale.FillHeight,
                    )
                }
                // Tapping an item only stores its id, which opens the sheet below. The completion
                // and add callbacks go straight to the caller.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                    RoadMapPage(
                        category = state.categories[page],
                        onItemClick = { selectedItemId.value = it },
                        onMarkCompleted = onMarkItemCompleted,
                        onAddItem = onAddItem,
                    )
                }
            }
            // The sheet exists only while an id is selected. Dismissing it clears the id, which
            // removes the sheet from composition.
            selectedItemId.value?.let { itemId ->
                val sheetState = rememberModalBottomSheetState()
                // The bars stay dimmed while the sheet is in composition and are restored when it
                // leaves.
                DisposableEffect(Unit) {
                    systemBars.dim()
                    onDispose { systemBars.restore() }
                }
                AppBottomSheet(
                    onDismissRequest = { selectedItemId.value = null },
                    modifier = Modifier,
                    containerColor = AppTheme.colors.sheetBackground,
                ) {
                    RoadMapItemSheet(
                        itemId = itemId,
                        onRemoveClick = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                // This runs after hide finishes or is cancelled. The id is cleared
                                // first, so the sheet and its dim effect leave, and then the
                                // removal callback gets the item's id.
                                selectedItemId.value = null
                                onRemoveItem(itemId)
                            }
                        },
                    )
                }
            }
        }
        // The snackbar slides in from below the screen edge when visible
        val snackbarOffset = with(density) { scaledDp(96).toPx() }
        // Hidden means pushed down by 96 scaled dp converted to pixels, and visible means offset
        // 0. The damping ratio of 0.5 makes the spring overshoot before it settles.
        val snackbarTranslationY = animateFloatAsState(
            targetValue = if (state.snackbar.isVisible) 0f else snackbarOffset,
            animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
            label = "Snackbar translation Y",
        )
        // The translation is applied in the graphics layer, so it moves only the drawing and not
        // the layout. The outer padding acts as a margin outside the rounded background, and the
        // inner padding of 14 sits inside it.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .graphicsLayer { translationY = snackbarTranslationY.value }
                .elevatedShadow()
                .padding(horizontal = scaledDp(24), vertical = scaledDp(4))
                .background(AppTheme.colors.snackbarBackground, RoundedCornerShape(scaledDp(12)))
                .padding(vertical = scaledDp(14), horizontal = scaledDp(14))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Messages longer than three lines are cut at the third line.
            AppText(
                text = state.snackbar.message,
                modifier = Modifier,
                color = AppTheme.colors.snackbarContent,
                fontSize = scaledSp(11),
                style = AppTheme.typography.caption,
                maxLines = 3,
            )
        }
    }
}

@Composable
fun RoadMapRoute(onBackClick: () -> Unit, viewModel: RoadMapViewModel = hiltViewModel()) {
    // Each new uiState value recomposes the screen. The coroutine scope, system bars controller
    // and density keep their composition-local or remembered defaults.
    val state by viewModel.uiState.collectAsState()
    RoadMapScreen(
        state,
        onBackClick,
        viewModel::removeItemById,
        viewModel::markItemAsCompletedById,
        viewModel::addItemById,
        viewModel::start,
    )
}

fun LazyListScope.sectionHeaderItem(title: String, subtitle: String) {
    // Adds one lazy item without a key.
    item {
        RoadMapSectionHeader(title = title, subtitle = subtitle, modifier = Modifier)
    }
}
