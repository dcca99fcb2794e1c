/*
 * Checks AmplitudeAnalytics against a real Amplitude client running offline under Robolectric.
 * CapturePlugin is added as the client's last destination so every event it receives can be read
 * back in order. The tests cover page loads and their properties, identify and revenue events, the
 * TrackScreen composable through LocalAnalyticsHelper, and that NoOpAnalytics sends nothing. The
 * client processes events on its own threads, so reads go through next, which blocks for up to 20
 * seconds. The Dornetia singleton is checked alongside, because the same calls also register
 * events and user attributes there.
 */
package analytics3

import analytics.LocalAnalyticsHelper
import analytics.TrackScreen
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.model.Subscription
import app.model.User
import app.utility.AppUtility
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.DefaultTrackingOptions
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IdentifyEvent
import com.amplitude.core.events.RevenueEvent
import com.amplitude.core.platform.DestinationPlugin
import com.dornetia.sdk.Dornetia
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AmplitudeAnalyticsTest {
    /** The last plugin in the client's pipeline: keeps every event that reaches it. */
    private class CapturePlugin : DestinationPlugin() {
        /**
         * A blocking queue, because the pipeline adds events from its own thread while the test
         * thread polls.
         */
        val events = LinkedBlockingQueue<BaseEvent>()

        /**
         * Each override stores the payload and returns it unchanged, so the pipeline goes on as it
         * would without the plugin.
         */
        override fun track(payload: BaseEvent): BaseEvent = payload.also { events.add(it) }

        override fun identify(payload: IdentifyEvent): IdentifyEvent = payload.also { events.add(it) }

        override fun revenue(payload: RevenueEvent): RevenueEvent = payload.also { events.add(it) }

        /**
         * Fails with a message instead of hanging when nothing arrives within 20 seconds.
         */
        fun next(): BaseEvent = checkNotNull(events.poll(20, TimeUnit.SECONDS)) { "no event reached the plugin" }
    }

    private val context = RuntimeEnvironment.getApplication() as Application
    private val capture = CapturePlugin()
    private val amplitude =
        Amplitude(
            // No session or lifecycle events of its own: only what the code tracks reaches the plugin.
            Configuration("test-key", context, offline = true, defaultTracking = DefaultTrackingOptions.NONE),
        ).apply { add(capture) }
    /**
     * Also the source of app_version, so the expected properties follow whatever version the test
     * build reports.
     */
    private val appUtility = AppUtility(context, Dispatchers.IO)
    private val analytics = AmplitudeAnalytics(amplitude, appUtility)

    @Test
    fun trackedEventsReachTheAmplitudePipelineAndDornetia() {
        analytics.track(AnalyticsEvent("Paywall", 5, 0))

        val event = capture.next()
        val expected = mapOf(
            "page_name" to "Paywall",
            "sprint_name" to "Oxygen",
            "app_version" to appUtility.appVersion,
            "is_test_flight" to true,
        )
        assertEquals("page_load", event.eventType)
        assertEquals(expected, event.eventProperties)
        // Only the last registration is compared, because the shared Dornetia singleton keeps
        // entries from earlier tests.
        assertEquals("page_load" to expected, Dornetia.instance.registrations.last())
    }

    @Test
    fun identifyAndRevenueCarryTheUserTraitsAndThePrice() {
        val user = User(
            age = 42, createdAt = "", email = null, emailVerified = true, externalId = null, gender = "female",
            id = 7, lastVerificationType = "", latestVersion = "", phone = null, phoneVerified = false,
            productId = null, race = null, status = null, tzOffset = 0, updatedAt = "", userType = "member",
            uuid = "uuid-7", allowedCategories = emptySet(),
            subscription = Subscription("", false, null, null, true, null), firstName = "Ann", reviewPrompt = false,
        )
        analytics.identify(user)
        // The third argument is the product id. It is left empty so the check below can show the
        // revenue event drops it.
        analytics.trackRevenue("USD", "$", "", 9.99)

        val identify = capture.next()
        @Suppress("UNCHECKED_CAST")
        val set = identify.userProperties!!["\$set"] as Map<String, Any?>
        assertEquals("\$identify", identify.eventType)
        assertEquals("uuid-7", set["uuid"])
        assertEquals(7, set["id"])
        assertTrue("race is null and left out", "race" !in set)
        // After identify, the device id follows the user's uuid.
        assertEquals("uuid-7", identify.deviceId)

        val revenue = capture.next()
        assertEquals("revenue_amount", revenue.eventType)
        assertEquals(9.99, revenue.eventProperties!!["\$price"])
        assertEquals(1, revenue.eventProperties!!["\$quantity"])
        assertTrue("an empty product id is left out", "\$productId" !in revenue.eventProperties!!)
        assertEquals(false, Dornetia.instance.userAttributes["subscription_active"])
    }

    @Test
    fun trackScreenReportsAPageLoadThroughTheProvidedHelper() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalAnalyticsHelper provides analytics) { TrackScreen("Home") }
        }
        // Idling the main looper runs the composition, and TrackScreen sends its page load then.
        shadowOf(Looper.getMainLooper()).idle()

        val event = capture.next()
        assertEquals("page_load", event.eventType)
        assertEquals("Home", event.eventProperties!!["page_name"])
    }

    @Test
    fun noOpAnalyticsSendsNothing() {
        // The count is taken first because the Dornetia singleton keeps registrations from earlier
        // tests; only growth from the no-op calls would fail.
        val registered = Dornetia.instance.registrations.size
        val noOp: AnalyticsHelper = NoOpAnalytics()
        noOp.identify(User(
            age = null, createdAt = "", email = null, emailVerified = false, externalId = null, gender = null,
            id = 1, lastVerificationType = "", latestVersion = "", phone = null, phoneVerified = false,
            productId = null, race = null, status = null, tzOffset = 0, updatedAt = "", userType = "member",
            uuid = "noop", allowedCategories = emptySet(),
            subscription = Subscription("", false, null, null, false, null), firstName = "", reviewPrompt = false,
        ))
        noOp.trackFirstLaunch()
        noOp.track(AnalyticsEvent("Home", 5, 0))
        noOp.trackRevenue("USD", "$", "p", 1.0)
        assertEquals(registered, Dornetia.instance.registrations.size)

        // The pipeline processes events in order, so the first event to arrive is the one sent after the no-op calls.
        analytics.trackFirstLaunch()
        val first = capture.next()
        assertEquals("\$identify", first.eventType)
        // A first launch sets its user properties with $setOnce, so later identifies don't
        // overwrite them.
        assertTrue(first.userProperties.toString(), first.userProperties!!.containsKey("\$setOnce"))
        // One second with no further event shows that trackFirstLaunch sent exactly one event.
        assertEquals(null, capture.events.poll(1, TimeUnit.SECONDS))
    }
}
