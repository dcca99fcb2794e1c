package app.account3

import analytics3.NoOpAnalytics
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.core.DataStoreFactory
import app.analytics.UserClient
import app.auth.google.GoogleCredentialProvider
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.fenlerex.ui.ComponentActivityDeclared
import app.network.resources.BackendStandIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.repository.AccountService
import app.repository.MultiTypeHolder
import app.repository.QuestionRepositoryProvider
import app.survey.QuestionRepository
import app.time.TimeZoneProvider
import app.utility.AppUtility
import data.PreferencesStore
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import preferences.SettingsSerializer
import store.FormStore

/** Google log-in on a device with no Google account (Robolectric's): the credential manager fails and the app shows its error. */
@RunWith(RobolectricTestRunner::class)
class GoogleLogInTest {
    @get:Rule val declared = ComponentActivityDeclared()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun googleLogInWithoutAnAccountShowsTheError() {
        val client = backend.client()
        val users = PreferencesStore(DataStoreFactory.create(SettingsSerializer(7), scope = scope) { File(folder.root, "bundle.pb") })
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        val repository = SyncContext(
            DispatchService(client, client, Dispatchers.IO), FormStore().apply { values = users; state = tokens; cache = emptyFlow(); values2 = emptyFlow() },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
        val surveys = object : QuestionRepository { override val flow = emptyFlow<List<app.model.Question>>() }
        val accounts = AccountService(repository, TimeZoneProvider(), MultiTypeHolder(QuestionRepositoryProvider(surveys, 2), 1), 1)
        val logIn = EmailViewModel(accounts, AppUtility(app, Dispatchers.IO), accounts)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // No credential provider on this device: Robolectric's framework credential service never answers.
        Shadow.extract<ShadowContextImpl>(activity.baseContext).removeSystemService(Context.CREDENTIAL_SERVICE)

        logIn.logInWithGoogle(GoogleCredentialProvider(activity))
        val deadline = System.currentTimeMillis() + 30_000
        while (!logIn.stateFlow.value.displayErrorMessage && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        val state = logIn.stateFlow.value
        assertTrue(state.displayErrorMessage)
        assertTrue(state.errorMessage.isNotEmpty())
        assertFalse(state.loadingSSO)
        assertNull(state.successfulLogIn)
    }
}
