package app.review

import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.texts
import app.network.resources.BackendStandIn
import app.network.resources.signInOnboarded
import app.state.AppState
import com.fenlerex.AppComponent
import com.fenlerex.FenleRexApp
import com.fenlerex.MainActivity
import com.fenlerex.TestFenleRexApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The share screen's route in MainActivity's graph with the review prompt asked for: the prompt shows
 * the stand-in's options; "Not for me" asks for a text, and Submit takes the option and the text to the
 * stand-in, closes the prompt and thanks the user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ReviewPromptRouteTest.SignedInApplication::class)
class ReviewPromptRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    /** Ann, signed in on this device with the onboarding done. */
    class SignedInApplication : TestFenleRexApplication() {
        override fun onCreate() {
            runBlocking { backend.signInOnboarded(generatedComponent() as AppComponent, "ann@example.com", "Ann") }
            super.onCreate()
        }
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun awaitText(text: String, shown: Boolean = true) = try {
        compose.awaitTrue { compose.mainClock.advanceTimeBy(500); compose.texts().any { text == it } == shown }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" ${if (shown) "not shown" else "still shown"}: ${compose.texts()}", e)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun aRatingWithATextIsSentFromThePrompt() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var nav: NavHostController
            scenario.onActivity { activity ->
                activity.setContent { nav = rememberNavController(); FenleRexApp(AppState(nav, rememberCoroutineScope(), calculateWindowSizeClass(activity))) }
            }
            awaitText("Your plan")
            scenario.onActivity { nav.navigate("share_survey_results_route/fromOnboarding=false/forceReviewPrompt=true") }
            listOf("I love it", "It's okay", "Not for me").forEach { awaitText(it) }
            compose.onNodeWithText("Not for me").performClick()
            compose.onNode(hasSetTextAction()).performTextInput("More about sleep")
            compose.onNodeWithText("Submit").performClick()
            awaitText("Thanks! Feedback sent.")
            awaitText("I love it", shown = false)
            assertEquals(listOf("option 3, \"More about sleep\""), backend.reviews())
        }
    }
}
