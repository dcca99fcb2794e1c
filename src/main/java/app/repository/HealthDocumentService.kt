package app.repository

import app.documents.HealthDocumentRepository
import java.io.File

class HealthDocumentService(
    private val healthDocumentRepository: HealthDocumentRepository,
) {
    /** The DI's call: one instance per role, [kind] naming it (as UserActionService's selector). */
    constructor(healthDocumentRepository: HealthDocumentRepository, kind: Int) : this(healthDocumentRepository)

    /** The repository, whose documentFlow the list shows. */
    val source: HealthDocumentRepository get() = healthDocumentRepository

    suspend fun getDocumentTypes() = healthDocumentRepository.getDocumentTypes()

    suspend fun uploadDocument(type: String, file: File) = healthDocumentRepository.uploadDocument(type, file)

    suspend fun deleteDocument(documentId: Int) = healthDocumentRepository.deleteDocument(documentId)

    suspend fun loadDocuments() {
        healthDocumentRepository.loadDocuments()
    }

    /**
     * Returns the path value reported for the document, not its contents.
     */
    suspend fun getDocumentText(documentId: Int): String = healthDocumentRepository.getDocumentPath(documentId).value
}
