// Compose UI's Modifier and Alignment (androidx.compose.ui) under the names the decompiled lambdas give them, joined once here.
package ui

import androidx.compose.ui.Alignment

/** Modifier */
typealias Modifier = androidx.compose.ui.Modifier

/** Modifier.Companion */
object ModifierCompanion {
    /** the empty modifier */
    val INSTANCE: Modifier = Modifier
}

/** Alignment.Companion's constants */
object Alignments {
    /**
     * Aliases for Alignment.Companion values under the names callers use. Some pairs are the same
     * value: Start and START, Center and CENTER.
     */
    val Center = Alignment.Center
    val CenterHorizontally = Alignment.CenterHorizontally
    val CenterVertically = Alignment.CenterVertically
    val Start = Alignment.Start
    /**
     * TOP is a vertical alignment, for Row children, and START is a horizontal one, for Column
     * children. TOP_START, CENTER and BOTTOM_CENTER are two-way alignments, for Box.
     */
    val TOP = Alignment.Top
    val START = Alignment.Start
    val TOP_START = Alignment.TopStart
    val CENTER = Alignment.Center
    val BOTTOM_CENTER = Alignment.BottomCenter
}

/** The design sizes (dimens.Dimens) */
typealias Dimens = dimens.Dimens

/** The UI kit's theme (AppThemeTokens: its colors and typography) */
typealias AppTheme = app.fenlerex.ui.AppThemeTokens
