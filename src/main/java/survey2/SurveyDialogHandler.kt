package survey2

import android.net.Uri
import androidx.compose.runtime.MutableState

class SurveyDialogHandler(
    private val kind: Int,
    private val stateDelegate: MutableState<Any?>,
    private val callback: (Any?) -> Unit,
) : Function1<Any?, Unit> {
    /**
     * The kind fixed at construction picks how arg is cast, so a mismatched argument type fails
     * with a ClassCastException.
     */
    override fun invoke(arg: Any?) {
        // kind 0: forwards the clicked response and hides the dialog
        if (kind == 0) {
            val index = arg as Int
            callback(index)
            stateDelegate.value = true
            return
        }

        // otherwise: on a successful capture, forwards the pending image URI
        val granted = arg as Boolean
        if (granted) {
            // A missing URI ends the call without invoking the callback.
            val uri = stateDelegate.value as Uri? ?: return
            callback(uri)
        }
    }
}
