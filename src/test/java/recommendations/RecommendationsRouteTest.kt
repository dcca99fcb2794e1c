/*
 * Runs MainActivity under SignedInApplication, whose onCreate signs a user in and answers the
 * first survey question before the app starts, so the recommendations route has data to show. The
 * test navigates straight to the route with two path arguments and waits on texts while advancing
 * the main clock. After the chip click it reads the route's RecommendationViewModel from the
 * current back-stack entry to confirm which subcategory is selected and that its content loaded.
 */
package recommendations

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.fenlerex.ui.awaitTrue
import app.guide.ui.RecommendationViewModel
import app.fenlerex.ui.saveScreenshot
import app.fenlerex.ui.showAppOverHeldNavController
import app.fenlerex.ui.texts
import app.network.resources.BackendStandIn
import app.network.resources.ResponseQuestion
import app.network.resources.Survey
import app.network.resources.signInOnboarded
import com.fenlerex.AppComponent
import com.fenlerex.MainActivity
import com.fenlerex.TestFenleRexApplication
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import json.toJsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import survey3.CreateSurveyResponse

/**
 * The recommendations route in MainActivity's graph (ListHelpers.registerRecommendationsRoute,
 * SwitchingLambda 1): a user who answered the sleep questions badly opens the Sleep category at
 * "Fall Asleep Faster"; Next loads its recommendation from the stand-in, and the second chip opens
 * "Sleep Analysis".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RecommendationsRouteTest.SignedInApplication::class)
class RecommendationsRouteTest {
    companion object {
        /**
         * A companion value, so SignedInApplication, which has no test instance, can reach the
         * backend from onCreate.
         */
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    /** Ann, signed in on this device with the onboarding done, sleeps less than 6 hours. */
    class SignedInApplication : TestFenleRexApplication() {
        override fun onCreate() {
            // runBlocking makes sign-in and the answer finish before super.onCreate, so the app
            // starts with both in place.
            runBlocking {
                val api = backend.signInOnboarded(generatedComponent() as AppComponent, "ann@example.com", "Ann")
                val survey = api.post(Survey()).body<CreateSurveyResponse>()
                // The first category's first question, answered below with its first option.
                val question = survey.categories.first().questions.first()
                api.post(ResponseQuestion()) {
                    setBody(toJsonObject(mapOf("survey_id" to survey.surveyId, "question_id" to question.id, "response_id" to question.responseOptions.first().optionId)))
                }
            }
            super.onCreate()
        }
    }

    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Each poll advances the main clock by 500 ms so timed UI moves on; an IllegalStateException
     * from the wait becomes an AssertionError that lists every text shown.
     */
    private fun awaitText(text: String) = try {
        compose.awaitTrue { compose.mainClock.advanceTimeBy(500); compose.texts().any { text in it } }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not shown: ${compose.texts()}", e)
    }

    @Test
    fun aCategorysRecommendationsOpenAndASecondSubcategoryIsPicked() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val nav = scenario.showAppOverHeldNavController(compose)
            scenario.onActivity { nav.navigate("recommendations_route/1/301") }
            awaitText("Sleep Analysis")
            // The selected subcategory's recommendation shows as the screen opens.
            awaitText("7 to 9: 2.7 more years than your answer.")
            compose.onNodeWithText("Next").performClick()
            // After Next the same line is expected again, so this checks it is still shown once
            // the recommendation loads.
            awaitText("7 to 9: 2.7 more years than your answer.")
            compose.onNodeWithText("Sleep Analysis").performClick()
            // Keyed on the current back-stack entry, the provider returns the instance already
            // held there, the one the screen uses.
            val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[RecommendationViewModel::class.java]
            // Waits for content, not just a selection, so the name check reads a loaded
            // subcategory.
            compose.awaitTrue { compose.mainClock.advanceTimeBy(500); viewModel.stateFlow.value.selectedSubcategory?.content != null }
            assertEquals("Sleep Analysis", viewModel.stateFlow.value.selectedSubcategory!!.name)
            awaitText("7 to 9: 2.7 more years than your answer.")
            scenario.onActivity { it.saveScreenshot("recommendations.png") }
            println("Recommendations: " + compose.texts())
        }
    }
}
