/*
 * Starts a Google sign-in. It first sets SSO loading on and hides any shown error in the view
 * model's state, then passes two view-model method references to signIn.
 */
package app.login

import app.account3.EmailViewModel
import app.auth.google.CredentialProvider
import kotlinx.coroutines.flow.update

class GoogleLogInCoroutine(
    private val viewModel: EmailViewModel,
    private val signInHelper: CredentialProvider
) {
    suspend fun run() {
        viewModel.state.update {
            it.copy(loadingSSO = true, displayErrorMessage = false)
        }
        signInHelper.signIn(
            viewModel::logInWithGoogleCredentialData,
            viewModel::displayErrorFromGoogleException
        )
    }
}
