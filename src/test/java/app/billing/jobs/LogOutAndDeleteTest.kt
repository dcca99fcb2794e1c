package app.billing.jobs

import analytics3.NoOpAnalytics
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account.OnboardingBundle
import app.analytics.UserClient
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import com.fenlerex.core.entities.User as UserErrors
import data.PreferencesStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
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
import preferences.SettingsSerializer
import store.FormStore

/** Home's account jobs on the user repository: log out empties the stores, delete removes the account on the server too. */
@RunWith(RobolectricTestRunner::class)
class LogOutAndDeleteTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    private fun <T> store(serializer: Serializer<T>, name: String) =
        DataStoreFactory.create(serializer, scope = scope) { File(folder.root, name) }

    private val bundle = store(SettingsSerializer(7), "bundle.pb")
    private val tokenStore = store(BitmapStore(19), "tokens.pb")

    /** A user signed in on the stand-in, kept in the stores as the app keeps it; the repository over the signed-in client. */
    private suspend fun signedIn(email: String): SyncContext {
        val tokens = UserClient(tokenStore, 0)
        val (client, _, user) = backend.signIn(email, "Ann", tokens)
        val users = PreferencesStore(bundle).apply { saveUser(user) }
        assertTrue(tokenStore.data.first().accessToken.isNotEmpty())
        return SyncContext(
            DispatchService(backend.client(), client, Dispatchers.IO),
            FormStore().apply { values = users; state = tokens; cache = emptyFlow(); values2 = emptyFlow() },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
    }

    private suspend fun assertStoresEmpty() {
        assertEquals(OnboardingBundle.getDefaultInstance(), bundle.data.first())
        assertEquals("", tokenStore.data.first().accessToken)
        assertEquals("", tokenStore.data.first().refreshToken)
    }

    @Test
    fun logOutEmptiesTheStores() = runBlocking<Unit> {
        val repository = signedIn("ann@example.com")
        SyncPendingPurchases(repository).execute()
        assertStoresEmpty()
    }

    @Test
    fun deleteRemovesTheAccountThenLogsOut() = runBlocking<Unit> {
        val repository = signedIn("bob@example.com")
        // Still signed in on the server before the delete: the user is fetched.
        assertEquals("bob@example.com", repository.appContext.fetchCurrentUser().email)
        val client = DispatchService(backend.client(), backend.client(), Dispatchers.IO)
        repository.deleteUser()
        assertStoresEmpty()
        // The server no longer knows the email: logging in with it is refused.
        assertThrows(UserErrors.LogInException::class.java) {
            runBlocking { client.fetchUserPair(mapOf("email" to "bob@example.com")) }
        }
    }
}
