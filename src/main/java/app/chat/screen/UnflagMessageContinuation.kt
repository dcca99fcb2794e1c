/*
 * Coroutine body that sends a like, or clears an existing one, through flagMessage with liked
 * true.
 */
package app.chat.screen

import kotlinx.coroutines.CoroutineScope

class UnflagMessageContinuation(
	private val viewModel: ChatViewModel,
	private val messageId: String,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.flagMessage(messageId, liked = true)
		return
	}
}
