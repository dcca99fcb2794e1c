/*
 * Shows the gender question with one outlined button per option and reports each tap. Once the
 * state carries a saved gender, it moves on through onGenderSaved.
 */
package app.survey

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingQuestion
import app.ui.state.GenderScreenState

/** The gender question, as ComposableScreenLambda (12) calls it: one button an option; [onGenderSaved] goes on once saved. */
@Composable
fun GenderScreen(state: GenderScreenState, onBackClick: () -> Unit, onGenderClick: (Any?) -> Unit, onGenderSaved: () -> Unit, modifier: Modifier = Modifier) {
    // The effect is keyed on genderSaved, so it reruns only when that value changes; while the
    // value is null, nothing happens.
    LaunchedEffect(state.genderSaved) { if (state.genderSaved != null) onGenderSaved() }
    OnboardingQuestion("What is your gender?", true, onBackClick, modifier) {
        // enableAnswer disables every option at once. it.value is the label, and the whole option
        // object goes to onGenderClick.
        state.genders.forEach { OutlinedButton({ onGenderClick(it) }, enabled = state.enableAnswer) { Text(it.value) } }
    }
}
