/*
 * Holds a group of health documents decoded from JSON; snake_case keys map to properties, and
 * missing keys fall back to empty or zero defaults.
 */
package health.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fenlerex.core.network.healthdocument.RemoteHealthDocument.Category")
data class Category(
    @SerialName("document_name") val  documentName: String = "",
    @SerialName("document_type") val  documentType: String = "",
    @SerialName("document_type_id") val  documentTypeId: Int = 0,
    val  documents: List<RemoteHealthDocument> = emptyList(),
    @SerialName("sort_order") val  sortOrder: Int = 0
) {

    /**
     * Empty, so extensions can attach to Category.Companion.
     */
    companion object

}
