package app.chat.screen

import kotlinx.coroutines.coroutineScope

class CollectFlowContinuation(private val viewModel: ChatViewModel) {
	suspend operator fun invoke() {
		// Returns only after every child started by CollectFlowBlock has completed.
		coroutineScope(
			CollectFlowBlock(viewModel),
		)
		return
	}
}
