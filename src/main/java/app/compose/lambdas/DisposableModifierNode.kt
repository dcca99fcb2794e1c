package app.compose.lambdas

import holders.SharedHandle
import kotlin.jvm.internal.w_2
import modifier.ChainNode
import node.LocalReaderNode
import node.ModifierNodes
import node.ObserverNode

class DisposableModifierNode : ChainNode(), LocalReaderNode, ObserverNode {

    var disposable: SharedHandle? = null
    var updatePending = false

    override fun releaseDisposable() {
        disposable?.release()
        disposable = null
    }

    override fun updateDisposable() {
        val ref = w_2(0)
        // The read runs under observation; the lambda leaves the local's value in ref.
        ModifierNodes.observeReads(this, ComposeLambda(0, ref, this))
        val current = ref.z as SharedHandle?
        if (updatePending) {
            disposable?.release()
            current?.acquire()
            disposable = current
        }
    }
}
