/*
 * Ignores the Throwable it receives and nulls one ReviewViewModel job field: currentJob for field
 * 0 and pendingJob for any other value.
 */
package app.review

class ErrorFieldClearer(
    val viewModel: ReviewViewModel,
    val field: Int,
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        when (field) {
            0 -> viewModel.currentJob = null
            else -> viewModel.pendingJob = null
        }
    }
}
