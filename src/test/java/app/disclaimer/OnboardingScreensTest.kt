/*
 * Renders the start and disclaimer screens in a fixed-size window with the system font in every
 * palette slot. It checks a known text on each screen and saves screenshots. On the start screen,
 * Get Started must call its callback once and track one event whose properties are the element and
 * the page name. On the disclaimer, the continue button stays disabled until the toggleable
 * consent box is clicked. After that, onStart and onContinueClick must each have run exactly once.
 */
package app.disclaimer

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.text.font.FontFamily
import analytics.LocalAnalyticsHelper
import analytics3.AnalyticsHelper
import analytics3.LoadSuspendLambda
import analytics3.NoOpAnalytics
import app.fenlerex.ui.ComponentActivityDeclared
import app.ui.state.FlagHolder
import app.fenlerex.ui.saveScreenshot
import app.ui.colors.ColorPalette
import app.ui.colors.ResourceColorPalette
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The onboarding's start and disclaimer screens draw (their pictures by the code's ids) and go on as their buttons say. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingScreensTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    // The first commit has no font files: the palette's families are the system's here.
    private val fonts = FontFamily.Default.let { ColorPalette(it, it, it, it, it, it, it) }

    @Test
    fun getStartedIsReportedAndGoesOn() {
        val events = mutableListOf<Map<String, Any?>>()
        // Delegates everything to NoOpAnalytics except track, which records each event's
        // properties in order so the whole list can be compared.
        val analytics = object : AnalyticsHelper by NoOpAnalytics() {
            override fun track(event: LoadSuspendLambda) { events += event.getProperties() }
        }
        var started = 0
        compose.setContent {
            CompositionLocalProvider(ResourceColorPalette.paletteTheme provides fonts, LocalAnalyticsHelper provides analytics) {
                // Only the third argument counts clicks; the other callback does nothing.
                OnboardingContent(FlagHolder(false), {}, { started++ }, Modifier.fillMaxSize())
            }
        }
        compose.onNodeWithText("Backed by science, Powered by AI.").assertExists()
        compose.activity.saveScreenshot("onboarding-start.png")
        compose.onNodeWithText("Get Started").performClick()
        assertEquals(1, started)
        // The list must hold exactly one map, so a second track call on the same click would fail
        // the test.
        assertEquals(listOf(mapOf("element" to "Get Started", "page_name" to "Credentials")), events)
    }

    @Test
    fun continuingNeedsTheConsentBox() {
        var started = 0
        var continued = 0
        compose.setContent {
            CompositionLocalProvider(ResourceColorPalette.paletteTheme provides fonts) {
                DisclaimerContent(onStart = { started++ }, onContinueClick = { continued++ })
            }
        }
        compose.onNodeWithText("Death Clock does not provide medical advice.").assertExists()
        // The node is kept so the same button can be checked and clicked after the consent box is
        // ticked.
        val button = compose.onNodeWithText("Go to my home screen").assertIsNotEnabled()
        // The consent box is found by being toggleable, not by its text, and is scrolled to first
        // so the click lands on a shown node.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        button.assertIsEnabled().performClick()
        assertEquals(1, started)
        assertEquals(1, continued)
        // Taken after the clicks, so the image shows the ticked box and the enabled button.
        compose.activity.saveScreenshot("disclaimer.png")
    }
}
