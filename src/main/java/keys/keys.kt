// The Compose runtime's composite-key write (Updater.set of a node's key hash) under the name the habits screen gives it, joined once here.
package keys

import androidx.compose.runtime.Composer

object CompositeKeys {
    /** remembers [hash], then applies [block] with [value] to the node */
    @Suppress("UNCHECKED_CAST")
    fun apply(hash: Int, composer: Composer, value: Int, block: Any) {
        // The hash is stored in the composer's current slot before the block is applied.
        composer.updateRememberedValue(hash)
        // The cast is unchecked, so a block of other parameter types fails only when the node
        // applies it.
        composer.apply(value, block as Any?.(Int) -> Unit)
    }
}
