package app.services

import app.repository.AccountService
import app.utility.AppUtility

/** The verification screen's account requests, over the account service [api]. */
class ConversionService(val api: AccountService, private val appUtility: AppUtility) {
    /** What a request for a new code starts from: the account request's parameters and the invitation the user came with. */
    suspend fun conversionParams(invitationId: String): Map<String, Any?> =
        api.authHeaders(appUtility.appVersion) + ("invitation_id" to invitationId)

    /** A user who was not signed in before verifying: the signed-in user is fetched. */
    suspend fun refreshSession() = api.sync()
}
