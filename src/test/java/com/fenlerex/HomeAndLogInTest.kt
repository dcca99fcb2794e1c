/*
 * Runs MainActivity under Robolectric against a BackendStandIn class rule, with an application
 * subclass that signs the account in before the app starts. The app therefore opens on home
 * instead of the get-started screen. The first test goes from home through the settings sheet's
 * log-out and then logs back in with Google. The second pushes each route onto the NavController
 * the app's content shows and pops back to home after each. The third sends a rating from the
 * share prompt and checks what the backend recorded. Each step waits for visible text, so a screen
 * that never appears fails at that wait.
 */
package com.fenlerex

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.fenlerex.ui.AppThemeTokens
import androidx.navigation.navOptions
import app.fenlerex.ui.texts
import app.navigation.documents.MyDocumentsNavigation
import destinations.NextScreen
import evaluation.EvaluationReportNavigation
import androidx.test.core.app.ActivityScenario
import app.fenlerex.ui.awaitText
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.fenlerex.ui.showAppOverHeldNavController
import app.network.resources.BackendStandIn
import app.network.resources.signInOnboarded
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * MainActivity through the app's nav graph (NavHostBuilder): a signed-in user who finished the
 * onboarding starts at home, which loads its cards from the stand-in; logging out (its settings sheet) leads to the get-started screen, whose log-in
 * options log the user in again with Google and lead home past the campaign's paywall. From home,
 * each route shows its screen, and the share screen's review prompt sends a rating.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HomeAndLogInTest.SignedInApplication::class)
