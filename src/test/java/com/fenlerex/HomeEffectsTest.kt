/*
 * Checks that home loads everything from the server for a user whose survey answers exist only
 * there. AnsweredApplication signs in and posts the answers before the app starts, so nothing is
 * stored on the device. The test then waits for the computed scores and home's two entries, and
 * finally opens the survey responses and checks each category's years and chosen answers.
 */
package com.fenlerex

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.fenlerex.ui.awaitText
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.texts
import app.network.resources.BackendStandIn
import app.network.resources.signInOnboarded
import app.remote.RemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Home's effects (LaunchAllEffects) for a user who answered the survey on the stand-in, not on this
 * device: the scores the stand-in computed, My documents and Share results, and the survey responses.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HomeEffectsTest.AnsweredApplication::class)
class HomeEffectsTest {
    /**
     * The rule is static because AnsweredApplication.onCreate uses it before any test rule runs.
     */
    companion object {
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    /** Signed in, onboarding done, the survey answered beforehand: sleep "7 to 9" (+0.9 years), exercise "Less than 75 minutes" (-2.1). */
    class AnsweredApplication : TestFenleRexApplication() {
        override fun onCreate() {
            runBlocking {
                // The client returned by the sign-in is reused below, so the answers are posted as
                // this same user.
                val api = backend.signInOnboarded(generatedComponent() as AppComponent, "eve@example.com", "Eve")
                val answers = listOf(mapOf("question_id" to 11, "response_id" to 3), mapOf("question_id" to 21, "response_id" to 1))
                // The answers are sent straight through RemoteDataSource and never pass through
                // the app's screens. Home can therefore only show them by fetching them from the
                // server.
                RemoteDataSource({ api }, 1).fetchSurveyResults(1, answers)
            }
            super.onCreate()
        }
    }

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun homeShowsTheScoresAndTheSurveyResponsesFromTheServer() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // -1.2 years in the range -6.7..5.7 of all answers: score 44; no age given, so life expectancy
            // is 79 + 5.7 at best (85) and the biological age 0 + 1.2.
            compose.awaitText("Health score: 44")
            compose.awaitText("Life expectancy: 85 years, biological age 1")
            compose.awaitText("My documents")
            compose.awaitText("Share results")
            // performScrollTo brings the button into view first, since it may sit below the
            // visible part of home.
            compose.onNodeWithText("Survey responses").performScrollTo().performClick()
            compose.awaitText("Your responses")
            val texts = compose.texts()
            // The screen's texts are the failure message, so a missing entry shows what was
            // actually rendered.
            assertTrue(texts.toString(), texts.containsAll(listOf("Sleep", "+0.9 years", "Exercise", "-2.1 years", "7 to 9", "Less than 75 minutes")))
        }
    }
}
