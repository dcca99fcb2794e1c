/*
 * Starts a BackendServer before each test and points the API and chat base-URL system properties
 * at it. After the test it closes the server and clears both properties. The server's log lines
 * are collected, so the helpers can read verification codes and stored reviews from them.
 */
package app.network.resources

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor
import org.junit.rules.ExternalResource
import serialization.JsonProvider
import server.BackendServer

/**
 * The backend stand-in (stubs/server) on a free port of 127.0.0.1, set as the app's API and chat
 * host while a test runs.
 */
class BackendStandIn : ExternalResource() {
    /**
     * A thread-safe list, so the test can read lines while the server appends them.
     */
    private val log = CopyOnWriteArrayList<String>()
    private lateinit var server: BackendServer

    override fun before() {
        // Each line the server logs is appended to log.
        server = BackendServer(0) { log += it }
        // Set only once the server is up, so anything that reads the properties gets its live URL.
        System.setProperty("fenlerex.api.baseUrl", server.url)
        System.setProperty("fenlerex.chat.baseUrl", server.url)
    }

    override fun after() {
        // The server closes before the properties are cleared.
        server.close()
        System.clearProperty("fenlerex.api.baseUrl")
        System.clearProperty("fenlerex.chat.baseUrl")
    }

    /** The last verification code the server's log shows for [identifier]. */
    fun code(identifier: String) = log.last { "for $identifier:" in it }.substringAfterLast(' ')

    /** The reviews the server stored, as its log shows them. */
    fun reviews() = log.filter { it.startsWith("Review from ") }.map { it.substringAfter(": ") }

    /** A client with the app's own default setup (HttpClientSetup). */
    fun client() = HttpClient(OkHttp, HttpClientSetup(Interceptor { it.proceed(it.request()) }, JsonProvider.json, 1))
}
