/*
 * Hands Branch replies to a MultiCallbackAdapter wrapped around the activity's deeplinkHelper,
 * then reads the deep-link state. The first reply is an invite, the second a non-Branch partner
 * link, and each reply replaces the state the one before it left.
 */
package deeplink

import app.callback.MultiCallbackAdapter
import com.fenlerex.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Deep links: Branch's reply to MainActivity's session (its servers can't be reached here, so the
 * test hands the reply to the listener the app gives Branch) becomes the app's deep-link state.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Test
    fun anInviteLinkAndAPartnerLinkBecomeTheDeepLinkState() {
        // setup takes the activity through its start-up, so deeplinkHelper is created as it is in
        // the app.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val links = activity.deeplinkHelper
        val listener = MultiCallbackAdapter(links, 21)

        // The reply's channel "sms", id "7", share card "results" and invite code "ANN42" land in
        // InvitationWithCode; two of its fields stay empty.
        listener.onInitFinished(JSONObject("""{"~invite_code":"ANN42","~channel":"sms","~id":"7","~share_card":"results"}"""), null)
        assertEquals(InvitationWithCode("sms", "", "7", "", "results", "ANN42"), links.links.value)

        // Only the link's query parameters matter: language, userId and partnerAppCampaignId
        // become Stepler("en", "u1", "c9"), which replaces the invitation.
        listener.onInitFinished(JSONObject("""{"+non_branch_link":"https://partner.example/app?partnerAppCampaignId=c9&language=en&userId=u1"}"""), null)
        assertEquals(Stepler("en", "u1", "c9"), links.links.value)
    }
}
