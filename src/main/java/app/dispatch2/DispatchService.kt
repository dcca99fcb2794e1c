package app.dispatch2

import app.model.AccessToken
import app.model.MaintenanceFlag
import app.model.MinimumAppVersion
import app.model.RefreshToken
import app.model.User
import app.network.resources.CheckVersion
import app.network.resources.LogIn
import app.network.resources.RefreshAccessToken
import app.network.resources.Register
import app.network.resources.Verify
import app.network.user.CheckVersionResponse
import app.network.user.RefreshAccessTokenResponse
import app.network.user.RemoteUser
import com.fenlerex.core.entities.User.IllegalRefreshToken
import com.fenlerex.core.entities.User.LogInException
import com.fenlerex.core.entities.User.RegisterException
import com.fenlerex.core.entities.User.UpdateException
import com.fenlerex.core.entities.User.VerifyAccountException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import json.toJsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.network.resources.User as UserResource

/**
 * The server side of the user repository. Sign-in calls go out on [anonymousClient], calls about the
 * signed-in user on [authorizedClient]; responses are decoded on [dispatcher].
 */
class DispatchService(
    private val anonymousClient: HttpClient,
    private val authorizedClient: HttpClient,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun fetchCurrentUser(): User = withContext(dispatcher) {
        val remote = authorizedClient.get(UserResource()).body<RemoteUser>()
        if (remote.hasError) throw LogInException(remote.error)
        remote.toUser()
    }

    /** Creates the account described by [properties]. */
    suspend fun fetchUserByProperties(properties: Map<String, String?>): User = withContext(dispatcher) {
        val remote = anonymousClient.post(Register()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
        if (remote.hasError) throw RegisterException(remote.error)
        remote.toUser()
    }

    /** Logs in with [properties]; the user comes with the session's access and refresh tokens. */
    suspend fun fetchUserPair(properties: Map<String, String?>): Triple<User, AccessToken, RefreshToken> =
        withContext(dispatcher) {
            val remote = anonymousClient.post(LogIn()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
            if (remote.hasError) throw LogInException(remote.error)
            remote.withTokens()
        }

    /** Verifies the account with the code in [properties]; the user comes with the session's tokens. */
    suspend fun fetchUserPairWithIds(properties: Map<String, Any?>): Triple<User, AccessToken, RefreshToken> =
        withContext(dispatcher) {
            val remote = anonymousClient.post(Verify()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
            if (remote.hasError) throw VerifyAccountException(remote.error)
            remote.withTokens()
        }

    /** A new pair of tokens for [refreshToken]; a refused token throws IllegalRefreshToken. */
    suspend fun refreshTokens(refreshToken: String): Pair<AccessToken, RefreshToken> = withContext(dispatcher) {
        val response = anonymousClient.post(RefreshAccessToken()) {
            setBody(toJsonObject(mapOf("refresh_token" to refreshToken)))
        }.body<RefreshAccessTokenResponse>()
        if (response.throwException) throw IllegalRefreshToken(response.error)
        AccessToken(response.accessToken) to RefreshToken(response.refreshToken)
    }

    /** The lowest app version the server accepts, and whether it is down for maintenance. */
    suspend fun checkVersion(): Pair<MinimumAppVersion, MaintenanceFlag> = withContext(dispatcher) {
        val response = anonymousClient.get(CheckVersion()).body<CheckVersionResponse>()
        MinimumAppVersion(response.minVersion) to MaintenanceFlag(response.maintenanceFlag)
    }

    suspend fun updateProperties(properties: Map<String, Any?>) {
        withContext(dispatcher) {
            val remote = authorizedClient.put(UserResource()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
            if (remote.hasError) throw UpdateException(remote.error)
        }
    }

    private fun RemoteUser.withTokens() = Triple(toUser(), AccessToken(accessToken), RefreshToken(refreshToken))
}
