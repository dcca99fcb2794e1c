/*
 * Defines where events go. Implementations supply setup, identity, first launch, revenue, flush
 * and track, and every default method funnels into track. The name-based logEvent wraps a name and
 * a properties supplier in an anonymous event.
 */
package analytics3

import android.app.Application
import app.model.User

/**
 * Where the app sends who the user is and what they do.
 */
interface AnalyticsHelper {
    fun configure(application: Application)

    fun identify(user: User)

    fun trackFirstLaunch()

    /**
     * Every default method here ends in this call, so changing how an implementation tracks
     * changes all of them.
     */
    fun track(event: LoadSuspendLambda)

    /** The share and save jobs' name for track. */
    fun log(event: LoadSuspendLambda) = track(event)

    /** The review options' name for track. */
    fun logEvent(event: LoadSuspendLambda) = track(event)

    /** The shared card's name for track (UiActionHandler 0): an event [name] with [properties] ([options] is never given). */
    fun logEvent(name: String, options: Any?, properties: () -> Map<String, Any?>) = track(object : LoadSuspendLambda {
        override val eventName = name
        // The supplier runs each time properties are read, not when the event is built.
        override fun getProperties() = properties()
    })

    /** The share-results screen's page load. */
    fun logShareScreenOpened() = track(AnalyticsEvent("share_survey_results", 5, 0))

    /** The maintenance screen's page load. */
    fun onMaintenanceScreenShown() = track(AnalyticsEvent("Maintenance", 5, 0))

    fun trackRevenue(currencyCode: String, currencySymbol: String, productId: String, amount: Double)

    /** Sends the queued events now (ScreenActionReference 19). */
    fun flush()

    /**
     * ACCOUNT_OPENED is built once and shared, so every report of it sends the same event object.
     */
    companion object {
        /** Home opened from the onboarding (ScreenActionReference 19): its page load. */
        val ACCOUNT_OPENED = AnalyticsEvent("Account", 5, 0)
    }
}
