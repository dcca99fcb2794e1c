// R8's short names of Compose graphics (androidx.compose.ui.graphics), joined once here.
package s0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/** Color */
typealias p_2 = Color
/** Color.DarkGray */
val Color.Companion.b: Color get() = Color.DarkGray
/** Color.copy(alpha) */
fun Color.Companion.b(alpha: Float, color: Color) = color.copy(alpha = alpha)

/** RectangleShapeKt */
object A_2 {
    /** RectangleShape */
    val a = RectangleShape
}
