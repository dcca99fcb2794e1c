@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8's short names of the Compose runtime's recompose-scope functions, joined once here.
package i7

import androidx.compose.runtime.updateChangedFlags

/** RecomposeScopeImplKt, the restart blocks' `i7.d_2.q(changed or 1)` */
object d_2 {
    /** updateChangedFlags */
    @JvmStatic fun q(flags: Int) = updateChangedFlags(flags)
}
