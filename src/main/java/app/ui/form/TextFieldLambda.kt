/*
 * Captures every argument of one InputField call, including the onTextChange callback, so that the
 * composer can repeat that call with identical values during recomposition.
 */
package app.ui.form

import app.longevity.ui.AgeNavigation
import flags.ChangedFlags
import runtime.Composer
import textfield.TextFieldColors
import textfield.TextFieldShape
import ui.Modifier

/**
 * Redraws [AgeNavigation.InputField] with the captured arguments.
 */
class TextFieldLambda(
    private val text: String,
    private val hint: String,
    private val colors: TextFieldColors?,
    private val imeAction: Int,
    private val onTextChange: (String) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: TextFieldShape?,
    private val changed: Int,
    private val extraChanged: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed value passed in is not used. The stored flags with bit 0 forced on go through
     * ChangedFlags.update (a stored 4 becomes 5), and extraChanged is passed as stored.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        AgeNavigation.InputField(
            text,
            hint,
            colors,
            imeAction,
            onTextChange,
            modifier,
            enabled,
            shape,
            composer,
            ChangedFlags.update(this.changed or 1),
            extraChanged
        )
    }
}
