package app.network.resources

import client.configureDefaults
import client.installJson
import interceptor.Interceptor
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import kotlinx.serialization.json.Json
import plugins.ClientPluginConfig

// HttpClient configuration blocks; the variant picks which one runs
internal class HttpClientSetup(
    private val interceptor: Interceptor,
    private val json: Json,
    private val variant: Int
) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(httpClient_: HttpClientConfig<OkHttpConfig>) {
        with(httpClient_) {
            // Only variant 0 builds the setup step by step. Every other value, negative ones
            // included, calls configureDefaults with the same interceptor and json.
            when (variant) {
                0 -> {
                    engine(InterceptorEngineConfig(interceptor, 0))
                    installJson(json)
                    install(vd.f_2.b, ClientPluginConfig(12))
                }
                else -> configureDefaults(interceptor, json)
            }
        }
    }
}
