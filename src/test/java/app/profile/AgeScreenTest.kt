package app.profile

import analytics3.NoOpAnalytics
import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.FlowTransform
import app.analytics.UserClient
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.model.User
import app.navigation.documents.AgeScreen
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.repository.UserActionService
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import data.PreferencesStore
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import preferences.SettingsSerializer
import store.FormStore

/** The age question on screen: Continue stays off for an age out of 5 to 120; a valid one is saved and the screen goes on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgeScreenTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun anAgeOutOfRangeCantBeSentAndAValidOneIsSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL(System.getProperty("fenlerex.api.baseUrl"))
        Purchases.configure(PurchasesConfiguration.Builder(app, "REVENUECAT_API_KEY").build())
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        val (api, _, _) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        val users = PreferencesStore(DataStoreFactory.create(SettingsSerializer(7), scope = scope) { File(folder.root, "bundle.pb") })
        val repository = SyncContext(
            DispatchService(backend.client(), api, Dispatchers.IO),
            FormStore().apply { values = users; state = tokens; cache = FlowTransform(users.primary, 7) as Flow<User>; values2 = emptyFlow() },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
        val actions = UserActionService(repository, 19)
        val viewModel = ProfileViewModel(SavedStateHandle(mapOf("showBackButton" to true)), actions, actions, NoOpAnalytics())
        var saved = 0
        compose.setContent {
            val state by viewModel.uiStateFlow.collectAsState()
            AgeScreen.AgeScreen(state, { viewModel.updateAge(it as String) }, viewModel::updateUserAge, {}, { saved++ })
        }

        compose.onNode(hasSetTextAction()).performTextReplacement("121")
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("67")
        compose.onNodeWithText("Continue").assertIsEnabled().performClick()
        compose.awaitTrue { saved == 1 }
        compose.activity.saveScreenshot("onboarding-age.png")
        assertEquals(67, runBlocking { users.primary.first().age })
    }
}
