/*
 * Gathers Compose layout arrangements, layout aliases and the box scope under local names; the
 * suppression allows reaching the internal BoxScopeInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Compose foundation-layout (androidx.compose.foundation.layout) under the names the habits screen gives it, joined once here.
package foundation

import androidx.compose.ui.Modifier

/** Arrangement's values */
object Arrangements {
    val SPACE_BETWEEN = androidx.compose.foundation.layout.Arrangement.SpaceBetween
    val TOP = androidx.compose.foundation.layout.Arrangement.Top
}

/** BoxKt */
typealias BoxLayout = layout.BoxLayout
/** ColumnKt */
typealias ColumnLayout = layout.ColumnLayout
/** RowKt */
typealias RowLayout = layout.RowLayout

/** Box's modifier where none is given */
object BoxModifiers {
    /**
     * The empty Modifier, so a box given no modifier adds nothing to its layout.
     */
    fun defaultModifier(): Modifier = Modifier
    /** BoxScopeInstance, for a box's content laid out by hand */
    val scope: androidx.compose.foundation.layout.BoxScope = androidx.compose.foundation.layout.BoxScopeInstance
}
