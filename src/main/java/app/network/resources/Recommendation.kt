/*
 * Resource class with a single V1 parent field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

@Serializable(with = RecommendationSerializer::class)
data class Recommendation(
  val parent: V1 = V1,
) {
  /**
   * RecommendationSerializer reads index 0 of this array for its parent element.
   */
  companion object {
    val serializers: Array<KSerializer<*>> = arrayOf(
      ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource(path="v1")))
    )
  }
}
