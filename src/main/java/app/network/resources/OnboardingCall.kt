/*
 * Resource class whose only field is its V1 parent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

@Serializable(with = OnboardingCallSerializer::class)
data class OnboardingCall(
  val parent: V1 = V1,
) {
  /**
   * OnboardingCallSerializer reads index 0 of this array for its parent element.
   */
  companion object {
    val serializers: Array<KSerializer<*>> = arrayOf(
      ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource(path="v1")))
    )
  }
}
