/*
 * Holds optional settings for an analytics event as mutable properties, all nullable except
 * eventType, which must be assigned before it is read. mergeFrom overlays the non-null values of
 * another instance onto this one, field by field. The class is open, so subclasses can add their
 * own properties.
 */
package app.options

import com.amplitude.core.events.IngestionMetadata
import com.amplitude.core.events.Plan

open class EventOptions {
    var accountId: String? = null
    var sessionId: String? = null
    var userId: String? = null

    var source: Plan? = null
    var level: IngestionMetadata? = null
    var accuracy: Double? = null
    var altitude: Double? = null
    var priority: Int? = null
    var location: String? = null
    var note: String? = null
    var extras: Map<String, Any?>? = null
    var handler: ((String, Any?, Map<String, Any?>?) -> Unit)? = null
    var label: String? = null
    /**
     * Reading eventType before any assignment throws UninitializedPropertyAccessException, and
     * mergeFrom never sets it, so each instance needs its own assignment.
     */
    lateinit var eventType: String
    var attributes: Map<String, Any?>? = null
    var metrics: Map<String, Double>? = null
    var tags: Map<String, String>? = null
    var properties: Map<String, String>? = null
    var title: String? = null
    var subtitle: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var duration: Long? = null
    var category: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var deviceId: String? = null
    var deviceModel: String? = null
    var osVersion: String? = null
    var appVersion: String? = null
    var locale: String? = null
    var country: String? = null
    var referrer: String? = null
    var campaign: String? = null
    var medium: String? = null
    var platform: String? = null
    var browser: String? = null
    var ipAddress: String? = null
    var userAgent: String? = null
    var screen: String? = null
    var timezone: String? = null
    var language: String? = null
    var network: String? = null
    var carrier: String? = null

    // Merge function for EventOptions
    fun mergeFrom(options: EventOptions) {
        // Each property is copied only when the incoming value is non-null, so null in options
        // means keep the current value and a merge can never clear a field. For example, title "A"
        // merged with a null title stays "A", and merged with "B" becomes "B". The copies are
        // independent, so their order does not matter.
        options.title?.let { this.title = it }
        options.subtitle?.let { this.subtitle = it }
        options.startTime?.let { this.startTime = it }
        options.endTime?.let { this.endTime = it }
        options.category?.let { this.category = it }
        options.latitude?.let { this.latitude = it }
        options.longitude?.let { this.longitude = it }
        options.deviceId?.let { this.deviceId = it }
        options.deviceModel?.let { this.deviceModel = it }
        options.osVersion?.let { this.osVersion = it }
        options.appVersion?.let { this.appVersion = it }
        options.locale?.let { this.locale = it }
        options.country?.let { this.country = it }
        options.referrer?.let { this.referrer = it }
        options.campaign?.let { this.campaign = it }
        options.medium?.let { this.medium = it }
        options.platform?.let { this.platform = it }
        options.browser?.let { this.browser = it }
        options.ipAddress?.let { this.ipAddress = it }
        options.userAgent?.let { this.userAgent = it }
        options.screen?.let { this.screen = it }
        options.timezone?.let { this.timezone = it }
        options.language?.let { this.language = it }
        options.network?.let { this.network = it }
        options.carrier?.let { this.carrier = it }
        options.accountId?.let { this.accountId = it }
        options.sessionId?.let { this.sessionId = it }
        options.userId?.let { this.userId = it }
        options.source?.let { this.source = it }
        options.level?.let { this.level = it }
        options.accuracy?.let { this.accuracy = it }
        options.altitude?.let { this.altitude = it }
        options.priority?.let { this.priority = it }
        options.location?.let { this.location = it }
        options.note?.let { this.note = it }
        // The incoming map replaces this one whole, so keys present only in the old extras are
        // dropped, not combined.
        options.extras?.let { this.extras = it }
        options.handler?.let { this.handler = it }
        options.label?.let { this.label = it }
        // eventType, attributes, metrics, tags and properties are not read by this method, so they
        // keep this object's values after a merge.
        options.duration?.let { this.duration = it }
    }
}
