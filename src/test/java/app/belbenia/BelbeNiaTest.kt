package app.belbenia

import analytics3.NoOpAnalytics
import android.Manifest
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import app.analytics.UserClient
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.flags2.TalmeRenJob
import app.flags2.UiState
import app.flow2.FlowSource
import app.flow2.PageLayoutLoader
import app.model.SuggestedHabit
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.repository.MultiTypeHolder
import app.repository.UserActionService
import belsarel.Configuration2
import belsarel.PaywallFlowResponse
import data.PreferencesStore
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SettingsSerializer
import store.FormStore

/**
 * The habits (BelbeNia): for a new, unpaid user with the habits' paywall on, the view model keeps the
 * habits blocked (the access check) and shows the suggested habits one by one, a second apart,
 * ending with the habit that adds the most years on top.
 */
@RunWith(RobolectricTestRunner::class)
class BelbeNiaTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    /** The remote flags as the service serves them here: the habits' paywall on, not skippable. */
    private val flags = object : TalmeRenJob {
        override fun evaluate(state: UiState<*>): Any? =
            if (state.key == "paywall_flow") PaywallFlowResponse(habits = Configuration2(active = true, canSkip = false, location = "habits")) else state.value()
        override fun close() {}
    }

    @Test
    fun theHabitsAreShownOneByOneAndStayBlockedForAnUnpaidUser() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        val (_, _, user) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        val client = backend.client()
        val users = SyncContext(
            DispatchService(client, client, Dispatchers.IO),
            FormStore().apply {
                values = PreferencesStore(DataStoreFactory.create(SettingsSerializer(7), scope = scope) { File(folder.root, "bundle.pb") })
                state = tokens; cache = flowOf(user); values2 = emptyFlow()
            },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
        val habits = MultiTypeHolder(FlowSource(PageLayoutLoader { SuggestedHabit.belbeNia }, Dispatchers.IO))
        val viewModel = BelbeNiaViewModel(habits, MultiTypeHolder(UserActionService(users, 0), 4), flags)

        val sizes = mutableListOf<Int>()
        val end = System.currentTimeMillis() + 30_000
        while (!viewModel.uiState.value.initialAnimationFinished) {
            check(System.currentTimeMillis() < end) { "The habits were not all shown after 30 s" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            viewModel.uiState.value.habits.size.let { if (sizes.lastOrNull() != it) sizes += it }
        }
        val state = viewModel.uiState.value
        assertEquals(BlockState.Blocked, state.state)
        assertEquals("habits", state.accessPointKeyToPaywall)
        assertFalse(state.canSkipPaywall)
        // The state changed with each habit: 0, 1, 2, ... 10.
        assertEquals((0..10).toList(), sizes.filter { it > 0 }.let { listOf(0) + it })
        assertEquals("6+ hours sleep", state.habits.first().name)
        assertEquals("7.9", state.habits.first().incrementalYearsString)
    }
}
