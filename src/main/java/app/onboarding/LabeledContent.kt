/*
 * Stores the title, label, value, description, modifier, click callback and enabled flag of an
 * InputField call, and replays that call with the given Composer when invoked. The captured
 * changed flags get their lowest bit set and go through updateChangedFlags, which the file-level
 * suppression lets this file reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import app.input.InputField

class LabeledContent(
    val title: String,
    val label: String,
    val value: Long,
    val description: String,
    val modifier: Modifier?,
    val onClick: (() -> Unit)?,
    val enabled: Boolean,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        val effectiveModifierInt = updateChangedFlags(changed or 1)
        InputField(
            title,
            label,
            value,
            description,
            modifier,
            onClick,
            enabled,
            composer,
            effectiveModifierInt,
            defaults,
        )
    }
}
