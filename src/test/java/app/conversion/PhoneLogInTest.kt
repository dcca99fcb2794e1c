package app.conversion

import analytics3.Logger
import analytics3.NoOpAnalytics
import android.Manifest
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.lifecycle.SavedStateHandle
import app.analytics.FlowTransform
import app.analytics.UserClient
import app.billing.jobs.RefreshSessionTask
import app.billing.jobs.SyncContext
import app.account3.PhoneUpdater
import app.account3.PhoneViewModel
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.flow.ops.BufferedCollector
import app.model.Question
import app.model.User
import app.nav.ConversionNavArgs
import app.network.resources.BackendStandIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.repository.AccountService
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.QuestionRepositoryProvider
import app.repository.UserActionService
import app.services.ConversionService
import app.survey.QuestionRepository
import app.time.TimeZoneProvider
import app.utility.AppUtility
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import data.PreferencesStore
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SettingsSerializer
import session.state.ComponentState
import store.FormStore
import v4.LoadSuspendLambda

/** The device's anonymous user logs in with the phone of an existing account: the code it asks for signs the user in. */
@RunWith(RobolectricTestRunner::class)
class PhoneLogInTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    private fun <T> store(serializer: Serializer<T>, name: String) =
        DataStoreFactory.create(serializer, scope = scope) { File(folder.root, name) }

    private val surveys = object : QuestionRepository {
        override val flow = flowOf(listOf(Question(1, "Sleep", 11, "", 0, "", "", emptyList(), 0, "", "", 7, "Hours?", "")))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun anExistingPhoneLogsInWithANewCode() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL(System.getProperty("fenlerex.api.baseUrl"))
        Purchases.configure(PurchasesConfiguration.Builder(app, "REVENUECAT_API_KEY").build())
        val client = backend.client()
        val users = PreferencesStore(store(SettingsSerializer(7), "bundle.pb"))
        val tokenStore = store(BitmapStore(19), "tokens.pb")
        val repository = SyncContext(
            DispatchService(client, client, Dispatchers.IO),
            FormStore().apply { values = users; state = UserClient(tokenStore, 0); cache = FlowTransform(users.primary, 7) as Flow<User>; values2 = emptyFlow() },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
        val accounts = AccountService(repository, TimeZoneProvider(), MultiTypeHolder(QuestionRepositoryProvider(surveys, 2), 1), 1)
        val appUtility = AppUtility(app, Dispatchers.IO)

        // The account exists already, made and verified earlier; its session has ended since.
        val phone = "+15550177"
        accounts.sendPhoneCode("2.1", phone)
        accounts.submitPhoneCode("2.1", phone, backend.code(phone))
        repository.RefreshSessionTask()
        val firstCode = backend.code(phone)

        val logIn = PhoneViewModel(accounts, appUtility)
        logIn.state.update { it.copy(phoneNumber = phone) }
        PhoneUpdater(logIn).update()
        assertEquals(Unit, logIn.stateFlow.value.logInSuccessful)
        assertNotEquals(firstCode, backend.code(phone))

        // No invitation is pending: the store of deep-link invites is empty.
        val invitations = InvitationService(ComponentState(LoadSuspendLambda(BufferedCollector(flowOf(null), 16), client), object : Logger {}, Dispatchers.IO), 0)
        val service = ConversionService(accounts, appUtility)
        val verify = ConversionViewModel(
            SavedStateHandle(mapOf(ConversionNavArgs.PHONE to phone, ConversionNavArgs.AUTHENTICATED to true)), appUtility, service, accounts,
            invitations, MultiTypeHolder(invitations, 0), NoOpAnalytics(), MultiTypeHolder(UserActionService(repository, 0), 4), service,
        )
        // The screen launches the check with its error handler, which shows a refused code.
        suspend fun submit(code: String) {
            verify.uiState.update { it.copy(verificationCode = code) }
            CoroutineScope(Dispatchers.IO).launch(VerifyErrorHandler(verify)) { ConversionStatusCoroutine(verify).run() }.join()
        }
        submit(backend.code(phone))
        assertEquals(Unit, verify.uiState.value.accountVerified)
        assertFalse(verify.uiState.value.userPremium)
        assertTrue(users.primary.first().phoneVerified)
        assertTrue(tokenStore.data.first().accessToken.isNotEmpty())
    }
}
