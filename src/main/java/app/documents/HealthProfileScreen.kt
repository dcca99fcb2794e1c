package app.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.documents2.InsightsViewModel

/**
 * The health profile (UpdateHealthProfileScreen's job; that one is in ComposeComponentsKt, which
 * can't compile): the insights by category, each answered by choosing a response or typing a value
 * (FreeTextResponseHandler's limit), then sent with Update; [onHealthProfileUpdated] follows.
 */
@Composable
fun HealthProfileScreen(onHealthProfileUpdated: () -> Unit, onBackClick: () -> Unit, viewModel: InsightsViewModel? = null) {
    val model = viewModel ?: hiltViewModel()
    val state by model.stateFlow.collectAsState()
    LaunchedEffect(Unit) { model.loadInsights() }
    LaunchedEffect(state.healthProfileUpdated) { if (state.healthProfileUpdated != null) onHealthProfileUpdated() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Health Profile", style = MaterialTheme.typography.headlineSmall)
        state.insightsByCategories.forEach { category ->
            Text(category.name, style = MaterialTheme.typography.titleMedium)
            category.insights.forEach { insight ->
                Text(insight.name)
                if (insight.responses.isEmpty()) {
                    OutlinedTextField(insight.value.orEmpty(), FreeTextResponseHandler(model::onSurveyResponseTextChange, category, insight))
                } else Row {
                    insight.responses.forEach { response ->
                        val chosen = response.id == insight.selectedResponseId
                        TextButton({ model.onMultipleChoiceResponseClick(category.categoryId, insight.insightId, response.text) }) {
                            Text(if (chosen) "\u2713 ${response.text}" else response.text)
                        }
                    }
                }
            }
        }
        Button(model::updateHealthProfile, enabled = state.notUpdatingHealthProfile) { Text("Update") }
        TextButton(onBackClick) { Text("Back") }
    }
}
