/*
 * Adds one OkHttp interceptor to whatever config object kind selects. Each branch casts its
 * argument, so a kind that does not match the object throws ClassCastException.
 */
package app.network.resources

import io.ktor.client.engine.okhttp.OkHttpConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class InterceptorConfigurer(
    val interceptor: Interceptor,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        when (kind) {
            0 -> (o as OkHttpConfig).apply {
                addInterceptor(interceptor)
            }
            1 -> (o as OkHttpClient.Builder).apply {
                interceptors().add(interceptor)
            }
            2 -> (o as OkHttpConfig).apply {
                addInterceptor(interceptor)
            }
            else -> (o as OkHttpConfig).apply {
                addInterceptor(interceptor)
                // Any other kind also gives the Ktor engine a prebuilt OkHttp client that sends
                // pings every 54 seconds.
                preconfigured = OkHttpClient.Builder().apply {
                    pingInterval(54L, TimeUnit.SECONDS)
                }.build()
            }
        }

    }
}
