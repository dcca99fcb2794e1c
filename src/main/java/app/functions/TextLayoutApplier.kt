@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable

// Placement block of a lazy grid (mode 0) or a pager (other modes). Reading resultHolder after
// placing ties the placement to that state, so writing it places the items again.
class TextLayoutApplier(val items: ArrayList<*>, val resultHolder: MutableState<*>, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        val unit = Unit
        val holder = resultHolder
        val list = items
        return when (mode) {
            0 -> {
                (any as Placeable.PlacementScope).run {
                    list.forEach { obj ->
                        // The grid item places each of its placeables itself: it fails fast when
                        // position() was not called, follows a running placement animation,
                        // mirrors the main axis when reversed and adds the visual offset.
                        (obj as LazyGridMeasuredItem).place(this)
                    }
                    holder.value
                    unit
                }
            }
            else -> {
                (any as Placeable.PlacementScope).run {
                    list.forEach { obj ->
                        // Same for a pager page: guard, mirroring and visual offset are its own.
                        (obj as MeasuredPage).place(this)
                    }
                    holder.value
                    unit
                }
            }
        }
    }
}
