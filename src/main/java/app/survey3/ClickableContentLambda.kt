/*
 * Stores the full argument list for android.support.v4.media.session.b_2.e and repeats that call
 * each time it is invoked with a Composer. The list includes the click handler, colors, shape, the
 * enable and selection flags, and the text, subtitle and trailing composable slots. The subtitle
 * and trailing slots may be null and are passed on as null.
 */
package app.survey3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import effects.ClickEffect
import effects.ClickEffectVariant
import kotlin.jvm.functions.Function2

internal class ClickableContentLambda(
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
    private val isSelected: Boolean,
    private val text: Function2<@JvmSuppressWildcards Composer, Int, Unit>,
    private val subtitle: Function2<@JvmSuppressWildcards Composer, Int, Unit>?,
    private val trailing: Function2<@JvmSuppressWildcards Composer, Int, Unit>?,
    private val changed: Int,
    private val changedOther: Int,
    private val defaultMask: Int
) : @JvmSuppressWildcards Function2<@JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        // changeFlags is not used. The stored changed word is ORed with 1, and both stored words
        // run through updateChangedFlags. defaultMask is forwarded unchanged, so every replay
        // carries the flags of the constructing call.
        android.support.v4.media.session.b_2.e(
            onClick,
            modifier,
            backgroundColor,
            contentColor,
            shape,
            interactionSource,
            isEnabled,
            colors,
            elevation,
            textStyle,
            isSelected,
            text,
            subtitle,
            trailing,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changedOther),
            defaultMask
        )
    }
}
