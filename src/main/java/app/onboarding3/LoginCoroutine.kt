/*
 * Logs the user into OneSignal by external id, doing nothing when it is null.
 */
package app.onboarding3

import app.model.User
import com.onesignal.OneSignal

class LoginCoroutine(
    private val user: User,
) : suspend () -> Unit {
    override suspend fun invoke() {
        user.externalId?.let { OneSignal.login(it) }
    }
}
