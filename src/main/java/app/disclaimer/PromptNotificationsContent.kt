/*
 * Shows the notifications question with one outlined button per answer in the state, and tells the
 * caller when it may navigate. Allow gets onYesClick and its label, and every other answer gets
 * the decline handler and label. PromptNotificationsScreens.b takes the same arguments plus a
 * composer and two ints, and hands the content to composer.call with those arguments unchanged.
 */
package app.disclaimer

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingQuestion
import Z.call

/**
 * The notifications prompt for [uiState] (the first commit's NotificationRationaleDialog, in the left-out
 * kotlin/jvm/internal/SurveyUiUtilsKt.kt): Allow ([onYesClick]) or Do not allow ([onNoClick]); [onReadyToNavigate]
 * once an answer is handled.
 */
@Composable
fun PromptNotificationsContent(
    uiState: PromptNotificationsScreenUiState, onBackClick: () -> Unit, onReadyToNavigate: () -> Unit, onYesClick: () -> Unit,
    onNoClick: () -> Unit, modifier: Modifier = Modifier,
) {
    // Keyed on readyToNavigate, so onReadyToNavigate runs once each time that value changes to a
    // non-null one, and never on a plain recomposition.
    LaunchedEffect(uiState.readyToNavigate) { if (uiState.readyToNavigate != null) onReadyToNavigate() }
    OnboardingQuestion("Would you like notifications from Lifespan Tracker to help you live longer?", true, onBackClick, modifier) {
        // Buttons follow the order of uiState.answers; an empty list shows the question with no
        // buttons.
        uiState.answers.forEach { answer ->
            OutlinedButton(if (answer == AnswerType.Allow) onYesClick else onNoClick) { Text(if (answer == AnswerType.Allow) "Allow" else "Do not allow") }
        }
    }
}

/**
 * R8's kotlin.jvm.internal.k_2 (SurveyUiUtilsKt), an app class in Kotlin's package, where Kotlin code can't declare
 * one (and a Java class there loads outside Robolectric's sandbox): OnboardingScreenContent imports it under that name.
 */
object PromptNotificationsScreens {
    /** PromptNotificationsContent in its compiled shape (R8's b). */
    @Suppress("UNUSED_PARAMETER")
    fun b(
        uiState: PromptNotificationsScreenUiState, onBackClick: () -> Unit, onReadyToNavigate: () -> Unit, onYesClick: () -> Unit,
        onNoClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, default: Int,
    ) = composer.call { PromptNotificationsContent(uiState, onBackClick, onReadyToNavigate, onYesClick, onNoClick, modifier) }
}
