package app.chat.screen

import kotlinx.collections.immutable.ImmutableList
import com.fenlerex.feature.chat.components.MessageItemUiState

data class ChatScreenUiState(
	val messages: ImmutableList<MessageItemUiState>,
	val inputMessage: String,
	val loadingResponse: Boolean,
	val loadingHistory: Boolean,
	val errorMessage: String,
	val displayErrorMessage: Boolean,
) {
	val isEmpty: Boolean = messages.isEmpty()

	/**
	 * Sending is blocked while the input is empty or while a response or the history is still
	 * loading.
	 */
	val canSend: Boolean = inputMessage.isNotEmpty() && !loadingResponse && !loadingHistory

	// The names the chat screen (AppThemeTokens.ChatScreen) reads these under.
	/** The introduction stands in for the list while no message is shown. */
	val showIntro: Boolean get() = isEmpty
	val isLoading: Boolean get() = loadingHistory
	val inputText: String get() = inputMessage
	val isSendEnabled: Boolean get() = canSend
}
