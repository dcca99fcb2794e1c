/*
 * Immutable snapshot of a user: profile fields, verification flags, timestamps kept as strings,
 * allowed categories and subscription; nullable fields may be absent, while id, uuid and firstName
 * are always present.
 */
package app.flags

data class LocalUser(
    val age: Int?,
    val createdAt: String,
    val email: String?,
    val emailVerified: Boolean,
    val externalId: String?,
    val gender: String?,
    val id: Int,
    val lastVerificationType: String,
    val latestVersion: String,
    val phone: String?,
    val phoneVerified: Boolean,
    val productId: String?,
    val race: String?,
    val status: String?,
    val tzOffset: Int,
    val updatedAt: String,
    val userType: String,
    val uuid: String,
    val allowedCategories: Set<String>,
    val subscription: ProductDetails,
    val firstName: String,
    val reviewPrompt: Boolean
)
