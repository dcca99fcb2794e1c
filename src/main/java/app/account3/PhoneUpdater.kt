package app.account3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PhoneUpdater(private val viewModel: PhoneViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()


    suspend fun update() = with(viewModel) {
        // The error flag is cleared before publishing; a failed log-in raises it again with its
        // message (the view model's VerifyErrorHandler).
        state.update { it.copy(displayErrorMessage = false) }
        val token = appUtility.appVersion
        val phone = state.value.phoneNumber
        val params = repository.authHeaders(token).toMutableMap()
        params["phone"] = phone

        // The second argument is false here, while the email flow passes true.
        repository.publish(params.toMap(), false)
        state.update { it.copy(logInSuccessful = Unit, displayErrorMessage = false) }
    }
}
