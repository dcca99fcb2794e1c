/*
 * Declares a document resource keyed by an integer id under UserDocument, with its own toString.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = DocumentIdSerializer::class)
data class DocumentId(val id: Int, val parent: UserDocument = UserDocument()) {
    override fun toString(): String = "Id(id=$id, parent=$parent)"
}
