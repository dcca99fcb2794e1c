// Stands in for the device's Google account service (Google Play services' sign-in, which this host
// lacks): the credential provider that androidx.credentials finds through the manifest's
// androidx.credentials.CREDENTIAL_PROVIDER_KEY, as it finds Play services' provider on a device whose
// framework has no credential service. The device's one Google account is the setting
// fenlerex.google.account (its email); unset, the device has none and a Google ID request fails with
// NoCredentialException, as there. A GetGoogleIdOption gets that account: the email as its id, the given
// name from the email's name, and an ID token of those claims for the option's server client id (unsigned).
package googleaccount

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject

/** The manifest's holder of the provider's name (its meta-data); it is never bound. */
class GoogleAccountService : Service() {
    override fun onBind(intent: Intent?) = null
}

class GoogleAccountProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    /**
     * Always true, while the real provider's availability depends on Play services.
     */
    override fun isAvailableOnDevice() = true

    /**
     * Answers at once, without the account chooser the real provider shows, and ignores the
     * cancellation signal.
     */
    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val email = System.getProperty("fenlerex.google.account")
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        if (email == null || option == null) return executor.execute { callback.onError(NoCredentialException()) }
        val name = email.substringBefore('@').replaceFirstChar(Char::uppercaseChar)
        val claims = JSONObject().put("aud", option.serverClientId).put("sub", email).put("email", email).put("given_name", name)
        val token = listOf(JSONObject().put("alg", "none"), claims).joinToString(".", postfix = ".") {
            Base64.encodeToString(it.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
        val account = GoogleIdTokenCredential.Builder().setId(email).setGivenName(name).setIdToken(token).build()
        executor.execute { callback.onResult(GetCredentialResponse(account)) }
    }

    /**
     * Every create fails as unsupported; the real provider can save passwords and passkeys.
     */
    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException()) }

    /**
     * Succeeds without clearing anything; the real provider clears its sign-in state.
     */
    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }
}
