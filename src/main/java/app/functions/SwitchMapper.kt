/*
 * Picks its behaviour by variant: 0 returns Unit for a placement scope, 1 builds a LazyGridState
 * from a list such as [3, 40] (index 3, offset 40), and any other value returns an empty list.
 */
package app.functions

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.layout.Placeable

class SwitchMapper(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?) = when (variant) {
        0 -> (any as Placeable.PlacementScope).run { Unit }
        1 -> (any as List<Number>).let { LazyGridState(it[0].toInt(), it[1].toInt()) }
        else -> (any as Number).toInt().let { emptyList<Any?>() }
    }
    companion object {
        val firstMapper = SwitchMapper(0)
        val secondMapper = SwitchMapper(1)
        val thirdMapper = SwitchMapper(2)
    }
}
