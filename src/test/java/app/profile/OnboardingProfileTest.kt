package app.profile

import analytics3.NoOpAnalytics
import android.Manifest
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.lifecycle.SavedStateHandle
import app.analytics.FlowTransform
import app.analytics.UserClient
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.flags2.TalmeRenJob
import app.flags2.UiState
import app.disclaimer.AnswerType
import app.model.OnboardingCheckpoint
import app.model.Preferences
import app.model.Question
import app.model.User
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import app.repository.QuestionRepositoryProvider
import app.repository.UserActionService
import app.survey.QuestionRepository
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import data.PreferencesStore
import interactor.QuestionInteractor
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SettingsSerializer
import profile.Gender
import profile.Race
import store.FormStore
import talmeren.TalmeRenInputViewModel
import app.utility.AppUtility

/**
 * A new user answers the profile questions through their view models: age, gender, race, first name,
 * the zoom opt-in, the aged-face step (skipped), the notifications prompt and the disclaimer. Each answer is sent to the backend stand-in and kept in the stored profile;
 * an out-of-range age and an empty name can't be sent.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingProfileTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    private fun <T> store(serializer: Serializer<T>, name: String) =
        DataStoreFactory.create(serializer, scope = scope) { File(folder.root, name) }

    private val surveys = object : QuestionRepository {
        override val flow = flowOf(listOf(Question(1, "Sleep", 11, "", 0, "", "", emptyList(), 0, "", "", 7, "Hours?", "")))
    }

    // The flags as LaunchDarkly serves them offline: each flag's fallback.
    private val flags = object : TalmeRenJob {
        override fun evaluate(state: UiState<*>) = state.value()
        override fun close() = Unit
    }

    // The view models run on the main thread, which the test idles while it waits.
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue(done())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aNewUserAnswersTheProfileQuestions() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL(System.getProperty("fenlerex.api.baseUrl"))
        Purchases.configure(PurchasesConfiguration.Builder(app, "REVENUECAT_API_KEY").build())
        val tokens = UserClient(store(BitmapStore(19), "tokens.pb"), 0)
        val (api, _, _) = backend.signIn("ann@example.com", "Ann", tokens)
        val users = PreferencesStore(store(SettingsSerializer(7), "bundle.pb"))
        val server = DispatchService(backend.client(), api, Dispatchers.IO)
        val repository = SyncContext(
            server,
            FormStore().apply {
                values = users; state = tokens
                cache = FlowTransform(users.primary, 7) as Flow<User>; values2 = FlowTransform(users.secondary, 8) as Flow<Preferences>
            },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
        val actions = UserActionService(repository, 19)

        val age = ProfileViewModel(SavedStateHandle(mapOf("showBackButton" to false)), actions, actions, NoOpAnalytics())
        for (refused in listOf("", "4", "121", "forty")) {
            age.updateAge(refused)
            assertFalse(refused, age.uiState.value.ageValid)
        }
        age.updateAge("42")
        assertTrue(age.uiState.value.ageValid)
        age.updateUserAge()
        idleUntil { age.uiState.value.ageSaved != null }

        val gender = DisclaimerViewModel(actions, actions, NoOpAnalytics())
        gender.updateGenderSelected(Gender.Female)
        idleUntil { gender.state.value.genderSaved != null }

        val race = RaceViewModel(actions, actions, NoOpAnalytics())
        race.updateRaceSelected(Race.Hispanic)
        idleUntil { race.state.value.readyToNavigate != null }

        val name = ProfileViewModel2(actions, QuestionInteractor(), QuestionRepositoryProvider(surveys, 2), actions, flags, actions, actions)
        name.updateName("")
        assertFalse(name.uiState.value.canContinue)
        name.updateName("Beatrice")
        assertTrue(name.uiState.value.canContinue)
        name.submitName()
        idleUntil { name.uiState.value.nameSaved != null }
        // The aged-face step's flag is off (its fallback), so it isn't offered and is kept as skipped.
        assertFalse(name.uiState.value.talmeRenEnabled)
        assertTrue(users.secondary.first().talmeRenSkipped)

        // The zoom opt-in, answered yes: the onboarding call is asked for on the server, then on.
        val zoom = NavigationState(actions, actions)
        zoom.start()
        zoom.setAnswer(AnswerType.Allow)
        idleUntil { zoom.uiState.value.readyToNavigate != null }
        idleUntil { runBlocking { users.secondary.first().onboardingCheckpointName } == OnboardingCheckpoint.ZoomOptIn.name }

        // The aged-face step, skipped: kept as skipped, then on.
        val talmeRen = TalmeRenInputViewModel(SavedStateHandle(mapOf("displayBack" to true)), actions, AppUtility(app, Dispatchers.IO), actions, actions, actions, Dispatchers.IO)
        talmeRen.launchNavigationJob()
        idleUntil { talmeRen.uiStateFlow.value.readyToNavigate != null }

        // The notifications prompt, declined: on after a second. (Allowing waits for OneSignal's
        // permission prompt, which nobody answers here.)
        val declined = NotificationsViewModel(NotificationController(app, Dispatchers.IO))
        declined.doNotAllow()
        idleUntil { declined.state.value.readyToNavigate != null }

        val disclaimer = ContinueState(actions)
        disclaimer.start()
        idleUntil { runBlocking { users.secondary.first().onboardingCheckpointName } == OnboardingCheckpoint.Disclaimer.name }

        val stored = users.primary.first()
        val sent = server.fetchCurrentUser()
        for (user in listOf(stored.age to stored.firstName, sent.age to sent.firstName)) assertEquals(42 to "Beatrice", user)
        assertEquals(listOf("Female", "Hispanic"), listOf(stored.gender, stored.race))
        assertEquals(listOf("Female", "Hispanic"), listOf(sent.gender, sent.race))
    }
}
