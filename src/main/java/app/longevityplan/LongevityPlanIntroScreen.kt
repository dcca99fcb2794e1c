/*
 * Shows the plan's categories with per-category progress and moves on once a choice has been
 * saved. A tap only asks the view model to save the name; onContinueClick runs from an effect
 * after the saved name appears in state, not from the click itself.
 */
package app.longevityplan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.evaluation.LongevityPlanViewModel

/**
 * The longevity plan's landing: the plan's categories, each with how many of its actions are done;
 * choosing one keeps it as the section the plan opens at, then [onContinueClick] goes on.
 */
@Composable
fun LongevityPlanIntroScreen(
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onEvaluationClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LongevityPlanViewModel? = null,
) {
    // A passed view model is used as is; only a null one falls back to hiltViewModel().
    val model = viewModel ?: hiltViewModel()
    val state by model.uiState.collectAsState()
    // Keyed on the saved name, so the effect runs again only when that value changes: saving the
    // same category twice does not navigate twice, and null never navigates.
    LaunchedEffect(state.categoryNameSaved) { if (state.categoryNameSaved != null) onContinueClick() }
    Column(modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Your Longevity Plan", style = MaterialTheme.typography.headlineSmall)
        if (state.loadingCategories) Text("Building your plan\u2026")
        state.categories.forEach { category ->
            Row(
                Modifier.fillMaxWidth().clickable { model.saveCategoryName(category.name) }.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(category.name)
                // Counts completed actions against the total, for example "2 of 5 done"; an empty
                // category reads "0 of 0 done".
                Text("${category.actions.count { it.completed }} of ${category.actions.size} done")
            }
        }
        TextButton(onEvaluationClick) { Text("Back to My Evaluation") }
        TextButton(onBackClick) { Text("Back") }
    }
}
