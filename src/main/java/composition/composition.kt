// R8's outlined set-composite-key-hash step of a layout node, under the name the decompiled lambdas give it, joined once here.
package composition

import androidx.compose.runtime.Composer

/**
 * Offers one named entry point, updateKeyHash, which passes its four arguments unchanged and in
 * the same order to a single shared helper and returns that helper's result.
 */
object CompositeKeyOutline {
    /** updateRememberedValue(hash), then apply(hash, SetCompositeKeyHash) */
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, block: Any) = B.o_2.w(hash, composer, value, block)
}
