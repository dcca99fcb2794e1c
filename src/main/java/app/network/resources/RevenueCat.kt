/*
 * Resource type whose only element is a parent that defaults to V1.
 */
package app.network.resources

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RevenueCatSerializer::class)
data class RevenueCat(
    val parent: V1 = V1 // 'v1' url
) {
    companion object {
        /**
         * Index 0 holds the serializer of the parent element.
         */
        val serializers: Array<KSerializer<*>> = arrayOf(V1.serializer())
    }
}
