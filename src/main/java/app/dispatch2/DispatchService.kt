/*
 * Wraps the app's account and user server calls as suspend functions. Each one switches to the
 * given dispatcher, sends a typed Ktor resource request, decodes the body and maps it to model
 * types. Calls made before sign-in go out on the anonymous client. Calls about the current user go
 * out on whatever client the supplied function returns at that moment. User responses pass through
 * orThrow, which turns the server's error flag and text into the exception for that call, and then
 * through toUser or withTokens. Other response types carry their own error flags, which are
 * checked inline.
 */
package app.dispatch2

import app.model.AccessToken
import app.model.MaintenanceFlag
import app.model.MinimumAppVersion
import app.model.RefreshToken
import app.model.ReviewOption
import app.model.User
import app.network.resources.CheckVersion
import app.network.resources.CompleteSurvey
import survey3.RemoteSurveyResults
import app.network.resources.OnboardingCall
import app.network.resources.LogIn
import app.network.resources.DefaultResponse
import app.network.resources.RefreshAccessToken
import app.network.resources.Review
import app.network.resources.Register
import app.network.resources.UserCreate
import app.network.resources.Verify
import app.network.resources.Product as ProductResource
import app.paywall2.Product
import app.network.user.CheckVersionResponse
import app.network.user.RefreshAccessTokenResponse
import app.network.user.RemoteUser
import com.fenlerex.core.entities.User.CreateException
import com.fenlerex.core.entities.User.IllegalRefreshToken
import com.fenlerex.core.entities.User.LogInException
import com.fenlerex.core.entities.User.RegisterException
import com.fenlerex.core.entities.User.ReviewOption.SendReviewException
import com.fenlerex.core.entities.User.UpdateException
import com.fenlerex.core.entities.User.VerifyAccountException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import json.toJsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.network.resources.User as UserResource
import app.network.user.ReviewOption as RemoteReviewOption

/**
 * The server side of the user repository. Sign-in calls go out on [anonymousClient], calls about the
 * signed-in user on the client [signedInClient] provides (built at its first use, so with the
 * session's token then); responses are decoded on [dispatcher].
 */
