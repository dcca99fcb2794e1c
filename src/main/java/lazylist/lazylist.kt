// Compose foundation's lazy lists (androidx.compose.foundation.lazy) under the names the decompiled lambdas give them, joined once here.
package lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** LazyListStateKt */
object LazyListStates {
    /** rememberLazyListState() */
    fun rememberLazyListState(composer: Composer) = F.J_2.a(composer)
}

/** LazyDslKt */
object LazyLists {
    /** LazyColumn */
    fun lazyColumn(
        modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Boolean,
        arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = F.k_2.a(modifier, state, contentPadding, reverseLayout, arrangement, alignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults)
}
