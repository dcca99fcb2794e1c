/*
 * Keeps the arguments of a call to android.support.v4.media.session.b_2.d and replays that call on
 * each invocation. Here content is a Function3 that takes an E.t_2 along with the Composer. This
 * object never invokes content itself; it only hands the lambda on with the other stored values.
 */
package app.survey3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import effects.ClickEffect
import effects.ClickEffectVariant
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

internal final class ContentLambda2(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val shape: A.v_2?,
    private val interactionSource: D.l?,
    private val isEnabled: Boolean,
    private val colors: Pair<ClickEffect, ClickEffectVariant>?,
    private val elevation: Float,
    private val textStyle: E.Y_2?,
    private val content: Function3<@JvmSuppressWildcards E.t_2, @JvmSuppressWildcards Composer, Int, Unit>,
    private val changed: Int,
    private val changedOther: Int,
    private val defaultMask: Int
) : @JvmSuppressWildcards Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        // The int passed to invoke is ignored. The stored changed word gets `or 1`, both words
        // pass through updateChangedFlags, and defaultMask is forwarded untouched.
        android.support.v4.media.session.b_2.d(
            this.onClick,
            this.modifier,
            this.backgroundColor,
            this.contentColor,
            this.shape,
            this.interactionSource,
            this.isEnabled,
            this.colors,
            this.elevation,
            this.textStyle,
            this.content,
            composer,
            updateChangedFlags(this.changed or 1),
            updateChangedFlags(this.changedOther),
            this.defaultMask
        )
    }
}
