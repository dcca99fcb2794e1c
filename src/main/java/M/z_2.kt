@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package M

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Callback whose behaviour is chosen by z; each branch casts arg to the type that branch expects,
 * so a mismatched argument throws ClassCastException.
 */
class z_2(
    val A: LegacyTextFieldState,
    val z: Int,
) : (Any?) -> Any {
    override operator fun invoke(arg: Any?): Any = when (z) {
        0 -> {
            val coordinates = arg as LayoutCoordinates
            // Stores the coordinates only when A.layoutResult is non-null; otherwise the value is dropped
            // silently.
            A.layoutResult?.decorationBoxCoordinates = coordinates
            Unit
        }
        1 -> {
            val visible = arg as Boolean
            A.isInTouchMode = visible
            Unit
        }
        2 -> {
            val list = arg as MutableList<Any?>
            val state = A
            // Returns true only when a result was appended to the list, so the caller can tell
            // whether one was available.
            if (state.layoutResult != null) {
                val layoutResult = state.layoutResult!!
                list.add(layoutResult.value)
                true
            } else {
                false
            }
        }
        3 -> {
            val action = (arg as ImeAction)
            val runner = A.keyboardActionRunner
            // The first matching action wins; Default and None map to no handler, and any other
            // value throws.
            val handler = when {
                action == ImeAction.Done -> runner.keyboardActions.onDone
                action == ImeAction.Go -> runner.keyboardActions.onGo
                action == ImeAction.Next -> runner.keyboardActions.onNext
                action == ImeAction.Previous -> runner.keyboardActions.onPrevious
                action == ImeAction.Search -> runner.keyboardActions.onSearch
                action == ImeAction.Send -> runner.keyboardActions.onSend
                // Default and None are accepted with a null handler; every unlisted value is
                // rejected here.
                !(action == ImeAction.Default || action == ImeAction.None) -> throw IllegalStateException("invalid ImeAction")
                else -> null
            }
            // A non-null handler fully replaces the default behaviour below.
            if (handler != null) {
                handler.invoke(runner)
            } else {
                // No handler for this action: fall back to the default focus or keyboard behaviour
                if (action == ImeAction.Next) {
                    runner.focusManager.moveFocus(FocusDirection.Next)
                } else if (action == ImeAction.Previous) {
                    runner.focusManager.moveFocus(FocusDirection.Previous)
                } else if (action == ImeAction.Done) {
                    // Without a keyboard controller, the hide request for Done is skipped
                    // without error.
                    val keyboardController: SoftwareKeyboardController? = runner.keyboardController
                    if (keyboardController != null) {
                        keyboardController.hide()
                    }
                }
            }
            Unit
        }
        else -> {
            val value = arg as TextFieldValue
            val newText = value.text
            val state = A
            val current = state.untransformedText
            // Clears the handle state only when the text itself changed, so selection-only edits keep
            // it.
            if (newText != current?.text) {
                state.handleState = HandleState.None
            }
            // Forwards the value before invalidating, so the recomposition sees the new state.
            state.onValueChangeOriginal.invoke(value)
            state.recomposeScope.invalidate()
            Unit
        }
    }
}
