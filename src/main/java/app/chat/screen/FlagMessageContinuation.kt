/*
 * Coroutine body that sends a dislike, or clears an existing one, through flagMessage with liked
 * false.
 */
package app.chat.screen

import kotlinx.coroutines.CoroutineScope

class FlagMessageContinuation(
	private val viewModel: ChatViewModel,
	private val messageId: String,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.flagMessage(messageId, liked = false)
		return
	}
}
