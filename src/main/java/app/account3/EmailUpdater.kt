/*
 * Finishes a Google sign-in for an EmailViewModel by publishing its auth headers plus the
 * credential's email, syncing the secondary repository and flagging success in the shared state; a
 * LogInException records and shows its message instead.
 */
package app.account3

import app.credential.GoogleCredential
import com.fenlerex.core.entities.User.LogInException
import kotlinx.coroutines.flow.update

class EmailUpdater(private val viewModel: EmailViewModel, private val emailUpdate: GoogleCredential) {

    suspend fun update() = with(viewModel) {
        try {
            val userId = appUtility.appVersion
            val email = emailUpdate.email
            val params = repository.authHeaders(userId).toMutableMap()
            params["email"] = email
            params["external_id"] = email
            repository.publish(params.toMap(), true)

            secondaryRepository.sync()
            state.update { it.copy(loadingSSO = false, successfulLogIn = Unit) }
        } catch (e: LogInException) {
            state.update {
                it.copy(
                    errorMessage = e.message,
                    loadingSSO = false,
                    displayErrorMessage = true
                )
            }
        }
    }
}
