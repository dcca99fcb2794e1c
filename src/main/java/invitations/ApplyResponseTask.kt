/*
 * Sets the invitation response on a stored OnboardingBundle through its builder and returns the
 * built bundle.
 */
package invitations

import app.account.InviteLink
import app.account.OnboardingBundle
import kotlin.coroutines.Continuation

/** The invitation response kept in the bundle (its `invitationResponse`). */
typealias InvitationResponse = InviteLink

/** The stored bundle with its invitation response set to [response]. */
class ApplyResponseTask(private val response: InvitationResponse, continuation: Continuation<*>?) : suspend (Any?) -> Any? {
    /**
     * bundle must be an OnboardingBundle or the cast throws; the continuation argument is not
     * kept.
     */
    override suspend fun invoke(bundle: Any?): Any? =
        (bundle as OnboardingBundle).toBuilder().apply { setInvitationResponse(response) }.build()
}
