/*
 * Shows the typed text at the top of the list as a user message, clears the input and sets
 * loadingResponse, then sends that text through the send repository on its dispatcher.
 */
package app.chat.screen

import app.purchases.coroutines.lookup
import app.model.Message
import com.fenlerex.core.entities.UserSender
import com.fenlerex.feature.chat.components.MessageItemUiState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SendMessageContinuation(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		var current: ChatScreenUiState
		var updated: ChatScreenUiState
		do {
			current = viewModel._uiState.value
			val mutableList = viewModel._uiState
				.value
				.messages
				.toMutableList()

			// The user's message is shown at the top until the history is reloaded.
			mutableList.add(
				0,
				MessageItemUiState(
					Message("", -1, viewModel._uiState.value.inputMessage, UserSender),
				),
			)
			updated = current.copy(
				messages = mutableList
					.toImmutableList(),
				inputMessage = "",
				loadingResponse = true,
			)
		} while (!viewModel._uiState.compareAndSet(current, updated))
		withContext(
			viewModel.sendRepository.messageRepository.dispatcher,
		) { lookup(viewModel.sendRepository.messageRepository, current.inputMessage) }
		return
	}
}
