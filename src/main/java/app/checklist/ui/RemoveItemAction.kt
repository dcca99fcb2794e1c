/*
 * Runs the sheet's b in a coroutine on scope, and only when that job finishes clears state and
 * calls onRemove with index; invokeOnCompletion also fires on cancellation or failure, so the
 * removal happens then too.
 */
package app.checklist.ui

import W.X0_2
import W.b
import Z.X_2
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.launch

/** The sheet's Remove Item: hides the [sheet], then clears the selection ([state]) and removes the item [index] (its id). */
@OptIn(ExperimentalMaterial3Api::class)
class RemoveItemAction(private val index: Int, private val scope: Ae.G_2, private val sheet: X0_2, private val state: X_2<Int?>, private val onRemove: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        scope.launch { sheet.b() }.invokeOnCompletion { state.value = null; onRemove(index) }
    }
}
