/*
 * Runs two log-in paths of the user repository against a local server that answers every request
 * with 401 and an error body. The first calls FetchPairTask with an email and password. It checks
 * that the server's error text becomes the exception message, and that exactly one POST went out
 * with those fields as JSON. The second configures RevenueCat against the same server, runs
 * LogInRevenueCat for a fixed user, and then asks the SDK for customer info. It expects that call
 * to fail and at least one request to have gone to a subscribers path.
 */
package app.billing.jobs

import analytics3.NoOpAnalytics
import app.dispatch2.DispatchService
import app.network.resources.LocalApi
import app.onboarding3.NotificationController
import app.model.Subscription
import app.model.User as AppUser
import app.purchases.callbacks.PaymentsClient
import app.purchases.callbacks.StoreCallbackAdapter
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import app.fenlerex.ui.idleUntil
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.fenlerex.core.entities.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import store.FormStore

/**
 * The log-in job through the user repository, against a server of the test's own that refuses it.
 * The billing SDK is configured by the test against that server, so the app's start (which
 * configures it once per process) doesn't run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogInJobTest {
    /**
     * Every request gets the same reply whatever its path, so the RevenueCat calls in the second
     * test are refused too, and every request lands in api.requests.
     */
    @get:Rule val api = LocalApi { 401 to """{"error":"Wrong email or password"}""" }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a repository with the local server's client on both sides of DispatchService. Only
     * FormStore's two flows are set, and both are empty.
     */
    private fun syncContext(): SyncContext {
        val client = api.client()
        return SyncContext(
            DispatchService(client, client, Dispatchers.IO),
            FormStore().apply { cache = emptyFlow(); values2 = emptyFlow() },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
    }

    @Test
    fun aRefusedLogInReportsTheServersMessage() {
        val context = syncContext()
        // assertThrows needs a blocking block, so the suspend task runs inside runBlocking. The
        // 401 must surface as User.LogInException, carrying the body's error text.
        val error = assertThrows(User.LogInException::class.java) {
            runBlocking { context.FetchPairTask(mapOf("email" to "ann@example.com", "password" to "nope")) }
        }
        assertEquals("Wrong email or password", error.message)
        // single() also proves that the refused log-in made no retry and no follow-up call.
        val request = api.requests.single()
        assertEquals("POST /v1/user/login", "${request.method} ${request.path}")
        assertEquals("""{"email":"ann@example.com","password":"nope"}""", request.body)
    }

    @Test
    fun theRevenueCatLogInRunsThroughTheServedSdkAndTheUserStaysUnpaid() {
        // A device grants the manifest's INTERNET permission at install; Robolectric leaves that to the test.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        // RevenueCat's backend is the test's own server here, and it refuses every call.
        Purchases.proxyURL = URL(System.getProperty("fenlerex.api.baseUrl"))
        Purchases.configure(PurchasesConfiguration.Builder(app, "REVENUECAT_API_KEY").build())
        val user = AppUser(
            null, "2024-01-01", null, false, null, null, 42, "email", "1.0", null, false, null, null, null,
            0, "2024-01-01", "user", "uuid", emptySet(), Subscription("monthly", false, null, null, false, null), "Ann", false,
        )
        // Runs on IO so that the test thread can pump the main looper. StoreCallbackAdapter wraps
        // the continuation, so the coroutine completes only when the SDK calls back.
        val customerInfo = CoroutineScope(Dispatchers.IO).async {
            LogInRevenueCat(syncContext(), user).execute()
            suspendCancellableCoroutine<Any> { Purchases.sharedInstance.getCustomerInfo(StoreCallbackAdapter(it, 0)) }
        }
        // The SDK hands its answers to the main thread.
        idleUntil { customerInfo.isCompleted }
        // The refused calls make customer info fail, so await rethrows; any Exception subtype
        // passes.
        assertThrows(Exception::class.java) { runBlocking { customerInfo.await() } }
        // The list of request paths is the failure message, so a miss shows which paths the SDK
        // did call.
        assertTrue(api.requests.map { it.path }.toString(), api.requests.any { "/subscribers/" in it.path })
    }
}
