package app.billing

import analytics3.Logger
import analytics3.NoOpAnalytics
import android.Manifest
import android.app.Activity
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.async
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.analytics.UserClient
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.flow.ops.BufferedCollector
import app.model.Question
import app.network.resources.AuthHeaderSetup
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.Interceptor
import serialization.JsonProvider
import app.network.resources.BackendStandIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.repository.AccountService
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.QuestionRepositoryProvider
import app.repository.UserActionService
import app.survey.QuestionRepository
import app.time.TimeZoneProvider
import com.android.billingclient.api.ProductDetails
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.delegate.PurchaseResult
import com.dornetia.sdk.delegate.RestorationResult
import com.dornetia.sdk.delegate.SubscriptionStatus
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import data.PreferencesStore
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SettingsSerializer
import session.state.ComponentState
import store.FormStore
import v4.LoadSuspendLambda

/** The paywall's buy and restore buttons call the app's purchase controller; RevenueCat refuses both and the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class DornetiaPurchaseControllerTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Parent of every data store that store() creates. Cancelling its Job in closeStores ends the
     * stores' coroutines before the temporary folder goes away.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    /**
     * Each call makes a DataStore over a named file in the temporary folder, so every test starts
     * from empty stores. DataStore allows one active instance per file, so each name is used once.
     */
    private fun <T> store(serializer: Serializer<T>, name: String) =
        DataStoreFactory.create(serializer, scope = scope) { File(folder.root, name) }

    /**
     * One survey question is enough to fill the account service's question holder; its content is
     * never asserted.
     */
    private val surveys = object : QuestionRepository {
        override val flow = flowOf(listOf(Question(1, "Sleep", 11, "", 0, "", "", emptyList(), 0, "", "", 7, "Hours?", "")))
    }

    // Play's product for the lifetime unlock, as the paywall hands it to the controller.
    private fun product(id: String) = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }
        .newInstance("""{"productId":"$id","type":"inapp","title":"Unlock","name":"Unlock","description":"","oneTimePurchaseOfferDetails":{"priceAmountMicros":49990000,"priceCurrencyCode":"USD","formattedPrice":"$49.99"}}""")

    // The SDK hands its answers to the main thread, which the test idles while it waits.
    private fun <T> answered(call: suspend () -> T): T {
        // The call runs on an IO coroutine so that this thread stays free to idle the main looper,
        // where the SDK posts its answers. Blocking on the call first would leave those answers
        // queued.
        val answer = CoroutineScope(Dispatchers.IO).async { call() }
        // Waits up to 60 s of wall clock, idling 50 ms of looper time per pass. If the answer is
        // still pending after that, withTimeout gives it one more second and then throws
        // TimeoutCancellationException.
        val deadline = System.currentTimeMillis() + 60_000
        while (!answer.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return runBlocking { withTimeout(1_000) { answer.await() } }
    }

    @Test
    fun subscribeAndRestoreLeaveTheUserWithoutAccess() = runBlocking {
        // Granted before RevenueCat is configured, since Robolectric does not grant the manifest's
        // permissions by itself.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL(System.getProperty("fenlerex.api.baseUrl"))
        Purchases.configure(PurchasesConfiguration.Builder(app, "REVENUECAT_API_KEY").build())
        val client = backend.client()
        // This UserClient is shared: the phone sign-in writes its tokens through the repository's
        // FormStore, and AuthHeaderSetup later reads them, so both must hold this same instance.
        val tokens = UserClient(store(BitmapStore(19), "tokens.pb"), 0)
        val users = PreferencesStore(store(SettingsSerializer(7), "bundle.pb"))
        // Builds the user repository over a given second client. It is called once with the plain
        // client for the sign-in, and again with the token-bearing client for the controller.
        fun repository(signedIn: HttpClient) = SyncContext(
            DispatchService(client, signedIn, Dispatchers.IO),
            FormStore().apply { values = users; state = tokens; cache = emptyFlow(); values2 = emptyFlow() },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
        val account = AccountService(repository(client), TimeZoneProvider(), MultiTypeHolder(QuestionRepositoryProvider(surveys, 2), 1), 1)
        account.sendPhoneCode("2.1", "+15550111")
        account.submitPhoneCode("2.1", "+15550111", backend.code("+15550111"))
        // The signed-in client sends the token the sign-in kept.
        val signedIn = HttpClient(OkHttp, AuthHeaderSetup(Interceptor { it.proceed(it.request()) }, JsonProvider.json, tokens, 0))
        val repository = repository(signedIn)

        // Invitations come from flowOf(null), so no invitation is pending. The same service
        // instance also fills the controller's MultiTypeHolder slot.
        val invitations = InvitationService(ComponentState(LoadSuspendLambda(BufferedCollector(flowOf(null), 16), signedIn), object : Logger {}, Dispatchers.IO), 0)
        // The controller configures RevenueCat again, as the app does; the paywall SDK is handed it, as the app's paywall bridge does.
        val controller = DornetiaPurchaseController(NoOpAnalytics(), MultiTypeHolder(invitations, 0), PaymentsClient(app, Dispatchers.IO), invitations, UserActionService(repository, 0))
        // The controller is handed to the paywall SDK here, so
        // Dornetia.instance.purchaseController below is this very object.
        Dornetia.configure(app, "YOUR_DORNETIA_API_KEY", controller)
        // purchase takes an activity as its first argument; setup() drives this one through its
        // start-up lifecycle.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The unlock product is one-time (type inapp), and priceAmountMicros 49990000 matches the
        // formattedPrice of 49.99. A thrown error would fail the test inside answered, so the
        // refusal must come back as PurchaseResult.Failed.
        val bought = answered { Dornetia.instance.purchaseController!!.purchase(activity, product("unlock_results"), null, null) }
        assertTrue(bought is PurchaseResult.Failed)
        val restored = answered { Dornetia.instance.purchaseController!!.restorePurchases() }
        assertTrue(restored is RestorationResult.Failed)

        // Access is read through the signed-in repository's fetchCurrentUser, and the SDK's status
        // is checked separately. The app's view and the SDK's view must both agree that the user
        // is unpaid.
        assertFalse(repository.appContext.fetchCurrentUser().hasAccess)
        assertNotEquals(SubscriptionStatus.ACTIVE, Dornetia.instance.subscriptionStatus)
    }
}
