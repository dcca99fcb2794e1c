package app.documents2

import app.longevity.ScreenActionReference
import androidx.lifecycle.ViewModel
import app.documents.FileMetadata
import app.documents.MyDocumentsScreenUiState
import app.fenlerex.ui.StateUpdateFunction
import app.repository.HealthDocumentService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * My documents, written from its callers (the documents2 actions, the DI's four HealthDocumentService
 * roles, the screen's kinds of ScreenActionReference and StateUpdateFunction): the list by category
 * and the document types, and the upload of a picked file as a chosen type.
 */
class DocumentListViewModel(
    val sourceHolder: HealthDocumentService,
    val documentService: HealthDocumentService,
    val refreshService: HealthDocumentService,
    val uploadService: HealthDocumentService,
) : ViewModel() {
    val state = MutableStateFlow(MyDocumentsScreenUiState.DEFAULT)
    /** The state under the name the screen and the hubs read (they also update it). */
    val stateFlow: MutableStateFlow<MyDocumentsScreenUiState> get() = state
    var loadJob: Job? = null
    var uploadJob: Job? = null

    /** Keeps the list and the types current; runs once. */
    fun loadDocuments() {
        ScreenActionReference(14, this)()
    }

    /** Sends [file] as a document of [type]; a call while one upload runs starts nothing. */
    fun uploadDocument(file: FileMetadata, type: String) {
        StateUpdateFunction(this, 2)(file, type)
    }

    fun resetUploadState() {
        ScreenActionReference(15, this)()
    }
}
