package app.analytics

import app.model.Category
import app.model.Response
import app.plan.CategoryDto
import java.util.Comparator

/**
 * kind picks what is compared: 0 and 2 order categories by their sortOrder, 7 question responses
 * by id, 9 insight categories by their order and 11 stored plan categories by their sortOrder.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int =
        when (kind) {
            0, 2 -> compareValues((first as Category).sortOrder, (second as Category).sortOrder)
            7 -> compareValues((first as Response).id, (second as Response).id)
            9 -> compareValues((first as app.insights.Category).order, (second as app.insights.Category).order)
            11 -> compareValues((first as CategoryDto).sortOrder, (second as CategoryDto).sortOrder)
            else -> throw IllegalArgumentException("Unknown comparator kind $kind")
        }
}
