package app.repository

import app.documents.HealthDocumentRepository

class HealthDocumentService(
    private val healthDocumentRepository: HealthDocumentRepository,
) {
    suspend fun loadDocuments() {
        healthDocumentRepository.loadDocuments()
    }

    /**
     * Returns the path value reported for the document, not its contents.
     */
    suspend fun getDocumentText(documentId: Int): String = healthDocumentRepository.getDocumentPath(documentId).value
}
