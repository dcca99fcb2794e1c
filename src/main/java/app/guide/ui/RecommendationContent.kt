package app.guide.ui

/** The screen's name of a subcategory with its loaded content. */
typealias RecommendationContent = SubcategoryModel

/** The recommendations' state under the name the subcategory chips (ItemContentLambda 0) read. */
typealias RecommendationState = RecommendationsScreenUiState
