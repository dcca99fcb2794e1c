package app.cache3

/** Identity of the current user and device, with the user's properties. */
data class UserIdentity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, String?> = emptyMap()
) {
    /**
     * Prints every user property value in full, so any log of this string carries them all.
     */
    override fun toString(): String =
        "Identity(userId=$userId, deviceId=$deviceId, userProperties=$userProperties)"
}
