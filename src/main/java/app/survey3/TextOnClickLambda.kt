/*
 * Replays a PercentageSurveyAnswer call each time it is invoked. The call uses the stored text,
 * maxLines value, click handler, modifier and three flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

internal class TextOnClickLambda(
    private val text: String,
    private val maxLines: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val isReadOnly: Boolean,
    private val isVisible: Boolean,
    private val changed: Int,
    private val defaultMask: Int
) : @JvmSuppressWildcards Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        // maxLines sits second, between text and onClick. changeFlags is ignored: the stored word
        // gets `or 1` before updateChangedFlags, and defaultMask passes through unchanged.
        PercentageSurveyAnswer(
            text,
            maxLines,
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
