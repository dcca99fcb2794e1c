package app.auth.google

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import com.fenlerex.core.oauth.model.GoogleCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import h9.e_2
import app.navigation.documents.c_2
import L1.n_2
import M8.a_2

/**
 * Gets a Google ID token through the credential manager and hands the result to exactly one of the
 * two callbacks.
 */
internal class GoogleCredentialProvider(activity: Activity) : CredentialProvider {

    private val context: Context = activity
    private val credentialManager = n_2(
        listOf(
            a_2(
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com",
                false,
                false,
                true,
            )
        )
    )
    private val tokenRequester = e_2(0)

    override suspend fun requestCredential(
        onSuccess: ((GoogleCredential) -> Unit),
        onFailure: ((Throwable) -> Unit)
    ) {
        try {
            val response = tokenRequester.t(context, credentialManager)
            // The response payload is cast to a Bundle; any other type throws ClassCastException,
            // which reaches onFailure unchanged.
            val googleIdTokenCredential = c_2.k(response.a.A as Bundle)
            // The B field fills both the first and third arguments.
            val credential = GoogleCredential(
                googleIdTokenCredential.B,
                googleIdTokenCredential.D,
                googleIdTokenCredential.B,
                googleIdTokenCredential.F,
                googleIdTokenCredential.E?.toString(),
                googleIdTokenCredential.C
            )
            onSuccess(credential)
        } catch (e: Exception) {
            // Provider, credential and parsing failures are wrapped in GoogleCredential's own
            // exception types, keeping the message; any other exception is passed on unchanged.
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
