/*
 * Registers the habits route in a navigation graph and draws the habits screen from
 * BelbeNiaViewModel's state. Per-habit marks split the habit list into the two columns that the
 * layout lambda shows, and a row of filter chips below the layout flips each mark. The marks live
 * only in composition, so they reset when the habit count changes or the screen leaves
 * composition. Tapping a chip writes its MutableIntState, which recomposes HabitsScreen and
 * rebuilds the item triples.
 */
package app.habits.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.belbenia.BelbeNiaViewModel
import kotlinx.collections.immutable.toImmutableList

/** The habits' route ("habits_route"): the habits screen with BelbeNiaViewModel. */
object HabitsNavigation {
    /**
     * addHabitsRoute registers this string and navigateToHabits navigates to it, so the two always
     * name the same destination.
     */
    const val ROUTE = "habits_route"

    /**
     * hiltViewModel() scopes the screen's view model to this route's back-stack entry.
     */
    fun addHabitsRoute(builder: NavGraphBuilder) = builder.composable(ROUTE) { HabitsScreen(hiltViewModel()) }

    fun navigateToHabits(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}

/**
 * The view model's habits in HabitsScreenLambda's layout: a marked habit stands under "Current
 * Habits", the others under "Better Habits". The marks are the screen's own state, one MutableIntState
 * a habit (1 marked), set by SelectedIndexSetter from the habit's chip under the layout.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HabitsScreen(viewModel: BelbeNiaViewModel) {
    val state by viewModel.uiState.collectAsState()
    // The marks are keyed on the list size. A new count recreates every mark at 0 (unmarked). A
    // change of habits that keeps the same size keeps the marks by index.
    val marks = remember(state.habits.size) { List(state.habits.size) { mutableIntStateOf(0) } }
    // Each habit becomes (name for Current Habits, category, name for Better Habits), with an
    // empty string in the unused slot. For example, a marked "Walk" becomes ("Walk", category, "")
    // and an unmarked one becomes ("", category, "Walk").
    val items = state.habits.mapIndexed { i, habit ->
        if (marks[i].intValue == 1) Triple(habit.name, habit.category, "") else Triple("", habit.category, habit.name)
    }.toImmutableList()
    // The whole column scrolls, so the chips below the tall fixed-ratio layout stay reachable.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // An aspect ratio of 0.5625 makes the layout's height its width divided by 0.5625. For
        // example, a 360 dp wide screen gives a 640 dp tall layout.
        ConstraintLayout(Modifier.fillMaxWidth().aspectRatio(0.5625f)) {
            // Calls the layout lambda in its compiled shape, with this ConstraintLayout scope, the
            // title "Habits" and the triples, passing the current composer and change flags of 0.
            HabitsScreenLambda(this, 0, {}, "Habits", 0, items).invoke(currentComposer, 0)
        }
        FlowRow(Modifier.padding(8.dp)) {
            // The chips use the same index as marks and items, so marks[i] belongs to habit i of
            // the current list.
            state.habits.forEachIndexed { i, habit ->
                val marked = marks[i].intValue == 1
                // The chip's click handler is built with the value opposite the current mark (0 if
                // marked, else 1). This is what moves a habit between the two lists.
                FilterChip(marked, SelectedIndexSetter(marks[i], if (marked) 0 else 1), { Text(habit.name) }, Modifier.padding(2.dp))
            }
        }
    }
}
