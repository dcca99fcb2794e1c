/*
 * Declares the documents resource nested under User, with its own toString.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = UserDocumentsSerializer::class)
data class UserDocuments(val parent: User = User()) {
    override fun toString(): String = "Documents(parent=$parent)"
}
