// Compose foundation-layout (androidx.compose.foundation.layout) under the names the decompiled lambdas give it, joined once here.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** Arrangement */
typealias Arrangement = androidx.compose.foundation.layout.Arrangement
/** ColumnScope */
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
/** RowScope */
typealias RowScope = androidx.compose.foundation.layout.RowScope

/** BoxKt */
object BoxLayout {
    /** rememberBoxMeasurePolicy, by the habits screen's name */
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int) =
        rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed)
    /** rememberBoxMeasurePolicy */
    fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int) =
        E.p_2.c(alignment, propagateMinConstraints, composer, changed)
}

/** ColumnKt */
object ColumnLayout {
    /** columnMeasurePolicy */
    fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        E.v_2.a(arrangement, alignment, composer, changed)
}

/** RowKt */
object RowLayout {
    /** rowMeasurePolicy */
    fun rowMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        E.e0_2.a(arrangement, alignment, composer, changed)
}

/** MeasurePolicy (androidx.compose.ui.layout) */
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

/** ContentScale.Companion's values (androidx.compose.ui.layout) */
object ContentScales {
    /**
     * ContentScale.Fit scales the content uniformly, keeping its aspect ratio, until both sides
     * fit inside the bounds. This can leave empty space along one axis, and it enlarges content
     * smaller than the bounds as well as shrinking larger content.
     */
    val FIT = androidx.compose.ui.layout.ContentScale.Fit
}
