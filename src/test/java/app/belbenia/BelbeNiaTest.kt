package app.belbenia

import android.os.Looper
import app.flags2.TalmeRenJob
import app.flags2.UiState
import app.network.resources.BackendStandIn
import belsarel.Configuration2
import belsarel.PaywallFlowResponse
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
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
import org.robolectric.Shadows.shadowOf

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
        val viewModel = backend.annsHabits(folder.root, scope, flags)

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
        assertEquals(19.7f, state.totalYears) // the ten habits' years, to a tenth
    }
}
