/*
 * Declares the document resource nested under User, with its own toString.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = UserDocumentSerializer::class)
data class UserDocument(val parent: User = User()) {
    override fun toString(): String = "Document(parent=$parent)"
}
