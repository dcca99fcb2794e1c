/*
 * Draws the longevity plan summary as a lazy list of categories with their actions. A back button
 * appears only when the state has an arrow icon. A bottom call-to-action either saves or runs the
 * unlock action, depending on showSaveButton. The view model comes from the argument or from Hilt,
 * and its loaders start once per view model. Every part of the screen reads the collected
 * uiStateFlow.
 */
package app.longevity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.checklist.ui.MultiCaseAction
import app.paywall2.SummaryViewModel

/**
 * The longevity plan's summary: each category with the actions it holds, and the plan's action
 * ([SummaryLongevityPlanUiState.ctaText]: save for a user with access, else the unlock, ScreenActionReference 0's
 * paywall). Entering it starts the summary's loaders once (MultiCaseAction 28: the plans, the language, the
 * summary checkpoint and the user's access).
 */
@Composable
fun SummaryLongevityPlanScreen(
    onSaveClick: () -> Unit,
    onBackClick: () -> Unit,
    onEvaluationClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SummaryViewModel? = null,
) {
    // A given viewModel is used as it is; null falls back to the Hilt one.
    val vm = viewModel ?: hiltViewModel()
    // Keyed on vm, so the loaders run once per view model and not on each recomposition; a
    // different vm instance starts them again.
    LaunchedEffect(vm) { MultiCaseAction(28, vm)() }
    val state by vm.uiStateFlow.collectAsState()
    // The first commit's list items (SummaryScreenComposables): the top space, the header, the foot's room.
    Box(modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            item(content = SummaryScreenComposables.spacerItem)
            item(content = SummaryScreenComposables.summaryHeaderItem)
            // One block per category, in state order. An empty categories list leaves only the
            // spacers and the header.
            items(state.categories) { category ->
                Column(Modifier.padding(horizontal = 24.dp, vertical = 6.dp)) {
                    Text(category.name, style = MaterialTheme.typography.titleMedium)
                    // Each action is a bullet line; a category with no actions shows only its
                    // name.
                    category.actions.forEach { Text("\u2022 $it") }
                }
            }
            item(content = SummaryScreenComposables.bottomSpacerItem)
        }
        // Back is drawn over the list's top-left corner only when the state carries an arrow icon.
        // Otherwise nothing on this screen calls onBackClick.
        if (state.arrowIcon != null) TextButton(onBackClick, Modifier.align(Alignment.TopStart).padding(16.dp)) { Text("Back") }
        // The bottom buttons sit above the navigation bar inset and are drawn over the list, since
        // both are children of the same Box.
        Column(Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Without save access, the button gets a lambda that runs ScreenActionReference 0 over
            // vm. The trailing Unit makes that lambda return Unit whatever the action call
            // returns.
            Button(if (state.showSaveButton) onSaveClick else ({ ScreenActionReference(0, vm)(); Unit })) { Text(state.ctaText) }
            TextButton(onEvaluationClick) { Text("Back to My Evaluation") }
        }
    }
}
