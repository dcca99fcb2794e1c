// R8's short names of Compose geometry (androidx.compose.ui.geometry), joined once here.
package r0

import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** MutableRect */
typealias b_2 = MutableRect
/** Rect */
typealias d_2 = Rect
/** MutableRect.left */
val MutableRect.a get() = left
/** MutableRect.top */
val MutableRect.b get() = top
/** MutableRect.right */
val MutableRect.c get() = right
/** MutableRect.bottom */
val MutableRect.d get() = bottom
/** Rect.left */
val Rect.a get() = left
/** Rect.top */
val Rect.b get() = top
/** Rect.right */
val Rect.c get() = right
/** Rect.bottom */
val Rect.d get() = bottom
/** Rect.topLeft */
fun Rect.e() = topLeft

/** Offset's accessors, on an Offset or on its packed value */
object c_2 {
    /** Offset.x */
    fun d(offset: Offset) = offset.x
    /** Offset.y */
    fun e(offset: Offset) = offset.y
    /** Offset.x of a packed value */
    fun d(offset: Long) = Float.fromBits((offset ushr 32).toInt())
    /** Offset.y of a packed value */
    fun e(offset: Long) = Float.fromBits(offset.toInt())
}
