/*
 * Lets code that holds a Composer call rememberLazyListState and LazyColumn, and names
 * LazyListState. The LazyColumn wrapper takes its arguments positionally and casts content to a
 * LazyListScope builder, which fails at the call if content has another type. flingBehavior and
 * changed do not reach LazyColumn.
 */
@file:Suppress("UNCHECKED_CAST")

// R8's short names of Compose foundation's lazy lists (androidx.compose.foundation.lazy), joined once here.
package F

import Z.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** LazyListStateKt */
object J_2 {
    /** rememberLazyListState() */
    fun a(composer: Composer) = composer.call { rememberLazyListState() }
}

/** LazyDslKt */
object k_2 {
    /** LazyColumn; a null alignment or fling behavior, or a bit of [defaults], keeps the default */
    fun a(
        modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Boolean,
        arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        // A null alignment falls back to Alignment.Start, and scrolling stays on when either
        // userScrollEnabled is true or bit 0x80 of defaults is set. For example, defaults = 0x80
        // with userScrollEnabled false still scrolls.
        LazyColumn(
            modifier, state, contentPadding, reverseLayout, arrangement, alignment ?: Alignment.Start,
            userScrollEnabled = userScrollEnabled || defaults and 0x80 != 0, content = content as LazyListScope.() -> Unit,
        )
    }
}

/** LazyListState */
typealias G_2 = LazyListState
