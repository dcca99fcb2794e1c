/*
 * Runs the survey screen and SurveyViewModel against the backend rule, with an in-memory
 * FenleRexDatabase behind the view model's DAO. The first test answers all five questions by
 * clicking, checks the required-answer rule and going back, then swaps in SurveyResponsesRoute
 * once the results callback fires and checks the summary. The second test gives the view model a
 * notifications helper whose permission can still be asked, so the last answer leads to the prompt
 * callback instead of completion; a new view model then resumes and completes. answer() is the
 * shared step: it clicks an option, then waits until the current question changes or the survey
 * completes.
 */
package survey2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.analytics.UserClient
import app.conversion.DeviceAccounts
import app.model.User
import app.onboarding3.NotificationsHelper
import app.repository.PageSource
import app.dispatch2.BitmapStore
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.remote.RemoteDataSource
import com.fenlerex.core.database.FenleRexDatabase
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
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
import org.robolectric.annotation.GraphicsMode
import survey.SurveyResponsesRoute

/**
 * The health survey as a new user takes it: the survey screen bound to its view model as the survey
 * route binds it, the survey from the backend stand-in, the answers kept in FenleRexDatabase; when the
 * results are saved, the graph's next screen (the survey's result) shows the summary the stand-in
 * computed and the responses.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyScreenTest {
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

    /**
     * The !! throws while no question is current, such as before the survey loads.
     */
    private fun SurveyViewModel.current() = uiState.value.currentQuestion!!

    /** Answers the current question on the screen; the screen moves on once the answer is kept. */
    private fun SurveyViewModel.answer(text: String) {
        val question = current().id
        compose.onNodeWithText(text).performClick()
        // The wait also ends on surveyCompleted, since the last answer leaves no next question to
        // move to.
        compose.awaitTrue { current().id != question || uiState.value.surveyCompleted }
    }

    @Test
    fun aNewUserAnswersTheSurveyAndSeesItsSummary() {
        // Tokens go to a DataStore file in the temporary folder, run on the test's scope.
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        val (api, _) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        // Built without the page source and notifications helper the second test passes.
        val viewModel = SurveyViewModel(SavedStateHandle(), RemoteDataSource({ api }, 1), database.getDao())
        // Compose state, so setting it in the callback recomposes into SurveyResponsesRoute, which
        // reads the same view model.
        var resultsSaved by mutableStateOf(false)
        compose.setContent {
            if (!resultsSaved) surveyRoute({}, { resultsSaved = true }, {}, viewModel) else SurveyResponsesRoute({}, viewModel)
        }
        compose.awaitTrue { viewModel.uiState.value.questions.size == 5 }
        compose.onNodeWithText("How many hours do you sleep on most nights?").assertExists()
        compose.activity.saveScreenshot("survey-screen.png")

        viewModel.answer("Less than 6")
        // The second question is required: moving on without an answer is refused.
        viewModel.moveToTheNextQuestionIfApplies()
        compose.waitForIdle()
        // The refused move leaves question 12 current and sets validationText.
        assertEquals(12, viewModel.current().id)
        assertEquals("Choose one of the answers to go on.", viewModel.uiState.value.validationText)
        // Back to the first question, whose answer is kept, and on again.
        viewModel.moveToLastQuestionIfApplies()
        compose.waitForIdle()
        // responseIdSelected still holds the option picked first, so going back keeps an answer.
        assertEquals(11 to 1, viewModel.current().let { it.id to it.responseIdSelected })
        viewModel.moveToTheNextQuestionIfApplies()
        compose.waitForIdle()
        viewModel.answer("Most days")
        viewModel.answer("75 to 150 minutes")
        viewModel.answer("Never")
        viewModel.answer("5 or more")

        // Complete: the answers went with the complete resource, the stand-in summed each category's years.
        compose.awaitTrue { resultsSaved && viewModel.results.value != null }
        val results = viewModel.results.value!!
        // Years are rounded to one decimal before comparing: -1.2999 becomes -12.999, rounds to
        // -13 and returns as -1.3, so floating-point sums compare exactly.
        assertEquals(mapOf("Sleep" to -1.3, "Exercise" to -0.3, "Nutrition" to 1.0), results.summary.associate { it.category to (it.years * 10).roundToInt() / 10.0 })
        // Sorting by question id gives asking order; each response's texts are flattened, so a
        // question with several options picked would add several entries.
        assertEquals(listOf("Less than 6", "Most days", "75 to 150 minutes", "Never", "5 or more"), results.responses.sortedBy { it.question.id }.flatMap { r -> r.responses.map { it.text } })
        compose.onNodeWithText("Your summary").assertExists()
        compose.onNodeWithText("-1.3 years").assertExists()
        // An option that was not picked must not appear among the responses shown.
        compose.onNodeWithText("Twice a week or more").assertDoesNotExist()
        compose.activity.saveScreenshot("survey-result.png")
    }

    @Test
    fun theSurveyAsksForNotificationsBeforeItsEndAndGoesOnAfter() {
        val device = DeviceAccounts(backend, folder.root, scope, "bea@example.com")
        // requestPermission flips askable, so afterwards canRequestPermission is false and
        // hasPermission true; the second view model therefore completes without prompting.
        val notifications = object : NotificationsHelper {
            var askable = true
            override fun canRequestPermission() = askable
            override fun initialize() {}
            override fun hasPermission() = !askable
            override suspend fun login(user: User) {}
            override suspend fun requestPermission() { askable = false }
        }
        // Each call builds a new view model over the same database and device, which is how the
        // survey is entered again.
        fun survey() = SurveyViewModel(SavedStateHandle(), RemoteDataSource({ device.api }, 1), database.getDao(), PageSource(device.actions), notifications)
        val first = survey()
        var prompted by mutableStateOf(false)
        var again by mutableStateOf(false)
        // A plain var is enough, since awaitTrue polls it and composition never reads it.
        var resultsSaved = false
        compose.setContent {
            // The first route shows until prompted; after that nothing shows until again is set.
            if (!prompted) surveyRoute({}, {}, { prompted = true }, first)
            else if (again) surveyRoute({}, { resultsSaved = true }, {}, survey())
        }
        compose.awaitTrue { first.uiState.value.questions.size == 5 }
        first.answer("Less than 6")
        first.answer("Most days")
        first.answer("75 to 150 minutes")
        first.answer("Never")
        // The last answer: the prompt comes first; the survey isn't complete yet.
        compose.onNodeWithText("5 or more").performClick()
        compose.awaitTrue { prompted }
        assertEquals(false, first.uiState.value.surveyCompleted)

        // Allowed; entered again, the survey is at its last question, answered, and completes.
        runBlocking { notifications.requestPermission() }
        // Compose state, so setting it recomposes into the second route.
        again = true
        compose.awaitTrue { resultsSaved }
        // The device's secondary user data lists all five answered question ids once the second
        // view model completes.
        assertEquals(setOf(11, 12, 21, 22, 31), runBlocking { device.users.secondary.first().questionAnsweredIds })
    }
}
