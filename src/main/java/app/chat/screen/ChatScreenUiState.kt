package app.chat.screen

import kotlinx.collections.immutable.ImmutableList as CategoryNames
import com.fenlerex.feature.chat.components.MessageItemUiState

data class ChatScreenUiState(
	val messages: CategoryNames<MessageItemUiState>,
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
}
