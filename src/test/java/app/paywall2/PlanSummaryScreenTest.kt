/*
 * Drives the summary screen for a DeviceAccounts user against BackendStandIn, with plans synced
 * from the API into the local bundle through SyncStore. The PaywallHelper here only records each
 * placement, so the test sees what the unlock button registered without any purchase screen. The
 * screen's callbacks are counters, which lets the test tell the save path from the evaluation
 * path. Native graphics mode gives real pixels for the screenshot at the end.
 */
package app.paywall2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import api.ApiService
import app.conversion.DeviceAccounts
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.longevity.SummaryLongevityPlanScreen
import app.network.resources.BackendStandIn
import app.repository.PageSource
import app.repository.UserActionService
import app.paywall.PaywallHelper
import app.sync2.SyncStore
import cache.LocalDataSource
import dispatch.SyncPlanSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import source.ApiDataSource
import source.StoreReader

/** The summary on screen: the first commit's header over the plan's categories as the stand-in made them; an unpaid user's action is the unlock's paywall, not the save; its evaluation button goes back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlanSummaryScreenTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun theSummaryListsThePlansCategoriesUnderItsHeaderAndAsksAnUnpaidUserToUnlock() {
        val device = DeviceAccounts(backend, folder.root, scope, "ann@example.com")
        runBlocking { device.users.saveUser(device.server.fetchCurrentUser()) } // as the log-in keeps the signed-in user
        // The store pairs a remote source over device.api with a local source over device.bundle;
        // refreshPlans below fills it.
        val planStore = SyncStore(ApiDataSource(1, ApiService(device.api, 1), Dispatchers.IO), LocalDataSource(StoreReader(device.bundle), Dispatchers.IO), Dispatchers.IO)
        // One UserActionService fills both of the view model's user parameters.
        val users = UserActionService(device.repository, 0)
        val placements = mutableListOf<String>()
        val paywall = object : PaywallHelper {
            override fun configureDornetia(application: Application) {}
            override fun registerPaywall(placement: String, onDismissed: (() -> Unit)?, feature: (() -> Unit)?) { placements += placement }
        }
        val viewModel = SummaryViewModel(SavedStateHandle(mapOf("showBack" to true)), SyncPlanSource(planStore, PageSource(null)), users, users, paywall)
        // The plans are fetched before the screen is set, and the wait below still covers the view
        // model picking them up.
        runBlocking { planStore.refreshPlans() }
        var evaluation = 0
        var saved = 0
        // The first and third callbacks count saves and evaluation taps.
        compose.setContent { SummaryLongevityPlanScreen({ saved++ }, {}, { evaluation++ }, viewModel = viewModel) }

        // The header texts are checked only once categories have arrived, so the list has been
        // laid out by then.
        compose.awaitTrue { viewModel.uiStateFlow.value.categories.isNotEmpty() }
        compose.onNodeWithText("Longevity Plan Summary").assertExists()
        compose.onNodeWithText("This vital first step", substring = true).assertExists()
        compose.onNodeWithText(viewModel.uiStateFlow.value.categories.first().name).assertExists()
        // The unlock tap must come after userPremium settles to false. It is then expected to
        // register only unlock_results and leave the save counter at 0.
        compose.awaitTrue { !viewModel.uiStateFlow.value.userPremium }
        compose.onNodeWithText("Unlock My Longevity Plan").performClick()
        compose.awaitTrue { placements == listOf("unlock_results") }
        assertEquals(0, saved)
        compose.onNodeWithText("Back to My Evaluation").performClick()
        compose.awaitTrue { evaluation == 1 }
        // Taken last, after both taps, so the image shows the screen's final state.
        compose.activity.saveScreenshot("plan-summary.png")
    }
}
