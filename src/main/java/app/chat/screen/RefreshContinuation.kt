package app.chat.screen

import app.purchases.coroutines.fetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RefreshContinuation(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Closes the socket on the repository's own dispatcher; this call suspends until that
		// returns.
		withContext(
			viewModel.chatRepository.messageRepository.dispatcher,
		) { fetch(viewModel.chatRepository.messageRepository) }
		return
	}
}
