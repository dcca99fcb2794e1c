package com.fenlerex

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.fenlerex.ui.texts
import app.network.resources.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: MainActivity from the manifest shows the splash, then the first onboarding screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        // Up before the app starts, as the app's clients are built when it starts.
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theSplashThenTheFirstOnboardingScreen() {
        compose.waitForIdle()
        println("Splash: " + compose.texts())
        compose.activity.saveScreenshot("start-splash.png")
        assertTrue("FenleRex" in compose.texts())

        // No session stored: after the version check and the splash's second, the onboarding's start.
        compose.awaitTrue { compose.mainClock.advanceTimeBy(500); "Get Started" in compose.texts() }
        println("First screen: " + compose.texts())
        compose.activity.saveScreenshot("start-onboarding.png")
        assertTrue("Backed by science, Powered by AI." in compose.texts())

        // Get Started: the first question, its view model from the app's view-model component.
        compose.onNodeWithText("Get Started").performClick()
        compose.awaitTrue { compose.mainClock.advanceTimeBy(500); "How old are you?" in compose.texts() }
    }
}
