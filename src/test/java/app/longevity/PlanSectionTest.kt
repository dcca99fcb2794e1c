package app.longevity

import analytics3.Logger
import analytics3.NoOpAnalytics
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import api.ApiService
import app.billing.DornetiaPurchaseController
import app.conversion.DeviceAccounts
import app.dispatch2.DataHolder
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.flow.ops.BufferedCollector
import app.longevity.ui.RaceNavigation
import app.network.resources.BackendStandIn
import app.paywall.DornetiaBridge
import app.paywall2.ProductViewModel
import app.purchases.callbacks.PaymentsClient
import app.repository.InvitationService
import app.repository.LongevityPlanService
import app.repository.MultiTypeHolder
import app.repository.PageSource
import app.repository.UserActionService
import app.sync2.SyncStore
import cache.LocalDataSource
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.delegate.SubscriptionStatus
import dispatch.SyncPlanSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import network.remote.RemoteDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import source.ApiDataSource
import session.state.ComponentState
import source.StoreReader
import v4.LoadSuspendLambda

/**
 * The plan's section (longevity_plan_section_route): RaceNavigation's section screen over its view
 * model opens at the section chosen on the landing and lists its actions in the plan; Remove takes one off (the server and the stored plan
 * follow), and an unpaid user's Continue goes on to the next section (target/plan-section.png); her unlock opens the
 * paywall, and the content stays locked though it lets her through.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlanSectionTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking {
        // The Dornetia instance outlives the test, so its status is reset to UNKNOWN before the
        // next test sees it.
        Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.UNKNOWN)
        scope.coroutineContext.job.cancelAndJoin()
    }

    @Test
    fun anActionIsTakenOffTheSectionAndContinueGoesOn() {
        val device = DeviceAccounts(backend, folder.root, scope, "ann@example.com")
        // Without this, no signed-in user is stored locally for the screen's view model.
        runBlocking { device.users.saveUser(device.server.fetchCurrentUser()) } // as the log-in keeps the signed-in user
        // The plan store combines an API source and a local source read from the device bundle,
        // all on the IO dispatcher.
        val planStore = SyncStore(ApiDataSource(1, ApiService(device.api, 1), Dispatchers.IO), LocalDataSource(StoreReader(device.bundle), Dispatchers.IO), Dispatchers.IO)
        val plans = SyncPlanSource(planStore, PageSource(null))
        val service = LongevityPlanService(planStore, plans)
        val holder = DataHolder(planStore, service)
        // Brings the plans in, so that planCategories has data for the destructuring below.
        runBlocking { service.retryLoadingPlans() } // as the landing brings the plan in
        // Of the destructured result, the second and third components are kept as first and
        // second. The screen opens at first, and Continue must reach second.
        val (_, first, second) = runBlocking { plans.planCategories().first() }
        // The landing keeps the chosen section's name, where the section opens.
        runBlocking { device.users.savePreferences(device.users.secondary.first().copy(longevityPlanCategoryNameSelected = first.name)) }
        // The action that Remove later takes off is first's first action.
        val action = first.actions.first()
        // Planned with true, so the action is listed as selected when the screen opens.
        runBlocking { holder.setPlanned(action.id, first.name, true) } // added to the plan (the checklist's Add to Plan)

        // The paywall as DependencyProvider builds it.
        val invitations = InvitationService(ComponentState(LoadSuspendLambda(BufferedCollector(flowOf(null), 16), device.client), object : Logger {}, Dispatchers.IO), 0)
        val payments = PaymentsClient(RuntimeEnvironment.getApplication(), Dispatchers.IO)
        // The purchase controller and the bridge share the same invitation service, and the
        // controller gets the device's actions.
        val paywall = DornetiaBridge(DornetiaPurchaseController(NoOpAnalytics(), MultiTypeHolder(invitations, 0), payments, invitations, device.actions), NoOpAnalytics())
        // The view model shares plans and holder with the test, so a removal shows in both.
        val viewModel = ProductViewModel(UserActionService(device.repository, 0), plans, holder, paywall)
        // Counts calls of the second callback, which this test expects Continue never to make.
        var summary = 0
        compose.setContent { RaceNavigation.showLongevityScreen({}, { summary++ }, {}, productViewModel = viewModel) }
        // Waits until the view model opened first's section with only the planned action selected.
        compose.awaitTrue { viewModel.uiState.value.currentCategoryName == first.name && viewModel.uiState.value.selectedActions.map { it.id } == listOf(action.id) }
        compose.awaitTrue { viewModel.uiState.value.userFirsName == "Ann" }
        compose.onNodeWithText("Ann's Longevity Plan").assertExists()
        compose.onNodeWithText(first.name).assertExists()
        compose.onNodeWithText(action.actionName).assertExists()
        compose.onNodeWithText("Unlock My Longevity Plan").assertExists() // unpaid
        // The paywall lets her through (a subscriber's placement), but she has no access: the content stays locked (UiActionLambda 6).
        Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.ACTIVE)
        // The unlock click reaches the paywall while the status is ACTIVE.
        compose.onNodeWithText("Unlock My Longevity Plan").performClick()
        compose.waitForIdle()
        // The paywall's last registration is the unlock_results placement.
        assertEquals("unlock_results", Dornetia.instance.registrations.last().first)
        // contentUnlocked stays null even though the paywall let her through.
        assertNull(viewModel.uiState.value.contentUnlocked)

        compose.onNodeWithText("Remove").performClick()
        // Waits until the removal reaches the view model's state.
        compose.awaitTrue { viewModel.uiState.value.selectedActions.isEmpty() }
        // The removal message held in the state is on screen.
        compose.onNodeWithText(viewModel.uiState.value.removedMessage).assertExists()
        // The categories are fetched from the server again, so this check sees the server's copy
        // and not the stored one.
        val remote = runBlocking { RemoteDataSource(device.api).fetchCategories() }.first { it.categoryName == first.name }
        // added false shows that the removal reached the server.
        assertEquals(false, remote.items.first { it.id == action.id }.added)

        compose.onNodeWithText("Continue").performClick()
        // Continue moves on to the second category rather than to the summary.
        compose.awaitTrue { viewModel.uiState.value.currentCategoryName == second.name }
        compose.onNodeWithText(second.name).assertExists()
        compose.activity.saveScreenshot("plan-section.png")
        // The summary callback was never called.
        assertEquals(0, summary)
    }
}
