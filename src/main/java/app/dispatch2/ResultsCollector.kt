package app.dispatch2

/** The account screen's survey results source: the plan's source the DI hands it (DependencyContainer.createPlanRepositoryClient). */
typealias ResultsCollector = dispatch.SyncPlanSource
