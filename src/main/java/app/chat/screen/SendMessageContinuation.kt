package app.chat.screen

import app.purchases.coroutines.LookupCoroutine
import app.util.ListHelpers
import app.model.Message
import com.fenlerex.core.entities.UserSender
import com.fenlerex.feature.chat.components.MessageItemUiState
import kotlinx.coroutines.withContext

class SendMessageContinuation(private val viewModel: ChatViewModel) {
	suspend operator fun invoke() {
		var current: ChatScreenUiState
		var updated: ChatScreenUiState
		// The state is copied and swapped with compareAndSet, retrying if another update landed
		// first, so no concurrent change is lost.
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
				messages = ListHelpers
					.toCategoryNames(mutableList),
				inputMessage = "",
				loadingResponse = true,
			)
		} while (!viewModel._uiState.compareAndSet(current, updated))
		// Sends current.inputMessage, which is the text taken in the swap that succeeded, since
		// updated has already emptied it.
		withContext(
			viewModel.sendRepository.messageRepository.context,
			LookupCoroutine(viewModel.sendRepository.messageRepository, current.inputMessage),
		)
		return
	}
}
