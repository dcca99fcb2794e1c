package app.auth.google

import app.credential.GoogleCredential

/**
 * Signs the user in with a Google credential and reports the outcome to exactly one of the two
 * callbacks.
 */
interface CredentialProvider {
    suspend fun signIn(onSuccess: (GoogleCredential) -> Unit, onFailure: (Throwable) -> Unit)
}
