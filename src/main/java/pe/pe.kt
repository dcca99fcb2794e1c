// R8's short names of the merged stdlib and geometry helpers (pe.a_2), joined once here.
package pe

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape

/** R8's merged helpers */
object a_2 {
    /** Offset(x, y) */
    fun c(x: Float, y: Float) = Offset(x, y)
    /** Modifier.clip(shape) */
    fun j(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}
