package app.profile

import app.disclaimer.ZoomMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class ZoomAnimationTask(
    private val mode: ZoomMode,
    private val viewModel: ZoomOptInViewModel
) {
    /**
     * Both modes finish by setting readyToNavigate; Play waits for the repository work, and Skip
     * waits a fixed 0.75 seconds.
     */
    suspend fun run() {
        when (mode) {
            ZoomMode.Play -> {
                // Runs the user repository work on its own dispatcher and waits for it.
                val userRepository = viewModel.userActionService.userRepository
                // An exception from the collection propagates and skips readyToNavigate.
                withContext(userRepository.dispatcher) {
                    userRepository.appContext.requestOnboardingCall() // CollectFlowTask (out): the onboarding-call resource
                }
            }

            ZoomMode.Skip -> {
                delay(0.75.seconds)
            }
        }
        viewModel.mutableState.update {
            it.copy(readyToNavigate = Unit)
        }
    }
}
