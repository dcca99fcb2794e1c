/*
 * Puts the OneSignal SDK behind NotificationsHelper. initialize turns on verbose logging and
 * starts the SDK with the given context, and the two permission checks read OneSignal's current
 * state. The suspend methods switch to the injected dispatcher and run LoginCoroutine or
 * RequestNotificationPermission there.
 */
package app.onboarding3

import android.content.Context
import com.onesignal.debug.IDebugManager
import com.onesignal.debug.LogLevel
import app.model.User
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public class NotificationController(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) : NotificationsHelper {

    override fun canRequestPermission(): Boolean {
        return OneSignal.Notifications.canRequestPermission
    }

    override fun initialize() {
        (OneSignal.Debug as IDebugManager).logLevel = LogLevel.VERBOSE
        OneSignal.initWithContext(context, "YOUR_APP_ID")
    }

    override fun hasPermission(): Boolean {
        return OneSignal.Notifications.permission
    }

    override suspend fun login(user: User) {
        withContext(dispatcher) { LoginCoroutine(user).invoke() }
    }

    override suspend fun requestPermission() {
        // The flag is fixed at true here, so callers cannot choose it.
        withContext(dispatcher) { RequestNotificationPermission(true).invoke() }
    }
}