class HomeAndLogInTest {
    /**
     * The rule is static so that it already exists when SignedInApplication.onCreate reads it.
     * That happens before any test rule or test body runs.
     */
    companion object {
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    /**
     * A device where a user signed up and in on the stand-in before, onboarding done: the app's own
     * stores hold the session when the app starts (its signed-in client reads the token when built).
     */
    class SignedInApplication : TestFenleRexApplication() {
        /**
         * The sign-in comes before super.onCreate, so the session is already stored when the app's
         * own start reads it. With the two calls swapped, the app would start signed out and the
         * first wait for home's text would time out.
         */
        override fun onCreate() {
            // runBlocking holds onCreate until the sign-in has finished, because onCreate cannot
            // suspend.
            runBlocking { backend.signInOnboarded(generatedComponent() as AppComponent, "dana@example.com", "Dana") }
            super.onCreate()
        }
    }

    /**
     * The rule launches nothing; each test starts MainActivity with ActivityScenario, and the rule
     * only finds and drives whatever Compose content that activity shows.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aSignedInUserStartsAtHomeLogsOutAndLogsInAgainWithGoogle() {
        // use closes the scenario and destroys the activity when the block ends, including when an
        // await inside it throws.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // Home's cards: the plan the stand-in computed for the user, one card a category.
            compose.awaitText("Your plan")
            // Printed for diagnosis only; the assertion on the next line is the actual check.
            println("Home: " + compose.texts())
            assertTrue("Sleep" in compose.texts())
            scenario.onActivity { it.saveScreenshot("home.png") }

            // Log out is in home's settings sheet.
            compose.onNodeWithText("Settings").performScrollTo().performClick()
            // Get Started has to appear before the next click, because the log-in options are
            // reached from that screen.
            compose.onNodeWithText("Log Out").performClick()
            compose.awaitText("Get Started")
            compose.onNodeWithText("Already have an account?").performClick()

            // Logging in with the device's Google account of that user: the campaign's paywall,
            // which lets an unpaid user through once closed, then home again.
            System.setProperty("fenlerex.google.account", "dana@example.com")
            // The finally clause clears the property even when an await times out, so the account
            // choice cannot leak into later tests in the same JVM.
            try {
                compose.awaitText("Log In with Google")
                compose.onNodeWithText("Log In with Google").performClick()
                // Waiting for the paywall's text proves the paywall was shown before Close is
                // clicked, rather than home being reached directly.
                compose.awaitText("campaign_trigger")
                compose.onNodeWithText("Close").performClick()
                compose.awaitText("Your plan")
            } finally {
                System.clearProperty("fenlerex.google.account")
            }
        }
    }

    /**
     * From home, each route the graph enters (its own navigations: NavHostBuilder's next-screen
     * dispatch, the routes' navigate functions, home's buttons) shows its screen, so each gets its
     * view model from the view-model component.
     */
    @Test
    fun eachRouteEnteredFromHomeGetsItsViewModel() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val nav = scenario.showAppOverHeldNavController(compose)
            val component = (nav.context.applicationContext as FenleRexApplication).generatedComponent() as AppComponent
            // NavHostBuilder's next-screen dispatch (k 1), as the start-up flow navigates.
            val next = { screen: NextScreen -> NavHostBuilder(nav, navOptions {}, component.paywallHelper.get(), 1).invoke(screen) }
            // Each screen's first text, then back home.
            fun enter(text: String, go: () -> Unit) {
                // Navigation runs inside onActivity, on the main thread, because the NavController
                // has to be touched from there.
                scenario.onActivity { go() }
                compose.awaitText(text)
                // The pop and the wait for home put every entry back at the same start. A route
                // that does not pop back to home fails at this wait instead of affecting the next
                // entry.
                scenario.onActivity { nav.popBackStack() }
                compose.awaitText("Your plan")
            }
            enter("What is your first name?") { next(NextScreen.AgeDetail) }
            enter("See your face as you age") { next(NextScreen.Guide) }
            enter("How many hours do you sleep on most nights?") { next(NextScreen.Chat) }
            enter("Longevity Plan Summary") { next(NextScreen.Summary) }
            enter("Your Longevity Plan") { RouteAction(nav, 20)() } // the evaluation section's Continue
            enter("Dana's Evaluation") { EvaluationReportNavigation.navigateToReport(nav, true, null) }
            enter("Dana is going to die") { next(NextScreen.AppTheme) } // the share-results route
            enter("My Documents") { MyDocumentsNavigation.navigateToMyDocuments(nav) }
            enter("Health Profile") { MyDocumentsNavigation.navigateToHealthProfile(nav) }
            enter("Suggested") { compose.onNodeWithText("Sleep").performClick() } // the plan's detail (the road map): its tabs
            enter("You might ask about:") { compose.onNodeWithText("Chat").performClick() }
            enter("Your summary") { compose.onNodeWithText("Survey responses").performClick() }
        }
    }

    /**
     * The share route with the review prompt asked for shows the stand-in's options; "Not for me" asks
     * for a text, and Submit takes the option and the text to the stand-in, closes the prompt and
     * thanks the user.
     */
    @Test
    fun aRatingWithATextIsSentFromTheSharePrompt() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val nav = scenario.showAppOverHeldNavController(compose)
            // AppThemeTokens.run brings navigateToShareSurveyResults into scope as an extension on
            // the NavController.
            scenario.onActivity { AppThemeTokens.run { nav.navigateToShareSurveyResults(false, true, null) } }
            // All three options have to show before the click, so the click cannot land on a
            // half-loaded prompt.
            listOf("I love it", "It's okay", "Not for me").forEach { compose.awaitText(it) }
            compose.onNodeWithText("Not for me").performClick()
            // hasSetTextAction finds the text field that "Not for me" opened; if the field is
            // missing, onNode throws.
            compose.onNode(hasSetTextAction()).performTextInput("More about sleep")
            compose.onNodeWithText("Submit").performClick()
            compose.awaitText("Thanks! Feedback sent.")
            assertFalse("I love it" in compose.texts())
            // "Not for me" is the third option, so the backend records it as option 3, followed by
            // the typed text in quotes.
            assertEquals(listOf("option 3, \"More about sleep\""), backend.reviews())
        }
    }
}
