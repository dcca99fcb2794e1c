/*
 * Holds two unrelated helpers. rethrowClosed throws a close cause, preferring a copy made by
 * tryCopyException and falling back to the cause itself. lazyLayoutSemantics builds a semantics
 * modifier for a lazy list once per set of remember keys. That modifier carries a key-to-index
 * lookup and a scroll range that reads live offsets from the LazyLayoutSemanticState. It also
 * carries optional scroll actions launched in a remembered coroutine scope and the state's
 * collection info, and it is appended after the caller's modifier.
 */
package app.ui.feedback

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange
import io.ktor.utils.io.tryCopyException
import kotlin.reflect.KProperty0
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

// Library copies R8 merged into ChatNavigation.kt, moved here unchanged: ktor's close-cause rethrow over
// kotlinx.coroutines' internal tryCopyException (no public form in ktor 3.3.3) and Compose foundation's
// lazy-layout semantics over its internal LazyLayoutSemanticState. Listed in build-excludes.txt: those
// internals can't be reached.
object ChatNavigationLibraryRoles {

    fun rethrowClosed(cause: Throwable): Nothing {
        // If copying the exception throws or yields null, the original cause is thrown unchanged.
        // The function never returns normally.
        val copy = try {
            tryCopyException(cause, cause)
        } catch (e: Throwable) {
            // Any Throwable from the copy attempt is absorbed here, so it never replaces the cause
            // being rethrown.
            null
        }
        throw copy ?: cause
    }

    @Composable
    fun lazyLayoutSemantics(
        modifier: Modifier,
        itemProviderLambda: KProperty0<LazyLayoutItemProvider>,
        state: LazyLayoutSemanticState,
        orientation: Orientation,
        userScrollEnabled: Boolean,
        reverseScrolling: Boolean
    ): Modifier {
        // This is taken outside remember, so rebuilding the semantics block for new keys keeps the
        // same launch scope.
        val coroutineScope = rememberCoroutineScope()
        // reverseScrolling is not a key, so a change to it alone keeps the remembered modifier.
        val semanticsModifier = remember(itemProviderLambda, state, orientation, userScrollEnabled) {
            // This decides both which axis range is set and which component of a scroll-by request
            // is used.
            val isVertical = orientation == Orientation.Vertical
            // This is a linear scan over the current item provider on every lookup. It returns -1
            // when no item has the key.
            val indexForKeyMapping: (Any) -> Int = { key ->
                val itemProvider = itemProviderLambda()
                var result = -1
                for (index in 0 until itemProvider.itemCount) {
                    // Keys are compared with ==, so they need value equality. Example: keys ["a",
                    // "b", "c"] and key "b" give 1.
                    if (itemProvider.getKey(index) == key) {
                        result = index
                        break
                    }
                }
                result
            }
            // The lambdas read the offsets when they are queried, so the range follows scrolling
            // without rebuilding the modifier.
            val accessibilityScrollState = ScrollAxisRange(
                { state.pseudoScrollOffset() },
                { state.pseudoMaxScrollOffset() },
                reverseScrolling
            )
            // Example: on a vertical list, a request of (x = 5, y = -120) scrolls by -120 and
            // ignores x.
            val scrollByAction: ((Float, Float) -> Boolean)? = if (userScrollEnabled) {
                { x, y ->
                    val delta = if (isVertical) y else x
                    // The action reports success as soon as the scroll is launched. The animation
                    // is cancelled if this composable leaves the composition, because the scope
                    // comes from rememberCoroutineScope.
                    coroutineScope.launch { state.animateScrollBy(delta) }
                    true
                }
            } else {
                // A null action leaves scrollBy unset, so accessibility services are offered no
                // scrolling when user scroll is disabled.
                null
            }
            // The index goes to scrollToItem unchecked. As with scrollBy, true is returned as soon
            // as the launch happens.
            val scrollToIndexAction: ((Int) -> Boolean)? = if (userScrollEnabled) {
                { index ->
                    coroutineScope.launch { state.scrollToItem(index) }
                    true
                }
            } else {
                null
            }
            // This is read once per remembered build, unlike the scroll range, so it changes only
            // when a remember key changes.
            val collectionInfo = state.collectionInfo()
            // mergeDescendants is false, so each item stays its own accessibility node.
            Modifier.semantics(mergeDescendants = false) {
                indexForKey(indexForKeyMapping)
                if (isVertical) {
                    verticalScrollAxisRange = accessibilityScrollState
                } else {
                    horizontalScrollAxisRange = accessibilityScrollState
                }
                if (scrollByAction != null) {
                    scrollBy(action = scrollByAction)
                }
                if (scrollToIndexAction != null) {
                    scrollToIndex(action = scrollToIndexAction)
                }
                this.collectionInfo = collectionInfo
            }
        }
        // The caller's modifier comes first in the chain and the semantics last.
        return modifier.then(semanticsModifier)
    }
}