class DispatchService(
    private val anonymousClient: HttpClient,
    private val signedInClient: () -> HttpClient,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Wraps one fixed client in a lambda, so authorizedClient always yields that same instance,
     * whatever tokens the session later gets.
     */
    constructor(anonymousClient: HttpClient, authorizedClient: HttpClient, dispatcher: CoroutineDispatcher) : this(anonymousClient, { authorizedClient }, dispatcher)

    /**
     * Calls signedInClient on every access, so each request uses the client the function returns
     * at that time rather than one captured at construction.
     */
    private val authorizedClient get() = signedInClient()

    /**
     * GETs the user resource; a response flagged with an error throws LogInException with the
     * server's error text.
     */
    suspend fun fetchCurrentUser(): User = withContext(dispatcher) {
        authorizedClient.get(UserResource()).body<RemoteUser>().orThrow(::LogInException).toUser()
    }

    /** Creates the account described by [properties]. */
    suspend fun fetchUserByProperties(properties: Map<String, String?>): User = withContext(dispatcher) {
        // The properties map becomes the JSON body as given, nulls included. A refusal throws
        // RegisterException with the server's text.
        anonymousClient.post(Register()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
            .orThrow(::RegisterException).toUser()
    }

    /** Asks for a new account described by [properties]; the server sends its verification code. */
    suspend fun createUser(properties: Map<String, Any?>): User = withContext(dispatcher) {
        // Same request as createUserPair, but only the user is kept; any tokens in the response
        // are dropped.
        anonymousClient.post(UserCreate()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
            .orThrow(::RegisterException).toUser()
    }

    /** Makes the device's user from [properties]; it comes signed in, with the session's tokens. */
    suspend fun createUserPair(properties: Map<String, Any?>): Triple<User, AccessToken, RefreshToken> =
        withContext(dispatcher) {
            // Unlike the other calls, CreateException is built without the server's error text.
            anonymousClient.post(UserCreate()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
                .orThrow { CreateException() }.withTokens()
        }

    /** Logs in with [properties]; the user comes with the session's access and refresh tokens. */
    suspend fun fetchUserPair(properties: Map<String, String?>): Triple<User, AccessToken, RefreshToken> =
        withContext(dispatcher) {
            // A refused log-in throws LogInException before withTokens reads any token fields.
            anonymousClient.post(LogIn()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
                .orThrow(::LogInException).withTokens()
        }

    /** Verifies the account with the code in [properties]; the user comes with the session's tokens. */
    suspend fun fetchUserPairWithIds(properties: Map<String, Any?>): Triple<User, AccessToken, RefreshToken> =
        withContext(dispatcher) {
            // A refused code throws VerifyAccountException with the server's text; otherwise the
            // user and both tokens come from the same response.
            anonymousClient.post(Verify()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
                .orThrow(::VerifyAccountException).withTokens()
        }

    /** A new pair of tokens for [refreshToken]; a refused token throws IllegalRefreshToken. */
    suspend fun refreshTokens(refreshToken: String): Pair<AccessToken, RefreshToken> = withContext(dispatcher) {
        // Sent on the anonymous client with the token as the only field, so the request does not
        // depend on the signed-in client's token.
        val response = anonymousClient.post(RefreshAccessToken()) {
            setBody(toJsonObject(mapOf("refresh_token" to refreshToken)))
        }.body<RefreshAccessTokenResponse>()
        // The refusal flag is checked before the tokens are read, so a refused refresh never
        // yields token wrappers.
        if (response.throwException) throw IllegalRefreshToken(response.error)
        AccessToken(response.accessToken) to RefreshToken(response.refreshToken)
    }

    /** The lowest app version the server accepts, and whether it is down for maintenance. */
    suspend fun checkVersion(): Pair<MinimumAppVersion, MaintenanceFlag> = withContext(dispatcher) {
        // No error flag is checked here; both values are wrapped exactly as the server sends them.
        val response = anonymousClient.get(CheckVersion()).body<CheckVersionResponse>()
        MinimumAppVersion(response.minVersion) to MaintenanceFlag(response.maintenanceFlag)
    }

    /** Updates the signed-in user's [properties]; returns the user as the server now has it. */
    suspend fun updateProperties(properties: Map<String, Any?>): User = withContext(dispatcher) {
            // PUT on the same user resource that fetchCurrentUser GETs; a refusal throws
            // UpdateException with the server's text.
            authorizedClient.put(UserResource()) { setBody(toJsonObject(properties)) }.body<RemoteUser>()
                .orThrow(::UpdateException).toUser()
    }

    /** Asks for the onboarding call the zoom opt-in offers; a refused one throws UpdateException. */
    suspend fun requestOnboardingCall() {
        withContext(dispatcher) {
            // The body is decoded as a DefaultResponse, and its throwError flag decides the
            // outcome; nothing is returned on success.
            val response = authorizedClient.post(OnboardingCall()).body<DefaultResponse>()
            if (response.throwError) throw UpdateException(response.error)
        }
    }

    /** Deletes the signed-in user's account (the user resource's delete); a refused one throws UpdateException. */
    suspend fun deleteUser() {
        withContext(dispatcher) {
            // Same DefaultResponse check as requestOnboardingCall, against a DELETE on the user
            // resource.
            val response = authorizedClient.delete(UserResource()).body<DefaultResponse>()
            if (response.throwError) throw UpdateException(response.error)
        }
    }

    /** The options the user can rate the app with, as the server lists them. */
    suspend fun fetchReviewOptions(): List<ReviewOption> = withContext(dispatcher) {
        // Each remote option is copied field by field; the list keeps the server's order, and
        // sortOrder is carried along but not applied.
        authorizedClient.get(Review()).body<List<RemoteReviewOption>>()
            .map { ReviewOption(it.id, it.imageLink, it.label, it.sortOrder) }
    }

    /** The user's survey results (life expectancy, health score), as the server computes them. */
    suspend fun fetchSurveyResults(): RemoteSurveyResults = withContext(dispatcher) { authorizedClient.get(CompleteSurvey()).body() }

    /** The products the paywall offers, as the server lists them. */
    suspend fun fetchProducts(): List<Product> = withContext(dispatcher) {
        // Decoded straight into the paywall's Product type, with no mapping or error check.
        authorizedClient.get(ProductResource()).body<List<Product>>()
    }

    /** Sends the user's review; a refused one throws SendReviewException. */
    suspend fun sendReview(review: Map<String, Any>) {
        withContext(dispatcher) {
            // A refusal throws SendReviewException without the server's error text.
            val response = authorizedClient.post(Review()) { setBody(toJsonObject(review)) }.body<DefaultResponse>()
            if (response.throwError) throw SendReviewException()
        }
    }

    /** The server reports a refused call in the user's error text; [refusal] turns it into the call's exception. */
    private fun RemoteUser.orThrow(refusal: (String) -> Exception): RemoteUser = if (hasError) throw refusal(error) else this

    /**
     * Called only after orThrow has passed, so the user and both tokens always come from an
     * accepted response.
     */
    private fun RemoteUser.withTokens() = Triple(toUser(), AccessToken(accessToken), RefreshToken(refreshToken))
}
