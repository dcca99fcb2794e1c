package app.documents

import app.model.DocumentCategory
import app.model.FilePath
import app.model.TypeInfo
import java.io.File
import kotlinx.coroutines.flow.Flow

/** The user's health documents: the list is reloaded as a whole; one document is read by id. */
interface HealthDocumentRepository {
    /** The documents by category, as last loaded. */
    val documentFlow: Flow<List<DocumentCategory>>

    /** The document types a file can be uploaded as. */
    suspend fun getDocumentTypes(): List<TypeInfo>

    /** Sends [file] as a document of [type]; refused with HealthDocument.UploadException. */
    suspend fun uploadDocument(type: String, file: File)

    suspend fun deleteDocument(documentId: Int)

    suspend fun loadDocuments()

    /** Where the document with the given id is kept. */
    suspend fun getDocumentPath(documentId: Int): FilePath
}
