/*
 * Suspends while OneSignal requests notification permission, passing the flag given at
 * construction.
 */
package app.onboarding3

import com.onesignal.OneSignal

class RequestNotificationPermission(
    private val enabled: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        OneSignal.Notifications.requestPermission(enabled)
    }
}
