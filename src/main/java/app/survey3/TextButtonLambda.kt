/*
 * Replays a SurveyOptionButton call with the stored text, click handler and modifier, plus the
 * enabled, read-only and visible flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

internal class TextButtonLambda(
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val isReadOnly: Boolean,
    private val isVisible: Boolean,
    private val changed: Int,
    private val defaultMask: Int
) : @JvmSuppressWildcards Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        // The incoming changeFlags are ignored. The stored word gets its low bit set and runs
        // through updateChangedFlags, and defaultMask is forwarded as stored.
        SurveyOptionButton(
            text,
            onClick,
            modifier,
            isEnabled,
            isReadOnly,
            isVisible,
            composer,
            updateChangedFlags(changed or 1),
            defaultMask
        )
    }
}
