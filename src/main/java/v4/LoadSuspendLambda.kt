/*
 * Pairs a BufferedCollector with an HttpClient that is supplied on demand.
 */
package v4

import app.flow.ops.BufferedCollector
import io.ktor.client.HttpClient

/**
 * What the invitation repository (session.state.ComponentState) is built from: [b], the stored
 * pending invite as a flow, and [client], the signed-in backend client its jobs send with (from
 * [clientProvider], at their first use).
 */
class LoadSuspendLambda(@JvmField val b: BufferedCollector, private val clientProvider: () -> HttpClient) {
    /**
     * Wraps an existing client in a lambda that always returns that same client.
     */
    constructor(b: BufferedCollector, client: HttpClient) : this(b, { client })

    /**
     * Calls clientProvider on every read, with no caching.
     */
    val client get() = clientProvider()
}
