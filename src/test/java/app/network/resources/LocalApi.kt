/*
 * Runs a loopback HTTP server for the length of one JUnit rule and points the app's base-URL
 * system property at it. before() binds the server, records each exchange as a Request, asks
 * respond for a status and text, and sends that back as JSON. after() stops the server and clears
 * the property. Tests read requests afterwards to see what the app sent, in arrival order.
 */
package app.network.resources

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import org.junit.rules.ExternalResource

/**
 * A JSON server of the test's own on 127.0.0.1, set as the app's API base URL while a test runs;
 * [respond] gives each request's status and body.
 */
class LocalApi(private val respond: (Request) -> Pair<Int, String>) : ExternalResource() {
    /**
     * Header names are lowercased and only the first value of each header is kept, so
     * headers["authorization"] finds the header whatever case the client used.
     */
    class Request(val method: String, val path: String, val headers: Map<String, String?>, val body: String)

    /**
     * A copy-on-write list, because the server's thread appends to it while the test thread reads
     * it.
     */
    val requests = CopyOnWriteArrayList<Request>()
    private lateinit var server: HttpServer

    override fun before() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val request = Request(
                exchange.requestMethod, exchange.requestURI.path,
                exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.firstOrNull() },
                exchange.requestBody.readBytes().decodeToString(),
            )
            requests += request
            val (status, text) = respond(request)
            val body = text.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("fenlerex.api.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    override fun after() {
        server.stop(0)
        System.clearProperty("fenlerex.api.baseUrl")
    }

    /** A client with the app's own default setup (HttpClientSetup). */
    fun client() = HttpClient(OkHttp, HttpClientSetup(Interceptor { it.proceed(it.request()) }, Json, 1))
}
