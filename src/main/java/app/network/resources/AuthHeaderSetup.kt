/*
 * Builds an OkHttp-backed Ktor client configuration that is passed to the client builder as a
 * plain function. Each invoke reads the token through appConfigProto inside runBlocking, which
 * blocks the calling thread until readToken returns. It prefixes the token with "Bearer " and
 * installs the plugins for the chosen variant. Last, it passes that fixed string to
 * DefaultAuthHeader.
 */
package app.network.resources

import app.analytics.UserClient
import app.support.SerialDescriptors
import app.survey3.ConfigLambda
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.websocket.WebSockets
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor

// HttpClient configuration blocks that add a bearer token to every request; the variant picks which one runs
internal class AuthHeaderSetup(
    private val interceptor: Interceptor,
    private val json: Json,
    private val appConfigProto: UserClient,
    private val variant: Int
) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(httpClient_: HttpClientConfig<OkHttpConfig>) {
        with(httpClient_) {
            when (variant) {
                0 -> {
                    // The token is read when this block runs and not per request, so a later token
                    // change does not reach this string.
                    val bearer = "Bearer " + runBlocking { appConfigProto.readToken() }
                    SerialDescriptors.installDefaultPlugins(this, interceptor, json)
                    defaultRequest(DefaultAuthHeader(bearer, 1))
                }
                else -> {
                    val bearer = "Bearer " + runBlocking { appConfigProto.readToken() }
                    engine(InterceptorConfigurer(interceptor, 3))
                    install(WebSockets, JsonInstaller(json, 0))
                    install(DefaultRequest) { ConfigLambda(11)(this) }
                    install(ContentNegotiation, JsonInstaller(json, 1))
                    // defaultRequest installs DefaultRequest a second time, and Ktor chains the
                    // two configure blocks: ConfigLambda(11) runs first, then the auth header.
                    defaultRequest(DefaultAuthHeader(bearer, 0))
                }
            }
        }
    }
}
