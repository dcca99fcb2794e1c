/*
 * Adds count dot items to a lazy list, giving the item whose index equals selectedState.value the
 * selected color and every other item the unselected color.
 */
package app.review

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class LazyRowItems(
    private val count: Int,
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val selectedState: State<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys run "item0", "item1" and so on, one per index. With count 0 no items are added.
        repeat(count) { index ->
            val color =
                if (selectedState.value == index) selectedColor else unselectedColor
            scope.item(
                key = "item$index",
                content = LazyItemDivider(
                    color
                ),
            )
        }
    }
}
