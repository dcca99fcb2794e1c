package app.billing.jobs

import analytics3.AnalyticsEvent
import analytics3.AnalyticsKind
import kotlinx.coroutines.flow.first

/** Tracks the current device's data before sending [properties] and again with the returned count. */
internal suspend fun SyncContext.SendCountedEventTask(properties: Map<String, String?>) {
    // Reads the device once so that both events carry the same analytics data.
    val currentDevice = deviceFlow.first()
    analyticsHelper.track(AnalyticsEvent(AnalyticsKind.CountRequested, currentDevice.analyticsData))
    // The event after this call is only tracked if this call returns normally.
    val counted = appContext.session.d0(properties)
    analyticsHelper.track(AnalyticsEvent(AnalyticsKind.Counted(counted), currentDevice.analyticsData))
}
