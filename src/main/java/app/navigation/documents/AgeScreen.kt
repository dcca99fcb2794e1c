package app.navigation.documents

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.onboarding.OnboardingQuestion
import app.ui.state.AgeScreenState
import Z.call

/** The age question, as OnboardingScreenContent (4) calls it. */
object AgeScreen {
    /** [onContinueClick] saves the age, allowed only for a valid one; [onAgeSaved] goes on once it is saved. */
    @Composable
    fun AgeScreen(state: AgeScreenState, onAgeChange: (Any?) -> Unit, onContinueClick: () -> Unit, onBackClick: () -> Unit, onAgeSaved: () -> Unit, modifier: Modifier = Modifier) {
        LaunchedEffect(state.ageSaved) { if (state.ageSaved != null) onAgeSaved() }
        OnboardingQuestion("How old are you?", state.showBackButton, onBackClick, modifier) {
            OutlinedTextField(state.ageText, { onAgeChange(it) }, enabled = state.enableAnswer, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            Button(onContinueClick, enabled = state.ageValid) { Text("Continue") }
        }
    }

    /** In its compiled shape, as the restart block calls it (the JVM name differs: the plain one compiles to this signature). */
    @Suppress("UNUSED_PARAMETER")
    @JvmName("AgeScreenRestarted")
    fun AgeScreen(state: AgeScreenState, onAgeChange: (Any?) -> Unit, onContinueClick: () -> Unit, onBackClick: () -> Unit, onAgeSaved: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
        composer.call { AgeScreen(state, onAgeChange, onContinueClick, onBackClick, onAgeSaved, modifier) }
}
