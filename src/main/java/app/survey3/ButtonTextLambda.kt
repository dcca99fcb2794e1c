/*
 * Captures all arguments of one call to android.support.v4.media.session.b_2.f, among them a text,
 * a click handler, two icons, colors and enable flags. It replays that exact call whenever it is
 * invoked with a Composer. The int handed to invoke is never read; the stored flag words are used
 * instead, so every replay re-sends the flags from the call that built this object.
 */
package app.survey3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import effects.ClickEffect
import effects.ClickEffectVariant
import icons.Icon
import kotlin.jvm.functions.Function2

internal final class ButtonTextLambda(
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val leadingIcon: Icon?,
    private val trailingIcon: Icon?,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val shape: A.v_2?,
    private val interactionSource: D.l?,
    private val isEnabled: Boolean,
    private val colors: Pair<ClickEffect, ClickEffectVariant>?,
    private val elevation: Float,
    private val textStyle: E.Y_2?,
    private val disabledBackgroundColor: Long,
    private val disabledContentColor: Long,
    private val border: U0.p_2?,
    private val isActive: Boolean,
    private val contentPadding: ButtonContentPadding?,
    private val changed: Int,
    private val changedOther: Int,
    private val defaultMask: Int
) : @JvmSuppressWildcards Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        // The first stored flag word gets its lowest bit set with `or 1`, and both words then pass
        // through updateChangedFlags. defaultMask is forwarded as stored, so the callee sees the
        // same default mask as the original call.
        android.support.v4.media.session.b_2.f(
            this.text,
            this.onClick,
            this.modifier,
            this.leadingIcon,
            this.trailingIcon,
            this.backgroundColor,
            this.contentColor,
            this.shape,
            this.interactionSource,
            this.isEnabled,
            this.colors,
            this.elevation,
            this.textStyle,
            this.disabledBackgroundColor,
            this.disabledContentColor,
            this.border,
            this.isActive,
            this.contentPadding,
            composer,
            updateChangedFlags(this.changed or 1),
            updateChangedFlags(this.changedOther),
            this.defaultMask
        )
    }
}
