/*
 * Holds the chat screen state in one MutableStateFlow that the continuation classes also write.
 * Every multi-field change is a read, copy and compareAndSet loop, so concurrent writers retry
 * instead of overwriting each other. Flag requests run one at a time: flagJob guards entry and
 * ResetJobCallback clears it on completion. flagMessage shows the reaction at once with a loading
 * mark, sends it, then clears the mark or restores the old value with an error.
 */
package app.chat.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist.ui.MultiCaseAction
import app.repository.MessageLikeService
import app.model.Message
import com.fenlerex.feature.chat.components.MessageItemUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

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
			messages = persistentListOf(),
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

	/** Connects the socket, loads the history and keeps collecting the messages the socket pushes (MultiCaseAction 14). */
	fun start() = MultiCaseAction(14, this)()

	/** Closes the socket (MultiCaseAction 15). */
	fun clearChat() = MultiCaseAction(15, this)()

	fun updateInputMessage(text: String) {
		_uiState.update { it.copy(inputMessage = text) }
	}

	/** Sends the input text; ignored while the previous send is still running (MultiCaseAction 16). */
	fun sendInputTextAsMessage() = MultiCaseAction(16, this)()

	/** Dislikes the message, or clears its dislike; ignored while another flag is being sent. */
	fun flagMessageAsNegativeByMessageId(messageId: String) {
		// flagJob is assigned before the callback is registered because, if the job has already
		// finished, invokeOnCompletion runs the callback at once and it must clear the value just
		// stored.
		if (flagJob != null) return
		val job = viewModelScope.launch(block = FlagMessageContinuation(this, messageId))
		flagJob = job
		job.invokeOnCompletion(ResetJobCallback(this, 1))
	}

	/** Likes the message, or clears its like; ignored while another flag is being sent. */
	fun flagMessageAsPositiveByContentId(messageId: String) {
		if (flagJob != null) return
		val job = viewModelScope.launch(block = UnflagMessageContinuation(this, messageId))
		flagJob = job
		job.invokeOnCompletion(ResetJobCallback(this, 2))
	}

	/**
	 * Finds the item by id, so an unknown id throws NoSuchElementException, and casts its sender
	 * to AI, so a non-AI sender throws ClassCastException. For example, flagging an already liked
	 * message with liked true sends null, while liked false sends false.
	 */
	suspend fun flagMessage(id: String, liked: Boolean) {
		val sender = _uiState
			.value
			.messages
			.first { it.id == id }
			.sender as MessageItemUiState.SenderType.AI
		// Choosing the reaction the message already has clears it.
		val isLiked: Boolean? = if (sender.isLiked == liked) null else liked
		// The server call takes the sender's id, not the list item's id.
		val serverId = sender.id
		applyMessageFlag(
			id,
			isLiked,
			true,
		)
		try {
			flagRepository.updateMessageLike(serverId, isLiked)
			applyMessageFlag(
				id,
				isLiked,
				false,
			)
		} catch (e: Message.FlagException) {
			// Only Message.FlagException is handled: the item gets back its earlier isLiked with
			// loading off, and the error text is shown, in one compareAndSet.
			while (true) {
				val current = _uiState.value
				val updated = current.copy(
					messages = replaceMessageFlag(
						current,
						id,
						sender.isLiked,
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

	/**
	 * Retries until compareAndSet succeeds, so a write from another coroutine between the read and
	 * the set is not lost; only the message list changes.
	 */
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
		): ImmutableList<MessageItemUiState> {
			// Rebuilds the whole list and replaces the AI sender of every item with a matching id,
			// keeping the sender's id; other items are kept as they are.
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
			return updatedMessages.toImmutableList()
		}
	}
}
