/*
 * Serves as a no-argument callback that launches a coroutine in the given scope to run one sheet
 * action picked by kind. It then attaches a StateSetter bound to showBottomSheetState as that
 * coroutine's completion handler.
 */
package survey2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.checklist.ui.StateSetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetActionLambda(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showBottomSheetState: MutableState<Boolean>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            when (kind) {
                0 -> sheetState.hide()
                1 -> awaitStateLambda(sheetState)
                2 -> collectStateLambda(sheetState)
                3 -> planLoadingContinuation(sheetState)
                else -> screenEffectCoroutine(sheetState)
            }
        }.invokeOnCompletion(StateSetter(
            showBottomSheetState,
            kind = when (kind) {
                // Completion kinds follow the action kinds: 0 to 3 become 5 to 8, and any other
                // value, which goes to screenEffectCoroutine above, becomes 11.
                0 -> 5
                1 -> 6
                2 -> 7
                3 -> 8
                else -> 11
            },
        ))
    }
}
