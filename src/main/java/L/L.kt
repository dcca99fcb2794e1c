// R8's short names of Compose foundation's shapes (androidx.compose.foundation.shape), joined once here.
package L

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** RoundedCornerShapeKt */
object e_2 {
    /** CircleShape */
    val a = CircleShape
    /** RoundedCornerShape(size) */
    fun a(size: Dp) = RoundedCornerShape(size)
}

/** CornerBasedShape.topStart */
val CornerBasedShape.A: CornerSize get() = topStart

/** CornerSize.toPx */
fun CornerSize.a(shapeSize: Size, density: Density) = toPx(shapeSize, density)
