/*
 * Keeps every argument of a SurveyTextField call and repeats that call each time it is invoked
 * with a Composer. The arguments are a modifier, an alpha provider, text with its change callback,
 * enable and read-only flags, an action callback, keyboard settings, line limits, focus handling,
 * a visual transformation, a test tag and two colors. Unlike the b_2 wrappers, no default mask is
 * stored or forwarded. visualTransformation is the only nullable argument.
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
import components.SurveyTextField
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class SurveyTextFieldLambda(
    private val modifier: Modifier,
    private val alphaProvider: Function0<Float>,
    private val text: String,
    private val onTextChange: Function1<String, Unit>,
    private val isEnabled: Boolean,
    private val isReadOnly: Boolean,
    private val onActionClick: Function0<Unit>,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val lineLimits: TextFieldLineLimits,
    private val onFocusChanged: Function1<FocusState, Unit>,
    private val visualTransformation: Q.c_2?,
    private val focusRequester: FocusRequester,
    private val textInputTestTag: String,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val changed: Int,
    private val changedOther: Int
) : @JvmSuppressWildcards Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        // The changeFlags passed to invoke is unused. The first stored word gets `or 1`, and both
        // words pass through updateChangedFlags, so each replay carries the flags recorded when
        // this object was built.
        SurveyTextField(
            modifier,
            alphaProvider,
            text,
            onTextChange,
            isEnabled,
            isReadOnly,
            onActionClick,
            keyboardOptions,
            keyboardActions,
            lineLimits,
            onFocusChanged,
            visualTransformation,
            focusRequester,
            textInputTestTag,
            textColor,
            backgroundColor,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changedOther)
        )
    }
}
