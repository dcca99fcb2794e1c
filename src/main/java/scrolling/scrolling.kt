package scrolling

import Z.call
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose foundation's scroll modifiers (ScrollKt), as ComposeContentLambda 10 calls them. */
object ScrollSupport {
    /** Modifier.verticalScroll(state) */
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** rememberScrollState() */
    fun rememberState(composer: Composer): ScrollState = composer.call { rememberScrollState() }
}
