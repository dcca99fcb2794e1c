package app.guide.ui

/** The screen's name of a subcategory with its loaded content. */
typealias RecommendationContent = SubcategoryModel
