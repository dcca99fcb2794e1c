package app.paywall2

import androidx.lifecycle.ViewModel
import app.checklist.ui.MultiCaseAction
import app.dispatch2.PlanSessionSource as PurchaseManager
import app.longevity.LandingLongevityPlanScreenUiState
import app.paywall.PaywallHelper
import app.repository.LongevityPlanService
import app.repository.MultiTypeHolder
import app.repository.UserActionService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.persistentListOf

class PaywallViewModel(
    val repository: UserActionService,
    val planUseCase: MultiTypeHolder,
    val productRepository: LongevityPlanService,
    val purchaseManager: PurchaseManager,
    val paywallHelper: PaywallHelper,
) : ViewModel() {

    /**
     * Mutable backing state; extension functions in this package update it directly.
     */
    @JvmField
    val uiState: MutableStateFlow<LandingLongevityPlanScreenUiState> =
        MutableStateFlow(LandingLongevityPlanScreenUiState("", false, 0, persistentListOf(), null))

    /**
     * Read-only view of the same flow for observers.
     */
    val uiStateFlow: StateFlow<LandingLongevityPlanScreenUiState> =
        uiState.asStateFlow()

    /**
     * Handle for the running purchase coroutine; null when none was started.
     */
    var purchaseJob: Job? = null

    /**
     * Shows the "unlock_results" paywall (MultiCaseAction 21); its feature block, run once the paywall lets the user
     * through, unlocks the content only for a user with access (UiActionLambda 5).
     */
    fun showPaywall() = MultiCaseAction(21, this)()

    fun clearContentUnlocked() = MultiCaseAction(20, this)()

    /**
     * Once (the hub's kind 19, as CollectorLauncher starts its collectors that compile): the products,
     * the plan from the server, and the user and the plan's category names into the state (StateUpdateCollector).
     */
    fun start() {
        if (purchaseJob != null) return
        purchaseJob = viewModelScope.launch {
            launch { collectProducts() }
            launch { purchaseFlow() }
            launch { repository.userRepository.userFlow.collect(StateUpdateCollector(this@PaywallViewModel, 0)) }
            purchaseManager.planCategories().collect(StateUpdateCollector(this@PaywallViewModel, 1))
        }
    }
}
