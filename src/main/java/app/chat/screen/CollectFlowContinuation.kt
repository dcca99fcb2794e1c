package app.chat.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CollectFlowContinuation(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Returns only after both children have completed: the socket stream and the history load.
		coroutineScope {
			launch(block = ObserveMessagesContinuation(viewModel))
			launch(block = LoadResponsesContinuation(viewModel))
		}
		return
	}
}
