/*
 * Hosts the health profile update screen. It uses the supplied view model or a Hilt one, collects
 * its state, and wires the screen's callbacks to the view model's load, update and response
 * handlers.
 */
package app.health.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.dispatch2.UpdateHealthProfileScreen
import app.documents2.InsightsViewModel

/**
 * The health profile route's content: the first commit's UpdateHealthProfileScreen over [InsightsViewModel]
 * (the insights load once shown). The screen has only back (its top bar shows the update's loading): back with
 * changes sends them and [onHealthProfileUpdated] follows the update; back without changes is [onBackClick].
 */
@Composable
fun HealthProfileRoute(onHealthProfileUpdated: () -> Unit, onBackClick: () -> Unit, viewModel: InsightsViewModel? = null) {
    // A non-null argument is used as it is; only null falls back to the Hilt-provided view model.
    val model = viewModel ?: hiltViewModel()
    val state by model.stateFlow.collectAsState()
    // Back decides by insightIds: an empty list goes straight to onBackClick, and anything else
    // runs updateHealthProfile. The two response lambdas cast their three arguments to String, so
    // a value of another type throws ClassCastException.
    UpdateHealthProfileScreen(
        state, model::loadInsights, { if (model.insightIds.isEmpty()) onBackClick() else model.updateHealthProfile() },
        { c, i, t -> model.onSurveyResponseTextChange(c as String, i as String, t as String) },
        { c, i, r -> model.onMultipleChoiceResponseClick(c as String, i as String, r as String) },
        onHealthProfileUpdated, null, null, null, currentComposer, 0, 0x1c0,
    )
}
