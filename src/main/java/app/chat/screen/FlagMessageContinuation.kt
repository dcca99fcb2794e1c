package app.chat.screen

class FlagMessageContinuation(
	private val viewModel: ChatViewModel,
	private val messageId: String,
) {
	suspend operator fun invoke() {
		// Passes liked = false, so calling this on a message already disliked clears its reaction.
		viewModel.flagMessage(messageId, liked = false)
		return
	}
}
