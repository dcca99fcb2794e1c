/*
 * Holds the belbenia screen state: the habits, the block state and the paywall settings, along
 * with a years total derived from the habits. The companion gives fixed states with sample habits
 * for previews.
 */
package app.belbenia

import app.model.SuggestedHabit
import kotlin.math.round
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Defaults start Blocked with no habits. totalYears sits in the class body, so every copy()
 * recomputes it and equals leaves it out.
 */
data class BelbeNiaScreenUiState(
    val habits: ImmutableList<Habit> = persistentListOf(),
    val state: BlockState = BlockState.Blocked,
    val initialAnimationFinished: Boolean = false,
    val accessPointKeyToPaywall: String = "",
    val canSkipPaywall: Boolean = true
) {
    /**
     * Rounded to a tenth of a year; habits adding up to 2.46 give 2.5. An empty list gives 0.
     */
    val totalYears: Float = round(habits.map { it.incrementalYears }.sum() * 10) / 10

    companion object {
        val previewUnblocked = BelbeNiaScreenUiState(
            habits = SuggestedHabit.samples.map { Habit(it) }.toImmutableList(),
            state = BlockState.Unblocked
        )
        val previewBlocked = BelbeNiaScreenUiState(
            habits = SuggestedHabit.samples.map { Habit(it) }.toImmutableList(),
            state = BlockState.Blocked
        )
        val previewDefault = BelbeNiaScreenUiState()
    }
}
