/*
 * One function object does two unrelated jobs chosen by kind: for kind 1 it is a DisposableEffect
 * body, and for any other kind it is a lazy list's content. The three captured values change
 * meaning with the kind and are cast unchecked when used, so each caller must pass the types its
 * kind expects, or the call throws ClassCastException.
 */
package effects

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import app.chat.screen.ChatScreenUiState
import app.ui.feedback.ChatNavigation

/**
 * By kind: 1 the chat screen's effect, [first] run on entering, [third] on leaving ([second] the
 * screen's analytics); 2 the chat's message list of [first]'s messages (newest first, laid out from
 * the bottom), each drawn by ChatNavigation.HelpfulFeedback: an answer's thumbs call [second] (down) and
 * [third] (up) with its id.
 */
@Suppress("UNCHECKED_CAST")
class DisposableEffects(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Every kind other than 1 takes the list branch, not only kind 2.
     */
    override fun invoke(receiver: Any?): Any? = if (kind == 1) {
        (first as () -> Unit)()
        // Compose calls dispose when the effect leaves the composition or its keys change, and
        // that runs third.
        object : DisposableEffectResult {
            override fun dispose() = (third as () -> Unit)()
        }
    } else {
        (receiver as LazyListScope).items((first as ChatScreenUiState).messages, key = { it.id }) { message ->
            ChatNavigation.HelpfulFeedback(message, { (third as (String) -> Unit)(message.id) }, { (second as (String) -> Unit)(message.id) }, Modifier.fillMaxWidth())
        }
    }
}
