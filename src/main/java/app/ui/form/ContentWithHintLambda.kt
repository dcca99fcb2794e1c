/*
 * Stores every argument of one ContentField call so that the composer can repeat that call with
 * the same values; invoke passes them back unchanged.
 */
package app.ui.form

import app.longevity.ui.AgeNavigation
import flags.ChangedFlags
import runtime.Composer
import app.ui.colors.CardState
import ui.Modifier

/**
 * Redraws [AgeNavigation.ContentField] with the captured arguments.
 */
class ContentWithHintLambda(
    private val hint: String,
    private val readOnly: Boolean,
    private val label: (() -> Unit)?,
    private val content: (Composer, Int) -> Unit,
    private val placeholder: ((Composer, Int) -> Unit)?,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val colors: CardState?,
    private val changed: Int,
    private val extraChanged: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed value passed in is ignored. The stored flags get their lowest bit set through
     * this.changed or 1 before ChangedFlags.update (for example 6 becomes 7), and extraChanged
     * goes through as stored.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        AgeNavigation.ContentField(
            hint,
            readOnly,
            label,
            content,
            placeholder,
            modifier,
            enabled,
            singleLine,
            colors,
            composer,
            ChangedFlags.update(this.changed or 1),
            extraChanged
        )
    }
}
