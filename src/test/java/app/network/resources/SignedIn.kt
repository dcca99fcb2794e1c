/*
 * Test helpers that take an email through BackendStandIn's three account calls and then build
 * clients that carry the resulting session. signIn does the account work and hands back ready
 * clients. signInOnboarded also writes the user and an onboarding checkpoint into the component's
 * own store, so an app that starts afterwards finds a finished onboarding.
 */
package app.network.resources

import androidx.datastore.core.DataStore
import app.account.OnboardingBundle
import app.analytics.UserClient
import app.dispatch2.DispatchService
import app.model.User
import com.fenlerex.AppComponent
import data.PreferencesStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import serialization.JsonProvider

/**
 * Signs [email] up and in on the backend stand-in and keeps the tokens in [tokens]; returns the
 * app's signed-in API client and chat client (AuthHeaderSetup 0 and 1) and the user as the app reads it.
 */
suspend fun BackendStandIn.signIn(email: String, firstName: String, tokens: UserClient): Triple<HttpClient, HttpClient, User> {
    val users = DispatchService(client(), client(), Dispatchers.IO)
    users.fetchUserByProperties(mapOf("email" to email, "first_name" to firstName))
    // code(email) gives the code that BackendStandIn issued for this same email, so this
    // verification is accepted.
    users.fetchUserPairWithIds(mapOf("email" to email, "code" to code(email)))
    val (user, accessToken, refreshToken) = users.fetchUserPair(mapOf("email" to email))
    // The tokens are written to the store before the two clients are built, and both clients are
    // given that same store.
    tokens.updateTokens(accessToken.value, refreshToken.value)
    // A pass-through interceptor that forwards each request unchanged.
    val interceptor = Interceptor { it.proceed(it.request()) }
    return Triple(
        HttpClient(OkHttp, AuthHeaderSetup(interceptor, JsonProvider.json, tokens, 0)),
        HttpClient(OkHttp, AuthHeaderSetup(interceptor, JsonProvider.json, tokens, 1)),
        user,
    )
}

/**
 * A device where [email] signed up and in before, onboarding done: the app's own stores ([component]'s)
 * hold the session and the user when the app starts. Returns the signed-in API client.
 */
@Suppress("UNCHECKED_CAST")
suspend fun BackendStandIn.signInOnboarded(component: AppComponent, email: String, firstName: String): HttpClient {
    val (api, _, user) = signIn(email, firstName, component.createHelper())
    // The cast is unchecked, hence the @Suppress: generics are erased, so the type argument can't
    // be verified when the cast runs.
    with(PreferencesStore(component.store.get() as DataStore<OnboardingBundle>)) {
        saveUser(user)
        saveCheckpoint("SummaryLongevityPlan")
    }
    return api
}
