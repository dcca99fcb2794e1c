package app.ui

import A8.g_2
import Ae.J_2
import De.j0_2
import H0.K_2
import Z.U0_2
import android.graphics.Paint
import s0.n_2
import u0.h_2

/**
 * Draw callback; kind chooses the branch, and state holds a stroke width state or a Paint
 * depending on that branch.
 */
class BorderDrawer(
    val helper: Long,
    val gap: Float,
    val state: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val drawScope = target as K_2
                val strokeWidthState = this.state as U0_2<*>
                // A zero stroke width skips the border but still draws the content.
                if ((strokeWidthState.value as Number).toFloat() != 0.0f) {
                    // The gap is treated as a dp value and converted to pixels for both radii.
                    val cornerRadius = J_2.c(drawScope.c0(this.gap), drawScope.c0(this.gap))
                    val lineWidth = h_2(
                        (strokeWidthState.value as Number).toFloat(),
                        0.0f,
                        1,
                        0,
                        26
                    )
                    u0.d_2.p0(drawScope, this.helper, 0L, 0L, cornerRadius, lineWidth, 230)
                }
                // Content is drawn after the border, so it stays on top of the border.
                drawScope.a()
            }
            1 -> {
                val drawScope = target as u0.d_2
                val strokeWidthState = this.state as U0_2<*>
                // Here the gap is used as pixels directly, unlike kind 0.
                val cornerRadius = J_2.c(this.gap, this.gap)
                // Stroke width comes from a dp value converted to pixels.
                val lineWidth = h_2(
                    drawScope.c0((strokeWidthState.value as b1.e_2).z),
                    0.0f,
                    0,
                    0,
                    30
                )
                u0.d_2.p0(drawScope, this.helper, 0L, 0L, cornerRadius, lineWidth, 230)
            }
            else -> {
                val drawScope = target as u0.d_2
                val paint = this.state as Paint
                val canvas: n_2 = drawScope.d0().m()
                val path: s0.f_2 = Z6.c_2.d()
                val width = r0.f_2.d(drawScope.g())
                val height = r0.f_2.b(drawScope.g())
                val zeroRadius = r0.a_2.a
                // Only the bottom corners get the helper radius; the top corners use zero radius.
                path.a(r0.e_2(0.0f, 0.0f, width, height, zeroRadius, zeroRadius, this.helper, this.helper))
                val drawContext: g_2 = drawScope.d0()
                val savedSize = drawContext.p()
                // Saves the canvas before clipping; the restore and size reset below must stay
                // paired with it.
                drawContext.m().g()
                // Clip to the path, then draw the rounded rectangle with the given paint
                ((drawContext.z_3 as Fa.c_2).z as g_2).m().e(path, 0)
                val clipWidth = r0.f_2.d(drawScope.g())
                val clipHeight = r0.f_2.b(drawScope.g())
                val androidPaint = j0_2(paint)
                canvas.f(0.0f, 0.0f, clipWidth, clipHeight, this.gap, this.gap, androidPaint)
                drawContext.m().r()
                // Puts back the size captured before drawing, so later draws see the original
                // size.
                drawContext.y(savedSize)
            }
        }
    }
}
