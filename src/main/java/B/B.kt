/*
 * Names Compose's Orientation and keeps a helper that stores a key hash as a remembered value,
 * then queues a setter block on the current node.
 */
@file:Suppress("UNCHECKED_CAST")

// R8's short names of Compose foundation (androidx.compose.foundation), joined once here.
package B

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer

/** Orientation */
typealias n0_2 = Orientation

/** R8's outlined set-composite-key-hash step of a layout node */
object o_2 {
    /** updateRememberedValue(hash), then apply(hash, SetCompositeKeyHash) */
    fun w(hash: Int, composer: Composer, value: Int, block: Any) {
        // Records hash in the current slot for the next composition.
        composer.updateRememberedValue(hash)
        // Queues block to run on the current node with value when changes apply.
        composer.apply(value, block as Any?.(Int) -> Unit)
    }
}
