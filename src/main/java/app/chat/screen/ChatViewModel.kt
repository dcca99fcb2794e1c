package app.chat.screen

import androidx.lifecycle.ViewModel
import app.category.CategoryList
import app.category.CategoryNames
import app.repository.MessageLikeService
import app.util.ListHelpers
import app.model.Message
import com.fenlerex.feature.chat.components.MessageItemUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatViewModel(
	val historyRepository: MessageLikeService,
	val responseRepository: MessageLikeService,
	val chatRepository: MessageLikeService,
	val sendRepository: MessageLikeService,
	val messageStreamRepository: MessageLikeService,
	val flagRepository: MessageLikeService,
) : ViewModel() {
	val _uiState: MutableStateFlow<ChatScreenUiState> = MutableStateFlow(
		ChatScreenUiState(
			messages = CategoryList.EMPTY,
			inputMessage = "",
			loadingResponse = false,
			loadingHistory = false,
			errorMessage = "",
			displayErrorMessage = false,
		),
	)

	var responseJob: Job? = null

	var flagJob: Job? = null

	val uiState: StateFlow<ChatScreenUiState> = _uiState.asStateFlow()

	/**
	 * Throws if no message has this id, or if that message's sender is not AI.
	 */
	suspend fun flagMessage(id: String, liked: Boolean) {
		val sender = _uiState
			.value
			.messages
			.first { it.id == id }
			.sender as MessageItemUiState.SenderType.AI
		// Choosing the reaction the message already has clears it.
		val isLiked: Boolean? = if (sender.isLiked == liked) null else liked
		val serverId = sender.id
		// The new reaction is shown at once with loading set, then confirmed once the server call
		// returns.
		applyMessageFlag(
			id,
			isLiked,
			true,
		)
		try {
			flagRepository.updateLike(serverId, isLiked)
			applyMessageFlag(
				id,
				isLiked,
				false,
			)
		} catch (e: Message.FlagException) {
			while (true) {
				val current = _uiState.value
				val updated = current.copy(
					messages = replaceMessageFlag(
						current,
						id,
						isLiked,
						false,
					),
					errorMessage = "There was an error flagging the message. Please try again later.",
					displayErrorMessage = true,
				)
				if (_uiState.compareAndSet(current, updated)) {
					break
				}
			}
		}
	}

	fun applyMessageFlag(
		messageId: String,
		isLiked: Boolean?,
		loading: Boolean,
	) {
		var current: ChatScreenUiState
		var updated: ChatScreenUiState
		do {
			current = _uiState.value
			updated = current.copy(
				messages = replaceMessageFlag(
					current,
					messageId,
					isLiked,
					loading,
				),
			)
		} while (!_uiState.compareAndSet(current, updated))
	}

	companion object {
		@JvmStatic
		fun replaceMessageFlag(
			state: ChatScreenUiState,
			messageId: String,
			isLiked: Boolean?,
			loading: Boolean,
		): CategoryNames<MessageItemUiState> {
			val updatedMessages = state.messages.map { item ->
				if (item.id == messageId) {
					val sender = item.sender as MessageItemUiState.SenderType.AI
					item.copy(
						sender = MessageItemUiState.SenderType.AI(sender.id, isLiked, loading),
					)
				} else {
					item
				}
			}
			return ListHelpers.toCategoryNames(updatedMessages)
		}
	}
}
