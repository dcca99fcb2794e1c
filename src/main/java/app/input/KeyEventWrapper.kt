/*
 * Inline wrapper around a platform key event whose text shows that event.
 */
package app.input

import android.view.KeyEvent

@JvmInline
value class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
