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
) {
    /** Sign-in failures, each keeping the message of the failure it wraps. */
    class ConfigurationException(val errorMessage: String?) : Exception(errorMessage)

    class GetException(val errorMessage: String?) : Exception(errorMessage)

    class ParsingException(val errorMessage: String?) : Exception(errorMessage)
}
