/*
 * A habit as shown on screen, built directly or from a SuggestedHabit, with its years as text at
 * one decimal.
 */
package app.belbenia

import app.model.SuggestedHabit
import kotlin.math.round

data class Habit(
    val id: Int,
    val name: String,
    val category: String,
    val incrementalYears: Float,
    val animateDisplay: Unit = Unit
) {
    constructor(habit: SuggestedHabit) : this(habit.id, habit.name, habit.category, habit.incrementalYears)

    /**
     * For example, 2.46 gives "2.5", and whole values keep their ".0".
     */
    val incrementalYearsString =
        (round(incrementalYears * 10) / 10).toString()
}
