/*
 * Declares the push-notification operations: synchronous setup and permission checks, and
 * suspending calls for the user's login and the permission request.
 */
package app.onboarding3

import app.model.User

/** The app's push notifications: setup, the permission and the signed-in user. */
interface NotificationsHelper {
    fun canRequestPermission(): Boolean

    fun initialize()

    fun hasPermission(): Boolean

    /** Ties the notification service to [user]. */
    suspend fun login(user: User)

    suspend fun requestPermission()
}
