/*
 * Signs the user in with a Google ID token through the Credential Manager and reports the outcome
 * through callbacks. The request and manager are built once at construction and reused by every
 * signIn call. signIn suspends while a credential is fetched, parses it into a Google ID token
 * credential and maps it onto a GoogleCredential for onSuccess. Every exception goes to onFailure;
 * three known credential or parsing errors are wrapped in GoogleCredential error types.
 */
package app.auth.google

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import app.credential.GoogleCredential
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

internal class GoogleCredentialProvider(activity: Activity) : CredentialProvider {

    private val context: Context = activity
    /**
     * Holds the request, not the manager; any Google account on the device is offered, and
     * auto-select may pick a single match without prompting.
     */
    private val credentialManager = GetCredentialRequest(
        listOf(
            GetGoogleIdOption.Builder()
                .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .setFilterByAuthorizedAccounts(false)
                .setRequestVerifiedPhoneNumber(false)
                .setAutoSelectEnabled(true)
                .build()
        )
    )
    private val tokenRequester = CredentialManager.create(context)

    override suspend fun signIn(
        onSuccess: ((GoogleCredential) -> Unit),
        onFailure: ((Throwable) -> Unit)
    ) {
        try {
            val response = tokenRequester.getCredential(context, credentialManager)
            // createFrom throws GoogleIdTokenParsingException when the bundle is not a Google ID
            // token credential.
            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(response.credential.data as Bundle)
            // The id fills both the first and third arguments.
            val credential = GoogleCredential(
                googleIdTokenCredential.id,
                googleIdTokenCredential.givenName,
                googleIdTokenCredential.id,
                googleIdTokenCredential.phoneNumber,
                googleIdTokenCredential.profilePictureUri?.toString(),
                googleIdTokenCredential.idToken
            )
            // onSuccess runs inside try, so an exception it throws also reaches onFailure.
            onSuccess(credential)
        } catch (e: Exception) {
            // The configuration case must come first because it subclasses GetCredentialException
            // and would otherwise be wrapped as GetException.
            onFailure(
                when (e) {
                    is GetCredentialProviderConfigurationException -> GoogleCredential.ConfigurationException(
                        errorMessage = e.message,
                    )

                    is GetCredentialException -> GoogleCredential.GetException(
                        errorMessage = e.message,
                    )

                    is GoogleIdTokenParsingException -> GoogleCredential.ParsingException(
                        errorMessage = e.message,
                    )

                    else -> e
                }
            )
        }
    }

}
