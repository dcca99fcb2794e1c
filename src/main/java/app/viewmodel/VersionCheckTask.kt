/*
 * Starts analytics and notification work without waiting for it, then fetches the minimum app
 * version and a maintenance flag. Maintenance leads to `LoadingScreen`. A live version older than
 * the required one leads to `ConfirmScreen`. Any other case continues into `startupFlow`. Any
 * failure during the fetch falls back to "1.0.0" with no maintenance.
 */
package app.viewmodel

import app.billing.jobs.FetchStatusTask
import app.logging.LoggerHolder
import app.model.MaintenanceFlag
import app.model.MinimumAppVersion
import app.screens.ConfirmScreen
import app.screens.LoadingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun checkVersion(scope: CoroutineScope, viewModel: MainViewModel) {

    // These children run alongside the rest of this function on the caller's scope.
    scope.launch { AnalyticsTask(viewModel) }
    scope.launch { NotificationTask(viewModel) }

    val result = try {
        withContext(viewModel.versionRepository.userRepository.scope) {
            viewModel.versionRepository.userRepository.FetchStatusTask() as Pair<MinimumAppVersion, MaintenanceFlag>
        }
    } catch (e: Exception) {
        // With this fallback, a live version such as "1.2.0" counts as current, so startup
        // continues.
        Pair(MinimumAppVersion("1.0.0"), MaintenanceFlag(false))
    }

    val requiredVersion = result.first.value

    if (result.second.value)
        return viewModel.uiState.update {
            it.copy( nextScreen = LoadingScreen )
        }

    val liveVersion = viewModel.appVersion
    // Parsing is lazy, so malformed or short versions fail inside `compareVersions`' try block,
    // where they are caught and logged.
    val required by lazy { requiredVersion.split(".").map { it.toInt() } }
    // A live name such as "v2.3.1-beta" becomes [2, 3, 1]; a non-numeric part makes toInt throw
    // when first read.
    val live by lazy { liveVersion.substringBefore("-").removePrefix("v")
        .split(".").map { it.toInt() } }

    // Returns true only when the live version is lower. For example, live 2.3.1 against required
    // 2.4.0 has equal majors, and 3 < 4 gives true. Equal versions give false. A missing part or a
    // non-numeric part also gives false.
    fun compareVersions(): Boolean {
        return try {
            // First compare major versions
            if (live[0] < required[0]) return true
            if (live[0] > required[0]) return false

            // If majors are equal, compare minor versions
            if (live[1] < required[1]) return true
            if (live[1] > required[1]) return false

            // If minors are equal, compare patch versions
            live[2] < required[2]
        } catch (e: NumberFormatException) {
            LoggerHolder.instance.log(e)
            false
        } catch (e: IndexOutOfBoundsException) {
            LoggerHolder.instance.log(e)
            false
        }
    }

    // True means the live version is behind the required one.
    val isLiveAhead = compareVersions()

    // Otherwise `startupFlow` runs in a child scope that finishes before `checkVersion` returns.
    if (isLiveAhead) viewModel.uiState.update { it.copy(nextScreen = ConfirmScreen) }
    else coroutineScope { viewModel.startupFlow() }
}
