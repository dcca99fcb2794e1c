package app.functions

import Ae.l
import F0.T_2
import F0.U_2
import G.d_2
import G.v_2
import H.o_2
import I.g_2
import Z.X_2
import b1.i_2
import w.s
import z9.b_2

// Offsets are packed longs: x in the high 32 bits, y in the low 32 bits.
class TextLayoutApplier(val items: ArrayList<*>, val resultHolder: X_2<*>, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        val unit = Unit
        val holder = resultHolder
        val list = items
        return when (mode) {
            0 -> {
                (any as T_2).run {
                    list.forEach { obj ->
                        val lineWrapper = obj as v_2
                        // Int.MIN_VALUE means the layout has not been positioned yet, so drawing
                        // it fails fast.
                        if (lineWrapper.o == Int.MIN_VALUE) throw IllegalArgumentException("position() should be called first".toString())
                        lineWrapper.i.forEachIndexed { index, element ->
                            val arrowDrawScope = element as U_2
                            // The lower bound is the start bound minus the item's size along the
                            // main axis, chosen by flag c.
                            val base = lineWrapper.p - if (lineWrapper.c) arrowDrawScope.A else arrowDrawScope.z_3
                            val bottom = lineWrapper.q
                            var offset = lineWrapper.r

                            val resultContainer = lineWrapper.l_2.h as s
                            val animation = if (resultContainer.e != 0) (resultContainer.e(lineWrapper.b) as d_2?)?.c?.get(index) else null

                            animation?.run {
                                val metrics = (this.i.value as i_2).a
                                // Packed coordinates are added lane by lane, e.g. offset (10, 20)
                                // plus metrics (3, -5) gives (13, 15).
                                val nextOffset = b_2.c(
                                    (offset shr 32).toInt() + (metrics shr 32).toInt(),
                                    (offset and 0xffffffffL).toInt() + (metrics and 0xffffffffL).toInt(),
                                )
                                // Launch the animation only when both positions lie outside the visible bounds
                                if ((lineWrapper.a(offset) <= base && lineWrapper.a(nextOffset) <= base ||
                                            lineWrapper.a(offset) >= bottom && lineWrapper.a(nextOffset) >= bottom) && this.d.value as Boolean
                                ) {
                                    // Starts only when the old and new positions both lie before
                                    // the lower bound or both lie past the bottom bound, and flag
                                    // d is true.
                                    l.s(this.a, null, null, o_2(this, null), 3)
                                }
                                // Later steps use the animated position, not the stored one.
                                offset = nextOffset
                            }

                            // When flag e is set, the main-axis coordinate is mirrored. For
                            // example, o = 100, coordinate 30 and size 20 give 50. The cross-axis
                            // coordinate is kept.
                            if (lineWrapper.e) offset = b_2.c(
                                if (lineWrapper.c) (offset shr 32).toInt()
                                else lineWrapper.o - (offset shr 32).toInt() - (if (lineWrapper.c) arrowDrawScope.A else arrowDrawScope.z_3),
                                if (lineWrapper.c) lineWrapper.o - (offset and 0xffffffffL).toInt() - (if (lineWrapper.c) arrowDrawScope.A else arrowDrawScope.z_3)
                                else (offset and 0xffffffffL).toInt(),
                            )

                            // The container offset j is added last, so mirroring works in local
                            // coordinates.
                            val drawOffset = b_2.c(
                                (offset shr 32).toInt() + (lineWrapper.j shr 32).toInt(),
                                (offset and 0xffffffffL).toInt() + (lineWrapper.j and 0xffffffffL).toInt(),
                            )
                            // Flag c picks between the m and i draw calls.
                            if (lineWrapper.c) T_2.m(this, arrowDrawScope, drawOffset, null, 6) else T_2.i(
                                    this,
                                    arrowDrawScope,
                                    drawOffset,
                                    null,
                                    6,
                                )
                        }
                    }
                    holder.value
                    unit
                }
            }
            else -> {
                (any as T_2).run {
                    list.forEach { obj ->
                        val spanWrapper = obj as g_2
                        // Same guard as the other mode: spans must be positioned before drawing.
                        if (spanWrapper.n == Int.MIN_VALUE) throw IllegalArgumentException("position() should be called first".toString())
                        spanWrapper.c.forEachIndexed { index, element ->
                            val arrowDrawScope = element as U_2
                            // Positions are stored flat as pairs, so item k reads indexes 2k and
                            // 2k + 1.
                            var offset = b_2.c(spanWrapper.l[index * 2], spanWrapper.l[(index * 2) + 1])

                            // Mirrors along the main axis as in the other mode, using extent n and
                            // flag j.
                            offset = if (!spanWrapper.i) offset else b_2.c(
                                if (spanWrapper.j) (offset shr 32).toInt()
                                else spanWrapper.n - (offset shr 32).toInt() - (if (spanWrapper.j) arrowDrawScope.A else arrowDrawScope.z_3),
                                if (spanWrapper.j) spanWrapper.n - (offset and 0xffffffffL).toInt() - (if (spanWrapper.j) arrowDrawScope.A else arrowDrawScope.z_3)
                                else (offset and 0xffffffffL).toInt(),
                            )

                            // Adds the container offset d after mirroring.
                            val drawOffset = b_2.c(
                                (offset shr 32).toInt() + (spanWrapper.d shr 32).toInt(),
                                (offset and 0xffffffffL).toInt() + (spanWrapper.d and 0xffffffffL).toInt(),
                            )
                            if (spanWrapper.j) T_2.m(this, arrowDrawScope, drawOffset, null, 6) else T_2.i(
                                    this,
                                    arrowDrawScope,
                                    drawOffset,
                                    null,
                                    6,
                                )
                        }
                    }
                    holder.value
                    unit
                }
            }
        }
    }
}
