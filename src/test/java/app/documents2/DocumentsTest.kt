/*
 * Drives the health-document flows end to end under Robolectric against BackendStandIn. Each test
 * signs a user in, keeping the tokens in a UserClient store in the temporary folder, and builds a
 * RemoteDataSource over the signed-in client. That source feeds a HealthDocumentService or an
 * InsightSource, which the screens' view models use. The screens are driven by clicks, and the
 * assertions read the view models' state flows; awaitTrue polls those flows because uploads and
 * fetches finish on other threads. PickedFiles stands in for the system picker's content provider,
 * and a substituted ActivityResultRegistry returns its uris.
 */
package app.documents2

import androidx.activity.ComponentActivity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.ActivityOptionsCompat
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.UserClient
import app.dispatch2.BitmapStore
import app.document.ListHelpers
import app.documents.FileMetadata
import app.documents.MyDocumentsScreen
import app.documents.QuizStatus
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.awaitTrue
import app.fenlerex.ui.saveScreenshot
import app.network.resources.BackendStandIn
import app.network.resources.signIn
import app.remote.RemoteDataSource
import app.repository.CalneTecHolder
import app.repository.HealthDocumentService
import documentstore.DocumentRepository
import insights.InsightSource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Health documents as a new user keeps them: two files uploaded through the documents view model to
 * the backend stand-in (an upload without a file or without a type refused first), both listed with
 * their types on My documents, one opened in the document view and deleted through its options sheet
 * and dialog, and the health profile's insights loaded and one changed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentsTest {
    /**
     * Order 0 makes ComponentActivity known to the package manager before the compose rule, at
     * order 1, launches it.
     */
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    /**
     * This scope runs the DataStore's coroutines; its Job lets close() cancel all of them
     * together.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * This runs before the TemporaryFolder rule deletes the folder, so no store is still writing
     * tokens.pb when its file is removed.
     */
    @After fun close() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    /**
     * Starts one upload and blocks until the view model clears uploadJob, then returns the state's
     * upload status. Each call's result therefore belongs to that upload alone, and the uploads in
     * a test run strictly one after another.
     */
    private fun DocumentListViewModel.upload(file: File, type: String): QuizStatus {
        uploadDocument(FileMetadata(file.name, file.path), type)
        // awaitTrue idles the main looper between checks, so a job that resumes there can finish
        // and clear uploadJob.
        compose.awaitTrue { uploadJob == null }
        return stateFlow.value.uploadFileState
    }

    @Test
    fun twoDocumentsAreUploadedListedAndOpened() {
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        // signIn signs the user in on BackendStandIn and stores the tokens in tokens.pb. Its first
        // result is the authenticated client that the remote source below calls.
        val (api, _) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        val remote = RemoteDataSource({ api }, 1)
        val documents = HealthDocumentService(DocumentRepository(remote, File(folder.root, "documents"))) // not made yet, as the app's cache folder
        // One service fills all four of the view model's roles, so uploads, listing and deletes
        // all go through the same repository.
        val viewModel = DocumentListViewModel(documents, documents, documents, documents)
        var opened: Pair<String, Int>? = null
        // The first callback records the name and id of whichever document the screen opens, so
        // later steps can assert on it and build the document view from it.
        compose.setContent { MyDocumentsScreen({ name, id -> opened = name to id }, {}, viewModel) }
        // Waiting for the three category types ensures the list has loaded; before that, the empty
        // state could show for a list that simply hasn't arrived.
        compose.awaitTrue { viewModel.stateFlow.value.healthDocumentCategoryTypes.size == 3 }
        // The new user's list starts empty.
        compose.onNodeWithText("No documents yet").assertExists()

        val pdf = folder.newFile("blood_results.pdf").apply { writeText("%PDF-1.4 blood results") }
        // A real 40×40 blue PNG, kept as bytes so that the file fetched back later can be compared
        // with it byte for byte.
        val scanBytes = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val scan = folder.newFile("knee scan.png").apply { writeBytes(scanBytes) }
        // Refused: no file (nothing is sent), no type (the server answers 400).
        assertEquals(QuizStatus.Error, viewModel.upload(File(folder.root, "missing.pdf"), "blood_test"))
        // The same PDF succeeds on the next line once a type is given, which shows that this
        // refusal came from the empty type alone.
        assertEquals(QuizStatus.Error, viewModel.upload(pdf, ""))
        assertEquals(QuizStatus.Success, viewModel.upload(pdf, "blood_test"))
        // Each upload lands under its own type, so both categories get one document.
        assertEquals(QuizStatus.Success, viewModel.upload(scan, "imaging"))

        // A finished upload does not mean the list has refreshed, so this waits until both
        // documents appear across the categories.
        compose.awaitTrue { viewModel.stateFlow.value.healthDocumentCategories.sumOf { it.documents.size } == 2 }
        val listed = viewModel.stateFlow.value.healthDocumentCategories.filter { it.documents.isNotEmpty() }
        // Empty categories are filtered out. Each pair shows an upload filed under its type's
        // display name: blood_test appears under "Blood Test", imaging under "Imaging".
        assertEquals(listOf("Blood Test" to listOf("blood_results.pdf"), "Imaging" to listOf("knee scan.png")), listed.map { c -> c.name to c.documents.map { it.name } })
        // The raw type strings sent with the uploads are kept on the listed documents.
        assertEquals(listOf("blood_test", "imaging"), listed.flatMap { c -> c.documents.map { it.type } })
        compose.activity.saveScreenshot("my-documents.png")

        // A row's arrow button (its content, ContentSlotLambda 2) opens its document as the row does.
        compose.onAllNodesWithContentDescription("AngleRight")[0].performClick()
        // Index 0 is the first row's arrow. Blood results is listed first, so the arrow reports it
        // through the same callback a row tap uses.
        assertEquals("blood_results.pdf", opened?.first)
        // Open one: its id goes to the document view, whose view model fetches the file back.
        compose.onNodeWithText("knee scan.png").performClick()
        // opened now holds the scan's name and id, replacing what the arrow left there.
        val (name, id) = opened!!
        // The SavedStateHandle carries the same two keys the route would pass; the document view
        // model reads the name and id from them.
        val view = DocumentViewModel(SavedStateHandle(mapOf("documentName" to name, "documentId" to id)), documents, documents, documents)
        view.loadDocument()
        // A non-null documentPath is taken as the fetched file being on disk. Its bytes must then
        // equal what was uploaded.
        compose.awaitTrue { view.stateFlow.value.documentPath != null }
        assertArrayEquals(scanBytes, File(view.stateFlow.value.documentPath!!).readBytes())
        // The document view shows it, and deletes it through its options sheet and dialog.
        var deleted = false
        // An activity's content may only be replaced on its UI thread. This swaps the list screen
        // for the document screen in the same activity, while the list's view model lives on.
        compose.activity.runOnUiThread {
            // The last callback is the one the screen calls after a delete, which sets deleted.
            compose.activity.setContent { ListHelpers.documentScreen(view.stateFlow.collectAsState().value, view::loadDocument, {}, view::deleteDocument, { deleted = true }) }
        }
        // Lets the new composition settle before its nodes are queried.
        compose.waitForIdle()
        compose.onNodeWithText("knee scan.png").assertExists()
        compose.activity.saveScreenshot("document.png")
        compose.onNodeWithText("Options").performClick()
        compose.onNodeWithText("Delete").performClick()
        // The confirmation dialog must appear before anything is deleted; only "Yes, Delete" goes
        // on.
        compose.onNodeWithText("Are you sure you want to delete this document? This can not be undone.").assertExists()
        compose.onNodeWithText("Yes, Delete").performClick()
        // First the document screen's callback fires. Then the list view model, which shares the
        // service, must drop the scan and keep only the PDF.
        compose.awaitTrue { deleted }
        compose.awaitTrue { viewModel.stateFlow.value.healthDocumentCategories.flatMap { it.documents }.map { it.name } == listOf("blood_results.pdf") }
    }

    @Test
    fun theHealthProfileFillsTheInsights() {
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        val (api, _) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        val source = InsightSource(RemoteDataSource({ api }, 1))
        // The three CalneTecHolder instances share one InsightSource and differ only in the number
        // passed; the view model takes them in this order.
        val viewModel = InsightsViewModel(CalneTecHolder(source, 0), CalneTecHolder(source, 2), CalneTecHolder(source, 1))
        // loadInsights returns before the data arrives, hence the wait that follows.
        viewModel.loadInsights()
        compose.awaitTrue { viewModel.stateFlow.value.insightsByCategories.isNotEmpty() }
        // The first category is the profile, and its first name is the one given at sign-in.
        val profile = viewModel.stateFlow.value.insightsByCategories.first()
        assertEquals("About You", profile.name)
        assertEquals("Ann", profile.insights.first { it.name == "First name" }.value)

        // A changed value is sent with the update, and the profile reloads with it.
        val age = profile.insights.first { it.name == "Age" }
        // This only edits the view model's state, keyed by the category's id and the insight's id;
        // nothing is sent until updateHealthProfile.
        viewModel.onSurveyResponseTextChange(profile.categoryId, age.insightId, "52")
        viewModel.updateHealthProfile()
        // A non-null healthProfileUpdated marks the update's answer. The age is then read from the
        // reloaded categories, so it reflects what the server kept rather than the local edit.
        compose.awaitTrue { viewModel.stateFlow.value.healthProfileUpdated != null }
        assertEquals("52", viewModel.stateFlow.value.insightsByCategories.first().insights.first { it.name == "Age" }.value)
    }

    @Test
    fun aPickedFileIsCachedUnderItsDisplayNameInsideTheCache() {
        val tokens = UserClient(DataStoreFactory.create(BitmapStore(19), scope = scope) { File(folder.root, "tokens.pb") }, 0)
        val (api, _) = runBlocking { backend.signIn("ann@example.com", "Ann", tokens) }
        // Unlike the first test, the documents folder exists here, because newFolder creates it.
        val documents = HealthDocumentService(DocumentRepository(RemoteDataSource({ api }, 1), folder.newFolder("documents")))
        val viewModel = DocumentListViewModel(documents, documents, documents, documents)
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        // The system picker's answer: the uri the test picks.
        var pick = Uri.parse("content://picked/2")
        // Every launch is answered at once with whatever uri pick holds at that moment. Changing
        // pick between clicks therefore decides what the next pick returns.
        val registry = object : ActivityResultRegistry() {
            @Suppress("UNCHECKED_CAST")
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) { dispatchResult(requestCode, pick as O) }
        }
        // Provided through LocalActivityResultRegistryOwner, so the screen's launcher registers
        // with this registry instead of the activity's own.
        val owner = object : ActivityResultRegistryOwner { override val activityResultRegistry = registry }
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) { MyDocumentsScreen({ _, _ -> }, {}, viewModel) } }
        compose.awaitTrue { viewModel.stateFlow.value.healthDocumentCategoryTypes.size == 3 }

        // A display name that leaves the cache directory is refused: nothing written, nothing selected.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Upload a document")) // below the documents' list
        compose.onNodeWithText("Upload a document").performClick()
        compose.waitForIdle()
        // The file that name would resolve to, outside.pdf in the cache directory's parent, must
        // not have been created.
        assertFalse(File(compose.activity.cacheDir.parentFile, "outside.pdf").exists())
        // The upload button is still there, so the screen never moved on to choosing a type.
        compose.onNodeWithText("Upload a document").assertExists()
        // Cached under the resolver's display name (trimmed, spaces as "_"), not the uri's, and uploaded as the type chosen.
        pick = Uri.parse("content://picked/1")
        compose.onNodeWithText("Upload a document").performClick()
        val typeButton = hasText("Blood Test") and hasClickAction() // the type's button, not the list's heading
        compose.onNode(hasScrollAction()).performScrollToNode(typeButton)
        compose.onNode(typeButton).performClick()
        // The display name " my scan.pdf " is trimmed and its space replaced, giving my_scan.pdf
        // as the only listed document.
        compose.awaitTrue { viewModel.stateFlow.value.healthDocumentCategories.flatMap { it.documents }.map { it.name } == listOf("my_scan.pdf") }
        // The cached copy holds exactly the text PickedFiles serves.
        assertEquals("%PDF-1.4 scan", File(compose.activity.cacheDir, "my_scan.pdf").readText())
    }
}

/** A picker's content provider: content://picked/1 is " my scan.pdf ", content://picked/2 "../outside.pdf". */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    /**
     * Answers every query with a single DISPLAY_NAME row, whatever the projection asks for. The
     * name depends only on the uri's last segment: "1" gets the well-formed name, any other
     * segment gets the escaping one.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(if (uri.lastPathSegment == "1") " my scan.pdf " else "../outside.pdf")) }
    /**
     * Every open writes a fresh temporary file with the same PDF text and hands it out read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("picked", ".pdf").apply { writeText("%PDF-1.4 scan") }, ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "application/pdf"
    /**
     * These three change nothing: null and 0 report that no row was inserted, deleted or updated.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
