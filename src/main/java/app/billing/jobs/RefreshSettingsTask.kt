/*
 * Makes one call on sdkBridge's preferences and returns Unit.
 */
package app.billing.jobs

internal suspend fun SyncContext.RefreshSettingsTask() {
    sdkBridge.preferences.x()
}
