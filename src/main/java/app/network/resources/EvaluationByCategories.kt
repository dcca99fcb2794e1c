/*
 * Declares a resource type whose one property, parent, defaults to V1 and is serialized by
 * EvaluationByCategoriesSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

@Serializable(with = EvaluationByCategoriesSerializer::class)
data public class EvaluationByCategories(public val parent: V1 = V1) {
    public companion object {
        /**
         * Slot 0 serializes parent as the V1 object and tags it with Resource("v1"). The
         * suppression above gives access to the internal ObjectSerializer.
         */
        @JvmField
        public val serializers: Array<KSerializer<*>> = arrayOf(
            ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1,
                             arrayOf<Annotation>(Resource("v1")))
        )
    }
}
