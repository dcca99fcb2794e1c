/*
 * Survey resource under V1, with parent defaulting to V1. The companion exposes, as a static
 * field, an array holding an object serializer for V1 annotated Resource("v1"), which gives V1 its
 * path segment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

@Serializable(with = SurveySerializer::class)
data class Survey(
    val parent: V1 = V1,
) {
    companion object {
        @JvmField
        val serializers: Array<KSerializer<V1>> = arrayOf<KSerializer<V1>>(
            ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource("v1")))
        )
    }
}
