package app.longevity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.paywall2.SummaryViewModel

/**
 * The longevity plan's summary: each category with the actions it holds, and the plan's action
 * ([SummaryLongevityPlanUiState.ctaText]: save for a user with access, else the unlock).
 */
@Composable
fun SummaryLongevityPlanScreen(
    onSaveClick: () -> Unit,
    onBackClick: () -> Unit,
    onEvaluationClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SummaryViewModel? = null,
) {
    val state by (viewModel ?: hiltViewModel()).uiStateFlow.collectAsState()
    Column(modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (state.arrowIcon != null) TextButton(onBackClick) { Text("Back") }
        Text("Longevity Plan Summary", style = MaterialTheme.typography.headlineSmall)
        state.categories.forEach { category ->
            Text(category.name, style = MaterialTheme.typography.titleMedium)
            category.actions.forEach { Text("\u2022 $it") }
        }
        Button(onSaveClick) { Text(state.ctaText) }
        TextButton(onEvaluationClick) { Text("Back to My Evaluation") }
    }
}
