/*
 * Resource under V1 that gets the "review" path segment from ReviewSerializer.
 */
package app.network.resources

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ReviewSerializer::class)
data class Review(
    val parent: V1 = V1
) {
    /**
     * ReviewSerializer takes index 0 here for every read and write of parent.
     */
    companion object {
        // Serializers of the elements, by index
        val serializers: Array<KSerializer<V1>> = arrayOf(V1.serializer())
    }
}
