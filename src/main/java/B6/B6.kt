// R8's short package B6 (B6.b_2 is provider.ProviderFactory): the credential provider's local.
package B6

import androidx.compose.runtime.staticCompositionLocalOf
import app.auth.google.CredentialProvider

/** The local LogInOptionsScreen reads its CredentialProvider from when none is passed. */
object c_2 {
    /**
     * Static local: a new provided value recomposes everything below the provider, and a read with
     * no provider throws IllegalStateException.
     */
    val a = staticCompositionLocalOf<CredentialProvider> { error("No CredentialProvider provided") }
}
