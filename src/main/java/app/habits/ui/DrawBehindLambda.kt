/*
 * Strokes two prebuilt paths in a draw scope, each with its own color value and the same stroke
 * width.
 */
package app.habits.ui

import drawing.DrawScope
import drawing.Stroke
import graphics.AndroidPath
import graphics.Path

class DrawBehindLambda(`$offset`: AndroidPath, @JvmField val `$brush`: Long, @JvmField val `$blurRadius`: Float, `$centerX`: AndroidPath, @JvmField val `$color`: Long) : Function1<DrawScope, Unit> {
@JvmField val `$offset`: Path = `$offset`
@JvmField val `$centerX`: Path = `$centerX`

override operator fun invoke(p1: DrawScope) {
val drawscope = p1
// $blurRadius is taken as dp and converted to pixels on each draw, so the stroke width follows
// screen density. $offset is drawn first and $centerX over it.
DrawScope.drawPathDefault(drawscope, this.`$offset`, this.`$brush`, Stroke(drawscope.toPx(this.`$blurRadius`), 0.0F, 0, 0, 30), 52)
DrawScope.drawPathDefault(drawscope, this.`$centerX`, this.`$color`, Stroke(drawscope.toPx(this.`$blurRadius`), 0.0F, 0, 0, 30), 52)
}
}
