package app.chat.screen

class UnflagMessageContinuation(
	private val viewModel: ChatViewModel,
	private val messageId: String,
) {
	suspend operator fun invoke() {
		// Passes liked = true, so calling this on a message already liked clears its reaction.
		viewModel.flagMessage(messageId, liked = true)
		return
	}
}
