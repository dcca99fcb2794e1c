/*
 * Checks the Ktor resource classes against the backend's paths by building hrefs with a
 * ResourcesFormat. It also sends a request through a MockEngine client whose handler records the
 * request and answers 401 with a JSON error body. The test can then check the path and
 * Authorization header sent, and decode the error body.
 */
package app.network.resources

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.HttpRequestData
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.headersOf
import io.ktor.resources.href
import io.ktor.resources.serialization.ResourcesFormat
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiResourcesTest {
    /**
     * One format serves every href call and turns a resource object into its path.
     */
    private val format = ResourcesFormat()

    @Test
    fun resourcesResolveToTheBackendPaths() {
        assertEquals("/v1/user/login", href(format, LogIn()))
        assertEquals("/v1/user/refresh", href(format, RefreshAccessToken()))
        assertEquals("/v1/user/document/3", href(format, DocumentId(3)))
        assertEquals("/v1/survey/7/summary", href(format, Summary(Id(7))))
        assertEquals("/v1/survey/complete", href(format, CompleteSurvey()))
        assertEquals("/v1/roadmap/item/4", href(format, ActionId(4)))
        // The RevenueCat product's user is the same class, written by its own serializer.
        val url = URLBuilder()
        // This overload writes the path into url with the given serializer rather than returning a
        // string.
        href(format, UserSerializer, User(ProductId("pro_1")), url)
        assertEquals("/v1/revcat/product/pro_1/user", url.build().encodedPath)
    }

    @Test
    fun requestsCarryTheBearerHeaderAndAnErrorBodyDecodes() = runBlocking {
        // Set by the handler; checkNotNull below fails if no request reached the engine.
        var seen: HttpRequestData? = null
        val client = HttpClient(MockEngine) {
            engine {
                addHandler { request ->
                    seen = request
                    respond(
                        """{"message":"expired","error":"unauthorized"}""",
                        HttpStatusCode.Unauthorized,
                        headersOf(HttpHeaders.ContentType, "application/json"),
                    )
                }
            }
            install(Resources)
            install(ContentNegotiation, JsonInstaller(Json, 1))
            // Every request gets this Authorization header by default.
            defaultRequest(DefaultAuthHeader("Bearer token-1", 0))
        }

        // The 401 comes back as a response for inspection; no exception is thrown here.
        val response = client.get(LogIn())

        val request = checkNotNull(seen)
        assertEquals("/v1/user/login", request.url.encodedPath)
        assertEquals("Bearer token-1", request.headers[HttpHeaders.Authorization])
        assertEquals(HttpStatusCode.Unauthorized, response.status)
        val body = response.body<DefaultResponse>()
        assertEquals("expired", body.message)
        // throwError is true for this body, which carries an error field.
        assertTrue(body.throwError)
    }
}
