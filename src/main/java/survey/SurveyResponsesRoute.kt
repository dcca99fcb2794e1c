/*
 * Collects the view model's results, starts loading them when the route enters composition, and
 * draws them as one lazy list: a back button, the summary rows, then each question with its
 * answers. Until results arrive, the list shows only the back button, the summary heading and a
 * loading line.
 */
package survey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.TrackScreenView
import survey2.SurveyResults
import survey2.SurveyViewModel
import theme.appColors

/** The survey's result ("survey_responses_route"): [onBackClick] leaves it. */
@Composable
fun SurveyResponsesRoute(onBackClick: () -> Unit, viewModel: SurveyViewModel = hiltViewModel()) {
    val results by viewModel.results.collectAsState()
    // Keyed on Unit, so the load starts once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadResults() }
    SurveyResponsesScreen(results, onBackClick)
}

/** The summary (years by category) and the responses (each question with the answer chosen). */
@Composable
fun SurveyResponsesScreen(results: SurveyResults?, onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    TrackScreenView("Survey Responses")
    val colors = appColors()
    LazyColumn(modifier.fillMaxSize().background(colors.background).padding(horizontal = 24.dp)) {
        item { TextButton(onBackClick) { Text("Back", color = colors.accent) } }
        item { Text("Your summary", Modifier.padding(vertical = 8.dp), color = colors.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold) }
        if (results == null) {
            item { Text("Loading…", color = colors.secondaryText) }
            // Ends the list builder early, so neither section is built while results is null;
            // below this point results is known to be non-null.
            return@LazyColumn
        }
        items(results.summary) { result ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(result.category, color = colors.onSurface)
                // Signed with one decimal: 2.0 gives "+2.0 years" and -0.5 gives "-0.5 years". The
                // decimal separator follows the default locale.
                Text("%+.1f years".format(result.years), color = colors.onSurface, fontWeight = FontWeight.Bold)
            }
        }
        item { Text("Your responses", Modifier.padding(top = 24.dp, bottom = 8.dp), color = colors.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold) }
        items(results.responses) { answer ->
            Text(answer.question.text, Modifier.padding(top = 8.dp), color = colors.secondaryText)
            // Every response stored for the question is listed, one line each.
            answer.responses.forEach { Text(it.text, color = colors.onSurface) }
        }
    }
}
