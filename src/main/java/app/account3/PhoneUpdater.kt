package app.account3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PhoneUpdater(private val viewModel: PhoneViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()


    suspend fun update() = with(viewModel) {
        // The error flag is raised before publishing and cleared only if publish returns, so a
        // thrown failure leaves it shown.
        state.update { it.copy(displayErrorMessage = true) }
        val token = appUtility.appVersion
        val phone = state.value.phoneNumber
        val params = repository.authHeaders(token).toMutableMap()
        params["phone"] = phone

        // The second argument is false here, while the email flow passes true.
        repository.publish(params.toMap(), false)
        state.update { it.copy(logInSuccessful = Unit, displayErrorMessage = false) }
    }
}
