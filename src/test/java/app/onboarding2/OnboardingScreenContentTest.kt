/*
 * Draws the notifications prompt through OnboardingScreenContent over a real view model and checks
 * that Do not allow triggers the go-on callback exactly once. The rule with order 0 wraps the one
 * with order 1, so its setup runs before the compose rule starts its activity.
 */
package app.onboarding2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.idleUntil
import app.onboarding3.NotificationController
import app.profile.NotificationsViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The notifications prompt drawn by its restart block (variant 6) over its view model: Do not allow goes on. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreenContentTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun decliningNotificationsGoesOn() {
        val viewModel = NotificationsViewModel(NotificationController(RuntimeEnvironment.getApplication(), Dispatchers.IO))
        var wentOn = 0
        compose.setContent {
            val state by viewModel.state.collectAsState()
            // The third lambda counts go-ons; the value this call returns is invoked directly with
            // currentComposer and 0.
            OnboardingScreenContent(state, {}, { wentOn++ }, viewModel::allow, viewModel::doNotAllow, Modifier, 0, 0).invoke(currentComposer, 0)
        }
        compose.onNodeWithText("Do not allow").performClick()
        // Waits for the view model to set readyToNavigate and then for Compose to go idle before
        // the count is read; reading it earlier could see 0.
        idleUntil { viewModel.state.value.readyToNavigate != null }
        compose.waitForIdle()
        assertEquals(1, wentOn)
    }
}
