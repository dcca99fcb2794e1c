/*
 * Orders several model types with one Comparator: kind fixes both the cast and the sort key, and
 * compareValues does the comparing. Both arguments are cast, so a list holding another type throws
 * ClassCastException. An unlisted kind throws IllegalArgumentException only when compare first
 * runs, not at construction.
 */
package app.analytics

import app.flow.ops.LocalRecommendation
import app.model.Category
import app.model.Response
import app.model.ReviewOption
import app.model.SuggestedHabit
import app.model.Response2
import app.plan.CategoryDto
import java.util.Comparator

/**
 * kind picks what is compared: 0, 2 and 23 order categories by their sortOrder, 3 review options
 * by their sortOrder, 7 question responses by id, 9 insight categories and 10 insight responses by
 * their order, 11 stored plan categories by their sortOrder and 13 recommendations by their years,
 * most years first.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int =
        when (kind) {
            // Kinds 0, 2 and 23 behave identically; equal sortOrder values return 0, so a stable
            // sort keeps their input order.
            0, 2, 23 -> compareValues((first as Category).sortOrder, (second as Category).sortOrder)
            // Kind 1 (BelbeNia's habits, named PrefixFilter there): fewest years first.
            1 -> compareValues((first as SuggestedHabit).incrementalYears, (second as SuggestedHabit).incrementalYears)
            3 -> compareValues((first as ReviewOption).sortOrder, (second as ReviewOption).sortOrder)
            7 -> compareValues((first as Response).id, (second as Response).id)
            9 -> compareValues((first as app.insights.Category).order, (second as app.insights.Category).order)
            10 -> compareValues((first as Response2).order, (second as Response2).order)
            11 -> compareValues((first as CategoryDto).sortOrder, (second as CategoryDto).sortOrder)
            // Swapping the arguments reverses the order: comparing years 3 with years 10 returns a
            // positive number, so 10 sorts ahead of 3.
            13 -> compareValues((second as LocalRecommendation).years, (first as LocalRecommendation).years)
            else -> throw IllegalArgumentException("Unknown comparator kind $kind")
        }
}
