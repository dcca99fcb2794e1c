package com.fenlerex

import app.evaluation.EvaluationRepository
import dagger.internal.Provider

// Names the view-model component reads off the application component under a second name.

/** The evaluation source, as DependencyContainer reads it. */
@Suppress("UNCHECKED_CAST")
val AppComponent.evaluationStore: Provider<EvaluationRepository> get() = evaluationSource as Provider<EvaluationRepository>

/** The deep-link helper. */
val AppComponent.branchInitializer: Provider<*> get() = deeplinkHelper

/** The user holder over the pending invite (createLabelHelper). */
fun AppComponent.multiTypeHolder() = createLabelHelper()

/** The view model R8 left as `com.fenlerex.w` (DependencyProvider 22). */
typealias RecommendationState = w
