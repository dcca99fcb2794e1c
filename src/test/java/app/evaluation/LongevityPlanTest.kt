/*
 * Walks the longevity plan from its landing screen to two completed items under Robolectric
 * against BackendStandIn. Plan data moves through SyncStore, which pairs an ApiDataSource with a
 * LocalDataSource over the bundle store, then through SyncPlanSource to the view models. The
 * landing and the road map share that one planStore, so a change made on one screen shows on the
 * other. The composed content switches on detail: null shows the intro screen, and a
 * PlanDetailViewModel shows RoadMapRoute. The outcome is checked three ways: the landing's state
 * and progress text, the stored bundle, and the server's categories.
 */
package app.evaluation

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import api.ApiService
import app.analytics.UserClient
import app.checklist.ui.PlanDetailViewModel
import app.dispatch2.DataHolder
import app.dispatch2.BitmapStore
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.idleUntil
import app.fenlerex.ui.saveScreenshot
import app.longevity.LongevityPlanSectionScreenUiState
import app.longevityplan.LongevityPlanIntroScreen
import app.navigation.documents.RoadMapRoute
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.repository.LongevityPlanService
import app.repository.MultiTypeHolder
import app.repository.PageSource
import app.sync2.SyncStore
import cache.LocalDataSource
import data.PreferencesStore
import dispatch.SyncPlanSource
import java.io.File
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import app.conversion.bundleStore
import source.ApiDataSource
import source.StoreReader
import user.UserOptions

