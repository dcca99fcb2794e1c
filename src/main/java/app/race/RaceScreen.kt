/*
 * Shows the race question with one outlined button for each entry of state.races, labelled by its
 * key, and calls onReadyToNavigate once state.readyToNavigate holds a value.
 */
package app.race

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingQuestion
import app.ui.state.RaceScreenState

/** The race question, as ComposableScreenLambda calls it: one button an option; [onReadyToNavigate] goes on once saved. */
@Composable
fun RaceScreen(state: RaceScreenState, onBackClick: () -> Unit, onRaceClick: (Any?) -> Unit, onReadyToNavigate: () -> Unit, modifier: Modifier = Modifier) {
    // The effect restarts whenever readyToNavigate changes, so each new non-null value calls
    // onReadyToNavigate once, including on first composition; a change back to null calls nothing.
    LaunchedEffect(state.readyToNavigate) { if (state.readyToNavigate != null) onReadyToNavigate() }
    OnboardingQuestion("What is your race?", true, onBackClick, modifier) {
        // All buttons are disabled together while enableAnswer is false.
        state.races.forEach { OutlinedButton({ onRaceClick(it) }, enabled = state.enableAnswer) { Text(it.key) } }
    }
}
