/*
 * Pairs a nullable fid with a nullable authToken as a value.
 */
package app.firebase

data class FirebaseInstallationId(
    public val fid: String?,
    public val authToken: String?,
)
