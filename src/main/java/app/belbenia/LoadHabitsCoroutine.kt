/*
 * Fetches suggested habits on the source's dispatcher, sorts them, and feeds them into the view
 * model's state in timed steps until the list is complete.
 */
package app.belbenia

import app.analytics.PrefixFilter
import app.flow2.CoroutineCall
import app.flow2.FlowSource
import app.model.SuggestedHabit
import app.repository.MultiTypeHolder
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

// Adds the sorted habits to the state one by one, newest first, a second apart.
suspend fun loadHabits(holder: MultiTypeHolder, viewModel: BelbeNiaViewModel) {
    val source = holder.target as FlowSource
    val fetched = withContext(source.dispatcher) { CoroutineCall(source) }
    // The fetched result is cast unchecked to Iterable<SuggestedHabit>. The size of the sorted
    // copy is the count that marks the animation as finished.
    val habits = (fetched as Iterable<SuggestedHabit>).sortedWith(PrefixFilter(1))
    val currentHabits = mutableListOf<Habit>()

    val iterator = habits.iterator()
    // With no habits it returns without touching state, so initialAnimationFinished stays false.
    if (!iterator.hasNext()) return
    var h = iterator.next()
    // isLast compares by equality, and the habit equal to the last one gets an extra second before
    // it. So the final habit shows two seconds after the one before it, or after one second when
    // it is alone.
    var isLast = h == habits.last()

    if (isLast) {
        delay(1.seconds)
    }

    do {
        // Index 0 puts each new habit on top, so a sorted A, B, C ends up as C, B, A.
        currentHabits.add(0, Habit(h))
        viewModel.uiState.update { it.copy(
            habits = currentHabits.toImmutableList(),
            initialAnimationFinished = currentHabits.size == habits.size
        ) }

        delay(1.seconds)

        if (!iterator.hasNext()) return
        h = iterator.next()
        isLast = h == habits.last()
        if (isLast) {
            delay(1.seconds)
        }
    } while (true)
}
