/*
 * Wraps a RecommendationProto in an immutable data class and converts each of its subcategory
 * options into a Subcategory.
 */
package app.flow.ops

import app.account.RecommendationProto

data class LocalRecommendation(
    val id: Int,
    val name: String,
    val subcategories: List<Subcategory>,
    val years: Float) {
    constructor(recommendation: RecommendationProto) : this(
        recommendation.getId(),
        recommendation.getName(),
        recommendation.getSubcategoriesList().map { Subcategory(it) },
        recommendation.getYears()
    )
}
