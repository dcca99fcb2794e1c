package app.review

import Z.asLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambda
import app.checklist.ui.IndexedItemLambda

/** LazyListScope.items as the hub calls it: IndexedItemLambda's keys ((Int) -> Any?, never null here) and a ComposableLambda as the item content. */
fun LazyListScope.items(count: Int, key: IndexedItemLambda, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, { key(it)!! }, contentType, itemContent.asLambda())

/** LazyGridScope.items in the same shape, with no span function. */
fun LazyGridScope.items(count: Int, key: IndexedItemLambda, span: Nothing?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, { key(it)!! }, span, contentType, itemContent.asLambda())
