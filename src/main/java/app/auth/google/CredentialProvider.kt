/*
 * Declares the Google sign-in contract and, in its companion, the create-account screen that uses
 * it. The screen collects AccountPresenter's uiState and hands the provider to the presenter when
 * Google is chosen. It learns of success by watching accountCreated in that state, not through a
 * callback of its own. The overload that takes a Composer forwards to the plain composable through
 * Z.call and drops changed and default.
 */
package app.auth.google

import account.AccountPresenter
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.credential.GoogleCredential
import app.onboarding.OnboardingQuestion
import kotlinx.coroutines.CoroutineScope
import Z.call

/**
 * Signs the user in with a Google credential and reports the outcome to exactly one of the two
 * callbacks.
 */
interface CredentialProvider {
    suspend fun signIn(onSuccess: (GoogleCredential) -> Unit, onFailure: (Throwable) -> Unit)

    companion object {
        /**
         * The create-account options, as OnboardingScreenContent 2 calls them (R8 put them in this class): sign up
         * with Google through [viewModel] and [credentialProvider], or with a phone; [onAccountCreated] once made.
         */
        @Composable
        fun CreateAccountScreen(
            onAccountCreated: () -> Unit, onCreateWithPhoneClick: () -> Unit, modifier: Modifier,
            @Suppress("UNUSED_PARAMETER") scope: CoroutineScope, credentialProvider: CredentialProvider, viewModel: AccountPresenter,
        ) {
            val state by viewModel.uiState.collectAsState()
            // Keyed on accountCreated, the effect restarts only when that value changes. A
            // non-null value therefore fires onAccountCreated once per change, and recompositions
            // with the same value don't repeat it.
            LaunchedEffect(state.accountCreated) { if (state.accountCreated != null) onAccountCreated() }
            OnboardingQuestion("Create an Account", false, {}, modifier) {
                // Both sign-up buttons follow ssoEnabled, so while it is false neither path can
                // start.
                Button({ viewModel.createAccountWithGoogle(credentialProvider) }, enabled = state.ssoEnabled) { Text("Continue with Google") }
                OutlinedButton(onCreateWithPhoneClick, enabled = state.ssoEnabled) { Text("Continue with Phone") }
                // The message shows only while displayErrorMessage is true; a non-empty
                // errorMessage alone doesn't make it appear.
                if (state.displayErrorMessage) Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
            }
        }

        /** In its compiled shape, as the restart block calls it. */
        @Suppress("UNUSED_PARAMETER")
        fun CreateAccountScreen(
            onAccountCreated: () -> Unit, onCreateWithPhoneClick: () -> Unit, modifier: Modifier, scope: CoroutineScope,
            credentialProvider: CredentialProvider, viewModel: AccountPresenter, composer: Composer, changed: Int, default: Int,
        ) = composer.call { CreateAccountScreen(onAccountCreated, onCreateWithPhoneClick, modifier, scope, credentialProvider, viewModel) }
    }
}
