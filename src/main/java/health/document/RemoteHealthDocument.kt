/*
 * Holds one health document's metadata decoded from JSON; snake_case keys map to properties, and
 * each missing key defaults to empty text or zero.
 */
package health.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fenlerex.core.network.healthdocument.RemoteHealthDocument")
data class RemoteHealthDocument(
    val comments: String = "",
    @SerialName("file_size") val fileSize: Long = 0,
    @SerialName("file_type") val fileType: String = "",
    @SerialName("original_filename") val originalFilename: String = "",
    val tags: String = "",
    @SerialName("user_document_id") val userDocumentId: Int = 0
) {

    /**
     * Empty, so extensions can attach to RemoteHealthDocument.Companion.
     */
    companion object
}
