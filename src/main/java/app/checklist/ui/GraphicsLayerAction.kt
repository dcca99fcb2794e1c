/*
 * Maps a state's value to a single graphics-layer or draw property, chosen by kind, and rereads
 * the value on each call. Kinds 1, 8, 9, 10 and any other unlisted kind set alpha; kinds 2, 4, 5
 * and 7 set rotationZ; kind 0 sets translationY; kind 6 sets translationX; kind 3 draws instead.
 */
package app.checklist.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

// Applies an animated state value to a graphics layer; kind 3 instead paints it as a background color.
class GraphicsLayerAction(private val delegate: State<*>, private val kind: Int) : Function1<Any?, Unit> {
  /**
   * Reading delegate.value inside invoke applies the current value each time the block runs. A
   * receiver or value of the wrong type for the kind fails its cast with ClassCastException.
   */
  override fun invoke(p: Any?) {
    when (kind) {
      // Any Number is accepted, so an animated Int of 12 becomes a translationY of 12.0f.
      0 -> (p as GraphicsLayerScope).translationY = (delegate.value as Number).toFloat()
      1 -> (p as GraphicsLayerScope).alpha = (delegate.value as Number).toFloat()
      2 -> (p as GraphicsLayerScope).rotationZ = (delegate.value as Number).toFloat()
      // With no offset or size given, the rectangle covers the whole draw area.
      3 -> (p as DrawScope).drawRect(delegate.value as Color)
      4 -> (p as GraphicsLayerScope).rotationZ = (delegate.value as Number).toFloat()
      5 -> (p as GraphicsLayerScope).rotationZ = (delegate.value as Number).toFloat()
      6 -> (p as GraphicsLayerScope).translationX = (delegate.value as Number).toFloat()
      7 -> (p as GraphicsLayerScope).rotationZ = (delegate.value as Number).toFloat()
      8 -> (p as GraphicsLayerScope).alpha = (delegate.value as Number).toFloat()
      9 -> (p as GraphicsLayerScope).alpha = (delegate.value as Number).toFloat()
      10 -> (p as GraphicsLayerScope).alpha = (delegate.value as Number).toFloat()
      else -> (p as GraphicsLayerScope).alpha = (delegate.value as Number).toFloat()
    }
  }
}
