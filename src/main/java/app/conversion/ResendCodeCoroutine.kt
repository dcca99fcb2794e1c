/*
 * Resends the verification code: the screen's space-free phone is merged into the invitation's
 * conversion parameters, which are then published on the user repository's dispatcher.
 */
package app.conversion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun ConversionViewModel.resendCodeCoroutine() {
    val phone = uiState.value.normalizedPhone
    val inv = conversionRepository.conversionParams(invitationId)
    // Map plus lets the right side win, so any existing "phone" entry is replaced.
    val updatedParams = inv + mapOf("phone" to phone)
    val api = conversionRepository.api
    withContext(api.userRepository.dispatcher) {
        api.publish(updatedParams, false)
    }
}

/** The resend as MultiCaseAction 13 launches it. */
class ResendCodeCoroutine(private val viewModel: ConversionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resendCodeCoroutine()
}
