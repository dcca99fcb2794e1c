/*
 * Builds the chat view model over a message repository whose socket client talks to a local
 * server, with one service object filling all six constructor slots. The server returns a
 * two-message history for paths ending in chat-history, and a plain ok body for everything else.
 * The test loads the history and checks ids, senders and the loading flag. It then unflags the AI
 * answer and checks both the vote request and the cleared like.
 */
package app.chat.screen

import app.network.resources.LocalApi
import app.purchases.coroutines.MessageRepository
import app.repository.MessageLikeService
import app.socket.ChatSocketClient
import cache.ChatRemoteSource
import com.fenlerex.feature.chat.components.MessageItemUiState.SenderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat screen's history and reactions, through the app's client against a server of the test's own. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    /**
     * The AI entry carries ai_content_id 9 and liked true. That 9, not the message id 2, is what
     * the vote body later sends as content_id.
     */
    @get:Rule val api = LocalApi { request ->
        200 to if (request.path.endsWith("chat-history")) {
            """[{"id":1,"message":"How do I sleep better?","sender":"user","created_at":"2024-01-01T15:05Z"},
               {"ai_content_id":9,"id":2,"message":"Keep a fixed bedtime.","sender":"ai","liked":true,"created_at":"2024-01-01T15:06Z"}]"""
        } else {
            """{"message":"ok"}"""
        }
    }

    private fun viewModel(): ChatViewModel {
        val client = api.client()
        val repository = MessageRepository(ChatRemoteSource(ChatSocketClient(client, client, Json), Dispatchers.IO), Dispatchers.IO)
        val service = MessageLikeService(repository, 0)
        return ChatViewModel(service, service, service, service, service, service)
    }

    @Test
    fun theHistoryLoadsAndLikingALikedAnswerClearsIt() = runBlocking {
        val viewModel = viewModel()
        // The continuation runs directly in this runBlocking scope, and the state is read right
        // after it returns.
        LoadResponsesContinuation(viewModel)(this)
        val messages = viewModel.uiState.value.messages
        assertEquals(listOf("1", "2"), messages.map { it.id })
        assertEquals(SenderType.User, messages[0].sender)
        // The AI sender holds content id 9 and liked true, both taken from the history JSON.
        assertEquals(SenderType.AI(9, true, false), messages[1].sender)
        assertFalse(viewModel.uiState.value.loadingHistory)

        UnflagMessageContinuation(viewModel, "2")(this)
        val flag = api.requests.last()
        assertEquals("PATCH /v1/content/vote", "${flag.method} ${flag.path}")
        assertEquals("""{"content_id":9,"liked":false,"disliked":false}""", flag.body)
        // After unflagging, both flags go out as false, and the message's isLiked becomes null
        // rather than false.
        assertNull((viewModel.uiState.value.messages[1].sender as SenderType.AI).isLiked)
    }
}
