/*
 * Re-issues a call to android.support.v4.media.session.b_2.j each time it is invoked. The call
 * uses the stored icon, click handler, modifier, interaction source, enable flag, click-effect
 * pair, icon size and style.
 */
package app.survey3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import effects.ClickEffect
import effects.ClickEffectVariant
import icons.Icon
import kotlin.jvm.functions.Function2

internal class IconButtonLambda(
    private val icon: Icon,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val interactionSource: D.l?,
    private val isEnabled: Boolean,
    private val colors: Pair<ClickEffect, ClickEffectVariant>?,
    private val iconSize: Float,
    private val style: IconButtonStyle?,
    private val changed: Int,
    private val defaultMask: Int
) : @JvmSuppressWildcards Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        // Only one changed word is stored; it gets `or 1` before updateChangedFlags. defaultMask
        // is passed as is, and the changeFlags argument goes unused.
        android.support.v4.media.session.b_2.j(
            icon,
            onClick,
            modifier,
            interactionSource,
            isEnabled,
            colors,
            iconSize,
            style,
            composer,
            updateChangedFlags(changed or 1),
            defaultMask
        )
    }
}
