/*
 * The part of a text field that a tap handler works with. A handler can read the focus, readOnly
 * and enabled flags, turn the packed tap position into a character offset through Layout, set the
 * selection through Processor, and drive the toolbar and the selection handle. The file suppresses
 * visibility checks because HandleState is internal to Compose foundation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.text

import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * What a tap handler reads and changes of a text field: its focus and edit flags, its edit buffer,
 * its laid-out text and its toolbar and handle state. Shaped from UserClient's tap role alone.
 */
interface TextFieldState {
    val hasFocus: Boolean
    val readOnly: Boolean
    val enabled: Boolean
    val processor: Processor
    val layout: Layout

    fun showToolbar(show: Boolean)

    fun setHandleState(state: HandleState)

    interface Processor {
        // This is the current edit buffer; its selection is what setSelection replaces.
        fun currentValue(): TextFieldValue

        fun setSelection(range: TextRange)
    }

    interface Layout {
        fun offsetForPosition(position: Long, coerceInVisibleBounds: Boolean): Int
    }
}
