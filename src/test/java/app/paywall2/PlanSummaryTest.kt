/*
 * Checks the summary and paywall view models against BackendStandIn's data without any UI. Both
 * read plans from one SyncStore, which a single refreshPlans fills. The expected categories and
 * products are fetched straight from the API and compared with what the view models expose. The
 * view models start collecting before the refresh, and idleUntil then waits for all three states.
 */
package app.paywall2

import androidx.lifecycle.SavedStateHandle
import app.checklist.ui.MultiCaseAction
import androidx.lifecycle.viewModelScope
import app.conversion.DeviceAccounts
import app.fenlerex.ui.idleUntil
import app.network.resources.Product as ProductResource
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import org.junit.Assert.assertFalse
import api.ApiService
import app.network.resources.BackendStandIn
import app.repository.LongevityPlanService
import app.repository.MultiTypeHolder
import app.repository.PageSource
import app.repository.UserActionService
import app.stub.NoOpSdkHandler
import app.sync2.SyncStore
import source.ApiDataSource
import cache.LocalDataSource
import source.StoreReader
import dispatch.SyncPlanSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.remote.RemoteDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The plan summary: the summary view model shows the user's longevity plan as the stand-in made it, one category a row, and the paywall's products. */
@RunWith(RobolectricTestRunner::class)
class PlanSummaryTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun theSummaryShowsThePlansCategories() {
        val device = DeviceAccounts(backend, folder.root, scope, "ann@example.com")
        val api = device.api
        runBlocking { device.users.saveUser(device.server.fetchCurrentUser()) } // as the log-in keeps the signed-in user
        val planStore = SyncStore(ApiDataSource(1, ApiService(api, 1), Dispatchers.IO), LocalDataSource(StoreReader(device.bundle), Dispatchers.IO), Dispatchers.IO)
        val plans = SyncPlanSource(planStore, PageSource(null))
        val users = UserActionService(device.repository, 0)
        val viewModel = SummaryViewModel(SavedStateHandle(mapOf("showBack" to true)), plans, users, users, NoOpSdkHandler())

        // As the summary screen starts it (MultiCaseAction kind 28): the plan summary, the paywall's products, the checkpoint.
        MultiCaseAction(28, viewModel)()
        val paywall = PaywallViewModel(users, MultiTypeHolder(planStore), LongevityPlanService(planStore, plans), plans, NoOpSdkHandler())
        paywall.viewModelScope.launch { paywall.collectProducts() } // one of CollectorLauncher's four (still out)
        runBlocking { planStore.refreshPlans() } // as the plan's screen loads it
        // Category names straight from the API are the expected list; both sides are sorted
        // because the view model's order isn't asserted.
        val remote = runBlocking { RemoteDataSource(api).fetchCategories() }.map { it.categoryName }
        val products = runBlocking { api.get(ProductResource()).body<List<Product>>() }
        // The states can fill in any order, so the wait ends only when categories, the summary's
        // current plan and the paywall's lifetime plan are all present.
        idleUntil { viewModel.uiStateFlow.value.categories.isNotEmpty() && viewModel.uiStateFlow.value.currentPlan != null && paywall.uiStateFlow.value.lifetimePlan != null }
        assertEquals(remote.sorted(), viewModel.uiStateFlow.value.categories.map { it.name }.sorted())
        // List equality is checked item by item, so the summary must carry every product in the
        // API's order.
        assertEquals(products, viewModel.uiStateFlow.value.currentPlan?.product)
        // Exactly these two types are expected; a third type would make the sets differ.
        assertEquals(setOf(ProductType.SUBSCRIPTION, ProductType.IN_APP), products.map { it.type }.toSet())
        // The paywall offers the one-month subscription and the lifetime purchase; with none chosen, none is current.
        assertEquals(products.single { it.plan == SubscriptionPlan.ONE_MONTH }, paywall.uiStateFlow.value.month1SubscriptionPlan)
        assertEquals(products.single { it.type == ProductType.IN_APP }, paywall.uiStateFlow.value.lifetimePlan)
        assertEquals(null, paywall.uiStateFlow.value.currentPlan)
        assertFalse(runBlocking { device.server.fetchCurrentUser().hasAccess }) // still unpaid
    }
}
