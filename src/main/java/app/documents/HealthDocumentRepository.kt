package app.documents

import app.model.FilePath

/** The user's health documents: the list is reloaded as a whole; one document is read by id. */
interface HealthDocumentRepository {
    suspend fun loadDocuments()

    /** Where the document with the given id is kept. */
    suspend fun getDocumentPath(documentId: Int): FilePath
}
