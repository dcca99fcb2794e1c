package app.recommendation

import app.model.ContentItem
import app.model.Recommendation

/** The source of recommendation content, handed to the screens through RecommendationHolder. */
interface RecommendationRepository {
    /** A recommendation category with its subcategories (the `recommendation` resource's entry [id]). */
    suspend fun category(id: Int): Recommendation

    /** A subcategory's recommendation content (RecommendationViewModel). */
    suspend fun fetch(id: Int): ContentItem
}
