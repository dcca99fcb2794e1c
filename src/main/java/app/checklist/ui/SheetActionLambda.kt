/*
 * A single no-argument action that plays one of two roles, set by the constructor that built it
 * and recorded in kind. Both constructors store their arguments in the same untyped slots, and
 * invoke casts them back according to kind. With kind 0 it launches a hide of the sheet in the
 * given scope. When that job completes, RemoveErrorHandler removes the card and clears the
 * selection. With any other kind it stores the answer's index and then calls the no or yes
 * callback.
 */
package app.checklist.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.disclaimer.AnswerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SheetActionLambda2 : () -> Unit {
    /**
     * 0 selects the sheet-removal role and 1 the answer role; invoke treats every value other than
     * 0 as the answer role.
     */
    private val kind: Int
    private val first: Any
    private val second: Any
    /**
     * Holds onRemoveItem in role 0 and onYesClick in role 1, so invoke must cast it to the
     * matching function type.
     */
    private val callback: Function<Unit>
    private val index: Int
    private val state: MutableState<*>

    // Hides the sheet, then removes the card.
    constructor(
        cardId: Int,
        scope: CoroutineScope,
        sheetState: SheetState,
        cardIdSelected: MutableState<Int?>,
        onRemoveItem: (Int) -> Unit,
    ) {
        kind = 0
        first = scope
        second = sheetState
        callback = onRemoveItem
        index = cardId
        state = cardIdSelected
    }

    // Selects an answer and reports it.
    constructor(
        index: Int,
        answerType: AnswerType,
        onNoClick: () -> Unit,
        onYesClick: () -> Unit,
        selectedIndex: MutableIntState,
    ) {
        kind = 1
        this.index = index
        first = answerType
        second = onNoClick
        callback = onYesClick
        state = selectedIndex
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val sheetState = second as SheetState
                val onRemoveItem = callback as (Int) -> Unit
                val cardIdSelected = state as MutableState<Int?>
                (first as CoroutineScope).launch { sheetState.hide() }
                    .invokeOnCompletion(RemoveErrorHandler(index, cardIdSelected, onRemoveItem))
            }
            else -> {
                val answerType = first as AnswerType
                val onNoClick = second as () -> Unit
                val onYesClick = callback as () -> Unit
                val selectedIndex = state as MutableIntState
                selectedIndex.intValue = index
                // Only AnswerType.DoNotAllow reaches onNoClick; every other answer type goes to
                // onYesClick, in both cases after selectedIndex already holds index.
                if (answerType == AnswerType.DoNotAllow) {
                    onNoClick()
                } else {
                    onYesClick()
                }
            }
        }
    }
}
