/*
 * A completion handler that removes the card by id and then clears the selection, ignoring
 * whichever Throwable the job reports.
 */
package app.checklist.ui

import androidx.compose.runtime.MutableState

// Runs once the sheet-hiding job completes.
class RemoveErrorHandler(
    private val cardId: Int,
    private val cardIdSelected: MutableState<Int?>,
    private val onRemoveItem: (Int) -> Unit,
    ) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        onRemoveItem(cardId)
        cardIdSelected.value = null
    }
}
