/*
 * Chooses the screen that follows the version check. It loads a stored token, logs in with it,
 * records the time-zone offset, then maps the device's onboarding stage to a screen. An unreadable
 * token store or an illegal refresh token runs a sync and the utility action, then routes to
 * `LoginScreen`. The only output is the `nextScreen` field of `uiState`.
 */
package app.viewmodel

import app.billing.jobs.LogInWithToken
import config.RemoteConfigKey
import remoteconfig.get
import app.time.offsetSeconds
import app.screens.ChoiceScreen
import app.screens.ErrorScreen
import app.screens.IntroScreen
import app.screens.LoginScreen
import app.screens.MainScreen
import app.screens.PhotoScreen
import app.screens.ProfileScreen
import app.screens.ResultScreen
import app.screens.ReviewScreen
import app.screens.SignInScreen
import com.fenlerex.core.entities.User.IllegalRefreshToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun (MainViewModel).startupFlow() {
    // An `IOException` is handled like a missing token. After the sync and the utility action,
    // `token` becomes null, and the check below sends the user to login.
    val token = try {
        tokenStore.loadData()
    } catch (e: IOException) {
        tokenRepository.userRepository.launchSync()
        withContext(appUtility.dispatcher) { appUtility.appUtilityAction() }
        null
    }

    if (token == null)
        return uiState.update { it.copy( nextScreen = LoginScreen ) }

    try {
        // Login runs in the repository's own context. Only `IllegalRefreshToken` is caught here,
        // so any other failure propagates to the caller.
        withContext(refreshRepository.userRepository.scope) {
            LogInWithToken(refreshRepository.userRepository, token).execute()
        }
    } catch (e: IllegalRefreshToken) {
        tokenRepository.userRepository.launchSync()
        withContext(appUtility.dispatcher) { appUtility.appUtilityAction() }
        return uiState.update { it.copy( nextScreen = LoginScreen ) }
    }

    val tz = timeZoneHelper.offsetSeconds()
    eventTracker.trackEvent(mapOf("tz_offset" to tz))
    // `first()` suspends until the device flow emits at least one value.
    val preferences = appSettings.service.userRepository.deviceFlow.first()

    // A completed onboarding goes to `MainScreen` whatever the stage. Otherwise the stage ordinal
    // decides: ordinal 3 gives `ChoiceScreen`, and ordinal 5 gives `PhotoScreen` only when the
    // remote flag is true. Any ordinal above 13 throws.
    val next = if (preferences.onboardingCompleted) MainScreen else when(preferences.stage.ordinal) {
        0 -> IntroScreen
        1, 2, 3, 4 -> ChoiceScreen

        5 -> if (remoteConfigHelper.get(RemoteConfigKey.IMPORT_FILES_KEY)) PhotoScreen
        else ErrorScreen
        6 -> ErrorScreen

        7, 8, 9, 10 -> ResultScreen

        11 -> ProfileScreen
        12 -> ReviewScreen
        13 -> SignInScreen
        else -> throw NoWhenBranchMatchedException()
    }

    return uiState.update { it.copy( nextScreen = next ) }
}
