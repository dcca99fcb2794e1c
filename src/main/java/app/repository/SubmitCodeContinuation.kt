/*
 * Adds submitCode to BitmapStore, sending the code through its UserClient.
 */
package app.repository

import app.analytics.UserClient
import app.dispatch2.BitmapStore

suspend fun BitmapStore.submitCode(appVersion: Int, deviceId: String, tz: Boolean) =
    (userClient as UserClient).sendCode(appVersion, deviceId, tz)
