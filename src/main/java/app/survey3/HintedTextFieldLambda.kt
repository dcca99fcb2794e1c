/*
 * Keeps a full argument set for TextFieldWithHint and re-issues that call whenever it is invoked
 * with a Composer. The set covers text and hint, change and focus callbacks, colors, borders,
 * keyboard options and actions, line limits, a visual transformation and a focus requester. No
 * work happens beyond forwarding except on the flag words. The two borders, visualTransformation,
 * focusRequester and onFocusChanged are nullable and are passed on as null when absent.
 */
package app.survey3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import components.TextFieldWithHint
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal final class HintedTextFieldLambda(
    private val text: String,
    private val hint: String,
    private val onTextChange: Function1<String, Unit>,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val textColor: Long,
    private val cursorColor: Long,
    private val border: U0.p_2?,
    private val containerColor: Long,
    private val unfocusedColor: Long,
    private val focusedBorder: U0.p_2?,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val lineLimits: TextFieldLineLimits,
    private val visualTransformation: Q.c_2?,
    private val focusRequester: FocusRequester?,
    private val onFocusChanged: Function1<FocusState, Unit>?,
    private val changed: Int,
    private val changedOther: Int,
    private val defaultMask: Int
) : Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        // changeFlags from the caller is ignored. The stored changed word gets its low bit set via
        // `or 1`, and both words pass through updateChangedFlags. defaultMask is sent unchanged,
        // so a replay presents the same default mask and flags as the call that created this
        // object.
        TextFieldWithHint(
            this.text,
            this.hint,
            this.onTextChange,
            this.modifier,
            this.isEnabled,
            this.textColor,
            this.cursorColor,
            this.border,
            this.containerColor,
            this.unfocusedColor,
            this.focusedBorder,
            this.keyboardOptions,
            this.keyboardActions,
            this.lineLimits,
            this.visualTransformation,
            this.focusRequester,
            this.onFocusChanged,
            composer,
            updateChangedFlags(this.changed or 1),
            updateChangedFlags(this.changedOther),
            this.defaultMask
        )
    }
}
