package app.conversion

import analytics3.Logger
import analytics3.NoOpAnalytics
import android.Manifest
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.FlowTransform
import app.analytics.UserClient
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.flow.ops.BufferedCollector
import app.model.Question
import app.model.Preferences
import app.model.User
import app.nav.ConversionNavArgs
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.repository.AccountService
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.QuestionRepositoryProvider
import app.repository.UserActionService
import app.services.ConversionService
import app.survey.QuestionRepository
import app.time.TimeZoneProvider
import app.utility.AppUtility
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import data.PreferencesStore
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SettingsSerializer
import session.state.ComponentState
import store.FormStore
import v4.LoadSuspendLambda

/** The onboarding bundle's store at [file], on one IO thread at a time within [scope], as the app's DI builds it (ComponentFactory 8). */
fun bundleStore(file: File, scope: CoroutineScope) =
    DataStoreFactory.create(SettingsSerializer(7), scope = CoroutineScope(scope.coroutineContext + Dispatchers.IO.limitedParallelism(1))) { file }

/**
 * The device's user as the log-in, create-account and onboarding tests start it: the user repository
 * over the backend stand-in with its stores in [folder], the account service, and billing pointed at
 * the stand-in. Anonymous, or signed in on the stand-in with [email] (its tokens kept in the store).
 */
@Suppress("UNCHECKED_CAST")
class DeviceAccounts(private val backend: BackendStandIn, folder: File, scope: CoroutineScope, email: String? = null) {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * This runs before the property initialisers below, because Kotlin runs init blocks and
     * initialisers in source order.
     */
    init {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL(System.getProperty("fenlerex.api.baseUrl"))
        Purchases.configure(PurchasesConfiguration.Builder(app, "REVENUECAT_API_KEY").build())
    }

    private val surveys = object : QuestionRepository {
        override val flow = flowOf(listOf(Question(1, "Sleep", 11, "", 0, "", "", emptyList(), 0, "", "", 7, "Hours?", "")))
    }

    val client = backend.client()
    /**
     * users wraps this store, and the repository's cache flows read its primary and secondary
     * sections.
     */
    val bundle = bundleStore(File(folder, "bundle.pb"), scope)
    val users = PreferencesStore(bundle)
    /**
     * The token store is public so that tests can check the access token written by the sign-in or
     * the verification.
     */
    val tokenStore = DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder, "tokens.pb") }
    private val tokens = UserClient(tokenStore, 0)
    val api = email?.let { runBlocking { backend.signIn(it, "Ann", tokens).first } } ?: client
    val server = DispatchService(client, api, Dispatchers.IO)
    val repository = SyncContext(
        server,
        FormStore().apply {
            values = users; state = tokens
            // These two unchecked casts are why the class suppresses UNCHECKED_CAST.
            // FlowTransform's output is read as the user flow and the preferences flow.
            cache = FlowTransform(users.primary, 7) as Flow<User>; values2 = FlowTransform(users.secondary, 8) as Flow<Preferences>
        },
        NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
    )
    val questions = QuestionRepositoryProvider(surveys, 2)
    val surveyQuestions = MultiTypeHolder(questions, 1)
    val accounts = AccountService(repository, TimeZoneProvider(), surveyQuestions, 1)
    val actions = UserActionService(repository, 19)
    val appUtility = AppUtility(app, Dispatchers.IO)

    /** The verification screen's view model for [phone], with no invitation pending (the store of deep-link invites is empty). */
    fun verification(phone: String): ConversionViewModel {
        // A fresh invitation service is built on the unsigned client for each call. The same
        // instance also fills the MultiTypeHolder slot.
        val invitations = InvitationService(ComponentState(LoadSuspendLambda(BufferedCollector(flowOf(null), 16), client), object : Logger {}, Dispatchers.IO), 0)
        val service = ConversionService(accounts, appUtility)
        // The saved state holds only the phone and AUTHENTICATED set to true; every other nav
        // argument is absent.
        return ConversionViewModel(
            SavedStateHandle(mapOf(ConversionNavArgs.PHONE to phone, ConversionNavArgs.AUTHENTICATED to true)), appUtility, service, accounts,
            invitations, MultiTypeHolder(invitations, 0), NoOpAnalytics(), MultiTypeHolder(UserActionService(repository, 0), 4), service,
        )
    }

    /** Submits [code] as the screen does: the check launched with its error handler, which shows a refused code. */
    suspend fun ConversionViewModel.submit(code: String) {
        // The code goes into the UI state first, because ConversionStatusCoroutine is given only
        // the view model, not the code.
        uiState.update { it.copy(verificationCode = code) }
        // join waits for the check, so callers can assert right after submit returns. A refused
        // code ends in VerifyErrorHandler, and join does not rethrow it, so submit does not throw
        // for it.
        CoroutineScope(Dispatchers.IO).launch(VerifyErrorHandler(this)) { ConversionStatusCoroutine(this@submit).run() }.join()
    }
}
