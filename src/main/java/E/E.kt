@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8's short names of Compose foundation-layout (androidx.compose.foundation.layout), joined once here.
package E

import Z.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** BoxScope.align */
fun BoxScope.a(modifier: Modifier, alignment: Alignment) = with(this) { modifier.align(alignment) }

/** BoxKt */
object p_2 {
    /** rememberBoxMeasurePolicy */
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int) =
        composer.call { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
}

/** ColumnKt */
object v_2 {
    /** columnMeasurePolicy */
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        composer.call { columnMeasurePolicy(arrangement, alignment) }
}

/** ColumnScope */
typealias w_2 = ColumnScope

/** BoxScope */
typealias t_2 = BoxScope

/** RowScope */
typealias f0_2 = RowScope

/** RowKt */
object e0_2 {
    /** rowMeasurePolicy */
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        composer.call { rowMeasurePolicy(arrangement, alignment) }
}

/** Arrangement */
object i_2 {
    /** Start */
    val a = Arrangement.Start
    /** Top */
    val c = Arrangement.Top
    /** spacedBy(space, alignment) */
    fun i(space: Dp, alignment: Alignment.Vertical) = Arrangement.spacedBy(space, alignment)
}

/** PaddingValues (G_2.b's contentPadding, as its restart block ChipLabelLambda passes it) */
typealias Y_2 = androidx.compose.foundation.layout.PaddingValues
/** WindowInsets */
typealias m0_2 = androidx.compose.foundation.layout.WindowInsets
