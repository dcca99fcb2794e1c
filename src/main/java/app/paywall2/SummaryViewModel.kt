/*
 * Holds the summary screen's state in a MutableStateFlow and exposes it read-only through
 * uiStateFlow. Package extension functions such as collectLanguage and fetchSummary write to that
 * state from the purchase manager and repositories.
 */
package app.paywall2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dispatch2.PlanSessionSource as PurchaseManager
import app.longevity.SummaryLongevityPlanUiState
import app.paywall.PaywallHelper
import app.repository.UserActionService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.collections.immutable.persistentListOf

class SummaryViewModel(
    savedStateHandle: SavedStateHandle,
    val purchaseManager: PurchaseManager,
    val planRepository: UserActionService,
    val productRepository: UserActionService,
    val paywallHelper: PaywallHelper,
) : ViewModel() {

    var loadJob: Job? = null

    /** ScreenActionReference 0's name for the paywall. */
    val mPurchaseManager get() = paywallHelper

    /**
     * Construction throws IllegalArgumentException when the saved state has no showBack Boolean.
     * The second field starts as true, the list starts empty and the last field starts null.
     */
    @JvmField
    internal val uiState = MutableStateFlow(
        SummaryLongevityPlanUiState(
            savedStateHandle.get<Boolean>("showBack") ?: throw IllegalArgumentException("Required value was null."),
            true,
            persistentListOf(),
            null
        )
    )

    internal val uiStateFlow = uiState.asStateFlow()
}
