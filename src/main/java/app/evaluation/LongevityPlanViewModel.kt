package app.evaluation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.PlanSessionSource
import app.longevity.StartLongevityPlanScreenUiState
import app.model.User
import app.repository.LongevityPlanService
import data.PreferencesStore
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The longevity plan's landing (LongevityPlanIntroScreen): it brings the user's plan from the
 * server into the local store, retrying until there is one, and lists its categories; choosing
 * one keeps its name, the section the plan opens at.
 */
class LongevityPlanViewModel(
    val planService: LongevityPlanService,
    val plans: PlanSessionSource,
    val preferences: PreferencesStore,
    user: Flow<User>,
) : ViewModel() {
    private val state = MutableStateFlow(StartLongevityPlanScreenUiState(loadingCategories = true))
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            planService.retryLoadingPlans()
            state.update { it.copy(loadingCategories = false) }
        }
        viewModelScope.launch {
            combine(plans.planCategories(), user) { categories, current -> categories to current.hasAccess }
                .collect { (categories, premium) -> state.update { it.copy(categories = categories.toImmutableList(), userPremium = premium) } }
        }
    }

    fun saveCategoryName(name: String) {
        viewModelScope.launch {
            preferences.savePreferences(preferences.secondary.first().copy(longevityPlanCategoryNameSelected = name))
            state.update { it.copy(categoryNameSaved = Unit) }
        }
    }
}
