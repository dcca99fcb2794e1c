/*
 * Turns each entry into an analytics event named after the entry itself.
 */
package analytics

import analytics3.LoadSuspendLambda

/** Analytics events named by their entries, with no properties. */
@Suppress("EnumEntryName")
enum class AnalyticsEvents : LoadSuspendLambda {
    /** The conversion's expired-offer paywall was shown (DispatchingLambda 7). */
    Conversion_ExpiredPaywallView;

    /**
     * The entry name is sent exactly as written, underscore included, so renaming an entry changes
     * the reported event.
     */
    override val eventName: String get() = name

    override fun getProperties(): Map<String, Any?> = emptyMap()
}
