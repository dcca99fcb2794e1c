/*
 * Renders EvaluationReportRoute inside a bare ComponentActivity, with a view model over
 * ReportCardRepository and a signed-in user. Before rendering, the user answers three survey
 * questions on a per-test BackendStandIn. The test waits for the report to load and checks the
 * title, the unpaid flag and the rows in risk order, both in state and on screen. It then checks
 * the locked notice and that each button calls its callback once.
 */
package evaluation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import app.analytics.UserClient
import app.dispatch2.BitmapStore
import app.evaluation.ReportCardRepository
import app.fenlerex.ui.AppThemeTokens
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.network.resources.BackendStandIn
import app.network.resources.ResponseQuestion
import app.network.resources.Survey
import app.network.resources.signIn
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import java.io.File
import json.toJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import network.remote.RemoteDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import survey3.CreateSurveyResponse
import ui.observers.UiState

/**
 * The evaluation report: its view model fetches the backend stand-in's report card; the screen
 * lists the rows by risk and, for a user without access, keeps the rest behind the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvaluationReportScreenTest {
    /**
     * The order-0 rule applies first, so whatever it sets up is in place before the compose rule
     * launches ComponentActivity.
     */
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * A per-test rule is enough here, because no application start reads the backend.
     */
    @get:Rule val backend = BackendStandIn()
    /**
     * The token file lives in a temporary folder, so every test starts without a stored session.
     */
    @get:Rule val folder = org.junit.rules.TemporaryFolder()

    /**
     * The DataStore runs in this scope, so cancelling the scope ends the store.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    /** Answers survey question [questionId] with its option at [index] (the stand-in's data gives their years). */
    private suspend fun HttpClient.answer(questionId: Int, index: Int) {
        // Each answer fetches the survey again to get the survey id and the question's options.
        val survey = post(Survey()).body<CreateSurveyResponse>()
        // first throws if no category holds the question; an out-of-range index throws at the
        // option lookup below.
        val question = survey.categories.flatMap { it.questions }.first { it.id == questionId }
        post(ResponseQuestion()) {
            setBody(toJsonObject(mapOf("survey_id" to survey.surveyId, "question_id" to question.id, "response_id" to question.responseOptions[index].optionId)))
        }
    }

    @Test
    fun theReportListsItsRowsByRiskAndLocksTheRestForAnUnpaidUser() {
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        // The tokens are saved through the given UserClient; the middle value is not needed.
        val (api, _, user) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        // Sleep -1.8 years (HIGH), exercise +2.2 (STRENGTH), nutrition +0.2 (LOW).
        runBlocking { api.answer(11, 0); api.answer(21, 2); api.answer(31, 1) }
        // flowOf(user) gives the view model one fixed user, and the repository fetches from the
        // backend through the signed-in client.
        val viewModel = UiState(ReportCardRepository(RemoteDataSource(api)), flowOf(user), false)
        var unlocked = 0
        var continued = 0
        compose.setContent {
            // CompositionLocalProvider calls this lambda with its composer, and the composer is
            // passed on to the route.
            val route = { composer: Composer, _: Int ->
                AppThemeTokens.EvaluationReportRoute({}, { unlocked++ }, { continued++ }, null, viewModel, composer, 0, 8)
            }
            AppThemeTokens.CompositionLocalProvider(route, currentComposer, 0)
        }
        // The wait is for both conditions, because a finished load with no rows would make the
        // checks below meaningless.
        compose.awaitTrue { !viewModel.uiState.value.loading && viewModel.uiState.value.items.isNotEmpty() }

        val state = viewModel.uiState.value
        assertEquals("Ann's Evaluation", state.evaluationTitle)
        assertFalse(state.userPremium)
        // The HIGH rows come first, then LOW, then STRENGTH. Sleep's -1.8 years makes both sleep
        // rows HIGH.
        assertEquals(
            listOf("Sleep Duration" to "HIGH", "Sleep Quality" to "HIGH", "Fruit and Vegetables" to "LOW", "Weekly Activity" to "STRENGTH", "Strength" to "STRENGTH"),
            state.items.map { it.item.categoryName to it.category.name },
        )
        // positionInRoot's y compares on-screen order, so this checks the layout, not only the
        // state list.
        val top = { text: String -> compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y }
        assert(top("Sleep Duration") < top("Fruit and Vegetables") && top("Fruit and Vegetables") < top("Weekly Activity"))
        compose.onNodeWithText("\uD83D\uDD12 The rest of your evaluation is locked").assertExists()
        compose.activity.saveScreenshot("evaluation-report.png")

        compose.onNodeWithText("Unlock My Evaluation").performClick()
        compose.onNodeWithText("Continue").performClick()
        // Each button calls only its own callback, exactly once.
        assertEquals(1 to 1, unlocked to continued)
    }
}
