/*
 * Holds the services that the splash screen's extension functions call, along with one mutable UI
 * state that those functions update to choose the next screen. Callers change the state only
 * through `uiState.update` with `copy`, and observers read `uiFlow`. The version string comes from
 * the separate `utility` parameter, not from `appUtility`.
 */
package app.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import analytics3.AnalyticsHelper
import deeplink.BranchInitializer
import app.onboarding3.NotificationsHelper
import app.onboarding2.SplashScreenUiState
import remoteconfig.RemoteConfigHelper
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.PageSource
import app.repository.UserActionService
import app.time.TimeZoneHelper
import app.utility.AppUtility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MainViewModel(
    val analyticsHelper: AnalyticsHelper,
    val appUtility: AppUtility,
    val deepLinkHelper: BranchInitializer,
    val tokenRepository: UserActionService,
    val versionRepository: UserActionService,
    val networkClient: MultiTypeHolder,
    val tokenStore: UserActionService,
    val timeZoneHelper: TimeZoneHelper,
    val appSettings: PageSource,
    val notificationsHelper: NotificationsHelper,
    val refreshRepository: UserActionService,
    val remoteConfigHelper: RemoteConfigHelper,
    val settings: InvitationService,
    val userRepository: UserActionService,
    val eventTracker: UserActionService,
    utility: AppUtility
) : ViewModel() {

    /**
     * `checkVersion` compares this string against the required version, so it has to parse as
     * dot-separated numbers, with an optional leading "v" and an optional "-suffix".
     */
    val appVersion = utility.versionName

    var scope: Job? = null

    /**
     * `nextScreen` starts as null, and only `startupFlow` or `checkVersion` set it.
     * `initialAnimationFinished` also starts as null, and both notification flags start as false.
     */
    val uiState = MutableStateFlow(
        SplashScreenUiState(
            versionName = appVersion,
            backgroundColor = Color(android.graphics.Color.parseColor("#02303F")),
            nextScreen = null,
            initialAnimationFinished = null,
            displayNotificationsPermission = false,
            pushNotificationsPromptAnswered = false,
        )
    )

    /**
     * Read-only view of `uiState` for observers. Writes go through `uiState`.
     */
    val uiFlow = uiState.asStateFlow()
}
