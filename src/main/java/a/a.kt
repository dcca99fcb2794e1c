// R8's short package a: material3's ModalBottomSheet in its compiled shape, as UpdateHealthProfileScreen calls it.
package a

import Z.call
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer

/**
 * Lets a caller that passes every argument positionally with a Composer call material3's
 * ModalBottomSheet. Only onDismiss, modifier, sheetState and content reach it.
 */
object a_2 {
    /** ModalBottomSheet(onDismissRequest, modifier, sheetState) { content }; the other arguments stay at their defaults */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun d(
        onDismiss: Function0<Any?>, modifier: Modifier?, sheetState: SheetState, maxWidth: Float, x4: Long, x5: Long, x6: Long, x7: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        // onDismiss's result is dropped, and a null modifier becomes Modifier. content is invoked
        // with the sheet's ColumnScope, the current composer and changed 0, so it must take that
        // (scope, composer, changed) shape, as F7.z_2 does.
        ModalBottomSheet({ onDismiss() }, modifier ?: Modifier, sheetState) { (content as Function3<Any?, Any?, Any?, Any?>)(this, currentComposer, 0) }
    }
}
