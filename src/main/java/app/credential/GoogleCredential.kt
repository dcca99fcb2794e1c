package app.credential

/**
 * Account details from sign-in; name, phone and picture may be absent.
 */
data class GoogleCredential(
    val email: String,
    val firstName: String?,
    val id: String,
    val phoneNumber: String?,
    val profileImageUrl: String?,
    val token: String
)
