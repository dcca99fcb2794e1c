/*
 * Collects the plan categories from surveyResults and copies each emitted list into the cards
 * field of the screen's UI state.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.account2.items.CategoryItem
import app.flow.ops.BufferedCollector
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class ObserveSurveyCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /** As LaunchAllEffects (Java) launches it: `new ObserveSurveyCoroutine(viewModel, null)`. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The value 10 goes to BufferedCollector as given; collectLatest cancels an update still
        // in progress when a newer list arrives, and run stays suspended while collection goes on.
        BufferedCollector(viewModel.surveyResults.planCategories(), 10)
            .collectLatest { cards -> @Suppress("UNCHECKED_CAST") viewModel.uiStateFlow.update { it.copy(cards = cards as ImmutableList<CategoryItem>) } }
    }
}
