package effects

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.screen.ChatScreenUiState
import app.fenlerex.ui.AppThemeTokens
import buttons.IconButtons
import com.fenlerex.feature.chat.components.MessageItemUiState.SenderType
import icons.Icon
import text.AppText

/**
 * By kind: 1 the chat screen's effect, [first] run on entering, [third] on leaving ([second] the
 * screen's analytics); 2 the chat's message list of [first]'s messages (newest first, laid out from
 * the bottom), an answer with thumbs that call [second] (down) and [third] (up) with its id.
 */
@Suppress("UNCHECKED_CAST")
class DisposableEffects(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = if (kind == 1) {
        (first as () -> Unit)()
        object : DisposableEffectResult {
            override fun dispose() = (third as () -> Unit)()
        }
    } else {
        (receiver as LazyListScope).items((first as ChatScreenUiState).messages, key = { it.id }) { message ->
            val colors = AppThemeTokens.colors
            val sender = message.sender
            Column(Modifier.fillMaxWidth(), horizontalAlignment = if (sender is SenderType.AI) Alignment.Start else Alignment.End) {
                AppText(
                    message.text,
                    Modifier.widthIn(max = 280.dp).background(if (sender is SenderType.AI) colors.cardColor else colors.accentColor.copy(alpha = 0.15f), RoundedCornerShape(16.dp))
                        .padding(12.dp, 8.dp),
                    colors.textColor, style = AppThemeTokens.typography.body,
                )
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    AppText(message.time, color = colors.textColor.copy(alpha = 0.6f), fontSize = 10.sp)
                    if (sender is SenderType.AI) {
                        val tint = { liked: Boolean -> if (sender.isLiked == liked) colors.accentColor else colors.textColor.copy(alpha = 0.6f) }
                        IconButtons.IconButton(Icon.ThumbsDown, { (second as (String) -> Unit)(message.id) }, null, 0L, tint(false), null, !sender.loading, false, "Not helpful", 0L, currentComposer, 0, 0)
                        IconButtons.IconButton(Icon.ThumbsUp, { (third as (String) -> Unit)(message.id) }, null, 0L, tint(true), null, !sender.loading, false, "Helpful", 0L, currentComposer, 0, 0)
                    }
                }
            }
        }
    }
}
