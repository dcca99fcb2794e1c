@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

// R8's short names of Compose UI's layout (androidx.compose.ui.layout), joined once here.
package F0

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import app.fenlerex.ui.AppThemeTokens

/** LayoutCoordinates */
typealias p_2 = LayoutCoordinates
/** LayoutCoordinates.localToWindow */
fun LayoutCoordinates.m(offset: Offset) = localToWindow(offset)

/** LayoutCoordinatesKt */
object a0_2 {
    /** boundsInRoot */
    fun f(coordinates: LayoutCoordinates) = coordinates.boundsInRoot()
}

/** SkippableItem's recompose block */
fun t_2(itemProvider: LazyLayoutItemProvider?, stateHolder: Any?, index: Int, key: Any?, changed: Int): (Composer, Int) -> Unit =
    { composer, _ -> AppThemeTokens.SkippableItem(itemProvider, stateHolder, index, key, composer, updateChangedFlags(changed or 1)) }
