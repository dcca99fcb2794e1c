@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

data class LongevityPlan(
  val parent: V1 = V1,
) {
  companion object {
    /**
     * Index 0 is an ObjectSerializer for the V1 parent, carrying the Resource path "v1".
     */
    val serializers: Array<KSerializer<*>> = arrayOf(
      ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource(path="v1")))
    )
  }
}
