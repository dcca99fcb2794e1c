package app.network.resources

import app.support.SerialDescriptors
import app.survey3.ConfigLambda
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.observer.ResponseObserver
import kotlinx.serialization.json.Json
import okhttp3.Interceptor

// HttpClient configuration blocks; the variant picks which one runs
internal class HttpClientSetup(
    private val interceptor: Interceptor,
    private val json: Json,
    private val variant: Int
) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(httpClient_: HttpClientConfig<OkHttpConfig>) {
        with(httpClient_) {
            // Only variant 0 builds the setup step by step. Every other value, negative ones
            // included, installs the defaults with the same interceptor and json.
            when (variant) {
                0 -> {
                    engine(InterceptorConfigurer(interceptor, 0))
                    install(ContentNegotiation, JsonInstaller(json, 1))
                    install(ResponseObserver) { ConfigLambda(12)(this) }
                }
                else -> SerialDescriptors.installDefaultPlugins(this, interceptor, json)
            }
        }
    }
}
