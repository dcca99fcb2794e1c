package app.chat.screen

import app.purchases.coroutines.refresh
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ObserveMessagesContinuation(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The socket is connected first; collecting the stream only starts after this returns.
		withContext(
			viewModel.historyRepository.messageRepository.dispatcher,
		) {
			refresh(
				viewModel.historyRepository.messageRepository,
			)
		}
		val messages = viewModel
			.messageStreamRepository
			.messageRepository
			.messages
		// collect suspends for as long as the stream stays open, so this call does not return
		// while messages keep coming.
		messages
			.collect {
				// A pushed message is the reply: the history is reloaded, then sending is allowed again.
				coroutineScope(LoadResponsesContinuation(viewModel))
				viewModel._uiState.update { it.copy(loadingResponse = false) }
			}
		return
	}
}
