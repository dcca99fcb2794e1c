/*
 * Declares a resource whose parent defaults to User(), serialized by FaceAgedSerializer.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = FaceAgedSerializer::class)
data public class FaceAged(public val parent: User = User())
