package app.chat.screen

import app.network.resources.HttpClientSetup
import app.purchases.coroutines.MessageRepository
import app.repository.MessageLikeService
import app.socket.ChatSocketClient
import cache.ChatRemoteSource
import com.fenlerex.feature.chat.components.MessageItemUiState.SenderType
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat screen's history and reactions, through the app's client against a server of the test's own. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    private val requests = CopyOnWriteArrayList<String>()
    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}"
            val body = if (exchange.requestURI.path.endsWith("chat-history")) {
                """[{"id":1,"message":"How do I sleep better?","sender":"user","created_at":"2024-01-01T15:05Z"},
                   {"ai_content_id":9,"id":2,"message":"Keep a fixed bedtime.","sender":"ai","liked":true,"created_at":"2024-01-01T15:06Z"}]"""
            } else {
                """{"message":"ok"}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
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

    private fun viewModel(): ChatViewModel {
        val client = HttpClient(OkHttp, HttpClientSetup(Interceptor { it.proceed(it.request()) }, Json, 1))
        val repository = MessageRepository(ChatRemoteSource(ChatSocketClient(client, client, Json), Dispatchers.IO), Dispatchers.IO)
        val service = MessageLikeService(repository, 0)
        return ChatViewModel(service, service, service, service, service, service)
    }

    @Test
    fun theHistoryLoadsAndLikingALikedAnswerClearsIt() = runBlocking {
        val viewModel = viewModel()
        LoadResponsesContinuation(viewModel)(this)
        val messages = viewModel.uiState.value.messages
        assertEquals(listOf("1", "2"), messages.map { it.id })
        assertEquals(SenderType.User, messages[0].sender)
        assertEquals(SenderType.AI(9, true, false), messages[1].sender)
        assertFalse(viewModel.uiState.value.loadingHistory)

        UnflagMessageContinuation(viewModel, "2")(this)
        assertEquals("PATCH /v1/content/vote {\"content_id\":9,\"liked\":false,\"disliked\":false}", requests.last())
        assertNull((viewModel.uiState.value.messages[1].sender as SenderType.AI).isLiked)
    }
}
