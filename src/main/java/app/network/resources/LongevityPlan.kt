/*
 * Resource class that holds its V1 parent. It adds a constructor that falls back to V1 and a
 * companion array with a serializer for the V1 object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The secondary constructor picks V1 unless bit 1 of seen is set and parent is non-null. For
 * example, seen=0 or parent=null both give V1.
 */
@Serializable(with = RoadmapSerializer::class)
data class LongevityPlan(
  val parent: V1 = V1,
) {
  // Used by the serializer; seen is the bitmask of decoded fields
  constructor(seen: Int, parent: V1?) : this(if ((seen and 1) == 0 || parent == null) V1 else parent)

  /**
   * serializers[0] wraps the V1 object in an ObjectSerializer that carries a Ktor Resource path
   * "v1".
   */
  companion object {
    val serializers: Array<KSerializer<*>> = arrayOf(
      ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource(path="v1")))
    )
  }
}
