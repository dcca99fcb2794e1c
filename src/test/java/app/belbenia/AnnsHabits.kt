/*
 * Builds a BelbeNiaViewModel for Ann, for tests. It signs her in against the backend with a token
 * store in folder, then assembles a SyncContext over the backend client and her on-disk stores,
 * and wraps a fixed habit catalog. Every DataStore here runs in scope, so the caller must cancel
 * that scope to release the files.
 */
package app.belbenia

import analytics3.NoOpAnalytics
import android.Manifest
import androidx.datastore.core.DataStoreFactory
import app.analytics.UserClient
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.flags2.TalmeRenJob
import app.flow2.FlowSource
import app.flow2.PageLayoutLoader
import app.model.SuggestedHabit
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.repository.MultiTypeHolder
import app.repository.UserActionService
import data.PreferencesStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.conversion.bundleStore
import store.FormStore

/**
 * The habits' view model for Ann, signed in on the stand-in (her stores in [folder]), as provider 32
 * builds it: the habit catalog's holder, the user's holder, the remote [flags].
 */
fun BackendStandIn.annsHabits(folder: File, scope: CoroutineScope, flags: TalmeRenJob): BelbeNiaViewModel {
    val app = RuntimeEnvironment.getApplication()
    // Granted so that code checking the INTERNET permission can reach the backend.
    shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
    val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder, "tokens.pb") }, 0)
    // Only signIn's third value, the user, is kept; it becomes the single value the user cache
    // emits.
    val (_, _, user) = runBlocking { signIn("ann@example.com", "Ann", tokens) }
    val client = client()
    val users = SyncContext(
        DispatchService(client, client, Dispatchers.IO),
        FormStore().apply {
            values = PreferencesStore(bundleStore(File(folder, "bundle.pb"), scope))
            // values2 is an empty flow, so it never emits.
            state = tokens; cache = flowOf(user); values2 = emptyFlow()
        },
        NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
    )
    // The habit catalog comes from SuggestedHabit.belbeNia, not from the server.
    val habits = MultiTypeHolder(FlowSource(PageLayoutLoader { SuggestedHabit.belbeNia }, Dispatchers.IO))
    return BelbeNiaViewModel(habits, MultiTypeHolder(UserActionService(users, 0), 4), flags)
}
