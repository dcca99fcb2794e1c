package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * Root of the backend's API resources: every path starts with "v1".
 */
@Serializable
@Resource("v1")
object V1
