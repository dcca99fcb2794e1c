/*
 * Renders ReviewScreen with Compose's test rule and drives the share actions by clicking its
 * nodes. The view model is built with the prompt off and talmeRenSkipped set; the test waits for
 * the loaded name and then for the prompt to switch on, reads the computed age and date, and
 * checks the card text. Each click then starts an activity that Robolectric records, and the test
 * consumes each intent before the next click so that every wait sees only the new one.
 */
package app.review

import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.network.resources.BackendStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The share-results screen: its view model's start loads Ann's results from the backend stand-in
 * and the first card shows them, as the screen draws it; a message share saves it and sends it with
 * Android's share intent to WhatsApp, Share to Stories to Instagram, and the save keeps it in the photos.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareScreenTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule launches its
     * ComponentActivity.
     */
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun close() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun theResultsCardIsShownAndSharedToWhatsApp() {
        // Ann skipped the face-aging step: the start's StateSyncCoroutine turns the review prompt on.
        val viewModel = reviewViewModel(backend, folder.root, scope, forceReviewPrompt = false, talmeRenSkipped = true)
        assertEquals(false, viewModel.uiStateReadOnly.value.showReviewPrompt)
        compose.setContent {
            val state = viewModel.uiStateReadOnly.collectAsState().value
            // The test never calls start itself; ReviewScreen receives it with the other
            // callbacks, and the awaits below pass only after the load has run.
            ReviewScreen(state, {}, {}, viewModel::createInvitationToShare, viewModel::clearInvitationWithImageUri, viewModel::onSubmitReviewClick, {}, {}, viewModel::start)
        }
        compose.awaitTrue { viewModel.uiStateReadOnly.value.userFirstName.isNotEmpty() }
        compose.awaitTrue { viewModel.uiStateReadOnly.value.showReviewPrompt }
        val state = viewModel.uiStateReadOnly.value
        // No answers yet: the stand-in's life expectancy, from today.
        assertTrue(state.ageOfDeath > 0 && state.dateToDie.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        listOf("Ann is going to die", "at age ${state.ageOfDeath}", state.dateToDie).forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithContentDescription("PaperPlaneTop").performClick()
        // Waiting with peek leaves the intent in place; it is then taken, so the next wait only
        // sees the Stories share.
        compose.awaitTrue { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "com.whatsapp", intent.action to intent.`package`)
        // The card as shown, saved to the gallery.
        val picture = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The Uri must open and decode to a bitmap of non-zero width.
        assertTrue(app.contentResolver.openInputStream(picture)!!.use { BitmapFactory.decodeStream(it) }.width > 0)
        // The state's image Uri must go back to null once the share has been handed on.
        compose.awaitTrue { viewModel.uiStateReadOnly.value.invitationWithImageUri == null }
        // The invitation's job is let go (ErrorFieldClearer 0), so a next share can go.
        compose.awaitTrue { viewModel.currentJob == null }
        compose.onNodeWithText("Share to Stories").performClick()
        compose.awaitTrue { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.instagram.android", shadowOf(app).nextStartedActivity.`package`)
        // The save click must end with the confirmation text on screen.
        compose.onNodeWithContentDescription("ArrowDownToBracket").performClick()
        compose.awaitTrue { compose.onAllNodesWithText("Saved to your photos").fetchSemanticsNodes().isNotEmpty() }
        // A screenshot of the final screen is written as share.png.
        compose.activity.saveScreenshot("share.png")
    }
}
