package app.guide.ui

import analytics3.NoOpAnalytics
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.UserClient
import app.dispatch2.BitmapStore
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.saveScreenshot
import app.network.resources.BackendStandIn
import app.network.resources.ResponseQuestion
import app.network.resources.Survey
import app.network.resources.signIn
import app.repository.RecommendationHolder
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import java.io.File
import json.toJsonObject
import kotlinx.collections.immutable.persistentListOf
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import recommendations.RecommendationProvider
import survey3.CreateSurveyResponse

/**
 * The recommendations: a user who answered a sleep question opens the Sleep recommendations; the
 * view model loads the category's subcategories from the backend stand-in, and opening one loads
 * its content, computed by the stand-in from the answer, which the recommendation's view draws.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendationsTest {
    /**
     * The lower order makes this rule wrap the compose rule, so its setup runs before the compose
     * rule starts its activity.
     */
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    /**
     * IO plus its own Job, so the DataStore's coroutines can be cancelled together in closeStores.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun theSleepRecommendationsLoadAndOneOpens() {
        // The signed-in tokens persist to tokens.pb in the test's temporary folder, through a
        // DataStore that runs on scope.
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        // Only the authenticated API client is kept from what signIn returns.
        val (api, _, _) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        runBlocking {
            // Ann sleeps less than 6 hours: the first option of the first (sleep) question.
            val survey = api.post(Survey()).body<CreateSurveyResponse>()
            val question = survey.categories.first().questions.first()
            api.post(ResponseQuestion()) {
                setBody(toJsonObject(mapOf("survey_id" to survey.surveyId, "question_id" to question.id, "response_id" to question.responseOptions.first().optionId)))
            }
        }
        val provider = RecommendationProvider(api)
        // The saved state names category 1 and subcategory 301; both holders wrap the same
        // provider.
        val viewModel = RecommendationViewModel(
            SavedStateHandle(mapOf("categoryId" to 1, "subcategory_id" to 301)),
            RecommendationHolder(provider, 0), RecommendationHolder(provider, 1), NoOpAnalytics(),
        )
        // The view model loads asynchronously, so this waits until subcategories have arrived and
        // no content load is pending.
        awaitMain { viewModel.stateFlow.value.let { it.subcategories.isNotEmpty() && !it.loadingContent } }
        assertEquals("Sleep", viewModel.stateFlow.value.categoryName)
        // Sleep's subcategories arrive in order, 301 then 302.
        assertEquals(listOf(301, 302), viewModel.stateFlow.value.subcategories.map { it.id })

        // Opening "Fall Asleep Faster" loads its content: the answer that can gain, and by how much.
        runBlocking { UpdateSelectionContinuation(viewModel, 301)(this) }
        // The !! fails the test if the selection left no subcategory selected.
        val opened = viewModel.stateFlow.value.selectedSubcategory!!
        assertEquals("Fall Asleep Faster", opened.name)
        // The content is a single paragraph: the question's title and the better answer's gain
        // over Ann's under-6-hours answer.
        assertEquals(
            SimpleContentModel(persistentListOf(ParagraphItem("How many hours do you sleep on most nights?", "7 to 9: 2.7 more years than your answer."))),
            opened.content,
        )

        // The recommendation's view draws the opened content from the view model's state.
        compose.setContent { AnimatedVisibility(true) { RecommendationAnimatedContent(0.dp, viewModel.stateFlow.collectAsState().value) } }
        // The view shows the paragraph's title and text joined by ": " as one node text.
        compose.onNodeWithText("How many hours do you sleep on most nights?: 7 to 9: 2.7 more years than your answer.").assertExists()
        compose.activity.saveScreenshot("recommendation.png")
    }

    /**
     * Polls condition every 50 ms for up to 30 seconds. Each round idles Robolectric's paused main
     * looper, so that work posted to the main thread actually runs.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // check throws IllegalStateException with this message once the deadline passes,
            // instead of hanging the test.
            check(System.currentTimeMillis() < end) { "Condition still not met after 30 s" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
