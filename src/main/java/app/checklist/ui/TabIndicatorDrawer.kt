/*
 * Composable tab-row indicator that draws a fixed-height bar under the tab at pageIndex, in the
 * theme's content color.
 */
package app.checklist.ui

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dimens.Dimens
import app.theme.ImageSupport

class TabIndicatorDrawer(
    val pageIndex: Int
) {

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // When pageIndex is not below the number of tab positions, nothing is drawn, which avoids
        // indexing past the list.
        if (pageIndex < tabPositions.size) {
            val tabPosition = tabPositions[pageIndex]
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPosition),
                height = Dimens.indicatorHeight(3),
                color = ImageSupport.colors().contentColor
            )
        }
    }
}
