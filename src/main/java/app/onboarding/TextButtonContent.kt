/*
 * Holds the arguments of a TextButton call, including its size and enabled flag, and replays that
 * call with the given Composer when invoked. The captured changed flags get their lowest bit set
 * and pass through updateChangedFlags, which the file-level suppression lets this file reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import app.navigation.plans.TextButton

class TextButtonContent(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val size: Float,
    val enabled: Boolean,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        val effectiveModifierInt = updateChangedFlags(changed or 1)
        TextButton(
            text,
            onClick,
            modifier,
            size,
            enabled,
            composer,
            effectiveModifierInt,
            defaults,
        )
    }
}
