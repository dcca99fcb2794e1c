/*
 * Starts MainActivity, hands an invite reply to the app's deep-link listener while the splash is
 * up, and waits for the invite code to be stored. It then waits for the get-started screen and
 * checks that the code is still stored afterwards.
 */
package deeplink

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.callback.MultiCallbackAdapter
import app.fenlerex.ui.awaitTrue
import app.network.resources.BackendStandIn
import app.utility.AppUtility
import com.fenlerex.MainActivity
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An invite link at the start: Branch's reply to MainActivity's session (handed to the listener the
 * app gives Branch) is collected by the splash's view model, which keeps the invite's code as the
 * invitation the user came with (what the verification's conversion sends); the onboarding's start follows.
 */
@RunWith(RobolectricTestRunner::class)
class InviteLinkStartTest {
    companion object {
        /**
         * The rule is static so that the backend is up before the compose rule starts the app.
         */
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anInviteLinkKeepsItsCodeAndTheStartFollows() {
        compose.waitForIdle()
        // The reply arrives after the first idle, while the splash is still showing, so it is the
        // splash's view model that collects it.
        MultiCallbackAdapter(compose.activity.deeplinkHelper, 21)
            .onInitFinished(JSONObject("""{"~invite_code":"ANN42","~channel":"sms","~id":"7","~share_card":"results"}"""), null)
        // AppUtility reads the same storage the app writes, and that is where storedInvitationId
        // comes from.
        val utility = AppUtility(compose.activity, Dispatchers.IO)
        // The code is stored asynchronously, so it is polled rather than read once.
        compose.awaitTrue { utility.storedInvitationId == "ANN42" }
        // runCatching turns the failure of assertExists into false, so the loop keeps advancing
        // the clock until Get Started appears.
        compose.awaitTrue { compose.mainClock.advanceTimeBy(500); runCatching { compose.onNodeWithText("Get Started").assertExists() }.isSuccess }
        // Reading the code again after the start shows that moving on from the splash did not
        // clear it.
        assertEquals("ANN42", utility.storedInvitationId)
    }
}
