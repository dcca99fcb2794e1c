/*
 * Checks that starting the app creates the device's user only once. CreateUserFlow runs on a
 * CreateUserViewModel twice against the same DeviceAccounts. Both runs must report userCreated,
 * while the stored user's id stays the same. The viewModel helper wires the view model as the DI
 * does, with no-op analytics and an invitation service whose source emits only null.
 */
package app.async

import analytics3.Logger
import analytics3.NoOpAnalytics
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.UserClient
import app.conversion.DeviceAccounts
import app.flow.ops.BufferedCollector
import app.network.resources.BackendStandIn
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.UserActionService
import app.time.TimeZoneProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.state.ComponentState
import v4.LoadSuspendLambda

/** Get started: a device with no user gets one from the stand-in, kept signed in; a second start finds it and makes none. */
@RunWith(RobolectricTestRunner::class)
class GetStartedTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun theDevicesUserIsMadeOnce() {
        val device = DeviceAccounts(backend, folder.root, scope)
        val users = UserActionService(device.repository, 18)
        // The invitation source emits a single null, so the start finds no invitation.
        val invitations = InvitationService(ComponentState(LoadSuspendLambda(BufferedCollector(flowOf(null), 16), device.client), object : Logger {}, Dispatchers.IO), 0)
        // As the DI builds it: the user repository's creation role, the stored user's lookup, no invitation pending.
        fun viewModel() = CreateUserViewModel(
            UserClient(device.repository, TimeZoneProvider(), null), MultiTypeHolder(MultiTypeHolder(users, 4), 7), device.appUtility,
            invitations, NoOpAnalytics(), MultiTypeHolder(invitations, 0),
        )
        // The view model's scope runs on the main looper: it is idled while the job goes on.
        fun started(viewModel: CreateUserViewModel): GetStartedScreenState {
            val job = viewModel.viewModelScope.launch(block = CreateUserFlow(viewModel))
            // A 30-second deadline, so a stuck flow ends the loop and the assertions fail instead
            // of hanging.
            val end = System.currentTimeMillis() + 30_000
            while (!job.isCompleted && System.currentTimeMillis() < end) {
                // Idling runs whatever the job has posted to the main looper, and the short sleep
                // lets IO-dispatched work go on between passes.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Read once the job completes or the deadline passes.
            return viewModel.uiStateFlow.value
        }

        assertEquals(Unit, started(viewModel()).userCreated)
        // The second run's id is compared with this one below to show that no second user was
        // made.
        val user = runBlocking { device.repository.userFlow.first() }
        assertNotNull(user.id)
        // A new view model, so the second start can't reuse state from the first; only the stored
        // user carries over.
        assertEquals(Unit, started(viewModel()).userCreated)
        assertEquals(user.id, runBlocking { device.repository.userFlow.first() }.id)
    }
}
