package app.repository

import analytics3.NoOpAnalytics
import android.Manifest
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.analytics.UserClient
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.model.Question
import app.network.resources.BackendStandIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.survey.QuestionRepository
import app.time.TimeZoneProvider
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SettingsSerializer
import store.FormStore
import com.fenlerex.core.entities.User as UserErrors

/** Signing in by phone: a code is asked for, a wrong one refused, the right one keeps the user and tokens. */
@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    private fun <T> store(serializer: Serializer<T>, name: String) =
        DataStoreFactory.create(serializer, scope = scope) { File(folder.root, name) }

    // The survey list the account is created with (the survey repository comes with the survey screens).
    private val surveys = object : QuestionRepository {
        override val flow = flowOf(listOf(Question(1, "Sleep", 11, "", 0, "", "", emptyList(), 0, "", "", 7, "Hours?", "")))
    }

    @Test
    fun aPhoneNumberGetsACodeThatSignsTheUserIn() = runBlocking {
        // A signed-in user is logged in to billing too; RevenueCat answers from the stand-in, which refuses it.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL(System.getProperty("fenlerex.api.baseUrl"))
        Purchases.configure(PurchasesConfiguration.Builder(app, "REVENUECAT_API_KEY").build())
        val client = backend.client()
        val users = PreferencesStore(store(SettingsSerializer(7), "bundle.pb"))
        val tokenStore = store(BitmapStore(19), "tokens.pb")
        val tokens = UserClient(tokenStore, 0)
        val repository = SyncContext(
            DispatchService(client, client, Dispatchers.IO),
            FormStore().apply { values = users; state = tokens; cache = emptyFlow(); values2 = emptyFlow() },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
        val service = AccountService(repository, TimeZoneProvider(), MultiTypeHolder(QuestionRepositoryProvider(surveys, 2), 1), 1)

        service.sendPhoneCode("2.1", "+15550100")
        assertThrows(UserErrors.VerifyAccountException::class.java) {
            runBlocking { service.submitPhoneCode("2.1", "+15550100", "000000x") }
        }
        service.submitPhoneCode("2.1", "+15550100", backend.code("+15550100"))

        val user = users.primary.first()
        assertEquals("+15550100", user.phone)
        assertEquals("2.1", user.latestVersion)
        assertTrue(user.phoneVerified)
        assertTrue(tokenStore.data.first().accessToken.isNotEmpty())
    }
}
