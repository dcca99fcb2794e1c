/*
 * Declares the CheckVersion resource, a request target whose only property is its V1 parent.
 * CheckVersionSerializer handles it and reads the parent's serializer from this companion's
 * serializers array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

@Serializable(with = CheckVersionSerializer::class)
data class CheckVersion(val parent: V1 = V1) {
    companion object {
        // Serializer of the parent V1 object, carrying its "v1" path annotation
        val serializers: Array<KSerializer<V1>> = arrayOf(
            ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource("v1")))
        )
    }
}
