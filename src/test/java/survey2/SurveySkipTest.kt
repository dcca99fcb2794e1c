/*
 * Draws the survey through SurveyScreenContent, handing it the collected UI state and the view
 * model's methods as callbacks, and invokes the block it returns with the current composer. One
 * question is answered on screen, then skipSurvey is called directly. The test waits for the
 * results callback and the view model's results, and checks that only that answer and its category
 * came back.
 */
package survey2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.analytics.UserClient
import app.dispatch2.BitmapStore
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.remote.RemoteDataSource
import com.fenlerex.core.database.FenleRexDatabase
import controllers.SystemBarsController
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

/**
 * Skipping the survey: the screen drawn through its restart block (SurveyScreenContent, as a
 * recomposition replays it), one question answered on it, then the survey left; the answer given
 * goes to the stand-in as for a complete survey and comes back with the summary.
 */
@RunWith(RobolectricTestRunner::class)
class SurveySkipTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val database = Room.inMemoryDatabaseBuilder(androidx.test.core.app.ApplicationProvider.getApplicationContext(), FenleRexDatabase::class.java).build()

    @After fun close() = runBlocking {
        database.close()
        scope.coroutineContext.job.cancelAndJoin()
    }

    @Test
    fun skippingKeepsTheAnswersGiven() {
        // Tokens go to a DataStore file in the temporary folder, run on the test's scope.
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        val (api, _) = runBlocking { backend.signIn("bo@example.com", "Bo", tokens) }
        val viewModel = SurveyViewModel(SavedStateHandle(), RemoteDataSource({ api }, 1), database.getDao())
        // A plain var, polled by awaitTrue and never read by composition.
        var resultsSaved = false
        compose.setContent {
            // collectAsState recomposes this block on each uiState change, so the screen follows
            // the view model.
            val state by viewModel.uiState.collectAsState()
            // Arguments go by position: the seventh sets resultsSaved and the eighth is
            // skipSurvey, the same function the test calls below.
            SurveyScreenContent(state, viewModel::start, {}, viewModel::moveToLastQuestionIfApplies, viewModel::updateCurrentQuestionResponseIdSelected,
                viewModel::moveToTheNextQuestionIfApplies, { resultsSaved = true }, viewModel::skipSurvey, {}, Modifier, rememberCoroutineScope(),
                SystemBarsController(), LocalContext.current, LocalDensity.current, 0, 0, 0).invoke(currentComposer, 0)
        }
        compose.awaitTrue { viewModel.uiState.value.questions.size == 5 }
        compose.onNodeWithText("How many hours do you sleep on most nights?").assertExists()
        compose.onNodeWithText("Less than 6").performClick()
        // Answering question 11 moves on to 12; waiting for that keeps the answer from racing the
        // skip.
        compose.awaitTrue { viewModel.uiState.value.currentQuestion?.id == 12 }

        viewModel.skipSurvey()
        compose.awaitTrue { resultsSaved && viewModel.results.value != null }
        // Only the one answered question comes back, and the summary holds only its category, so
        // unanswered categories are left out.
        assertEquals(listOf("Less than 6"), viewModel.results.value!!.responses.flatMap { r -> r.responses.map { it.text } })
        assertEquals(listOf("Sleep"), viewModel.results.value!!.summary.map { it.category })
    }
}
