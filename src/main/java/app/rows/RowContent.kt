package app.rows

/** The content hub app.onboarding.ContentSlotLambda (2: a document row, its name and an arrow button), as LazyItemsContentLambda names it */
internal typealias RowContent = app.onboarding.ContentSlotLambda
