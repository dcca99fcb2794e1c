/*
 * Completion callback that clears responseJob for kind 0 and flagJob for any other kind, ignoring
 * the cause.
 */
package app.chat.screen

class ResetJobCallback(
	private val viewModel: ChatViewModel,
	private val kind: Int,
) : Function1<Throwable?, Unit> {
	override fun invoke(cause: Throwable?) {
		when (kind) {
			0 -> viewModel.responseJob = null
			1 -> viewModel.flagJob = null
			else -> viewModel.flagJob = null
		}
		return
	}
}
