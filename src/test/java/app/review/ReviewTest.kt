/*
 * Exercises ReviewViewModel's submit path through the handlers the prompt uses, against the
 * backend rule, whose reviews() list records each submitted rating and text as option N followed
 * by the quoted text. Every test builds a view model with the prompt forced on, fires a handler or
 * onSubmitReviewClick, then polls until the state or actionJob shows the request has ended before
 * checking that list. Polling also drains Robolectric's main looper, where posted state updates
 * run.
 */
package app.review

import analytics3.Logger
import analytics3.NoOpAnalytics
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import dialogs.DialogLauncher
import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.UserClient
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DataHolder
import app.dispatch2.DispatchService
import app.fenlerex.ui.ComponentActivityDeclared
import app.evaluation.ReportCardRepository
import app.flags2.TalmeRenJob
import app.flags2.UiState
import app.flow.ops.BufferedCollector
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import network.remote.RemoteDataSource
import app.repository.EvaluationHolder
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.UserActionService
import app.utility.AppUtility
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import session.state.ComponentState
import store.FormStore
import v4.LoadSuspendLambda

/**
 * The review prompt: a rating with feedback submitted through ReviewViewModel reaches the backend
 * stand-in, and the state says the review was sent; a high rating goes to Play's review flow first.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    @get:Rule val declared = ComponentActivityDeclared()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Waits for every coroutine on the scope to finish, so none keeps using the token file in the
     * temporary folder after the test.
     */
    @After fun close() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    private fun reviewViewModel() = reviewViewModel(backend, folder.root, scope, forceReviewPrompt = true)

    private fun awaitSent(viewModel: ReviewViewModel) = await { viewModel.uiStateReadOnly.value.reviewSent != null }

    private fun await(done: () -> Boolean) {
        // Gives up after 30 s without failing, leaving the assertions that follow to report it; at
        // 50 ms a round that is about 600 checks.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // Robolectric keeps the main looper paused, so work posted to it only runs when it is
            // idled here.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aReviewWithFeedbackIsSent() {
        val viewModel = reviewViewModel()
        // forceReviewPrompt = true makes the prompt visible straight away, before anything has
        // loaded.
        assertEquals(true, viewModel.uiStateReadOnly.value.showReviewPrompt)

        // The prompt's submit: the rating and the feedback written.
        val displayed = mutableStateOf(true)
        val snackbar = mutableStateOf<SnackbarState?>(null)
        // The handler is built and then invoked with the rating 2 and the feedback text.
        ReviewSubmitHandler(viewModel::onSubmitReviewClick, displayed, snackbar)(2, "More about sleep, please")
        awaitSent(viewModel)
        // Once sent, reviewSent holds Unit and the loading flag is back to false; the handler has
        // hidden the prompt and set the snackbar text.
        assertEquals(Unit to false, viewModel.uiStateReadOnly.value.let { it.reviewSent to it.loadingSubmitReview })
        assertEquals(false to "Thanks! Feedback sent.", displayed.value to snackbar.value?.message)
        assertEquals(listOf("option 2, \"More about sleep, please\""), backend.reviews())
    }

    @Test
    fun aSubmitWhileOneIsSendingIsDropped() {
        val viewModel = reviewViewModel()
        // StateUpdateFunction 0: one submit at a time, a second one dropped, not queued; the next after it ends goes.
        viewModel.onSubmitReviewClick(3, "first")
        // Issued right after the first, while its actionJob is still set, so only the rating-3
        // submit is expected to reach the backend.
        viewModel.onSubmitReviewClick(2, "second")
        await { viewModel.actionJob == null }
        assertEquals(listOf("option 3, \"first\""), backend.reviews())
        // Sent after actionJob has gone back to null, so this one is accepted and appended after
        // the first.
        viewModel.onSubmitReviewClick(1, "third")
        await { viewModel.actionJob == null }
        assertEquals(listOf("option 3, \"first\"", "option 1, \"third\""), backend.reviews())
    }

    @Test
    fun aHighRatingGoesToTheStoresReviewFlow() {
        val viewModel = reviewViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val displayed = mutableStateOf(true)
        val snackbar = mutableStateOf<SnackbarState?>(null)
        // Play's review flow can't start without the Play Store; the flow ends, and the rating goes with no text.
        ReviewPromptHandler(activity, displayed, DialogLauncher(), viewModel::onSubmitReviewClick, snackbar)(1)
        awaitSent(viewModel)
        assertEquals(false, displayed.value)
        assertEquals("Thanks! Feedback sent.", snackbar.value?.message)
        // The recorded text is empty, because this path submits only the rating.
        assertEquals(listOf("option 1, \"\""), backend.reviews())
    }
}
