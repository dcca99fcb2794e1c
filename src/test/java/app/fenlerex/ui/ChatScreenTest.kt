/*
 * Sends a chat message through ChatScreen over a ChatViewModel connected to BackendStandIn, then
 * checks the reply on screen and in a freshly built view model. A message travels from
 * ChatViewModel through MessageLikeService, MessageRepository and ChatRemoteSource to
 * ChatSocketClient, which uses the two HTTP clients that signIn returns. The screen is composed by
 * hand inside AppThemeTokens.CompositionLocalProvider, with the view model's functions passed as
 * its callbacks.
 */
package app.fenlerex.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.core.DataStoreFactory
import app.analytics.UserClient
import app.chat.screen.ChatViewModel
import app.chat.screen.LoadResponsesContinuation
import app.dispatch2.BitmapStore
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.purchases.coroutines.MessageRepository
import app.repository.MessageLikeService
import app.socket.ChatSocketClient
import cache.ChatRemoteSource
import com.fenlerex.feature.chat.components.MessageItemUiState.SenderType
import io.ktor.client.HttpClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import serialization.JsonProvider

/**
 * The chat: a message typed on the chat screen (bound to its view model as ChatRoute binds it; the
 * route's Hilt factory needs a Hilt activity) goes over the socket to the backend stand-in; its reply shows and stays in the history. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatScreenTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    /**
     * Builds the whole chain on every call, and one service fills all six of the view model's
     * roles. A second view model therefore shares nothing with the first except the server.
     */
    private fun viewModel(api: HttpClient, chat: HttpClient): ChatViewModel {
        val repository = MessageRepository(ChatRemoteSource(ChatSocketClient(api, chat, JsonProvider.json), Dispatchers.IO), Dispatchers.IO)
        val service = MessageLikeService(repository, 0)
        return ChatViewModel(service, service, service, service, service, service)
    }

    @Test
    fun aMessageGetsItsReplyAndStaysInTheHistory() {
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        // signIn's first two results are the API client and the chat client that the socket client
        // needs.
        val (api, chat) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        val viewModel = viewModel(api, chat)
        compose.setContent {
            // collectAsState recomposes the screen on each emission of uiState.
            val state by viewModel.uiState.collectAsState()
            // The screen goes in as a lambda taking the composer and an int. The callbacks are the
            // view model's own functions, so input, sending and flagging all reach it directly.
            val screen = { composer: Composer, _: Int ->
                AppThemeTokens.ChatScreen(
                    state, viewModel::start, viewModel::clearChat, {}, viewModel::updateInputMessage, viewModel::sendInputTextAsMessage,
                    viewModel::flagMessageAsNegativeByMessageId, viewModel::flagMessageAsPositiveByContentId, null, null, composer, 0, 0x300,
                )
            }
            AppThemeTokens.CompositionLocalProvider(screen, currentComposer, 0)
        }
        // The suggestion heading confirms that the empty chat has rendered.
        compose.onNodeWithText("You might ask about:").assertExists()

        compose.onNodeWithText("Ask a question").performTextInput("How can I sleep better?")
        // The send button is found by its icon's content description.
        compose.onNodeWithContentDescription("CircleArrowUp").performClick()
        // The reply arrives over the socket on another thread, so awaitTrue polls the state for up
        // to 30 s.
        compose.awaitTrue { viewModel.uiState.value.messages.any { it.sender is SenderType.AI } }
        val reply = viewModel.uiState.value.messages.first { it.sender is SenderType.AI }
        compose.onNodeWithText("How can I sleep better?").assertExists()
        // The reply's text, read from the state, must also be drawn on screen.
        compose.onNodeWithText(reply.text).assertExists()
        compose.activity.saveScreenshot("chat-screen.png")

        // A chat opened again loads both from the stand-in's history, newest first.
        val reopened = viewModel(api, chat)
        // Invokes the history load with runBlocking's scope and blocks until it has finished.
        runBlocking { LoadResponsesContinuation(reopened)(this) }
        // The history comes back newest first, so the reply comes before the question.
        assertEquals(listOf(reply.text, "How can I sleep better?"), reopened.uiState.value.messages.map { it.text })
    }
}
