/*
 * Pins the current pinnable container when observed reads change while an update is pending,
 * releasing the previous pin first, and drops its pin on reset.
 */
package app.compose.lambdas

import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import kotlin.jvm.internal.Ref

class DisposableModifierNode : Modifier.Node(), CompositionLocalConsumerModifierNode, ObserverModifierNode {

    var disposable: PinnableContainer.PinnedHandle? = null
    var updatePending = false

    override fun onReset() {
        disposable?.release()
        disposable = null
    }

    override fun onObservedReadsChanged() {
        val ref = Ref.ObjectRef<Any?>()
        // The read happens inside observeReads, so later changes to the local call this method
        // again.
        observeReads { ComposeLambda(0, ref, this).invoke() }
        val current = ref.element as PinnableContainer?
        if (updatePending) {
            disposable?.release()
            disposable = current?.pin()
        }
    }
}
