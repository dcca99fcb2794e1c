@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

data class Survey(
    val parent: V1 = V1,
) {
    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource("v1")))
        )
    }
}
