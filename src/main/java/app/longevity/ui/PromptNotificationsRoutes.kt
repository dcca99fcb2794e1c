package app.longevity.ui

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.disclaimer.AnswerType
import app.onboarding.OnboardingQuestion
import app.profile.NotificationsViewModel

/**
 * The notifications prompt's route ("prompt_notifications_route") as the nav graph (NavHostBuilder)
 * names it. PromptNotificationsNavigation.kt, R8's merge of it with library copies, is out of the build.
 */
object PromptNotificationsNavigation {
    /** The prompt with its view model; [onDone] goes on once an answer is handled. */
    fun addPromptRoute(onDone: () -> Unit, onBackClick: () -> Unit, builder: NavGraphBuilder) =
        builder.composable("prompt_notifications_route") { PromptNotificationsScreen(onDone, onBackClick) }

    /** Allow asks for the permission; Do not allow goes on without it (the text of the prompt in SurveyUiUtilsKt). */
    @Composable
    fun PromptNotificationsScreen(onDone: () -> Unit, onBackClick: () -> Unit, viewModel: NotificationsViewModel = hiltViewModel()) {
        val state by viewModel.state.collectAsState()
        LaunchedEffect(state.readyToNavigate) { if (state.readyToNavigate != null) onDone() }
        OnboardingQuestion("Would you like notifications from Lifespan Tracker to help you live longer?", true, onBackClick) {
            state.answers.forEach { answer ->
                OutlinedButton({ if (answer == AnswerType.Allow) viewModel.allow() else viewModel.doNotAllow() }) {
                    Text(if (answer == AnswerType.Allow) "Allow" else "Do not allow")
                }
            }
        }
    }
}
