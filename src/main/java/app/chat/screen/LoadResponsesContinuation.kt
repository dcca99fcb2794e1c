/*
 * Reloads the chat history from the response repository on that repository's dispatcher and
 * replaces the whole message list with it, setting loadingHistory true before the load and false
 * after.
 */
package app.chat.screen

import app.purchases.coroutines.sync
import com.fenlerex.feature.chat.components.MessageItemUiState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadResponsesContinuation(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		var current: ChatScreenUiState
		var updated: ChatScreenUiState
		do {
			current = viewModel._uiState.value
			updated = current
				.copy(
					loadingHistory = true,
				)
		} while (!viewModel._uiState.compareAndSet(current, updated))
		val iterable = withContext(
			viewModel.responseRepository.messageRepository.dispatcher,
		) {
			sync(
				viewModel.responseRepository.messageRepository,
			)
		}

		val items = iterable.map { message -> MessageItemUiState(message) }
		// The replacement discards anything added since, such as the user message
		// SendMessageContinuation put at the top; each loaded message becomes one item in the
		// order sync returns.
		do {
			current = viewModel._uiState.value
			updated = current
				.copy(
					messages = items
						.toImmutableList(),
					loadingHistory = false,
				)
		} while (!viewModel._uiState.compareAndSet(current, updated))
		return
	}
}
