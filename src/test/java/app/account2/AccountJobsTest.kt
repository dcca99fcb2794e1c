/*
 * Runs log-out and account deletion end to end under Robolectric. signedIn creates a
 * DeviceAccounts for an email against the backend rule, saves the server's current user and checks
 * that a session token was stored. The viewModel helper builds the account screen's
 * AccountViewModel over that signed-in repository with every service it takes. Each test calls the
 * job, waits with idleUntil for its one-shot state field, then checks that the stores were reset.
 * Deletion is also confirmed on the server by a refused log-in.
 */
package app.account2

import analytics3.NoOpAnalytics
import androidx.lifecycle.SavedStateHandle
import api.ApiService
import app.account.OnboardingBundle
import app.billing.jobs.SyncContext
import app.conversion.DeviceAccounts
import app.fenlerex.ui.idleUntil
import app.remote.RemoteDataSource
import app.repository.CalneTecHolder
import app.repository.HealthDocumentService
import app.repository.LongevityPlanService
import app.repository.PageSource
import app.repository.QuestionRepositoryHolder
import app.repository.QuestionRepositoryProvider
import app.repository.UserActionService
import app.survey.QuestionRepository
import app.sync2.SyncStore
import app.utility.AppUtility
import cache.LocalDataSource
import dispatch.SyncPlanSource
import documentstore.DocumentRepository
import insights.InsightSource
import kotlinx.coroutines.flow.flowOf
import source.ApiDataSource
import source.StoreReader
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.network.resources.BackendStandIn
import com.fenlerex.core.entities.User as UserErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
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

/** The account settings' jobs through AccountViewModel: log out empties the stores, delete removes the account on the server, then logs out. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every DataStore in the test shares this scope, so cancelling its job after each test
     * releases their files.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    private lateinit var device: DeviceAccounts
    /**
     * Getters instead of values, because device is only assigned inside signedIn.
     */
    private val bundle get() = device.bundle
    private val tokenStore get() = device.tokenStore

    /** A user signed in on the stand-in, kept in the stores as the app keeps it; the repository over the signed-in client. */
    private suspend fun signedIn(email: String): Pair<io.ktor.client.HttpClient, SyncContext> {
        device = DeviceAccounts(backend, folder.root, scope, email)
        device.users.saveUser(device.server.fetchCurrentUser())
        // A non-empty access token proves that sign-in left a session to clear; without it, the
        // emptiness checked later would prove nothing.
        assertTrue(tokenStore.data.first().accessToken.isNotEmpty())
        return device.api to device.repository
    }

    private suspend fun assertStoresEmpty() {
        // A cleared bundle equals the proto default instance, so any field left behind fails this
        // check.
        assertEquals(OnboardingBundle.getDefaultInstance(), bundle.data.first())
        // An empty string is what a cleared proto string field reads as.
        assertEquals("", tokenStore.data.first().accessToken)
        assertEquals("", tokenStore.data.first().refreshToken)
    }

    /** The account screen's view model as the DI builds it (DependencyProvider 17), over the signed-in repository. */
    private fun viewModel(repository: SyncContext, api: io.ktor.client.HttpClient): AccountViewModel {
        // UserActionService fills several of the constructor's roles with different selector
        // values. Each call makes a new instance over the same repository.
        val actions = { selector: Int -> UserActionService(repository, selector) }
        val remote = RemoteDataSource({ api }, 1)
        val documents = HealthDocumentService(DocumentRepository(remote, folder.newFolder()), 3)
        val insights = CalneTecHolder(InsightSource(remote), 0)
        val planStore = SyncStore(ApiDataSource(1, ApiService(api, 1), Dispatchers.IO), LocalDataSource(StoreReader(bundle), Dispatchers.IO), Dispatchers.IO)
        val plans = SyncPlanSource(planStore, PageSource(null))
        // The surveys source emits one empty list, so question-based work has nothing to load.
        val surveys = object : QuestionRepository { override val flow = flowOf(emptyList<app.model.Question>()) }
        return AccountViewModel(
            SavedStateHandle(mapOf("fromOnboarding" to false)), AppUtility(app, Dispatchers.IO), NoOpAnalytics(),
            actions(0), actions(6), documents, insights, plans, QuestionRepositoryHolder(surveys), actions(0), documents, insights,
            LongevityPlanService(planStore, plans), QuestionRepositoryProvider(surveys, 3), actions(10), BitmapStore(7),
        )
    }

    @Test
    fun logOutEmptiesTheStores() = runBlocking<Unit> {
        val (api, repository) = signedIn("ann@example.com")
        val viewModel = viewModel(repository, api)
        viewModel.logOut()
        // Log-out has finished once userReadyToLogOut is non-null.
        idleUntil { viewModel.uiStateHolder.value.userReadyToLogOut != null }
        assertStoresEmpty()
    }

    @Test
    fun deleteRemovesTheAccountThenLogsOut() = runBlocking<Unit> {
        val (api, repository) = signedIn("bob@example.com")
        val viewModel = viewModel(repository, api)
        viewModel.deleteUser()
        idleUntil { viewModel.uiStateHolder.value.userSuccessfullyDeleted != null }
        assertStoresEmpty()
        // The server no longer knows the email: logging in with it is refused.
        val client = DispatchService(backend.client(), backend.client(), Dispatchers.IO)
        assertThrows(UserErrors.LogInException::class.java) {
            // runBlocking inside the lambda, because assertThrows takes a block that can't
            // suspend.
            runBlocking { client.fetchUserPair(mapOf("email" to "bob@example.com")) }
        }
    }
}
