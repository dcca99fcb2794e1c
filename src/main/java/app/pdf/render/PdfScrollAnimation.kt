/*
 * Builds the scroll block a pager runs to move to a page. It records the clamped target page,
 * jumps without animation to near a distant target, then animates the remaining pixel distance by
 * feeding frame-to-frame deltas into scrollBy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class)

package app.pdf.render

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateScrollScope
import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Only updateTargetPage receives the clamped index; the jump test and the distance use target as
 * passed. A jump needs the target outside the visible range and at least 3 items from the first
 * visible one: with items 4 to 5 visible and target 6, the gap is 2, so the whole move is
 * animated.
 */
internal fun animatePdfScroll(
    state: PagerState,
    target: Int,
    layout: LazyLayoutAnimateScrollScope,
    offsetPx: Int,
    spec: AnimationSpec<Float>
): suspend ScrollScope.() -> Unit = {
    val clamped = if (state.pageCount > 0) target.coerceIn(0, state.pageCount - 1) else 0
    with(state) { updateTargetPage(clamped) }

    val forward = target > layout.firstVisibleItemIndex
    val span = layout.lastVisibleItemIndex - layout.firstVisibleItemIndex + 1
    val needsJump =
        ((forward && target > layout.lastVisibleItemIndex) || (!forward && target < layout.firstVisibleItemIndex)) &&
            abs(target - layout.firstVisibleItemIndex) >= 3

    // Far targets are reached by jumping close first and animating only the rest
    if (needsJump) {
        // The jump lands one visible span short of the target and never behind the first visible
        // item. With items 2 to 3 visible (span 2) and target 20 it gives 18, leaving two pages to
        // animate; with 20 to 21 visible and target 5 it gives 7.
        val jumpPage = if (forward) {
            (target - span).coerceAtLeast(layout.firstVisibleItemIndex)
        } else {
            (target + span).coerceAtMost(layout.firstVisibleItemIndex)
        }
        // The distance below is read after the snap, so it reflects the new position. With 1000 px
        // pages, current page 18 at fraction 0.25, target 20 and offsetPx 0, it is 2000 − 250 =
        // 1750. Each frame scrolls by the gap between the animated value and what has been
        // consumed so far, so pixels that scrollBy doesn't take are retried on the next frame.
        with(layout) { snapToItem(jumpPage, 0) }
    }

    val pageSizePx = state.pageSizeWithSpacing
    val currentPage = state.currentPage
    val currentPathOffset = state.currentPageOffsetFraction * pageSizePx
    val distance = target * pageSizePx - currentPage * pageSizePx + offsetPx - currentPathOffset

    val previous = Ref.FloatRef()
    animate(0.0f, distance, 0.0f, spec) { value, _ -> previous.element += scrollBy(value - previous.element) }
}
