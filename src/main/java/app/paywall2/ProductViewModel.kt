package app.paywall2

import androidx.lifecycle.ViewModel
import app.checklist.ui.MultiCaseAction
import app.dispatch2.DataHolder
import app.dispatch2.PlanSessionSource as PurchaseManager
import app.longevity.LongevityPlanSectionScreenUiState
import app.paywall.PaywallHelper
import app.repository.UserActionService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class ProductViewModel(
    val repository: UserActionService,
    val purchaseManager: PurchaseManager,
    val productRepository: DataHolder,
    val paywallHelper: PaywallHelper,
) : ViewModel() {

    /**
     * Mutated by the package's extension functions; currentCategory starts null, so loadProduct
     * throws until one is set.
     */
    @JvmField
    val uiState = MutableStateFlow(
        LongevityPlanSectionScreenUiState("", false, persistentListOf(), 0, null)
    )

    val uiStateFlow = uiState.asStateFlow()

    var purchaseJob: Job? = null

    /**
     * Handle for the running product load, kept apart from purchaseJob.
     */
    var loadJob: Job? = null

    fun incrementQuestionIndex() {
        // Atomic increment; no upper bound is enforced against the category count.
        uiState.update { it.copy(currentCategoryIndex = it.currentCategoryIndex + 1) }
    }

    // The section screen's jobs (RaceNavigation.showLongevityScreen), written from its calls and the hub's kinds (MultiCaseAction 22-27).

    /**
     * Once: the user's name and access, and the stored plan's categories, into the state (ListStateCollector);
     * it opens at the section the landing chose (the stored `longevityPlanCategoryNameSelected`).
     */
    fun start() {
        if (loadJob != null) return
        loadJob = viewModelScope.launch {
            launch { repository.userRepository.userFlow.collect(ListStateCollector(this@ProductViewModel, 0)) }
            launch {
                val chosen = repository.userRepository.deviceFlow.catch { }.firstOrNull()?.longevityPlanCategoryNameSelected
                val index = purchaseManager.planCategories().first { it.isNotEmpty() }.indexOfFirst { it.name == chosen }
                if (index > 0) uiState.update { it.copy(currentCategoryIndex = index) }
            }
            purchaseManager.planCategories().collect(ListStateCollector(this@ProductViewModel, 1))
        }
    }

    fun moveNextCategory() = MultiCaseAction(25, this)()

    fun movePreviousCategory() = MultiCaseAction(24, this)()

    /** Takes the action off the plan (`{added: false}` to the server, then the stored plan, which the state follows). */
    fun removeActionFromPlan(id: Int) {
        val category = uiState.value.currentCategoryName
        viewModelScope.launch { productRepository.setPlanned(id, category, false) }
    }

    /** The "unlock_results" paywall (MultiCaseAction 26); a user with access then has the content unlocked (UiActionLambda 6). */
    fun showPaywall() = MultiCaseAction(26, this)()

    fun clearContentUnlocked() = MultiCaseAction(23, this)()
}
