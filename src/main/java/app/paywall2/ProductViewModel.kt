package app.paywall2

import androidx.lifecycle.ViewModel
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
}
