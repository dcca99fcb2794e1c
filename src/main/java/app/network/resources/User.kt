@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The "user" resource. Under [V1] it is /v1/user (UserSerializer2). Built from a [ProductId] it is
 * the RevenueCat product's user, /v1/revcat/product/{productId}/user, which UserSerializer writes:
 * that form's parent is required and has no default value.
 */
@Serializable(with = UserSerializer2::class)
data class User(val parent: V1 = V1, val product: ProductId? = null) {

    constructor(product: ProductId) : this(V1, product)

    // Used by the serializer; seen is the bitmask of decoded fields
    constructor(seen: Int, parent: V1?) : this(if ((seen and 1) == 0 || parent == null) V1 else parent)

    companion object {
    	
        // This serializer is for the V1 singleton and carries the Resource("v1") annotation. Slot
        // 0 covers parent.
        val serializers: Array<KSerializer<*>> = arrayOf(ObjectSerializer("com.fenlerex.core.network.Resources.V1", V1, arrayOf<Annotation>(Resource("v1"))))
    }
}
