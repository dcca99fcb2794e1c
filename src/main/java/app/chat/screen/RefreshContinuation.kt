package app.chat.screen

import app.purchases.coroutines.FetchCoroutine
import kotlinx.coroutines.withContext

class RefreshContinuation(private val viewModel: ChatViewModel) {
	suspend operator fun invoke() {
		// Runs the fetch on the repository's own context; this call suspends until that fetch
		// returns.
		withContext(
			viewModel.chatRepository.messageRepository.context,
			FetchCoroutine(viewModel.chatRepository.messageRepository),
		)
		return
	}
}
