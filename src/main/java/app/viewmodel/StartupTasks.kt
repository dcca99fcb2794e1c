/*
 * Adapts MainViewModel's splash-screen steps: the start-up flow and the version check are suspend
 * callables that take a coroutine scope, while the analytics and notifications steps are plain
 * functions run directly. The Preferences extensions read the stored onboarding checkpoint to
 * decide whether onboarding is complete and where to resume.
 */
package app.viewmodel

import app.model.OnboardingCheckpoint
import app.model.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The splash's start-up job (MultiCaseAction kind 5): where a stored session resumes. */
class StartupTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the flow runs in whatever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.startupFlow()
}

/** The splash's version check (MultiCaseAction kind 7), then the start-up flow when the app is current. */
class VersionCheckTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Unlike StartupTask, this one forwards the scope to checkVersion.
     */
    override suspend fun invoke(scope: CoroutineScope) = checkVersion(scope, viewModel)
}

/** Counts the app's launch in analytics. */
fun AnalyticsTask(viewModel: MainViewModel) = viewModel.analyticsHelper.trackFirstLaunch()

/** Asks for the notifications permission on the splash when it can still be asked for. */
fun NotificationTask(viewModel: MainViewModel) = viewModel.uiState.update {
    // update reapplies the copy if another writer changes uiState at the same moment, so only the
    // permission flag changes and every other field keeps its newest value.
    it.copy(displayNotificationsPermission = viewModel.notificationsHelper.canRequestPermission())
}

/** Onboarding is done once its last step, the longevity plan's summary, was reached. */
val Preferences.onboardingCompleted: Boolean get() = onboardingCheckpoint == OnboardingCheckpoint.SummaryLongevityPlan

/** The onboarding step to resume. */
val Preferences.stage: OnboardingCheckpoint get() = onboardingCheckpoint
