/*
 * Lays out the age question: a numeric field that passes each edit to onAgeChange, and a Continue
 * button that calls onSave. Both editing and saving are enabled from AgeScreenState, which the
 * caller updates.
 */
package app.ui.survey

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import app.ui.state.AgeScreenState

/** The age survey's card: the age field ([focusRequester]'s) and Continue, which [onSave]s a valid age. */
@Composable
fun OnboardingScreenContent(ageScreenState: AgeScreenState, onAgeChange: (String) -> Unit, onSave: () -> Unit, focusRequester: FocusRequester) {
    // The Number keyboard type only picks the on-screen keyboard; the text reaches onAgeChange
    // unfiltered.
    OutlinedTextField(ageScreenState.ageText, onAgeChange, Modifier.focusRequester(focusRequester), enabled = ageScreenState.enableAnswer,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
    Button(onSave, enabled = ageScreenState.ageValid) { Text("Continue") }
}
