package app.account2

import app.longevity.ScreenActionReference
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsHelper
import app.utility.AppUtility
import app.dispatch2.BitmapStore
import app.dispatch2.ResultsCollector
import app.conversion.VerifyErrorHandler
import app.repository.HealthDocumentService
import app.repository.CalneTecHolder
import app.repository.LongevityPlanService
import app.repository.QuestionRepositoryHolder
import app.repository.QuestionRepositoryProvider
import app.repository.UserActionService
import app.subtitle.mp4.OnboardingState
import helpers.MathUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Holds the account screen state; every constructor argument except the saved state handle and
 * utility is kept for the coroutine classes to use.
 */
class AccountViewModel(
    savedStateHandle: SavedStateHandle,
    utility: AppUtility,
    val analyticsHelper: AnalyticsHelper,
    val settingsFlow: UserActionService,
    val surveyFlow: UserActionService,
    val settingsRepository: HealthDocumentService,
    val subscriptionStore: CalneTecHolder,
    val surveyResults: ResultsCollector,
    val observeSurveyResults: QuestionRepositoryHolder,
    val accountFlow: UserActionService,
    val accountStore: HealthDocumentService,
    val loadFlow: CalneTecHolder,
    val logoutFlow: LongevityPlanService,
    val deleteAccountFlow: QuestionRepositoryProvider,
    val subscriptionFlow: UserActionService,
    val refreshAction: BitmapStore
) : ViewModel() {

    val onboardingState: OnboardingState
    /**
     * Mutable source of screen state; the coroutines write here with update.
     */
    val uiStateFlow: MutableStateFlow<HomeScreenUiState>
    /**
     * Read-only view of uiStateFlow for the UI.
     */
    val uiStateHolder: StateFlow<HomeScreenUiState>

    /**
     * Wraps viewModelScope's context with VerifyErrorHandler so uncaught coroutine failures reach
     * this model.
     */
    val launchContext: CoroutineContext

    /**
     * Handles of running jobs, kept so a job can be cancelled or checked before relaunching.
     */
    var subscriptionState: Job? = null
    var surveyState: Job? = null
    var errorState: Job? = null
    var sheetState: Job? = null
    private var initialized: Boolean = false

    // ScreenActionReference's names: the delete's, log-out's and effects' handles, the launch context, the analytics.
    var updater: Job? by this::subscriptionState
    var logOutJob: Job? by this::surveyState
    var refreshJob: Job? by this::errorState
    val mainDispatcher get() = launchContext
    val analytics get() = analyticsHelper

    /** Set, it swallows one cards load (ScreenActionReference 21); nothing in the build sets it. */
    var skipNextCardsLoad = false

    init {
        // The fromOnboarding argument is required; a missing value fails construction instead of
        // defaulting to false.
        val fromOnboarding = savedStateHandle.get<Boolean>("fromOnboarding")
            ?: throw IllegalArgumentException("Required value was null.")
        onboardingState = OnboardingState()
        onboardingState.fromOnboarding = fromOnboarding
        uiStateFlow = MutableStateFlow(HomeScreenUiState(utility.versionName))
        uiStateHolder = uiStateFlow.asStateFlow()
        // Built after uiStateFlow because the handler receives this partly constructed model.
        launchContext = MathUtils.withHandler(VerifyErrorHandler(this), viewModelScope.coroutineContext)
        // Set last, so it is true only when every step above succeeded.
        this.initialized = true
    }

    /** Deletes the account, then logs out (ScreenActionReference's kind 18): one delete at a time. */
    fun deleteUser() {
        ScreenActionReference(18, this)()
    }

    /** Home's cards (ScreenActionReference's kind 21): the user fetched again and the plan loaded, one load at a time. */
    fun loadCards() {
        ScreenActionReference(21, this)()
    }

    /** LoadCardsCoroutine's block: LaunchDataEffects (the Java frame) launches its two effects in this scope. */
    fun CoroutineScope.launchDataEffects() { LaunchDataEffects(this@AccountViewModel, null).invoke(this, null) }

    /** Home's effects (kind 19's RunTaskCoroutine): the eleven that LaunchAllEffects launches, once. */
    fun refresh() {
        if (errorState == null) errorState = viewModelScope.launch(launchContext, block = RefreshAccountCoroutine(this))
    }

    /** Logs out (kind 20): the stored tokens and user are cleared, then the screen goes back to the start. */
    fun logOut() {
        ScreenActionReference(20, this)()
    }
}
