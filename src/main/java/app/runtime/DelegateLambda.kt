package app.runtime

import composition.Composer
import recompose.ChangedFlags
import selection.SourceStore
import textfield.TextFieldHandles

/** Restart lambda for the selection composables; [caseIndex] picks which one is invoked again. */
public class DelegateLambda(@JvmField public val owner: SourceStore, @JvmField public val bits: Int, @JvmField public val caseIndex: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Setting bit 0 forces the restarted call to treat its parameters as changed
                // before the bits are spread into the composer's flag layout.
                val changed2 = ChangedFlags.spreadBits(bits or 1)
                TextFieldHandles.cursorHandle(owner, composer, changed2)
                return
            }
            else -> {
                val changed2 = ChangedFlags.spreadBits(bits or 1)
                TextFieldHandles.selectionHandles(owner, composer, changed2)
                return
            }
        }
    }
}
