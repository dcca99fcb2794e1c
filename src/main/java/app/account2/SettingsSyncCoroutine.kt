/*
 * Recounts the home screen's unanswered health insights each time the subscription store's insight
 * flow emits, and writes the number into uiStateFlow.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * The health profile's unanswered items on home (LaunchAllEffects; no file held it): the insights
 * the profile holder keeps, counted as the left-out FlattenItemsUpdater counts them (every item
 * without a value).
 */
class SettingsSyncCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * collectLatest drops an unfinished count when newer categories arrive, and update swaps the
     * state atomically, so other fields are kept. For example, categories holding 2 and 3
     * insights, one of each with noValue, give 2; an empty list gives 0.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.subscriptionStore.source.insightFlow.collectLatest { categories ->
        viewModel.uiStateFlow.update { it.copy(healthInsightsNotAnsweredSize = categories.flatMap { c -> c.insights }.count { i -> i.noValue }) }
    }
}
