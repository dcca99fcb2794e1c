/*
 * A plain mutable holder for tap-counting state. Its fields start at zero and null, and the class
 * has no methods of its own to change them.
 */
package pointer

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

/**
 * Counts consecutive taps: [count] taps so far, the last one being [previousChange]; the double-tap
 * timeout of [viewConfiguration] bounds the gap between two taps of one sequence.
 */
class TapSequence(val viewConfiguration: ViewConfiguration) {
    var count: Int = 0
    var previousChange: PointerInputChange? = null
}
