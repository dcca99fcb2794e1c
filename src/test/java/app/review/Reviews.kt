/*
 * Builds a ReviewViewModel wired to the backend rule for the review and share tests. It signs a
 * user in with tokens kept in a DataStore file under the given folder, then builds one SyncContext
 * from those tokens and the chosen preferences and hands it to every UserActionService the view
 * model takes. Feature flags resolve to each UiState's own value, and the saved-state handle
 * carries the two route arguments.
 */
package app.review

import analytics3.Logger
import analytics3.NoOpAnalytics
import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.UserClient
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DataHolder
import app.dispatch2.DispatchService
import app.evaluation.ReportCardRepository
import app.flags2.TalmeRenJob
import app.flags2.UiState
import app.flow.ops.BufferedCollector
import app.model.OnboardingCheckpoint
import app.model.Preferences
import app.model.SteplerData
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.repository.EvaluationHolder
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.UserActionService
import app.utility.AppUtility
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network.remote.RemoteDataSource
import session.state.ComponentState
import store.FormStore
import v4.LoadSuspendLambda

/** Ann's ReviewViewModel (signed in on [backend]; her tokens kept in [folder]; her stored preferences with [talmeRenSkipped]) for the share-results route's arguments. */
fun reviewViewModel(backend: BackendStandIn, folder: File, scope: CoroutineScope, forceReviewPrompt: Boolean, talmeRenSkipped: Boolean = false): ReviewViewModel {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // The DataStore writes tokens.pb inside the given folder and runs on the given scope, so
    // cancelling that scope stops it.
    val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder, "tokens.pb") }, 0)
    // signIn is handed the token store; only the first element of its result, the API, is kept.
    val (api, _) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
    // The preferences flow emits a single value, so the stored preferences stay fixed for the
    // test, while the cache flow emits nothing.
    val users = SyncContext(
        DispatchService(api, api, Dispatchers.IO), FormStore().apply { state = tokens; cache = emptyFlow(); values2 = flowOf(preferences(talmeRenSkipped)) },
        NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
    )
    // Each role number makes a new UserActionService over the same SyncContext, so the six
    // services passed below share one user state.
    val service = { role: Int -> UserActionService(users, role) }
    val flags = object : TalmeRenJob {
        // Every flag resolves to the UiState's own value, with no other source consulted.
        override fun evaluate(state: UiState<*>) = state.value()
        override fun close() = Unit
    }
    return ReviewViewModel(
        SavedStateHandle(mapOf("fromOnboarding" to false, "forceReviewPrompt" to forceReviewPrompt)), AppUtility(app, Dispatchers.IO),
        InvitationService(ComponentState(LoadSuspendLambda(BufferedCollector(flowOf(null), 16), api), object : Logger {}, Dispatchers.IO), 0),
        service(0), DataHolder(), service(1), MultiTypeHolder(null, 0), MultiTypeHolder(null, 0),
        EvaluationHolder(ReportCardRepository(RemoteDataSource(api)), 0), service(2), flags, service(3), service(4), service(5),
        Dispatchers.IO, Dispatchers.Default,
    )
}

/**
 * Only talmeRenSkipped varies between tests; the rest is a fixed English-language profile at the
 * Credentials checkpoint.
 */
private fun preferences(talmeRenSkipped: Boolean) =
    Preferences(emptySet(), 0, OnboardingCheckpoint.Credentials, true, "", SteplerData("en", "", ""), talmeRenSkipped, null)
