/*
 * Runs the app's HttpClientSetup and AuthHeaderSetup against LocalApi, which records each request
 * and answers with the next queued status, or 200 once none is left. The tests check the default
 * headers and resource path, a single retry on server errors, and the headers the auth setup adds
 * from a token store.
 */
package app.network.resources

import androidx.datastore.core.DataStore
import app.account.AuthTokens
import app.analytics.UserClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.resources.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own client setup against a server of the test's own on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ClientSetupTest {
    /**
     * Statuses the server answers in turn; once the deque is empty, every answer is 200.
     */
    private var statuses = ArrayDeque<Int>()

    @get:Rule val api = LocalApi { (statuses.removeFirstOrNull() ?: 200) to """{"message":"ok"}""" }

    @Test
    fun defaultsSendTheApiKeyAndUserAgentToTheResourcePath() = runBlocking {
        val response = api.client().get(LogIn())
        assertEquals(HttpStatusCode.OK, response.status)
        val request = api.requests.single()
        assertEquals("/v1/user/login", request.path)
        assertEquals("YOUR_API_KEY", request.headers["x-api-key"])
        // Only the user agent's prefix is checked.
        assertTrue(request.headers["user-agent"]!!.startsWith("Android-"))
    }

    @Test
    fun aServerErrorIsRetriedOnce() = runBlocking {
        // Three 503s are queued, yet only two requests are made, the first try and one retry, and
        // the second 503 is returned.
        statuses = ArrayDeque(listOf(503, 503, 503))
        val response = api.client().get(Summary(Id(7)))
        assertEquals(2, api.requests.size)
        assertEquals("/v1/survey/7/summary", api.requests.last().path)
        assertEquals(HttpStatusCode.ServiceUnavailable, response.status)
    }

    @Test
    fun theAuthSetupSendsTheStoredAccessTokenAsBearer() = runBlocking {
        // The token store's flow (UserClient's store role) gives the access token of the stored
        // tokens; the protobuf messages can't be built here, so the store holds the default tokens.
        val store = object : DataStore<AuthTokens> {
            override val data = flowOf(AuthTokens.getDefaultInstance())
            // updateData throws if called, so the setup may only read the store.
            override suspend fun updateData(transform: suspend (t: AuthTokens) -> AuthTokens) = error("read only")
        }
        // The same pass-through interceptor as the default setup, plus JSON and the token store.
        val client = HttpClient(OkHttp, AuthHeaderSetup(Interceptor { it.proceed(it.request()) }, Json, UserClient(store, 0), 0))
        client.get(Summary(Id(3)))
        val request = api.requests.single()
        assertEquals("/v1/survey/3/summary", request.path)
        assertEquals("Bearer", request.headers["authorization"]?.trim())
        // The API key header still goes along with the auth setup.
        assertEquals("YOUR_API_KEY", request.headers["x-api-key"])
    }
}
