/*
 * Holds the user's health documents in a state flow and passes every other call on to the remote
 * source. loadDocuments replaces the whole list at once with the remote categories sorted by
 * sortOrder. The sort is stable, so ties keep the server's order, and each document takes its
 * category's documentType. Types come back sorted the same way, uploads are checked on the device
 * first, and deletes go straight through. getDocumentPath downloads the file again on every call,
 * into one file per id under the directory, and returns its path.
 */
package documentstore

import app.documents.HealthDocumentRepository
import app.model.DocumentCategory
import app.model.FilePath
import app.model.HealthDocument
import com.fenlerex.core.entities.HealthDocument.UploadException
import app.model.TypeInfo
import app.remote.RemoteDataSource
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's health documents (the DI's healthDocumentRepository), written from its callers: the
 * documents by category from user/documents, the types from document_types, uploads and deletes on
 * user/document, and a document's file fetched into [directory].
 */
class DocumentRepository(private val remote: RemoteDataSource, private val directory: File) : HealthDocumentRepository {
    /**
     * Starts empty and is only replaced whole in this class, so a load that throws leaves
     * collectors on the previous list.
     */
    override val documentFlow = MutableStateFlow<List<DocumentCategory>>(emptyList())

    override suspend fun loadDocuments() {
        documentFlow.value = remote.fetchHealthDocumentCategories().sortedBy { it.sortOrder }.map { category ->
            DocumentCategory(
                category.documents.map { HealthDocument(it.comments, it.userDocumentId, it.originalFilename, it.fileSize, it.tags, category.documentType) },
                category.documentTypeId, category.documentName, category.sortOrder, category.documentType,
            )
        }
    }

    override suspend fun getDocumentTypes() =
        remote.fetchHealthDocumentCategoryTypes().sortedBy { it.sortOrder }.map { TypeInfo(it.id, it.name, it.type, it.sortOrder) }

    /** A file that isn't there is refused before anything is sent. */
    override suspend fun uploadDocument(type: String, file: File) {
        if (!file.isFile) throw UploadException()
        remote.uploadHealthDocument(type, file)
    }

    override suspend fun deleteDocument(documentId: Int) = remote.deleteHealthDocument(documentId)

    /** Fetched again on each call, into a fresh file; [directory] is made when it isn't there. */
    override suspend fun getDocumentPath(documentId: Int): FilePath {
        // Deleting first means a failed download cannot leave an older copy under this name; for
        // example, id 7 always goes to document_7.
        val file = File(directory.apply { mkdirs() }, "document_$documentId").apply { delete() }
        remote.downloadHealthDocument(documentId, file)
        return FilePath(file.path)
    }
}
