/*
 * Checks the two save-and-share coroutines and the share sheet's SaveAndShareAction against
 * Robolectric's content resolver and its record of started activities. Each test records a small
 * Picture with one coloured rectangle, runs the code under test, then reads the single MediaStore
 * insert and decodes the stored JPEG to confirm its size and colour. Native graphics mode is
 * needed so the picture is really drawn and encoded; the share steps are checked through the send
 * intent the code starts.
 */
package app.review

import analytics3.NoOpAnalytics
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Picture
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Sharing the survey results: the results card (a recorded picture) saved to the camera roll, and
 * the saved picture shared to one app (WhatsApp) with Android's share intent, as the share sheet's
 * targets run them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareResultsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theResultsPictureIsSavedAndSharedToAnApp() {
        val card = Picture().apply {
            // A 120 x 80 canvas with red from (10,10) to (110,70), so the centre pixel (60,40)
            // lies inside the rectangle.
            beginRecording(120, 80).drawRect(10f, 10f, 110f, 70f, Paint().apply { color = Color.RED })
            endRecording()
        }
        val state = ShareSurveyResultsScreenState(fromOnboardingArg = false, forceReviewPromptArg = false)
        val saved = mutableStateOf(false)
        val error = mutableStateOf(SnackbarState())
        runBlocking { SavePhotoCoroutine(PictureMode.Picture, state, context, card, "results", NoOpAnalytics(), "card-1", 0, saved, error) }
        // A success sets saved to true and leaves the error snackbar hidden.
        assertEquals(true to false, saved.value to error.value.display)
        // One JPEG in the camera roll's pictures, the card as drawn.
        val insert = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI to "image/jpeg", insert.uri to insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The test reads row id 1, expecting the single insert above to have received it.
        val picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val bitmap = context.contentResolver.openInputStream(picture)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(120, 80), listOf(bitmap.width, bitmap.height))
        // JPEG is lossy, so the colour is checked against thresholds rather than for equality.
        assertTrue(Color.red(bitmap.getPixel(60, 40)) > 200 && Color.green(bitmap.getPixel(60, 40)) < 60)

        // Shared to WhatsApp: the send intent carries the saved picture.
        val shared = mutableStateOf(false)
        var started = false
        // Only the target and the image Uri in the Triple are set; its first element stays null.
        val sharing = state.copy(invitationWithImageUri = Triple(null, SocialShareTarget.WhatsApp, picture))
        runBlocking { ShareToAppCoroutine(sharing, { started = true }, context, NoOpAnalytics(), "card-1", 0, shared, error) }
        // nextStartedActivity takes the intent the share started, which must be a send to that
        // app's package with the saved picture as its stream.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(listOf(true, true), listOf(started, shared.value))
        assertEquals(Intent.ACTION_SEND to "com.whatsapp", intent.action to intent.`package`)
        assertEquals(picture, intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun theShareSheetSavesTheCardToTheGalleryAndHandsItOn() {
        val card = Picture().apply {
            // The rectangle covers the whole 60 x 40 canvas, so (30,20) must decode as blue.
            beginRecording(60, 40).drawRect(0f, 0f, 60f, 40f, Paint().apply { color = Color.BLUE })
            endRecording()
        }
        var shared: Triple<ShareCard, ShareTarget, Uri>? = null
        var failed = false
        runBlocking {
            // The trailing () invokes the action; the failure lambda must not run, and the success
            // lambda receives the mode, target and stored Uri.
            SaveAndShareAction(card, context, "results", { failed = true }, { c, t, u -> shared = Triple(c, t, u) }, PictureMode.Picture, SocialShareTarget.Instagram)()
        }
        // Saved as a pending JPEG in the gallery's "Pictures/Death Clock", then handed to the target.
        val (mode, target, uri) = shared!!
        assertEquals(listOf<Any>(false, PictureMode.Picture, SocialShareTarget.Instagram), listOf(failed, mode, target))
        val insert = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals("Pictures/Death Clock", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val bitmap = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertTrue(bitmap.width == 60 && Color.blue(bitmap.getPixel(30, 20)) > 200)
    }
}
