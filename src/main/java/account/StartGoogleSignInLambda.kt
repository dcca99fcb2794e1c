/*
 * Starts Google sign-in for account creation and routes the result to the view model's credential
 * handler or error handler.
 */
package account

import app.auth.google.CredentialProvider
import kotlinx.coroutines.flow.update
import viewmodel.AccountViewModel

class StartGoogleSignInLambda(
    private val viewModel: AccountViewModel,
    private val signInClient: CredentialProvider,
) {
    suspend fun run() {
        // Sets loading and hides any old error before sign-in begins, so the screen shows the
        // pending request.
        viewModel.uiState.update { updateUIState ->
            updateUIState.copy(loadingSSO = true, displayErrorMessage = false)
        }
        signInClient.signIn(
            onSuccess = viewModel::createAccountWithGoogleCredentialData,
            onFailure = viewModel::displayErrorFromGoogleException,
        )
    }
}
