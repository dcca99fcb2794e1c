package categories

/** The plan's categories (the habits' store reads them as the checklist's plan repository, MultiTypeHolder kind 5). */
typealias CategoryRepository = app.longevity.LongevityPlanRepository
