package app.guide.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recommendations.RecommendationsArgs
import app.repository.RecommendationHolder
import app.checklist.ui.MultiCaseAction
import app.guide.ui.ContentModel as RecommendationResult
import analytics3.AnalyticsHelper
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecommendationViewModel(
    savedStateHandle: SavedStateHandle,
    val primaryProvider: RecommendationHolder,
    val secondaryProvider: RecommendationHolder,
    val analyticsHelper: AnalyticsHelper
) :
    ViewModel() {

    val savedState = RecommendationsArgs(savedStateHandle)

    val state = MutableStateFlow(
        RecommendationsScreenUiState(
            categoryId = savedState.categoryId,
            subcategoryIdSelected = savedState.subcategoryId,
            categoryName = "",
            subcategories = persistentListOf(),
            loadingContent = false
        )
    )

    val stateFlow = state.asStateFlow()

    /** The state under the name the recommendations' screen (SwitchingLambda 1) collects. */
    val uiState get() = stateFlow

    /** A subcategory's chip: selects it and loads its content once (UpdateSelectionContinuation). */
    fun updateSubcategoryIdSelected(id: Int) {
        viewModelScope.launch(block = UpdateSelectionContinuation(this, id))
    }

    /** The next button: the selected subcategory's recommendation loaded again, then logged (MultiCaseAction 1). */
    fun requestNewRecommendation() = MultiCaseAction(1, this)()

    init {
        viewModelScope.launch {
            // The category's name and subcategories, from the recommendation resource.
            val category = primaryProvider.recommendationRepository.category(savedState.categoryId)
            state.update { it.copy(categoryName = category.name, subcategories = category.sortedSubcategories.map { RecommendationContent(it) }.toImmutableList()) }
            // The initial load uses the selected subcategory id.
            fetchRecommendations(savedState.subcategoryId)
        }
    }

    // Loads the content of one subcategory and stores it on the matching entry
    suspend fun fetchRecommendations(id: Int) {
        state.update {
            // The flag is set before the fetch so the loading view shows during it.
            it.copy(loadingContent = true)
        }

        val content: RecommendationResult = try {
            ContentMapper.toContentModel(primaryProvider.recommendationRepository.fetch(id))
        } catch (e: IllegalArgumentException) {
            RecommendationResult.Error
        }

        // If no subcategory has this id, only the loading flag changes.
        state.update { uiState ->
            uiState.copy(
                subcategories = uiState.subcategories.map { subcategory ->
                    if (subcategory.id == id) subcategory.copy(content = content) else subcategory
                }.toImmutableList(),
                loadingContent = false
            )
        }
    }
}
