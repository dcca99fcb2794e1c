/*
 * Response body with message and error; throwError starts as whether error is non-empty.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = DefaultResponseSerializer::class)
data class DefaultResponse(val message: String = "", val error: String = "") {
    var throwError: Boolean = error.isNotEmpty()
        internal set
}
