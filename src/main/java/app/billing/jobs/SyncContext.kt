package app.billing.jobs

import analytics3.AnalyticsHelper
import app.dispatch2.DispatchService
import app.model.OnboardingCheckpoint
import app.model.Preferences
import app.model.User
import app.onboarding3.NotificationsHelper
import app.purchases.callbacks.PaymentsClient as PaymentsHelper
import app.user.UserRepository
import store.FormStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.paywall2.ProductList
import app.paywall2.ProductsState
import app.paywall2.State
import kotlinx.coroutines.withContext

/** Holds the dependencies and flows used by the task helpers in this package. */
class SyncContext(
    val appContext: DispatchService,
    val sdkBridge: FormStore,
    val analyticsHelper: AnalyticsHelper,
    val paymentsHelper: PaymentsHelper,
    val notificationsHelper: NotificationsHelper,
    internal val scope: CoroutineDispatcher,
) : UserRepository {
    /**
     * The upstream flow runs on the scope dispatcher; collectors keep their own context.
     */
    internal val userFlow = sdkBridge.cache.flowOn(scope)

    /** The dispatcher the repository's calls run on, as its callers name it. */
    val dispatcher: CoroutineDispatcher get() = scope
    /**
     * Same as the user flow: upstream work runs on the scope dispatcher.
     */
    internal val deviceFlow = sdkBridge.values2.flowOn(scope)

    /** The paywall's products, fetched once per collector: Success with them, or Error. */
    val states = flow {
        emit(ProductsState(runCatching { appContext.fetchProducts() }.fold({ State.Success(ProductList(it)) }, { State.Error(it) })))
    }.flowOn(scope)

    internal suspend fun processEvent(user: User) {
        // The call returns only once every child coroutine that the content starts has completed.
        coroutineScope(LaunchLoadCoroutine(this, user, null) as suspend CoroutineScope.() -> Any)
    }

    internal suspend fun processEventPair(user: User, accessToken: String?, refreshToken: String?) {
        // Both tokens may be null and are passed through as given.
        coroutineScope(LaunchSaveCoroutine(this, user, accessToken, refreshToken, null) as suspend CoroutineScope.() -> Any)
    }

    internal suspend fun launchSync() {
        // Suspends until the sync finishes on the scope dispatcher.
        withContext(scope, LaunchSyncCoroutine(this, null) as suspend CoroutineScope.() -> Any)
    }

    /** Deletes the account on the server, then logs out as [launchSync] does (FlushQueueTask's order: the request, then the sync). */
    suspend fun deleteUser() {
        withContext(scope) { appContext.deleteUser() }
        launchSync()
    }

    override suspend fun createUser(properties: Map<String, Any?>) = withContext(scope) {
        val (user, accessToken, refreshToken) = appContext.createUserPair(properties)
        processEventPair(user, accessToken.value, refreshToken.value)
    }

    override suspend fun updateProperties(properties: Map<String, Any?>) {
        withContext(scope) { appContext.updateProperties(properties) }
    }

    // Each member below runs its job on the scope dispatcher.
    suspend fun saveLevel(levelId: Int) = withContext(scope) { FetchOfferingByIndex(this@SyncContext, levelId).execute() }

    suspend fun fetchLevels() = withContext(scope) { appContext.fetchReviewOptions() }

    suspend fun fetchText() = withContext(scope) { ReadStateTask() }

    suspend fun saveCheckpoint(checkpoint: OnboardingCheckpoint) =
        withContext(scope) { ResolveProductByName(this@SyncContext, checkpoint).execute() }

    suspend fun savePreferences(preferences: Preferences) =
        withContext(scope) { ConfigurePreferencesSync(this@SyncContext, preferences).execute() }

    suspend fun saveAnswers(answers: Map<String, Any?>) = withContext(scope) { SetUserPropertiesTask(answers) }

    /** The note goes with the user's other answers, as one more property of the user. */
    suspend fun saveNote(note: String) = saveAnswers(mapOf("note" to note))

    suspend fun submitFeedback(review: Map<String, Any>) = withContext(scope) { appContext.sendReview(review) }
}
