@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

data class User(val parent: V1 = V1) {
    
    // Used by the serializer; seen is the bitmask of decoded fields
    constructor(seen: Int, parent: V1?) : this(if ((seen and 1) == 0 || parent == null) V1 else parent)

    companion object {
    	
        // This serializer is for the V1 singleton and carries the Resource("v1") annotation. Slot
        // 0 covers parent.
        val serializers: Array<KSerializer<*>> = arrayOf(ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource("v1"))))
    }
}
