/*
 * Replays SurveyAnswerText with the stored text, two flags and modifier, carrying a single stored
 * flag word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

internal class TextLambda(
    private val text: String,
    private val isEnabled: Boolean,
    private val isChecked: Boolean,
    private val modifier: Modifier,
    private val changed: Int
) : @JvmSuppressWildcards Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        // Arguments go in the order text, isEnabled, isChecked. changeFlags from invoke is dropped
        // in favour of the stored word, which gets `or 1` and passes through updateChangedFlags.
        SurveyAnswerText(
            text,
            isEnabled,
            isChecked,
            modifier,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
