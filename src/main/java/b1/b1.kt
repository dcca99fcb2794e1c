// R8's short names of Compose's unit types (androidx.compose.ui.unit), joined once here.
package b1

import androidx.compose.ui.unit.Constraints

/** Constraints' accessors on its packed value */
object a_2 {
    /** Constraints.maxHeight */
    fun h(constraints: Long) = Constraints(constraints).maxHeight
    /** Constraints.maxWidth */
    fun i(constraints: Long) = Constraints(constraints).maxWidth
}
