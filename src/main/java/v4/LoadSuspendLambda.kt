package v4

import app.flow.ops.BufferedCollector
import io.ktor.client.HttpClient

/**
 * What the invitation repository (session.state.ComponentState) is built from: [b], the stored
 * pending invite as a flow, and [client], the signed-in backend client its jobs send with.
 */
class LoadSuspendLambda(@JvmField val b: BufferedCollector, val client: HttpClient)
