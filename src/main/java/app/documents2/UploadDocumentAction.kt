/*
 * Uploads one picked file under the given name and tracks the result in uploadFileState: first
 * Submitting, then Success or Error. The document list is reloaded on both paths.
 */
package app.documents2

import app.documents.FileMetadata
import app.documents.QuizStatus
import com.fenlerex.core.entities.HealthDocument.UploadException
import kotlinx.coroutines.flow.update
import java.io.File

class UploadDocumentAction(
    private val viewModel: DocumentListViewModel,
    private val document: FileMetadata,
    private val uploadName: String
) {
    suspend operator fun invoke() {
        viewModel.state.update {
            it.copy(
                uploadFileState = QuizStatus.Submitting
            )
        }
        // The File is built from the metadata path without checking that it exists; the upload
        // call decides what a missing file does.
        val file = File(document.path)
        try {
            viewModel.uploadService.uploadDocument(uploadName, file)
            // The reload runs before Success is set, so observers see Success only after the
            // reload has returned.
            viewModel.refreshService.loadDocuments()
            viewModel.state.update { it.copy(uploadFileState = QuizStatus.Success) }
        } catch (e: UploadException) {
            // Only UploadException is caught; any other exception, or a throw from this reload,
            // leaves uploadFileState at Submitting and propagates.
            viewModel.refreshService.loadDocuments()
            viewModel.state.update {
                it.copy(
                    uploadFileState = QuizStatus.Error
                )
            }
        }
    }
}
