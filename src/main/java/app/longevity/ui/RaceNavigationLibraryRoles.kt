/*
 * Holds three nullable static slots that start null, plus two calculations. The first finds where
 * a selection magnifier should sit for a dragged handle. The second finds which interval of a lazy
 * layout holds a given item index.
 */
package app.longevity.ui

import H7.visibleBounds
import R.N_2
import R.Q_2
import S.O_2
import qf.coerceIn
import androidx.compose.foundation.text.Handle
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import kotlin.math.absoluteValue
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.collection.MutableVector

// Library copies R8 merged into RaceNavigation.kt, moved here unchanged: static fields of Compose's
// text and theme internals (s0.d_2, s0.n_2, u0.b_2) and text selection's magnifier offset over
// R8's names of its internals (R.N_2, R.Q_2, S.O_2, visibleBounds, Offset.coerceIn), and the
// lazy layout's interval search (internal MutableVector.content, experimental IntervalList). Listed in
// build-excludes.txt: those internals can't be reached.
object RaceNavigationLibraryRoles {
    @JvmField
    var fallbackTextStyle: s0.d_2? = null

    @JvmField
    var sharedStyleHolder: s0.n_2? = null

    @JvmField
    var themeColors: u0.b_2? = null

    /**
     * Yields Offset.Unspecified whenever m() is unspecified, c().z is empty, l() is null or b() is
     * null. Otherwise it gives a point centred vertically on the line that holds the handle's text
     * offset, with x clamped to that line.
     */
    @JvmStatic
    fun calculateSelectionDragOffset(
        state: Q_2,
        handlePosition: O_2,
        dragBeginHandle: N_2,
        currentDragPosition: IntSize
    ): Offset {
        val dragPosition = handlePosition.m()
        if (dragPosition == Offset.Unspecified || state.c().z.length == 0) {
            return Offset.Unspecified
        }

        // Cursor and SelectionStart both follow selection.start.
        val selection = state.c().A
        val rawTextOffset = when (handlePosition.l()) {
            null -> return Offset.Unspecified
            Handle.Cursor, Handle.SelectionStart -> selection.start
            Handle.SelectionEnd -> selection.end
        }
        val layoutResult = dragBeginHandle.b() ?: return Offset.Unspecified
        val dragX = dragPosition.x
        val line = layoutResult.getLineForOffset(rawTextOffset)
        val lineStart = layoutResult.getLineLeft(line)
        val lineEnd = layoutResult.getLineRight(line)
        // min/max keeps the range valid whichever of line left and line right is larger.
        val centerX = dragX.coerceIn(minOf(lineStart, lineEnd), maxOf(lineStart, lineEnd))
        // Too far from the line horizontally: no magnifier position.
        if ((dragX - centerX).absoluteValue > currentDragPosition.width / 2) {
            // Example: a line from x 10 to 110 and dragX 130 give centerX 110; the gap of 20
            // exceeds a width of 30 halved by integer division to 15, so there is no offset.
            return Offset.Unspecified
        }

        val lineTop = layoutResult.getLineTop(line)
        // Vertically centred on the line: a line from 20 to 40 gives y = 30.
        var targetOffset = Offset(centerX, (layoutResult.getLineBottom(line) - lineTop) / 2 + lineTop)
        dragBeginHandle.d()?.takeIf { it.isAttached }?.let {
            // Clamped to the visible bounds of the attached coordinates from d().
            targetOffset = targetOffset.coerceIn(it.visibleBounds())
        }

        // Maps into the space of the coordinates held in e when both are attached. Otherwise the
        // clamped local offset is returned unchanged.
        return dragBeginHandle.d()
            ?.takeIf { it.isAttached }
            ?.let { innerCoordinates ->
                (dragBeginHandle.e.value as LayoutCoordinates?)
                    ?.takeIf { it.isAttached }
                    ?.localPositionOf(innerCoordinates, targetOffset)
            } ?: targetOffset
    }

    // Returns the interval containing the given index.
    @JvmStatic
    fun binarySearch(index: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
        // Finds the last interval whose startIndex is at or before index. Example with starts 0,
        // 5, 10 and index 7: middle 1 starts at 5, which is below 7, so left becomes 2; since 7 <
        // 10, the result is 1. Index 12 instead ends the loop with left 2. An empty vector, or an
        // index before the first start, gives 0.
        var right = intervals.size - 1
        var left = 0
        while (left < right) {
            // Written as an offset from left, so the sum cannot overflow Int.
            val middle = (right - left) / 2 + left
            val content = intervals.content
            val middleStart = (content[middle] as IntervalList.Interval<*>).startIndex
            if (middleStart == index) {
                return middle
            }
            if (middleStart < index) {
                // middle < right, so left stays a valid position for the check below.
                left = middle + 1
                // The next interval already starts past index, so index falls inside middle.
                if (index < (content[left] as IntervalList.Interval<*>).startIndex) {
                    return middle
                }
            } else {
                // The middle interval starts past index, so it and every later interval are ruled
                // out.
                right = middle - 1
            }
        }
        return left
    }
}
