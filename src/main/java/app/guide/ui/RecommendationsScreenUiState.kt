/*
 * Holds the recommendations screen state for one category, from which the selected subcategory
 * entry and the visibility flags are derived once, at construction.
 */
package app.guide.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import survey.QuestionCatalog

data class RecommendationsScreenUiState(
    val categoryId: Int,
    val subcategoryIdSelected: Int,
    val categoryName: String,
    val subcategories: ImmutableList<RecommendationContent>,
    val loadingContent: Boolean
) {
    /**
     * Null when no subcategory has the selected id, for example when the list is empty.
     */
    val selectedSubcategory: RecommendationContent? = subcategories.firstOrNull { it.id == subcategoryIdSelected }
    /**
     * This flag and the next are both true only once loading has finished.
     */
    val contentVisible = !loadingContent
    val placeholderVisible = !loadingContent

    private companion object {
        // Starting state: sixth catalog category, subcategory 4 preselected, content still loading
        val initial = RecommendationsScreenUiState(
            QuestionCatalog.categories[5].id,
            4,
            QuestionCatalog.categories[5].name,
            QuestionCatalog.categories[5].sortedSubcategories.map { RecommendationContent(it) }.toImmutableList(),
            true
        )
    }
}
