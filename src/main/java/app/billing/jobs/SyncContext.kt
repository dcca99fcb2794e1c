package app.billing.jobs

import analytics3.AnalyticsHelper
import app.dispatch2.DispatchService
import app.model.User
import app.onboarding3.NotificationsHelper
import app.purchases.callbacks.PaymentsHelper
import io.branch.session.SessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/** Holds the dependencies and flows used by the task helpers in this package. */
class SyncContext(
    val appContext: DispatchService,
    val sdkBridge: SessionStore,
    val analyticsHelper: AnalyticsHelper,
    val paymentsHelper: PaymentsHelper,
    val notificationsHelper: NotificationsHelper,
    internal val scope: CoroutineDispatcher,
) {
    /**
     * The upstream flow runs on the scope dispatcher; collectors keep their own context.
     */
    internal val userFlow = sdkBridge.userData.flowOn(scope)
    /**
     * Same as the user flow: upstream work runs on the scope dispatcher.
     */
    internal val deviceFlow = sdkBridge.deviceContext.flowOn(scope)

    internal suspend fun processEvent(user: User) {
        // The call returns only once every child coroutine that the content starts has completed.
        coroutineScope { RecommendationContent(user) }
    }

    internal suspend fun processEventPair(user: User, accessToken: String?, refreshToken: String?) {
        // Both tokens may be null and are passed through as given.
        coroutineScope { PairContent(user, accessToken, refreshToken) }
    }

    internal suspend fun launchSync() {
        // Suspends until the sync finishes on the scope dispatcher.
        withContext(scope) { LaunchSyncCoroutine() }
    }
}
