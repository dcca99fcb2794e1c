package app.conversion

import app.checklist.ui.MultiCaseAction
import kotlinx.coroutines.flow.update
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics3.AnalyticsHelper
import app.nav.ConversionNavArgs
import app.repository.AccountService
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.services.ConversionService
import app.utility.AppUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for the account verification screen; its state starts from the navigation arguments.
 */
@Suppress("LeakingThis", "MemberVisibilityCanBePrivate")
class ConversionViewModel(
    savedStateHandle: SavedStateHandle,
    appUtility: AppUtility,
    val conversionRepository: ConversionService,
    val invitationRepository: AccountService,
    val billingRepository: InvitationService,
    val appConfig: MultiTypeHolder,
    val analyticsHelper: AnalyticsHelper,
    val profileLoader: MultiTypeHolder,
    val navigator: ConversionService,
) : ViewModel() {
    /** The DI's call (DependencyProvider 36): the account service (selector 1) and its sync role (kind 7) as the conversion service. */
    constructor(
        savedStateHandle: SavedStateHandle, appUtility: AppUtility, accounts: AccountService, invitationRepository: AccountService,
        billingRepository: InvitationService, appConfig: MultiTypeHolder, analyticsHelper: AnalyticsHelper, profileLoader: MultiTypeHolder,
        sync: app.dispatch2.BitmapStore,
    ) : this(savedStateHandle, appUtility, ConversionService(accounts, appUtility), invitationRepository, billingRepository, appConfig,
        analyticsHelper, profileLoader, ConversionService(accounts, appUtility))

    val navArgs: ConversionNavArgs = ConversionNavArgs(savedStateHandle = savedStateHandle)

    /**
     * Read once at construction; a stored id that changes later is not picked up by this
     * ViewModel.
     */
    val invitationId: String = appUtility.storedInvitationId

    /**
     * Initial state comes from the navigation arguments; uiState is mutated by
     * ConversionStatusCoroutine, while observers get the read-only uiStateFlow view.
     */
    val uiState: MutableStateFlow<VerifyAccountUiState> = MutableStateFlow(
        value = VerifyAccountUiState(
            phoneNumberArg = navArgs.phoneCode,
            fromOnboardingArg = navArgs.userAuthenticated,
        ),
    )

    val uiStateFlow: StateFlow<VerifyAccountUiState> = uiState.asStateFlow()

    /**
     * Receives this instance while the ViewModel is still being built, so it must not read
     * properties declared after it during its own construction.
     */
    val actions: VerifyAccountMultiTypeActions = VerifyAccountMultiTypeActions(holder = this)

    /**
     * Holds at most one job reference; assigning a new job does not cancel the previous one.
     */
    var scope: Job? = null

    fun updateVerificationCode(code: String) = uiState.update { it.copy(verificationCode = code) }

    /** Checks the code entered (MultiCaseAction 12: ConversionStatusCoroutine in [actions]), one check at a time; a refused code shows its error. */
    fun verifyAccount() = MultiCaseAction(12, this)()

    /** Sends a new code to the phone (MultiCaseAction 13; the name the screen's action gives it). */
    fun requestNewVerificationCode() = MultiCaseAction(13, this)()
}
