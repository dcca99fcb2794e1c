/*
 * Keeps a snapshot-backed count of the sheets currently shown, so composables that read dimmed
 * recompose when the count moves to or from zero.
 */
package controllers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** Counts the sheets shown over a screen; the system bars are dimmed while one shows. */
class SystemBarsController {
    var sheetsShown by mutableIntStateOf(0)
        private set
    val dimmed: Boolean get() = sheetsShown > 0

    fun onSheetShown() { sheetsShown++ }

    /**
     * The guard keeps the count at zero or above when hides outnumber shows.
     */
    fun onSheetHidden() { if (sheetsShown > 0) sheetsShown-- }

    // The road map's names: a sheet dims the bars, its leaving restores them.
    fun dim() = onSheetShown()
    fun restore() = onSheetHidden()
}
