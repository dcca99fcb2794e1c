package app.billing.jobs

import analytics3.NoOpAnalytics
import app.dispatch2.DispatchService
import app.network.resources.HttpClientSetup
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import com.fenlerex.core.entities.User
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.FormStore

/** The log-in job through the user repository, against a server of the test's own that refuses it. */
@RunWith(RobolectricTestRunner::class)
class LogInJobTest {
    private var seen = ""
    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen = "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}"
            val body = """{"error":"Wrong email or password"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(401, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("fenlerex.api.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("fenlerex.api.baseUrl")
    }

    @Test
    fun aRefusedLogInReportsTheServersMessage() {
        val client = HttpClient(OkHttp, HttpClientSetup(Interceptor { it.proceed(it.request()) }, Json, 1))
        val app = RuntimeEnvironment.getApplication()
        val context = SyncContext(
            DispatchService(client, client, Dispatchers.IO),
            FormStore().apply { cache = emptyFlow(); values2 = emptyFlow() },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
        val error = assertThrows(User.LogInException::class.java) {
            runBlocking { context.FetchPairTask(mapOf("email" to "ann@example.com", "password" to "nope")) }
        }
        assertEquals("Wrong email or password", error.message)
        assertEquals("POST /v1/user/login {\"email\":\"ann@example.com\",\"password\":\"nope\"}", seen)
    }
}
