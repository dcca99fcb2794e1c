package app.onboarding3

import android.content.Context
import app.debug.DebugLogger
import app.enums.LogLevel
import app.model.User
import app.services.AppServices
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Bridges the notification service to NotificationsHelper, moving suspend calls onto the injected
 * dispatcher.
 */
public class NotificationController(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) : NotificationsHelper {

    override fun canRequestPermission(): Boolean {
        return AppServices.get().notifications.canRequestPermission
    }

    /**
     * Raises logging to verbose before initializing, so initialization output is included in the
     * logs.
     */
    override fun initialize() {
        (AppServices.get().debug as DebugLogger).logLevel = LogLevel.VERBOSE
        AppServices.get().initWithContext(context, "YOUR_APP_ID")
    }

    override fun hasPermission(): Boolean {
        return AppServices.get().notifications.permission
    }

    override suspend fun login(user: User) {
        // Runs on the injected dispatcher so callers may suspend from any context.
        withContext(dispatcher) { LoginCoroutine(user).invoke() }
    }

    override suspend fun requestPermission() {
        // Always requests with true; this class offers no way to pass another value.
        withContext(dispatcher) { RequestNotificationPermission(true).invoke() }
    }
}
