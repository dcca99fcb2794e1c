package app.navigation.login

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.disclaimer.AnswerType
import app.disclaimer.ZoomOptInScreenUiState
import callbacks.ScreenCallbacks
import Z.call

/** The zoom opt-in's screen under the object R8 named for it, as OnboardingScreenContent 7 calls it. */
object ZoomOptInContent {
    /** The top-level ZoomOptInContent in its compiled shape. */
    @Suppress("UNUSED_PARAMETER")
    fun ZoomOptInScreen(
        state: ZoomOptInScreenUiState, onAnswer: (AnswerType) -> Unit, onReadyToNavigate: () -> Unit, onLaunched: () -> Unit,
        modifier: Modifier, actions: ScreenCallbacks, composer: Composer, changed: Int, default: Int,
    ) = composer.call { ZoomOptInContent(state, onAnswer, onReadyToNavigate, onLaunched, modifier, actions) }
}
