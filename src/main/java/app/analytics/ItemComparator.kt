package app.analytics

import app.model.Category
import java.util.Comparator

/**
 * kind picks what is compared: 2 orders categories by their sortOrder.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int =
        when (kind) {
            2 -> compareValues((first as Category).sortOrder, (second as Category).sortOrder)
            else -> throw IllegalArgumentException("Unknown comparator kind $kind")
        }
}
