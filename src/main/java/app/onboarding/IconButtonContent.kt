/*
 * Stores the arguments of an IconButton call and replays that call with the given Composer when
 * invoked. The captured changed flags get their lowest bit set and pass through
 * updateChangedFlags, which the file-level suppression lets this file reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import app.icons.AppIcon
import app.fenlerex.ui.AppThemeTokens.IconLabelButton as IconButton

class IconButtonContent(
    val text: String?,
    val icon: AppIcon?,
    val color: Long,
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        val effectiveModifierInt = updateChangedFlags(changed or 1)
        IconButton(
            text,
            icon,
            color,
            onClick,
            modifier,
            composer,
            effectiveModifierInt,
            defaults,
        )
    }
}
