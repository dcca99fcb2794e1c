package app.paywall2

import app.dispatch2.PlanSessionSource
import app.longevity.CategoryUiModel
import app.repository.PlanMode
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The plan's categories as the summary shows them, each time the plan changes ([mode]: the one view there is). */
internal fun PlanSessionSource.planUpdates(@Suppress("UNUSED_PARAMETER") mode: PlanMode): Flow<ImmutableList<CategoryUiModel>> =
    planCategories().map { plans -> plans.map(::CategoryUiModel).toImmutableList() }
