/*
 * Used as a DefaultRequest block, it appends the stored Authorization value to each request's
 * headers, whatever the kind.
 */
package app.network.resources

import io.ktor.client.plugins.DefaultRequest

class DefaultAuthHeader(
    val authorization: String,
    val kind: Int,
): Function1<DefaultRequest.DefaultRequestBuilder, Unit> {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        when (kind) {
            0 -> request.headers.append("Authorization", authorization)
            else -> request.headers.append("Authorization", authorization)
        }

    }
}