/**
 * The longevity plan: its landing's view model brings the plan from the backend stand-in into the
 * local bundle; a section is chosen and opened, then its detail, the road map (RoadMapRoute): its two
 * suggested items are added on the Suggested page (one is taken off again through its card's sheet and
 * added back) and ticked on the to-do page's cards (target/checklist.png),
 * and the tabs, the progress, the stored plan and the server follow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LongevityPlanTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = org.junit.rules.TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun aPlanIsCreatedAndTwoItemsOfASectionAreTicked() {
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        // The third result of signIn is the signed-in user, handed to the landing as a flow with
        // that one value.
        val (api, _, user) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        // One bundle file backs both the StoreReader and the PreferencesStore.
        val bundle = bundleStore(File(folder.root, "bundle.pb"), scope)
        val reader = StoreReader(bundle)
        // Both view models read and write through this one store, which is what lets the landing
        // see the road map's ticks.
        val planStore = SyncStore(ApiDataSource(1, ApiService(api, 1), Dispatchers.IO), LocalDataSource(reader, Dispatchers.IO), Dispatchers.IO)
        val plans = SyncPlanSource(planStore, PageSource(null))
        val preferences = PreferencesStore(bundle)
        val viewModel = LongevityPlanViewModel(LongevityPlanService(planStore, plans), plans, preferences, flowOf(user))
        var continued = 0
        // Held in Compose state, so assigning detail recomposes the content and swaps the screens.
        var detail by mutableStateOf<PlanDetailViewModel?>(null)
        // continued counts calls to the intro's continue callback.
        compose.setContent { detail?.let { RoadMapRoute({}, it) } ?: LongevityPlanIntroScreen({}, { continued++ }, {}, viewModel = viewModel) }
        // Clicks wait until the categories have finished loading and at least one is present.
        compose.awaitTrue { viewModel.uiState.value.let { !it.loadingCategories && it.categories.isNotEmpty() } }
        compose.onNodeWithText("Sleep").assertExists()

        // The section: the landing keeps its name and goes on to it.
        compose.onNodeWithText("Sleep").performClick()
        // One click calls continue exactly once, and by then the section's name has been saved in
        // the preferences.
        compose.awaitTrue { continued == 1 }
        assertEquals("Sleep", runBlocking { preferences.secondary.first().longevityPlanCategoryNameSelected })
        val categories = viewModel.uiState.value.categories
        // Builds the section screen's state directly from the loaded categories, with Sleep's
        // index as the current section; the title is made from the user's first name.
        val section = LongevityPlanSectionScreenUiState(user.firstName, user.hasAccess, categories, categories.indexOfFirst { it.name == "Sleep" }, null)
        assertEquals("Ann's Longevity Plan" to "Sleep", section.planTitle to section.currentCategoryName)
        // Both of Sleep's actions, 101 and 102, start out incomplete.
        assertEquals(listOf(101 to false, 102 to false), section.currentCategory!!.actions.map { it.id to it.completed })

        // Its detail (plan_detail_route/planName=Sleep), the road map over its view model as the DI
        // builds it: both suggested items are added to the plan on its pages, then ticked.
        val checklist = PlanDetailViewModel(
            SavedStateHandle(mapOf("planName" to "Sleep")), DataHolder(planStore, LongevityPlanService(planStore, plans)),
            BitmapStore(planStore, UserClient(planStore, plans, UserOptions(15))), MultiTypeHolder(planStore),
        )
        // From here the content is the road map.
        detail = checklist
        // Both suggestions start out as marked cards.
        compose.awaitTrue { checklist.uiState.value.markedCards.size == 2 }
        // ids keeps the suggestions' order for every later comparison.
        val ids = checklist.uiState.value.markedCards.map { it.id }
        val add = "Add to Plan"
        compose.onNodeWithText("Suggested").performClick()
        // Each suggestion has its own "Add to Plan" button on the Suggested page.
        compose.awaitTrue { compose.onAllNodesWithText(add).fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText(add)[0].performClick()
        // Adding the first removes its button, leaving one.
        compose.awaitTrue { compose.onAllNodesWithText(add).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText(add).performClick()
        // Once both are added, no marked cards remain and selectedCards holds both, in their
        // original order.
        compose.awaitTrue { checklist.uiState.value.let { it.noMarkedCards && it.selectedCards.map { c -> c.id } == ids } }
        // A tapped to-do card's sheet takes it off the plan; it is added again.
        compose.onNodeWithText("ToDo").performClick()
        compose.onNodeWithText("Sleep Study", useUnmergedTree = true).performClick() // its name, not its tick
        compose.awaitTrue { compose.onAllNodesWithText("Remove Item").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Remove Item").performClick()
        // The card removed is the second id: it leaves selectedCards and goes back to markedCards.
        compose.awaitTrue { checklist.uiState.value.selectedCards.map { c -> c.id } == ids.take(1) }
        assertEquals(ids.drop(1), checklist.uiState.value.markedCards.map { it.id })
        compose.onNodeWithText("Suggested").performClick()
        compose.awaitTrue { compose.onAllNodesWithText(add).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText(add).performClick()
        // Adding it again restores both ids in their original order.
        compose.awaitTrue { checklist.uiState.value.selectedCards.map { c -> c.id } == ids }
        val tick = "Mark Recently Completed"
        compose.onNodeWithText("ToDo").performClick()
        // Both to-do cards now offer a tick.
        compose.awaitTrue { compose.onAllNodesWithText(tick).fetchSemanticsNodes().size == 2 }
        compose.activity.saveScreenshot("checklist.png")
        // Each tick takes the first remaining button. The first click flags the first id.
        compose.onAllNodesWithText(tick)[0].performClick()
        compose.awaitTrue { checklist.uiState.value.flaggedCards.map { c -> c.id } == ids.take(1) }
        compose.onAllNodesWithText(tick)[0].performClick()
        // After the second tick nothing remains to do, and both ids are flagged, in order.
        compose.awaitTrue { checklist.uiState.value.let { it.noneSelected && it.flaggedCards.map { c -> c.id } == ids } }
        // idleUntil advances the main looper's clock in 20 ms steps, so the delayed snackbars run
        // without real waiting.
        idleUntil { checklist.uiState.value.snackbar.text == "Item completed!" } // the snackbars wait out 100 ms each
        // Back to the landing, which reads the same planStore.
        detail = null
        // The landing has to pick up the completions through the shared store before its progress
        // text is checked.
        compose.awaitTrue { viewModel.uiState.value.categories.first { it.name == "Sleep" }.actions.all { it.completed } }
        compose.onNodeWithText("2 of 2 done").assertExists()
        compose.activity.saveScreenshot("longevity-plan.png")

        // The bundle's first emission holds the plan as stored locally.
        val stored = runBlocking { reader.updates.first() }.first { it.name == "Sleep" }
        // Each stored action must be added, completed, and carry a completion time.
        assertEquals(listOf(true, true), stored.actions.map { it.added && it.completed && it.completedAt != null })
        // A new RemoteDataSource reads the server directly, bypassing the local store.
        val remote = runBlocking { RemoteDataSource(api).fetchCategories() }.first { it.categoryName == "Sleep" }
        assertEquals(true to listOf(true, true), remote.hasCompleted to remote.items.map { it.completed })
        // No other category gained completed actions, so the ticks touched Sleep alone.
        assertEquals(0, runBlocking { plans.planCategories().first() }.filter { it.name != "Sleep" }.sumOf { c -> c.actions.count { it.completed } })
    }
}
