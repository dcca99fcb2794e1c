/*
 * Draws the onboarding first-name question from a FirstNameScreenUiState: a text field, an
 * optional error line and a Continue button, each driven by the state's flags. Edits go up through
 * onNameChange and taps through onContinueClick, so the screen holds no state of its own.
 */
package nameentry

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.disclaimer.FirstNameScreenUiState
import app.onboarding.OnboardingQuestion

/** The first-name question, as app.screens.ScreenContentLambda calls it. */
object NameEntryScreen {
    /** [onContinueClick] saves the name (1 to 15 characters); a refused save shows its error; [onNameSaved] goes on. */
    @Composable
    fun show(state: FirstNameScreenUiState, onBackClick: () -> Unit, onNameChange: (String) -> Unit, onContinueClick: () -> Unit, onNameSaved: () -> Unit, modifier: Modifier = Modifier) {
        // Keyed on nameSaved, so the hand-off runs once for each new saved value and not on every
        // recomposition; null means nothing has been saved yet.
        LaunchedEffect(state.nameSaved) { if (state.nameSaved != null) onNameSaved() }
        OnboardingQuestion("What is your first name?", true, onBackClick, modifier) {
            OutlinedTextField(state.name, onNameChange, enabled = state.inputEnabled)
            if (state.displayErrorMessage) Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
            // Stays disabled until canContinue is true, so a name the state rejects can't be
            // submitted from here.
            Button(onContinueClick, enabled = state.canContinue) { Text("Continue") }
        }
    }
}
