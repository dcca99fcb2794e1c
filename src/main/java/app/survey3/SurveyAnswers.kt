/*
 * Survey answer pieces that are called with an explicit Composer and the changed and default bit
 * masks rather than as @Composable functions; each one wraps its body in composer.call. Both the
 * option and the percentage answers draw SurveyResponseItem; the plain option passes 0 percent and
 * never reveals. In the default mask, bit 4 or 8 swaps the modifier for a bare Modifier, and bit
 * 32 or 64 forces enabled to true. For example, default 36 gives a bare Modifier and an enabled
 * option.
 */
package app.survey3

import Z.asLambda
import Z.call
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import survey2.SurveyResponseItem
import theme.appColors

// The survey answer kit in the compiled shape its restart blocks call (R8's kotlin.jvm.internal.k_2,
// whose package Kotlin keeps to its own library); a set [default] bit leaves its parameter at its default.

/** An answer's text: bold once [selected], faded while [dimmed]. */
fun SurveyAnswerText(text: String, selected: Boolean, dimmed: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
    composer.call {
        // alpha wraps the padded text, so the fade covers the whole answer: 0.6 while dimmed,
        // fully opaque otherwise. Only selected changes the weight.
        Text(text, modifier.alpha(if (dimmed) 0.6f else 1f).padding(horizontal = 16.dp, vertical = 10.dp),
            color = appColors().onSurface, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }

/** One answer to choose, without others' share ([dimmed] has no look of its own in SurveyResponseItem). */
fun SurveyOptionButton(text: String, onClick: () -> Unit, modifier: Modifier?, selected: Boolean, dimmed: Boolean, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
    composer.call { SurveyResponseItem(text, 0, onClick, if (default and 4 != 0) Modifier else modifier!!, selected, false, enabled || default and 32 != 0) }

/** One answer with the share of others who chose it, shown once [revealed]. */
fun PercentageSurveyAnswer(text: String, percentage: Int, onClick: () -> Unit, modifier: Modifier?, selected: Boolean, revealed: Boolean, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
    composer.call { SurveyResponseItem(text, percentage, onClick, if (default and 8 != 0) Modifier else modifier!!, selected, revealed, enabled || default and 64 != 0) }

/** The kit's clickable surface (R8's android.support.v4.media.session.b_2.a, as its restart block calls it): [content] on [color], faded by [alpha]. */
fun ClickableSurface(modifier: Modifier, shape: Shape, border: BorderStroke?, color: Long, interactionSource: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, alpha: () -> Float, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    composer.call {
        // color arrives as a packed Long and is rebuilt as a Color from its bits. The
        // graphicsLayer block calls alpha() each time the layer updates, so the fade can change
        // without composing the surface again.
        Surface(onClick, modifier.graphicsLayer { this.alpha = alpha() }, enabled, shape, Color(color.toULong()), border = border, interactionSource = interactionSource, content = content.asLambda())
    }
