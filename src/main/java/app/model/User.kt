/*
 * Models a user account with profile, verification and subscription fields, and computes access
 * and an age label once when built.
 */
package app.model

/**
 * The values declared in the body are left out of equals, hashCode and toString.
 */
data class User(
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
    val subscription: Subscription,
    val firstName: String,
    val reviewPrompt: Boolean,
) {
    /** True when the subscription is active or the user type is "test". */
    val hasAccess: Boolean = subscription.active || userType == "test"

    /**
     * A null age gives an empty string through orEmpty. Otherwise AgeFormatter formats the age.
     */
    val ageLabel: String = age?.let { AgeFormatter.format(it) }.orEmpty()
}
