package app.pdf.render

import animation.ScrollAnimationSpec
import animation.animateValue
import gestures.ScrollCollector
import gestures.ScrollScope
import layout.PageLayout
import kotlin.math.abs

fun animatePdfScroll(
    state: PdfPagerState,
    target: Int,
    layout: PageLayout,
    offsetPx: Int,
    spec: ScrollAnimationSpec
): suspend ScrollScope.() -> Unit = {
    val clamped = state.coercePage(target)
    state.requestedPage.update(clamped)

    val forward = target > layout.firstVisiblePage()
    val span = layout.lastVisiblePage() - layout.firstVisiblePage() + 1
    val needsJump =
        ((forward && target > layout.lastVisiblePage()) || (!forward && target < layout.firstVisiblePage())) &&
            abs(target - layout.firstVisiblePage()) >= 3

    // Far targets are reached by jumping close first and animating only the rest
    if (needsJump) {
        // Example: with pages 10–12 visible (span 3) and target 20, the layout jumps to 17 and
        // only 3 pages are animated. Going backward to target 2, it jumps to 5.
        val jumpPage = if (forward) {
            (target - span).coerceAtLeast(layout.firstVisiblePage())
        } else {
            (target + span).coerceAtMost(layout.firstVisiblePage())
        }
        // The jump is immediate. The following distance is computed from the pager state read
        // after it.
        layout.moveTo(jumpPage, 0)
    }

    val pageSizePx = layout.pageSize()
    val currentPage = state.pageCache.currentPage()
    val currentPathOffset = state.pageCache.currentPageOffset() * pageSizePx
    val distance = target * pageSizePx - currentPage * pageSizePx + offsetPx - currentPathOffset

    val previous = kotlin.jvm.internal.t_2()
    animateValue(0.0f, distance, 0.0f, spec, ScrollCollector(previous, this, 1))
}
