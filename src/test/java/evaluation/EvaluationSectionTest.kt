/*
 * Drives the evaluation section screen with a ReminderViewModel wired by hand, against the data
 * the backend rule serves. Each test starts with section(), which stores the server's current user
 * on the device, answers one sleep question through the device's API, and builds the repositories,
 * payments client and Dornetia bridge the view model needs. The first test steps Continue through
 * the server's sections. The second presses unlock for an unpaid user, then under an ACTIVE
 * paywall status, then for a user of type test.
 */
package evaluation

import analytics3.Logger
import analytics3.NoOpAnalytics
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.billing.DornetiaPurchaseController
import app.conversion.DeviceAccounts
import app.dispatch2.DataHolder
import app.evaluation.ReportCardRepository
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.flow.ops.BufferedCollector
import app.network.resources.BackendStandIn
import app.network.resources.ResponseQuestion
import app.network.resources.Survey
import app.paywall.DornetiaBridge
import app.purchases.callbacks.PaymentsClient
import app.repository.EvaluationHolder
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.delegate.SubscriptionStatus
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import json.toJsonObject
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
import session.state.ComponentState
import survey3.CreateSurveyResponse
import ui.observers.ReminderViewModel
import v4.LoadSuspendLambda

/**
 * The evaluation section (evaluation_section_route): its view model loads the stand-in's evaluation
 * by categories and the user; Continue goes through the sections, then on; the unlock paywall
 * unlocks the content only for a user with access (an unpaid user gets the paywall SDK's paywall).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvaluationSectionTest {
    /**
     * Order 0 puts ComponentActivityDeclared outside the compose rule, so it applies before that
     * rule launches its ComponentActivity.
     */
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * The second test sets the status to ACTIVE on the shared Dornetia.instance, so it goes back
     * to UNKNOWN here before the next test; cancelAndJoin then waits until the scope's children
     * have finished.
     */
    @After fun closeStores() = runBlocking {
        Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.UNKNOWN)
        scope.coroutineContext.job.cancelAndJoin()
    }

    /** Answers survey question [questionId] with its option at [index] (the stand-in's data gives their years). */
    private suspend fun HttpClient.answer(questionId: Int, index: Int) {
        val survey = post(Survey()).body<CreateSurveyResponse>()
        // Searches every category's questions; first throws NoSuchElementException if none has
        // questionId.
        val question = survey.categories.flatMap { it.questions }.first { it.id == questionId }
        post(ResponseQuestion()) {
            // An index past the end of responseOptions throws before anything is posted; the
            // option's optionId, not its position, is what goes to the server.
            setBody(toJsonObject(mapOf("survey_id" to survey.surveyId, "question_id" to question.id, "response_id" to question.responseOptions[index].optionId)))
        }
    }

    /** The device's signed-in Ann, her sleep answered (-1.8 years: HIGH), and the section's view model as DependencyProvider 10 builds it. */
    private fun section(): Pair<DeviceAccounts, ReminderViewModel> {
        val device = DeviceAccounts(backend, folder.root, scope, "ann@example.com")
        // The user is saved before the answer is posted, and answer(11, 0) picks question 11's
        // first option; the first test expects both sleep items to come back labelled HIGH from
        // this one answer.
        runBlocking { device.users.saveUser(device.server.fetchCurrentUser()); device.api.answer(11, 0) }
        val evaluations = ReportCardRepository(RemoteDataSource(device.api))
        val invitations = InvitationService(ComponentState(LoadSuspendLambda(BufferedCollector(flowOf(null), 16), device.client), object : Logger {}, Dispatchers.IO), 0)
        val payments = PaymentsClient(RuntimeEnvironment.getApplication(), Dispatchers.IO)
        // The same invitations instance goes to MultiTypeHolder and to the purchase controller,
        // and device.actions is the one the view model gets too.
        val paywall = DornetiaBridge(DornetiaPurchaseController(NoOpAnalytics(), MultiTypeHolder(invitations, 0), payments, invitations, device.actions), NoOpAnalytics())
        val viewModel = ReminderViewModel(DataHolder(EvaluationHolder(evaluations, 2), EvaluationHolder(evaluations, 0)), EvaluationHolder(evaluations, 0), device.actions, paywall)
        return device to viewModel
    }

    @Test
    fun theSectionsComeFromTheServerAndContinueGoesThroughThem() {
        val (device, viewModel) = section()
        var continued = 0
        // Only the third callback counts its calls; the test shows it fires once, after the last
        // section, and not on each Continue.
        compose.setContent { EvaluationSectionScreen(viewModel, {}, { continued++ }, {}) }
        // Both the categories and the first name must be loaded, since the assertions below read
        // both from one state value.
        compose.awaitTrue { viewModel.sectionState.value.evaluationByCategories.isNotEmpty() && viewModel.sectionState.value.userFirsName == "Ann" }

        val sections = runBlocking { RemoteDataSource(device.api).fetchEvaluations() }.sortedBy { it.sortOrder }
        val state = viewModel.sectionState.value
        assertEquals(sections.map { it.title }, state.evaluationByCategories.map { it.title })
        assertEquals(listOf("Sleep Duration" to "HIGH", "Sleep Quality" to "HIGH"), state.sectionItems.map { it.name to it.riskLabelType?.name })
        compose.onNodeWithText("Ann's Evaluation").assertExists()
        compose.onNodeWithText("Sleep Duration").assertExists()
        compose.onNodeWithText("Unlock My Evaluation").assertExists() // unpaid: the items' labels only
        compose.activity.saveScreenshot("evaluation-section.png")

        // Continue goes through the sections; after the last, on (to the plan's landing).
        sections.drop(1).forEach { next ->
            compose.onNodeWithText("Continue").performClick()
            compose.awaitTrue { viewModel.sectionState.value.currentSectionName == next.title }
            compose.onNodeWithText(next.title).assertExists()
        }
        // No callback yet while sections remained; waitForIdle lets the last click's callback run
        // before it is counted.
        assertEquals(0, continued)
        compose.onNodeWithText("Continue").performClick()
        compose.waitForIdle()
        assertEquals(1, continued)
    }

    @Test
    fun theContentIsUnlockedOnlyForAUserWithAccess() {
        val (device, viewModel) = section()
        compose.setContent { EvaluationSectionScreen(viewModel, {}, {}, {}) }
        compose.awaitTrue { viewModel.sectionState.value.userFirsName == "Ann" }
        // Unpaid: the paywall SDK shows its paywall; Restore asks the app's purchase controller, which finds nothing, and Close leaves the content locked.
        compose.onNodeWithText("Unlock My Evaluation").performClick()
        compose.onNodeWithText("unlock_results").assertExists()
        compose.onNodeWithText("Restore").performClick()
        // The restore result arrives asynchronously, so the wait polls all nodes for the message
        // rather than asserting at once.
        compose.awaitTrue { compose.onAllNodes(androidx.compose.ui.test.hasText("Nothing was restored")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithText("unlock_results").assertDoesNotExist()
        assertNull(viewModel.sectionState.value.contentUnlocked)
        // The paywall lets the user through (a subscriber's placement), but the user has no access.
        Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.ACTIVE)
        compose.onNodeWithText("Unlock My Evaluation").performClick()
        compose.waitForIdle()
        // Each register() call is recorded in order; the last is the unlock placement, so the
        // click did reach the paywall though nothing was unlocked.
        assertEquals("unlock_results", Dornetia.instance.registrations.last().first)
        assertNull(viewModel.sectionState.value.contentUnlocked)
        compose.onNodeWithText("Your evaluation is unlocked").assertDoesNotExist()
        compose.onNode(hasScrollAction()).assertDoesNotExist() // the locked list (ContentSlotLambda's) stands still

        // A test user has access (User.hasAccess): the content unlocks, the screen says so and clears the one-shot.
        runBlocking { device.users.saveUser(device.repository.userFlow.first().copy(userType = "test")) }
        compose.awaitTrue { viewModel.sectionState.value.userPremium }
        compose.waitForIdle()
        compose.onNode(hasScrollAction()).assertExists() // with access the list scrolls
        EvaluationActionFunction(3, viewModel)() // the screen's unlock action
        compose.awaitTrue { compose.onAllNodes(androidx.compose.ui.test.hasText("Your evaluation is unlocked")).fetchSemanticsNodes().isNotEmpty() }
        // Read after the message appears, so null here means the value was consumed, not that it
        // was never set.
        assertNull(viewModel.sectionState.value.contentUnlocked)
    }
}
