@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Resource for AI content, nested under [V1]
 */
@Serializable(with = AIContentSerializer::class)
data class AIContent(val parent: V1 = V1) {
    /**
     * Callers index this array as serializers[0]. Its one serializer writes the fixed V1 object
     * under the "v1" annotation.
     */
    companion object {
        // Serializer of the parent V1 object, carrying its "v1" path annotation
        val serializers: Array<KSerializer<V1>> = arrayOf(
            ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource("v1")))
        )
    }
}
