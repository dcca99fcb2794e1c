/*
 * Implements AnalyticsHelper by sending user identity, events and revenue to Amplitude, with
 * Dornetia and Facebook app events alongside. configure only sets up Facebook app event logging.
 * identify sets the Amplitude device id to the user's uuid, then writes user traits to Amplitude
 * and attributes to Dornetia. track and trackRevenue each add the same fixed sprint name, app
 * version and test flag before sending. The app version is read once when the object is built, so
 * every call on one instance reports the same version.
 */
package analytics3

import android.app.Application
import app.model.User
import app.utility.AppUtility
import com.amplitude.android.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.Identify
import com.amplitude.core.events.RevenueEvent
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.identity.setUserAttributes
import com.dornetia.sdk.paywall.presentation.register
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/**
 * Sends identity and events to Amplitude and Dornetia, stamping every tracked event with the same
 * sprint and version fields.
 */
class AmplitudeAnalytics(
    private val amplitude: Amplitude,
    appUtility: AppUtility,
) : AnalyticsHelper {
    /**
     * Read once from appUtility and reused by identify, trackFirstLaunch, track and trackRevenue.
     */
    private val appVersion: String = appUtility.appVersion

    override fun configure(application: Application) {
        // Only Facebook app event logging is started here; Amplitude and Dornetia are not set up
        // by this method.
        AppEventsLogger.activateApp(application, null)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
    }

    override fun identify(user: User) {
        val uuid = user.uuid
        // The user's uuid becomes the Amplitude device id, so this user's Amplitude events are
        // keyed by that uuid.
        amplitude.setDeviceId(uuid)

        // Track user identity traits, skipping missing values
        val traits =
            mapOf(
                "uuid" to uuid,
                "id" to user.id,
                "age" to user.age,
                "gender" to user.gender,
                "app_version" to appVersion,
                "age_range" to user.ageLabel,
                "race" to user.race,
            )
        val identify = Identify()
        for ((key, value) in traits) {
            // A null trait is skipped rather than set. For example, a user whose race is null
            // sends no race value, and any race stored earlier is left as it was.
            if (value == null) continue
            identify.set(key, value)
        }
        amplitude.identify(identify)

        val subscription = user.subscription
        // Unlike the Amplitude traits, this map keeps null values. The subscription flags are read
        // from user.subscription.
        Dornetia.instance.setUserAttributes(
            mapOf<String, Any?>(
                "age" to user.age,
                "race" to user.race,
                "gender" to user.gender,
                "first_name" to user.firstName,
                "email_verified" to user.emailVerified,
                "phone_verified" to user.phoneVerified,
                "product_id" to user.productId,
                "show_paywall" to subscription.showPaywall,
                "subscription_active" to subscription.active,
                "user_type" to user.userType,
            ),
        )
    }

    override fun trackFirstLaunch() {
        // setOnce stores a value only when none exists yet, so a later launch after an update
        // keeps the version first recorded.
        amplitude.identify(
            Identify()
                .setOnce("first_version_seen", appVersion)
                .setOnce(
                    "first_sprint_seen",
                    "Oxygen",
                ),
        )
    }

    override fun track(event: LoadSuspendLambda) {
        // The added keys overwrite any matching keys from the event. For example, {"page_name":
        // "Home"} becomes page_name, sprint_name "Oxygen", app_version and is_test_flight true.
        val properties =
            event.getProperties().toMutableMap().apply {
                put("sprint_name", "Oxygen")
                put("app_version", appVersion)
                put("is_test_flight", true)
            }.toMap()
        // Dornetia receives the same name and merged properties as Amplitude.
        Dornetia.instance.register(event.eventName, properties)
        amplitude.track(
            BaseEvent().apply {
                eventType = event.eventName
                // Amplitude gets its own mutable copy of the merged map.
                eventProperties = properties.toMutableMap()
            },
        )
    }

    /**
     * Only Amplitude is flushed.
     */
    override fun flush() = amplitude.flush()

    override fun trackRevenue(currencyCode: String, currencySymbol: String, productId: String, amount: Double) {
        val revenueProperties =
            mutableMapOf<String, Any?>(
                "currency_code" to currencyCode,
                "currency_symbol" to currencySymbol,
                "sprint_name" to "Oxygen",
                "app_version" to appVersion,
                "is_test_flight" to true,
            )
        // An empty productId adds no $productId key. For example, "" is left out, while
        // "pro_monthly" is stored as $productId.
        val revenueProductId = productId.ifEmpty { null }
        if (revenueProductId != null) {
            revenueProperties["\$productId"] = revenueProductId
        }
        // The $-prefixed keys are Amplitude revenue fields. Quantity is fixed at 1, so amount is
        // the whole price of the purchase.
        revenueProperties["\$quantity"] = 1
        revenueProperties["\$price"] = amount
        revenueProperties["\$revenueType"] = "income"
        // Revenue goes only to Amplitude, not to Dornetia.
        amplitude.track(
            RevenueEvent().apply {
                eventProperties = revenueProperties
            },
        )
    }
}
