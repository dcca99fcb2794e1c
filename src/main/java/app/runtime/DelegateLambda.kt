/*
 * Re-runs one of two text-field selection composables against a fixed selection state, exposed as
 * a (Composer, Int) function so it can be invoked again with the same owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.runtime

import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.TextFieldSelectionHandles
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restart lambda for the selection composables; [caseIndex] picks which one is invoked again. */
internal class DelegateLambda(@JvmField public val owner: TextFieldSelectionState, @JvmField public val bits: Int, @JvmField public val caseIndex: Int) : (Composer, Int) -> Unit {
    /**
     * Both branches pass the same adjusted flags, so recomposition depends only on owner and the
     * stored bits.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 picks the cursor handle; every other index, not just 1, falls to the selection
        // handles.
        when (caseIndex) {
            0 -> {
                // The lowest bit is set on the stored bits before updateChangedFlags adjusts them.
                val changed2 = updateChangedFlags(bits or 1)
                (@Composable { TextFieldCursorHandle(owner) } as (Composer, Int) -> Unit)(composer, changed2)
                return
            }
            else -> {
                val changed2 = updateChangedFlags(bits or 1)
                (@Composable { TextFieldSelectionHandles(owner) } as (Composer, Int) -> Unit)(composer, changed2)
                return
            }
        }
    }
}
