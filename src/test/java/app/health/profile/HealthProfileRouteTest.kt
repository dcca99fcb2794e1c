package app.health.profile

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.core.DataStoreFactory
import app.analytics.UserClient
import app.dispatch2.BitmapStore
import app.documents2.InsightsViewModel
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.fenlerex.ui.texts
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.remote.RemoteDataSource
import app.repository.CalneTecHolder
import insights.InsightSource
import java.io.File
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

/**
 * The health profile route's first-commit screen over its view model: the insights load once shown, a typed
 * age is sent on back, and the update's end goes on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HealthProfileRouteTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun backSendsTheChangedAgeThenGoesOn() {
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        // Only the authenticated API client is kept from signIn's result.
        val (api, _) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        // The data source receives the API through a lambda that returns the signed-in client.
        val source = InsightSource(RemoteDataSource({ api }, 1))
        val viewModel = InsightsViewModel(CalneTecHolder(source, 0), CalneTecHolder(source, 2), CalneTecHolder(source, 1))
        var updated = false
        var left = false
        // The first callback records an update and the second a leave; both flags are read after
        // back.
        compose.setContent { HealthProfileRoute({ updated = true }, { left = true }, viewModel) }
        // Waits until the loaded insights show the About You section.
        compose.awaitTrue { "About You" in compose.texts() }
        compose.activity.saveScreenshot("health-profile.png")
        // The Age field is the editable node labelled Age, and its whole text is replaced.
        compose.onNode(hasSetTextAction() and hasText("Age")).performTextReplacement("52")
        // Back goes through the activity's dispatcher on the UI thread, where the route's back
        // handling receives it.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.awaitTrue { updated }
        // Back after an edit sends the update and does not leave.
        assertEquals(false, left)
        // The typed age is now the value of the Age insight in the first category.
        assertEquals("52", viewModel.stateFlow.value.insightsByCategories.first().insights.first { it.name == "Age" }.value)
    }
}
