/*
 * Walks a new user through every onboarding question by calling the view models directly, with no
 * UI, all over the same DeviceAccounts actions. Steps run in order, and each waits with idleUntil
 * for its saved or readyToNavigate state before the next starts, since later checks read what
 * earlier steps stored. At the end, both the stored user and a fresh server fetch must hold age
 * 42, Beatrice, Female and Hispanic.
 */
package app.profile

import analytics3.NoOpAnalytics
import androidx.lifecycle.SavedStateHandle
import app.conversion.DeviceAccounts
import app.fenlerex.ui.idleUntil
import app.flags2.TalmeRenJob
import app.flags2.UiState
import app.disclaimer.AnswerType
import app.model.OnboardingCheckpoint
import app.network.resources.BackendStandIn
import app.onboarding3.NotificationController
import interactor.QuestionInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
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
import profile.Gender
import profile.Race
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

    // The flags as LaunchDarkly serves them offline: each flag's fallback.
    private val flags = object : TalmeRenJob {
        override fun evaluate(state: UiState<*>) = state.value()
        override fun close() = Unit
    }

    @Test
    fun aNewUserAnswersTheProfileQuestions() = runBlocking {
        val device = DeviceAccounts(backend, folder.root, scope, "ann@example.com")
        val (users, server, actions) = Triple(device.users, device.server, device.actions)

        val age = ProfileViewModel(SavedStateHandle(mapOf("showBackButton" to false)), actions, actions, NoOpAnalytics())
        // Four refusals: empty text, 4 (below the minimum of 5), 121 (above 120) and a non-number.
        // The refused value is the assertion message.
        for (refused in listOf("", "4", "121", "forty")) {
            age.updateAge(refused)
            assertFalse(refused, age.uiState.value.ageValid)
        }
        age.updateAge("42")
        assertTrue(age.uiState.value.ageValid)
        // updateUserAge sends the last accepted value, 42; ageSaved turning non-null is the sign
        // that the save completed.
        age.updateUserAge()
        idleUntil { age.uiState.value.ageSaved != null }

        val gender = DisclaimerViewModel(actions, actions, NoOpAnalytics())
        // Gender and race each wait on their own state before the next view model is created.
        gender.updateGenderSelected(Gender.Female)
        idleUntil { gender.state.value.genderSaved != null }

        val race = RaceViewModel(actions, actions, NoOpAnalytics())
        race.updateRaceSelected(Race.Hispanic)
        idleUntil { race.state.value.readyToNavigate != null }

        val name = ProfileViewModel2(actions, QuestionInteractor(), device.questions, actions, flags, actions, actions)
        // An empty name keeps canContinue false, and a non-empty one such as Beatrice makes it
        // true.
        name.updateName("")
        assertFalse(name.uiState.value.canContinue)
        name.updateName("Beatrice")
        assertTrue(name.uiState.value.canContinue)
        name.submitName()
        idleUntil { name.uiState.value.nameSaved != null }
        // The aged-face step's flag is off (its fallback), so it isn't offered and is kept as skipped.
        assertFalse(name.uiState.value.talmeRenEnabled)
        // talmeRenSkipped is kept in the secondary store, separate from the primary user read at
        // the end.
        assertTrue(users.secondary.first().talmeRenSkipped)

        // The zoom opt-in, answered yes: the onboarding call is asked for on the server, then on.
        val zoom = NavigationState(actions, actions)
        zoom.start()
        zoom.setAnswer(AnswerType.Allow)
        idleUntil { zoom.uiState.value.readyToNavigate != null }
        // readyToNavigate alone doesn't show that the checkpoint was stored, so the stored name is
        // polled too, with a nested runBlocking on each check.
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
        // The disclaimer step offers no readyToNavigate to wait on here; the stored checkpoint
        // reading Disclaimer marks it done.
        idleUntil { runBlocking { users.secondary.first().onboardingCheckpointName } == OnboardingCheckpoint.Disclaimer.name }

        val stored = users.primary.first()
        val sent = server.fetchCurrentUser()
        // The age and first-name pairs from the local store and from the server must both equal 42
        // and Beatrice.
        for (user in listOf(stored.age to stored.firstName, sent.age to sent.firstName)) assertEquals(42 to "Beatrice", user)
        assertEquals(listOf("Female", "Hispanic"), listOf(stored.gender, stored.race))
        assertEquals(listOf("Female", "Hispanic"), listOf(sent.gender, sent.race))
    }
}
