package app.onboarding3

import app.services.AppServices

/**
 * Runs one permission request as a suspend function; the flag is passed through unchanged to the
 * notifications service.
 */
class RequestNotificationPermission(
    private val enabled: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        AppServices.get().notifications.requestPermission(enabled)
    }
}
