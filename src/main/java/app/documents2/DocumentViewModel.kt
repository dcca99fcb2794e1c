/*
 * Holds the state of one document's view screen. The name and id come from the saved state handle
 * at construction. The action classes write to state, and stateFlow is its read-only view for
 * observers. The three service properties are the ones those actions call.
 */
package app.documents2

import app.longevity.ScreenActionReference
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.documents.DocumentViewScreenUiState
import app.repository.HealthDocumentService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DocumentViewModel(
    savedStateHandle: SavedStateHandle,
    val remoteFetcher: HealthDocumentService,
    val documentSource: HealthDocumentService,
    val uploader: HealthDocumentService,
) : ViewModel() {
    val state: MutableStateFlow<DocumentViewScreenUiState>
    val stateFlow: StateFlow<DocumentViewScreenUiState>

    init {
        // If either key is missing, requireNotNull throws IllegalArgumentException, so the view
        // model cannot be built without both a name and an id.
        val documentName: String = requireNotNull(savedStateHandle["documentName"])
        val documentId: Int = requireNotNull(savedStateHandle["documentId"])
        state = MutableStateFlow(
            DocumentViewScreenUiState(
                documentName = documentName,
                documentId = documentId
            )
        )
        // Both properties wrap the same flow, so an update through state is seen at once by
        // stateFlow collectors.
        stateFlow = state.asStateFlow()
    }

    var loadJob: Job? = null
    var syncJob : Job? = null

    /** Fetches the document's file; runs once. */
    fun loadDocument() {
        ScreenActionReference(12, this)()
    }

    /** Deletes the document and reloads the list; then the state says it was deleted. */
    fun deleteDocument() {
        ScreenActionReference(13, this)()
    }
}
