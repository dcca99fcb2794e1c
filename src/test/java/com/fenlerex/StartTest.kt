/*
 * Starts MainActivity from a clean install: the compose rule launches it, and no application class
 * is configured, so TestFenleRexApplication runs with no stored session. The tests walk the splash
 * into the get-started screen and the first onboarding questions, and log in by phone to an
 * account created earlier on the backend. They also check that the log-in options' Back button
 * returns to the get-started screen. Between steps the tests wait for text and, where delays hold
 * the screen, advance the main clock.
 */
package com.fenlerex

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.fenlerex.ui.awaitText
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.fenlerex.ui.texts
import app.dispatch2.DispatchService
import app.network.resources.BackendStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: MainActivity from the manifest shows the splash, then, with no session, the get-started
 * screen, where Get Started makes the device's user (its answers then save) and the log-in signs in
 * an account made before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        // Up before the app starts, as the app's clients are built when it starts.
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    /**
     * The rule launches MainActivity before every test body, so the splash is already running by
     * the time a test makes its first call.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theSplashThenTheFirstOnboardingScreen() {
        // Waiting only for idle, instead of for a later screen's text, is what lets the splash's
        // texts be read before they go.
        compose.waitForIdle()
        // Printed for diagnosis; only the brand-text assertion below is a check.
        println("Splash: " + compose.texts())
        compose.activity.saveScreenshot("start-splash.png")
        assertTrue("FenleRex" in compose.texts())

        // No session stored: after the version check and the splash's second, the get-started screen.
        compose.awaitText("Live better, longer.")
        println("First screen: " + compose.texts())
        compose.activity.saveScreenshot("start-onboarding.png")

        // Get Started makes the device's user; the onboarding's start, then the questions save to it.
        compose.onNodeWithText("Get Started").performClick()
        // A second Get Started follows on the onboarding's start screen; it is a different button
        // from the first one.
        compose.awaitText("Backed by science, Powered by AI.")
        compose.onNodeWithText("Get Started").performClick()
        compose.awaitText("How old are you?")
        // performTextReplacement replaces whatever the age field already holds, which
        // performTextInput would only add to.
        compose.onNode(hasSetTextAction()).performTextReplacement("42")
        compose.onNodeWithText("Continue").performClick()
        compose.awaitText("What is your gender?")
        compose.onNodeWithText("Female").performClick()
        compose.awaitText("What is your race?")

        // Back from an answered question stays there: its saved answer sends the user on only once.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.awaitText("What is your gender?")
        // Three seconds is room for any delayed navigation to fire. The assertion then finds only
        // one question title on screen, which proves the saved answer did not send the user on a
        // second time.
        compose.mainClock.advanceTimeBy(3000)
        // Only texts starting with "What is your" count, so that other labels on screen do not
        // affect the check.
        assertEquals(listOf("What is your gender?"), compose.texts().filter { it.startsWith("What is your") })
    }

    @Test
    fun anAccountMadeBeforeLogsInWithPhone() {
        val phone = "+15550177"
        runBlocking {
            // The account is made straight through DispatchService, before the UI logs in. The
            // first call looks up the phone, and the second sends the phone together with the code
            // the backend holds for it.
            backend.client().let { api -> DispatchService(api, api, Dispatchers.IO) }.run {
                fetchUserByProperties(mapOf("phone" to phone))
                fetchUserPairWithIds(mapOf("phone" to phone, "code" to backend.code(phone)))
            }
        }
        compose.awaitText("Already have an account?")
        compose.onNodeWithText("Already have an account?").performClick()
        compose.awaitText("Log In with Phone")
        compose.onNodeWithText("Log In with Phone").performClick()
        compose.awaitText("Phone number")
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        // More than one node reads "Log In" here, and onNodeWithText would throw on several
        // matches, so the last one, the button, is clicked.
        compose.onAllNodesWithText("Log In").onLast().performClick()
        compose.awaitText("Verify your phone")
        // A code of all zeros is expected to be rejected, which the next wait checks before the
        // real code is entered.
        compose.onNodeWithText("Code").performTextInput("000000")
        compose.onNodeWithText("Continue").performClick()
        compose.awaitText("The verification code is not valid")

        // The code the stand-in sent signs the account in: the device keeps its session.
        compose.onNodeWithText("Code").performTextReplacement(backend.code(phone))
        compose.onNodeWithText("Continue").performClick()
        // The helper reads the token the app stored, which is how the test sees the session
        // outside the UI.
        val tokens = ((compose.activity.application as FenleRexApplication).generatedComponent() as AppComponent).createHelper()
        // Each pass moves the clock on by half a second so the verification's delayed work can
        // finish. The loop ends once readToken, which suspends and so needs runBlocking, returns a
        // non-empty token.
        compose.awaitTrue { compose.mainClock.advanceTimeBy(500); runBlocking { tokens.readToken() }.isNotEmpty() }
    }

    @Test
    fun theBackButtonSaysBackAndGoesBack() {
        compose.awaitText("Already have an account?")
        compose.onNodeWithText("Already have an account?").performClick()
        compose.awaitText("Log In with Phone")
        compose.activity.saveScreenshot("start-login-options.png")
        // Back has to return to the get-started screen, shown by its tagline.
        compose.onNodeWithText("Back").performClick()
        compose.awaitText("Live better, longer.")
    }
}
