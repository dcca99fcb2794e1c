package app.chat.screen

import app.purchases.coroutines.RefreshCoroutine
import kotlinx.coroutines.withContext

class ObserveMessagesContinuation(private val viewModel: ChatViewModel) {
	suspend operator fun invoke() {
		// History is refreshed first; collecting the stream only starts after this returns.
		withContext(
			viewModel.historyRepository.messageRepository.context,
			RefreshCoroutine(
				viewModel.historyRepository.messageRepository,
			),
		)
		val messages = viewModel
			.messageStreamRepository
			.messageRepository
			.messages
		// collect suspends for as long as the stream stays open, so this call does not return
		// while messages keep coming.
		messages
			.collect(
				FlowCollectorLambda(
					viewModel,
					4,
				),
			)
		return
	}
}
