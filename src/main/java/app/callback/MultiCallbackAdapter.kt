/*
 * Turns the referring parameters that Branch delivers at session init into a deep link, then
 * publishes it to the repository's state flow. onInitFinished forwards to h, which casts payload
 * to DeepLinkRepository and builds an invite link when the params carry an invite code. Otherwise
 * it tries a partner-campaign link from the non-Branch link's query string. An error, null params
 * or a link matching neither shape leaves the state untouched.
 */
package app.callback

import android.net.Uri
import deeplink.DeepLink
import deeplink.DeepLinkRepository
import deeplink.InviteDeepLink
import deeplink.InviteLinkData
import deeplink.PartnerCampaignDeepLink
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import uf.a
import uf.g

/**
 * The app's role of R8's merged callback adapter: kind 21, the listener `deeplink.BranchInitializer`
 * hands to Branch; a link's data becomes the repository's deep-link state. Its library roles are in
 * MultiCallbackAdapterLibraryRoles.kt (left out).
 */
class MultiCallbackAdapter(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) = h(referringParams, error)

    fun h(json: JSONObject?, error: BranchError?) {
        // payload must be a DeepLinkRepository whatever kind is; any other object makes this cast
        // throw ClassCastException.
        val repository = payload as DeepLinkRepository
        if (error == null && json != null) {
            val jsonString = json.toString()
            val deepLink: DeepLink?
            if (json.has("~invite_code")) {
                val data = repository.json.decodeFromString(InviteLinkData.serializer(), jsonString)
                deepLink = InviteDeepLink(
                    data.channel,
                    data.creationSource,
                    data.id,
                    data.referringLink,
                    data.shareCard,
                    data.inviteCode
                )
            } else {
                var partnerLink: PartnerCampaignDeepLink? = null
                if (json.has("+non_branch_link")) {
                    val uri = Uri.parse(json.optString("+non_branch_link"))
                    if (uri != null) {
                        val campaignId = uri.getQueryParameter("partnerAppCampaignId")
                        // Without partnerAppCampaignId the link is ignored; with it, a missing
                        // language or userId makes requireNotNull throw IllegalArgumentException,
                        // which is logged and leaves partnerLink null.
                        if (campaignId != null) {
                            try {
                                val language = requireNotNull(uri.getQueryParameter("language"))
                                val userId = requireNotNull(uri.getQueryParameter("userId"))
                                partnerLink = PartnerCampaignDeepLink(language, userId, campaignId)
                            } catch (e: IllegalArgumentException) {
                                uf.d_2.a.g(6, "Orvano parameter is null. " + e.message)
                            }
                        }
                    }
                }
                deepLink = partnerLink
            }
            if (deepLink != null) {
                // The compare-and-set retry replaces whatever value is current and only loops
                // again if another writer changed state between the read and the set.
                do {
                    val stateFlow = repository.state
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, deepLink))
            }
        }
    }
}
