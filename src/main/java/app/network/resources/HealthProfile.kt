/*
 * Declares HealthProfile, whose single parent is the V1 object. It adds a secondary constructor
 * that takes a seen bitmask, and a companion holding the V1 serializer tagged with Resource("v1").
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

@Serializable(with = HealthProfileSerializer::class)
data class HealthProfile(val parent: V1 = V1) {
    
    // Used by the serializer; seen is the bitmask of decoded fields
    constructor(seen: Int, parent: V1?) : this(if ((seen and 1) == 0 || parent == null) V1 else parent)

    companion object {
    	
        val serializers: Array<KSerializer<*>> = arrayOf(ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource("v1"))))
    }
}
